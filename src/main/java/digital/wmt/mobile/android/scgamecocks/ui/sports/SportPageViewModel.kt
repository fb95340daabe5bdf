/*
 * Builds the ordered list of content blocks for one sport's page and publishes it through
 * `blocks`. On construction it reads ad settings and the sponsor logo from app config and then
 * runs `loadAll`. `loadAll` fetches the sport by slug, clears the cached blocks and reads the
 * page's configured blocks. It then launches one IO coroutine per block: news, videos and event
 * blocks are filled from the repositories and added only if they return data, while static config
 * blocks are added as they are. Every addition goes through `addBlock`, which appends under
 * `dataLock`, sorts by `index` and posts a copy. A counter guarded by `loadingLock` brackets the
 * config load and each fetch, and `loadingStatus` reports whether that counter is above zero.
 */
package digital.wmt.mobile.android.scgamecocks.ui.sports

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import digital.wmt.mobile.android.scgamecocks.data.model.EventsBlock
import digital.wmt.mobile.android.scgamecocks.data.model.HomeBlock
import digital.wmt.mobile.android.scgamecocks.data.model.HomeBlockType
import digital.wmt.mobile.android.scgamecocks.data.model.NewsBlock
import digital.wmt.mobile.android.scgamecocks.data.model.RecentEventsBlock
import digital.wmt.mobile.android.scgamecocks.data.model.Sport
import digital.wmt.mobile.android.scgamecocks.data.model.TopEventsBlock
import digital.wmt.mobile.android.scgamecocks.data.model.VideosBlock
import digital.wmt.mobile.android.scgamecocks.data.repo.ConfigRepository
import digital.wmt.mobile.android.scgamecocks.data.repo.EventsRepository
import digital.wmt.mobile.android.scgamecocks.data.repo.NewsRepository
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

/**
 * `sportSlug` selects both the sport record and that sport's page block configuration.
 */
class SportPageViewModel(
    private val sportSlug: String,
    application: Application
) : AndroidViewModel(application) {

    companion object {
        const val TAG = "SportPageViewModel"
    }

    val blocks = MutableLiveData<List<HomeBlock>>()
    /**
     * Written only on the main thread by `changeLoadingStatus`, as `loadingCounter > 0`.
     */
    var smthLoading = false
    /**
     * Reset to false at the start of every `loadAll`; nothing else here sets it.
     */
    var firstTimeScrollHappened = false

    /**
     * Assigned on IO in `loadSportPageConfig` before the block callback runs, so loaders see it.
     * It stays null if the repository returns no sport.
     */
    private var sport: Sport? = null

    /**
     * Yields -1 while `sport` is null. Every data loader checks `sportId > -1` and skips its block
     * otherwise, so no sport means no data blocks.
     */
    val sportId: Long
        get() = sport?.id ?: -1

    val sportName: String
        get() = sport?.name?.trim() ?: ""

    val statsUrl: String
        get() = sport?.stats_link?.trim() ?: ""

    /**
     * Stays at 3 until `loadAdsConfig` finishes.
     */
    private var newsAdsCount = 3

    private var newsAdsUrl: String? = null

    val adsUrl: String?
        get() = newsAdsUrl

    /**
     * Maps 0 to 3. `loadAdsConfig` already replaces 0, so with the shown writes the value returned
     * is never 0.
     */
    val adsCount: Int
        get() = if (newsAdsCount == 0) 3 else newsAdsCount

    private val repoConfig = ConfigRepository(application.applicationContext)
    private val repoNews = NewsRepository(application.applicationContext)
    private val repoEvents = EventsRepository(application.applicationContext)

    private fun loadAdsConfig() {
        viewModelScope.launch(Dispatchers.IO) {
            val config = repoConfig.getAppConfig()
            newsAdsUrl = config?.adsUrl
            // A null config or a missing count falls back to 3; the next line turns an explicit 0
            // into 3 too.
            newsAdsCount = repoConfig.getAppConfig()?.newsBlocksCount ?: 3
            if (newsAdsCount == 0) newsAdsCount = 3
        }
    }

    /**
     * Guards `cachedBlocks` and the value posted from it, so a clear in `loadSportPageConfig` and
     * an append in `addBlock` cannot interleave.
     */
    private val dataLock = Mutex()
    private val cachedBlocks = ArrayList<HomeBlock>()

    private val loadingLock = Mutex()
    private var loadingCounter = 0

    val loadingStatus = MutableLiveData<Boolean>()

    val sponsorLogo = MutableLiveData<String>()

    /**
     * Each call only launches a coroutine and returns, so the ad config and logo may arrive after
     * blocks are already shown.
     */
    init {
        loadAdsConfig()
        loadSponsorLogo()
        loadAll()
    }

    private fun loadSponsorLogo() {
        viewModelScope.launch(Dispatchers.IO) {
            val config = repoConfig.getAppConfig()
            val newLogo = config?.topBarSponsorLogo
            sponsorLogo.postValue(newLogo)
        }
    }

    private fun changeLoadingStatus(isLoading: Boolean) {
        // `UNDISPATCHED` runs the body in the caller's thread until it first suspends. So when the
        // lock is free, the counter changes before this method returns, e.g. before `loadAll`
        // launches the config load.
        viewModelScope.launch(Dispatchers.IO, CoroutineStart.UNDISPATCHED) {
            loadingLock.withLock {
                if (isLoading) {
                    loadingCounter++
                } else {
                    loadingCounter--
                }
                // Clamps to zero, so an extra `false` call cannot push the count negative and hide
                // a later load.
                if (loadingCounter < 0) loadingCounter = 0
            }
            viewModelScope.launch(Dispatchers.Main) {
                smthLoading = loadingCounter > 0
                loadingStatus.postValue(smthLoading)
            }
        }
    }

    /**
     * Every data block is refetched from page 1, because `loadSportPageConfig` empties the cache
     * first.
     */
    fun loadAll() {
        firstTimeScrollHappened = false

        changeLoadingStatus(true)

        loadSportPageConfig { configBlocks ->
            for (block in configBlocks) {
                // `when` dispatches on the declared type, but each loader also casts with `as?`. A
                // block whose class does not match its type is silently dropped, and unlisted
                // types are ignored.
                when (block.type) {
                    HomeBlockType.Videos -> loadVideos(block)
                    HomeBlockType.News -> loadNews(block)
                    HomeBlockType.Events -> loadNearestEvents(block)
                    HomeBlockType.TopEvents -> loadTopEvents(block)
                    HomeBlockType.RecentEvents -> loadRecentEvents(block)
                    HomeBlockType.FeaturedEvent,
                    HomeBlockType.Links,
                    HomeBlockType.SportSectionNavigation,
                    HomeBlockType.Shop -> addConfigBlock(block)

                    else -> {}
                }
            }

            // Runs once all per-block coroutines are launched, not once they finish; each loader
            // holds its own count while it fetches.
            changeLoadingStatus(false)
        }
    }

    private fun addConfigBlock(block: HomeBlock) {
        viewModelScope.launch(Dispatchers.IO) {
            addBlock(block)
        }
    }

    private fun loadSportPageConfig(onSuccess: (List<HomeBlock>) -> Unit) {
        viewModelScope.launch(Dispatchers.IO) {
            sport = repoEvents.getSport(sportSlug)?.sport
            // Clearing and posting an empty list under the lock means any `addBlock` that gets the
            // lock afterwards starts from an empty page.
            dataLock.withLock {
                cachedBlocks.clear()
                blocks.postValue(emptyList())
            }
            val configBlocks = repoConfig.getSportCustomPageBlocks(sportSlug)
            // Hands the blocks to `loadAll`'s callback on the main thread.
            viewModelScope.launch(Dispatchers.Main) {
                onSuccess(configBlocks)
            }
        }
    }

    private fun loadNews(block: HomeBlock) {
        viewModelScope.launch(Dispatchers.IO) {
            (block as? NewsBlock)?.let { newsBlock ->
                if (sportId > -1) {
                    changeLoadingStatus(true)
                    // Resets paging so the block starts from the first page.
                    newsBlock.lastLoadedPage = 1
                    newsBlock.hasMoreItems = true
                    // News takes the whole `Sport`; the other loaders pass only `sportId`.
                    val data = repoNews.getNewsForSportPage(sport)
                    // An empty result leaves the block out of the page entirely, and the loading
                    // count is still released below.
                    if (data.isNotEmpty()) {
                        newsBlock.setupData(data)
                        addBlock(newsBlock)
                    }
                    changeLoadingStatus(false)
                }
            }
        }
    }

    private fun loadVideos(block: HomeBlock) {
        viewModelScope.launch(Dispatchers.IO) {
            (block as? VideosBlock)?.let { videosBlock ->
                if (sportId > -1) {
                    changeLoadingStatus(true)
                    videosBlock.lastLoadedPage = 1
                    videosBlock.hasMoreItems = true
                    val data = repoNews.getVideosForSportPage(sportId)
                    if (data.isNotEmpty()) {
                        videosBlock.setupData(data)
                        addBlock(videosBlock)
                    }
                    changeLoadingStatus(false)
                }
            }
        }
    }

    private fun loadTopEvents(block: HomeBlock) {
        viewModelScope.launch(Dispatchers.IO) {
            (block as? TopEventsBlock)?.let { topEventsBlock ->
                if (sportId > -1) {
                    changeLoadingStatus(true)
                    topEventsBlock.lastLoadedPage = 1
                    topEventsBlock.hasMoreItems = true
                    val data = repoEvents.getTopEventsForSport(page = 1, sportId = sportId)
                    if (data.isNotEmpty()) {
                        topEventsBlock.setupData(data)
                        addBlock(topEventsBlock)
                    }
                    changeLoadingStatus(false)
                }
            }
        }
    }

    private fun loadNearestEvents(block: HomeBlock) {
        viewModelScope.launch(Dispatchers.IO) {
            (block as? EventsBlock)?.let { eventsBlock ->
                if (sportId > -1) {
                    changeLoadingStatus(true)
                    eventsBlock.lastLoadedPage = 1
                    eventsBlock.hasMoreItems = true
                    val data = repoEvents.getNearestEventsForSport(page = 1, sportId = sportId)
                    if (data.isNotEmpty()) {
                        eventsBlock.setupData(data)
                        addBlock(eventsBlock)
                    }
                    changeLoadingStatus(false)
                }
            }
        }
    }

    private fun loadRecentEvents(block: HomeBlock) {
        viewModelScope.launch(Dispatchers.IO) {
            (block as? RecentEventsBlock)?.let { recentEventsBlock ->
                if (sportId > -1) {
                    changeLoadingStatus(true)
                    recentEventsBlock.lastLoadedPage = 1
                    recentEventsBlock.hasMoreItems = true
                    val data = repoEvents.getRecentEventsForSport(page = 1, sportId = sportId)
                    if (data.isNotEmpty()) {
                        recentEventsBlock.setupData(data)
                        addBlock(recentEventsBlock)
                    }
                    changeLoadingStatus(false)
                }
            }
        }
    }

    private suspend fun addBlock(block: HomeBlock) {
        // Explicit `lock` with `unlock` in `finally` releases the mutex even if the sort or post
        // throws.
        dataLock.lock()
        try {
            // ORDER DISTRIBUTION
            cachedBlocks.add(block)
            if (cachedBlocks.size > 1) {
                // `sortBy` is stable, so blocks with equal `index` keep the order in which their
                // loads finished. E.g. blocks with indexes 2, 0, 1 arriving in that order are
                // posted as 0, 1, 2.
                cachedBlocks.sortBy { it.index }
            }
            // PUSH TO UI
            blocks.postValue(cachedBlocks.toList())
        } finally {
            dataLock.unlock()
        }
    }
}
