/*
 * Loads recent events into a RecentEventsBlock and adds that block to the view model once it holds
 * data; any other block type is ignored. Loading status is set to true at the start and back to
 * false on every exit path.
 */
package digital.wmt.mobile.android.scgamecocks.ui.home

import android.util.Log
import digital.wmt.mobile.android.scgamecocks.data.model.HomeBlock
import digital.wmt.mobile.android.scgamecocks.data.model.RecentEventsBlock
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.isActive

suspend fun HomeViewModel.loadRecentEvents(scope: CoroutineScope, block: HomeBlock) {
    if (block is RecentEventsBlock) {
        Log.d("HomeViewModel", "Load recent events - BEGIN")
        changeLoadingStatus(true)

        // Paging is reset to page 1 before the fetch, so it is reset even when a cancelled scope
        // skips the fetch.
        block.lastLoadedPage = 1L
        block.hasMoreItems = true

        if (!scope.isActive) {
            changeLoadingStatus(false)
            Log.d("HomeViewModel", "Load recent events - END")
            return
        }

        val data = repoEvents.getRecentEvents()

        // An empty result or a cancelled scope leaves the block off the screen, and isActive is
        // checked again just before adding.
        if (data.isNotEmpty() && scope.isActive) {
            block.setupData(data)
            if (scope.isActive) addBlock(block)
        }

        changeLoadingStatus(false)
        Log.d("HomeViewModel", "Load recent events - END")
    }
}
