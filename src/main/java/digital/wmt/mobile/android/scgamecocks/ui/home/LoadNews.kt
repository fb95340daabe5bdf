/*
 * Resets a news block to page one, fetches home-page news, and adds the block when the list is
 * non-empty. Scope activity is checked before the fetch, before setup and before adding, so
 * cancellation stops work at any of these stages.
 */
package digital.wmt.mobile.android.scgamecocks.ui.home

import android.util.Log

import digital.wmt.mobile.android.scgamecocks.data.model.HomeBlock
import digital.wmt.mobile.android.scgamecocks.data.model.NewsBlock

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.isActive

internal suspend fun HomeViewModel.loadNews(scope: CoroutineScope, block: HomeBlock) {
    if (block !is NewsBlock) return

    Log.d("HomeViewModel", "Load news - BEGIN")
    changeLoadingStatus(true)
    block.lastLoadedPage = 1L
    block.hasMoreItems = true

    if (scope.isActive) {
        val news = repoNews.getNewsForHomePage()

        if (!news.isEmpty() && scope.isActive) {
            block.setupData(news)

            if (scope.isActive) {
                addBlock(block)
            }
        }
    }

    changeLoadingStatus(false)
    Log.d("HomeViewModel", "Load news - END")
}
