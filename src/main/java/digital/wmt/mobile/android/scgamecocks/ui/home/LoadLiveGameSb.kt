/*
 * Reloads one live scoreboard block and swaps it into the shared cached list under dataLock, then
 * publishes a sorted copy. Extra data loads outside the lock, while the cache edit, sort and post
 * happen inside it.
 */
package digital.wmt.mobile.android.scgamecocks.ui.home

import digital.wmt.mobile.android.scgamecocks.data.model.HomeBlock
import digital.wmt.mobile.android.scgamecocks.data.model.LiveGameSBBlock

import kotlinx.coroutines.sync.withLock

internal suspend fun HomeViewModel.loadLiveGameSb(block: HomeBlock) {
    if (block !is LiveGameSBBlock) return

    changeLoadingStatus(true)
    val updatedBlock = loadExtraDataForLiveSbBlock(block)

    dataLock.withLock {
        //Remove old instance of the block (if exists)
        cachedBlocks.removeIf { it is LiveGameSBBlock && it.eventId == block.eventId }

        // A block that is no longer live stays removed.
        if (updatedBlock.isLiveNow(serverZoneId)) {
            cachedBlocks.add(updatedBlock)
        }

        if (cachedBlocks.size > 1) {
            cachedBlocks.sortBy { it.index }
        }

        blocks.postValue(cachedBlocks.toList())

        changeLoadingStatus(false)
    }
}
