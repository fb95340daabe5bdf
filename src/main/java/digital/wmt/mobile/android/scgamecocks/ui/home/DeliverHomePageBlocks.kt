/*
 * Passes the given block list unchanged to the success callback.
 */
package digital.wmt.mobile.android.scgamecocks.ui.home

import digital.wmt.mobile.android.scgamecocks.data.model.HomeBlock

internal fun deliverHomePageBlocks(onSuccess: (List<HomeBlock>) -> Unit, blocks: List<HomeBlock>) {
    onSuccess(blocks)
}
