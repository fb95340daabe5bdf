/*
 * A singleton predicate that can be passed to filter or any on HomeBlock lists, and it matches
 * only LiveAudioBlock instances.
 */
package digital.wmt.mobile.android.scgamecocks.ui.home

import digital.wmt.mobile.android.scgamecocks.data.model.HomeBlock
import digital.wmt.mobile.android.scgamecocks.data.model.LiveAudioBlock

object LiveAudioFilter: (HomeBlock) -> Boolean {
    override fun invoke(it: HomeBlock): Boolean {
        return it is LiveAudioBlock
    }
}
