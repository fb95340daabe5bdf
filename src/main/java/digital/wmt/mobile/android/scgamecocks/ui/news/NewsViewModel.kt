/*
 * Loads a paged news feed for one sport, publishes it through LiveData and marks which blocks are
 * followed by an ad. The init block fetches the app config and page 1, and loadMore appends later
 * pages. Both run on the IO dispatcher under one mutex, so loadMore waits for the first load and
 * the counters and cache are never updated by two loads at once.
 */
package digital.wmt.mobile.android.scgamecocks.ui.news

import android.app.Application

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import digital.wmt.mobile.android.scgamecocks.data.model.SingleNewsBlock
import digital.wmt.mobile.android.scgamecocks.data.repo.ConfigRepository
import digital.wmt.mobile.android.scgamecocks.data.repo.NewsRepository

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

class NewsViewModel(
    private val sportId: Long,
    application: Application
) : AndroidViewModel(application) {

    val news: MutableLiveData<List<SingleNewsBlock>> = MutableLiveData()
    val loadingStatus: MutableLiveData<Boolean> = MutableLiveData()
    val adsUrl: MutableLiveData<String?> = MutableLiveData()
    /**
     * Holds every loaded page, and each post sends a toList copy so observers never share the list
     * still being appended to.
     */
    private val cachedNews: ArrayList<SingleNewsBlock> = ArrayList()
    private val loadMutex = Mutex()

    private val repoConfig = ConfigRepository(application.applicationContext)
    private val repoNews = NewsRepository(application.applicationContext)

    private var newsBlocksCount = 5

    private var lastLoadedPage: Long = 1
    private var hasMoreItems: Boolean = true
    init {
        loadingStatus.postValue(true)
        viewModelScope.launch(Dispatchers.IO) { loadMutex.withLock {
            val appConfig = repoConfig.getAppConfig()
            adsUrl.postValue(appConfig?.adsUrl)
            newsBlocksCount = appConfig?.newsBlocksCount ?: 5
            // A count of zero would make the modulo below throw, so it falls back to 5.
            if ( newsBlocksCount == 0)
                newsBlocksCount = 5

            cachedNews.clear()
            lastLoadedPage = 1
            hasMoreItems = true

            val selectedSport = repoConfig.getSport(sportId)
            val selectedNews = repoNews.getNews(selectedSport?.sport, 1)
            cachedNews.addAll(selectedNews)

            // Every newsBlocksCount-th block is followed by an ad
            cachedNews.forEachIndexed { index, singleNewsBlock ->
                singleNewsBlock.hasAdView = (index + 1) % newsBlocksCount == 0
            }

            news.postValue(cachedNews.toList())
            hasMoreItems = selectedNews.isNotEmpty()
            loadingStatus.postValue(false)
        } }
    }

    fun loadMore() {
        viewModelScope.launch(Dispatchers.IO) { loadMutex.withLock {
            val nextPage = lastLoadedPage + 1
            // Compared with the page of the newest cached block; for example, with lastLoadedPage
            // 1 and a page-2 block at the end, nextPage 2 is skipped.
            val lastPage = cachedNews.lastOrNull()?.page ?: 1

            // Skip if the next page is already cached or the feed is exhausted
            if (nextPage <= lastPage || !hasMoreItems)
                // Returning from inside withLock still releases the mutex, and loadingStatus is
                // left untouched on this path.
                return@launch

            loadingStatus.postValue(true)
            lastLoadedPage = nextPage
            val selectedSport = repoConfig.getSport(sportId)

            val selectedNews = repoNews.getNews(selectedSport?.sport, nextPage)
            cachedNews.addAll(selectedNews)
            // Flags are recomputed over the whole list because positions count from the first
            // block; with a count of 5, indices 4, 9 and 14 get ads.
            cachedNews.forEachIndexed { index, singleNewsBlock ->
                singleNewsBlock.hasAdView = (index + 1) % newsBlocksCount == 0
            }
            hasMoreItems = selectedNews.isNotEmpty()
            news.postValue(cachedNews.toList())
            loadingStatus.postValue(false)

        } }
    }
}
