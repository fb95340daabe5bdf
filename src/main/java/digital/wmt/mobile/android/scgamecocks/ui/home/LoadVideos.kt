/*
 * Loads home-page videos from the news repository into a VideosBlock and adds it to the view model
 * when any videos arrive; other block types are ignored. Loading status is set to true at entry
 * and reset to false before every return.
 */
package digital.wmt.mobile.android.scgamecocks.ui.home

import android.util.Log
import digital.wmt.mobile.android.scgamecocks.data.model.HomeBlock
import digital.wmt.mobile.android.scgamecocks.data.model.VideosBlock
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.isActive

suspend fun HomeViewModel.loadVideos(scope: CoroutineScope, block: HomeBlock) {
    if (block is VideosBlock) {
        changeLoadingStatus(true)

        // Paging restarts at page 1 before the scope check.
        block.lastLoadedPage = 1L
        block.hasMoreItems = true

        if (!scope.isActive) {
            changeLoadingStatus(false)
            Log.d("HomeViewModel", "Load news - END")
            return
        }

        val data = repoNews.getVideosForHomePage()

        // Empty data or cancellation skips adding the block.
        if (data.isNotEmpty() && scope.isActive) {
            block.setupData(data)
            if (scope.isActive) addBlock(block)
        }

        changeLoadingStatus(false)
        Log.d("HomeViewModel", "Load news - END")
    }
}
