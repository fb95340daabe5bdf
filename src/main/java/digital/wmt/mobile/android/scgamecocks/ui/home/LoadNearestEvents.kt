/*
 * Resets an events block to its first page, fetches nearest events, and adds the block only when
 * results exist and the scope is still active. Loading status is switched on at the start and off
 * on each exit after that.
 */
package digital.wmt.mobile.android.scgamecocks.ui.home

import android.util.Log

import digital.wmt.mobile.android.scgamecocks.data.model.EventsBlock
import digital.wmt.mobile.android.scgamecocks.data.model.HomeBlock

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.isActive

internal suspend fun HomeViewModel.loadNearestEvents(scope: CoroutineScope, block: HomeBlock) {
    if (block !is EventsBlock) return

    Log.d("HomeViewModel", "Load nearest events - BEGIN")
    changeLoadingStatus(true)
    block.lastLoadedPage = 1L
    block.hasMoreItems = true

    // A cancelled scope skips the fetch entirely.
    if (!scope.isActive) {
        changeLoadingStatus(false)
        Log.d("HomeViewModel", "Load nearest events - END")

        return
    }

    val nearestItems = repoEvents.getNearestEvents()

    if (!nearestItems.isEmpty() && scope.isActive) {
        block.setupData(nearestItems)

        if (scope.isActive) {
            addBlock(block)
        }
    }

    changeLoadingStatus(false)
    Log.d("HomeViewModel", "Load nearest events - END")
}
