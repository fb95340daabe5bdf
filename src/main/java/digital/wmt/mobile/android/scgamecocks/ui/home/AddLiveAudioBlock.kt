package digital.wmt.mobile.android.scgamecocks.ui.home

import digital.wmt.mobile.android.scgamecocks.data.model.HomeBlock
import digital.wmt.mobile.android.scgamecocks.data.model.LiveAudioBlock

/**
 * Any other block type is ignored, so callers can pass every block.
 */
internal suspend fun HomeViewModel.addLiveAudioBlock(block: HomeBlock) {
    // Only add the live audio block while it is live
    if (block is LiveAudioBlock && block.isLiveNow(serverZoneId)) {
        addBlock(block)
    }
}
