/*
 * A no-op callback that accepts a HomePageMode and ignores it.
 */
package digital.wmt.mobile.android.scgamecocks

import digital.wmt.mobile.android.scgamecocks.data.model.HomePageMode

private object OnToggleChangedLambda : (HomePageMode) -> Unit {
    override fun invoke(it: HomePageMode) {}
}
