/*
 * A singleton predicate that can be passed to filter or any on HomeBlock lists, and it matches
 * only LiveGameSBBlock instances.
 */
package digital.wmt.mobile.android.scgamecocks.ui.home

import digital.wmt.mobile.android.scgamecocks.data.model.HomeBlock
import digital.wmt.mobile.android.scgamecocks.data.model.LiveGameSBBlock

object LiveGameSBFilter: (HomeBlock) -> Boolean {
    override fun invoke(it: HomeBlock): Boolean {
        return it is LiveGameSBBlock
    }
}
