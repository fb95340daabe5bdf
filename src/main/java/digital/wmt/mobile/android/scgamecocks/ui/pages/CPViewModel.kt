/*
 * Builds and publishes the list of content blocks for one configurable page. Construction first
 * resolves a sport on the IO dispatcher when the page name starts with "page_". Then, on the main
 * thread, it loads the ads and sponsor settings and calls loadAll. loadAll asks loadPage for the
 * block layout and sends each block by type to a loader, which fetches the block's first page of
 * items and hands it to addBlock. addBlock keeps cachedBlocks sorted by index under dataLock. A
 * counter guarded by loadingLock keeps loadingStatus true until every started load has reported
 * back.
 */
package digital.wmt.mobile.android.scgamecocks.ui.pages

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
import java.util.Locale
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

/**
 * pageName drives both the sport lookup and the fallback layout request in loadPage.
 */
class CPViewModel(private val pageName: String, application: Application) : AndroidViewModel(application) {
    /**
     * loadAll sets this back to false each time a reload starts.
     */
    var firstTimeScrollHappened: Boolean = false
    /**
     * Number of loads that have started but not finished. It is only changed under loadingLock and
     * is clamped so it never goes below zero.
     */
    internal var loadingCounter: Int = 0
    private var newsAdsUrl: String? = null
    var smthLoading: Boolean = false
    internal var sport: Sport? = null

    val blocks = MutableLiveData<List<HomeBlock>>()
    private val repoConfig: ConfigRepository = ConfigRepository(application.applicationContext)
    internal val repoNews: NewsRepository = NewsRepository(application.applicationContext)
    private val repoEvents: EventsRepository = EventsRepository(application.applicationContext)
    private val dataLock: Mutex = Mutex()
    private val loadingLock: Mutex = Mutex()
    /**
     * Working copy of the published blocks, changed only under dataLock. Each change posts a fresh
     * copy to blocks, so observers never hold this mutable list.
     */
    private val cachedBlocks = ArrayList<HomeBlock>()
    val loadingStatus: MutableLiveData<Boolean> = MutableLiveData()
    /**
     * Used until loadAdsConfig replaces it from the app config.
     */
    private var newsAdsCount: Int = 3
    val sponsorLogo = MutableLiveData<String?>()
    val pageTitle = MutableLiveData<String?>()

    init {
        // This increment is matched by the decrement after loadAll in the completion chain, so
        // loadingStatus stays true from construction through the first layout request.
        changeLoadingStatus(isLoading = true)
        viewModelScope.launch(Dispatchers.IO) {
            // Example: "Page_Football" lowercases to "page_football", and removing the prefix
            // leaves the sport code "football". Any other name leaves sport null, so the loaders
            // call the home-page endpoints.
            if (pageName.isNotEmpty() && pageName.lowercase(Locale.US).startsWith("page_")) {
                sport = repoEvents.getSport(sportCode = pageName.lowercase(Locale.US).replace("page_", ""))?.sport
                pageTitle.postValue(sport?.name)
            }
        }.invokeOnCompletion {
            // The completion handler runs however the lookup job ends, so the page still loads,
            // with sport null if the lookup did not set it.
            viewModelScope.launch(Dispatchers.Main) {
                loadAdsConfig()
                loadSponsorLogo()

                // Runs after the sport lookup has ended, because every loader branches on sport.
                // The ads and sponsor coroutines launched just above are not awaited first.
                loadAll()
                changeLoadingStatus(isLoading = false)
            }
        }
    }

    val adsUrl: String?
        get() = newsAdsUrl

    companion object {
        const val TAG: String = "CPViewModel"
    }

    internal fun loadSponsorLogo() {
        viewModelScope.launch(Dispatchers.IO) {
            sponsorLogo.postValue(repoConfig.getAppConfig()?.topBarSponsorLogo)
        }
    }

    internal fun loadAdsConfig() {
        viewModelScope.launch(Dispatchers.IO) {
            newsAdsUrl = repoConfig.getAppConfig()?.adsUrl
            // A missing count and a zero count both become 3. For example, null gives 3, 0 gives 3
            // and 5 stays 5.
            newsAdsCount = repoConfig.getAppConfig()?.newsBlocksCount ?: 3
            if (newsAdsCount == 0) {
                newsAdsCount = 3
            }
        }
    }

    fun loadAll() {
        firstTimeScrollHappened = false
        changeLoadingStatus(isLoading = true)
        // The callback runs on the main thread. Each loader launches its own coroutine, so blocks
        // can finish in any order, and addBlock restores index order.
        loadPage { blocks: List<HomeBlock> ->
            for (homeBlockItem in blocks) {
                when (homeBlockItem.type) {
                    HomeBlockType.News -> {
                        loadNews(newsBlockItem = homeBlockItem)
                    }

                    HomeBlockType.Videos -> {
                        loadVideos(videosBlockItem = homeBlockItem)
                    }

                    HomeBlockType.TopEvents -> {
                        loadTopEvents(eventsBlockItem = homeBlockItem)
                    }

                    HomeBlockType.Events -> {
                        loadNearestEvents(eventsBlockItem = homeBlockItem)
                    }

                    HomeBlockType.RecentEvents -> {
                        loadRecentEvents(recentEventsBlockItem = homeBlockItem)
                    }

                    // These block types carry their content in the config itself, so they are
                    // published without a fetch.
                    HomeBlockType.Links, HomeBlockType.FeaturedEvent, HomeBlockType.Shop, HomeBlockType.SportSectionNavigation -> {
                        addConfigBlock(configBlockItem = homeBlockItem)
                    }

                    else -> {
                    }
                }
            }
            // Balances the increment at the start of loadAll. Loaders that are still running hold
            // their own increments, so the counter stays above zero until they finish.
            changeLoadingStatus(isLoading = false)
        }
    }

    internal fun changeLoadingStatus(isLoading: Boolean) {
        // UNDISPATCHED starts the body in the caller's thread and runs it until its first
        // suspension. Example: loadAll adds 1 and two loaders add 1 each, giving 3. After all
        // three decrements the counter is 0 and false is posted.
        viewModelScope.launch(Dispatchers.IO, CoroutineStart.UNDISPATCHED) {
            loadingLock.withLock {
                if (isLoading) {
                    loadingCounter++
                }
                else {
                    loadingCounter--
                }
                if (loadingCounter < 0) {
                    loadingCounter = 0
                }
            }
            // The counter is read here on the main thread, outside the lock, so the posted value
            // is whatever the counter holds when this coroutine runs.
            viewModelScope.launch(Dispatchers.Main) {
                smthLoading = loadingCounter > 0
                loadingStatus.postValue(smthLoading)
            }
        }
    }

    val sportId: Long get() {
        // -1 marks "no sport". The loaders test sportId > -1 to choose between the sport-specific
        // and general endpoints.
        return sport?.id ?: -1L
    }

    val sportName: String get() {
        return sport?.name?.trim() ?: ""
    }

    val statsUrl: String get() {
        return sport?.stats_link?.trim() ?: ""
    }

    private fun addConfigBlock(configBlockItem: HomeBlock) {
        viewModelScope.launch(Dispatchers.IO) {
            addBlock(block = configBlockItem)
        }
    }

    private fun loadPage(onSuccess: (List<HomeBlock>) -> Unit) {
        viewModelScope.launch(Dispatchers.IO) {
            dataLock.withLock {
                // Clears earlier results before the new layout is requested, so a reload never
                // mixes old and new blocks. Posting an empty list blanks the page in the meantime.
                cachedBlocks.clear()
                blocks.postValue(emptyList())
            }

            // A sport's custom page layout wins; otherwise fall back to the page's own blocks
            sport?.code?.let { sportCode ->
                repoConfig.getSportCustomPageBlocks(sportSlug = sportCode)
                    ?.let { customPageBlocks ->
                        viewModelScope.launch(Dispatchers.Main) {
                            onSuccess(customPageBlocks)
                        }
                        // Ends the outer IO coroutine, so the page's own layout is not also
                        // fetched and onSuccess runs only once.
                        return@launch
                    }
            }

            val pageBlocks = repoConfig.getCPBlocks(pageName = pageName)
            viewModelScope.launch(Dispatchers.Main) {
                onSuccess(pageBlocks)
            }
        }
    }

    val title: String get() {
        // Falls back to the raw pageName while no title value is set.
        return pageTitle.value ?: pageName
    }

    private fun loadNews(newsBlockItem: HomeBlock) {
        viewModelScope.launch(Dispatchers.IO) {
            if (newsBlockItem !is NewsBlock) {
                return@launch
            }

            changeLoadingStatus(isLoading = true)

            // Paging state is reset to the first page, because this fetch always loads page one.
            newsBlockItem.lastLoadedPage = 1
            newsBlockItem.hasMoreItems = true
            // No sport means the home-page news feed; otherwise the feed for that sport is used.
            val cpNewsItems = if (sport == null) {
                repoNews.getNewsForHomePage()
            }
            else {
                repoNews.getNewsForSportPage(sport = sport!!)
            }
            // An empty result leaves the block out entirely rather than showing it empty. The
            // loading decrement below still runs.
            if (cpNewsItems.isNotEmpty()) {
                newsBlockItem.setupData(items = cpNewsItems)
                addBlock(block = newsBlockItem)
            }
            changeLoadingStatus(isLoading = false)
        }
    }

    private fun loadVideos(videosBlockItem: HomeBlock) {
        viewModelScope.launch(Dispatchers.IO) {
            // Read before the type check. It selects the sport-specific videos when a sport was
            // resolved.
            val sportId = sport?.id ?: -1L

            if (videosBlockItem !is VideosBlock) {
                return@launch
            }

            changeLoadingStatus(isLoading = true)

            videosBlockItem.lastLoadedPage = 1
            videosBlockItem.hasMoreItems = true
            val cpVideoItems = if (sportId > -1L) {
                repoNews.getVideosForSportPage(sportId = sportId)
            } else {
                repoNews.getVideosForHomePage()
            }
            if (cpVideoItems.isNotEmpty()) {
                videosBlockItem.setupData(items = cpVideoItems)
                addBlock(block = videosBlockItem)
            }
            changeLoadingStatus(isLoading = false)
        }
    }

    private fun loadTopEvents(eventsBlockItem: HomeBlock) {
        viewModelScope.launch(Dispatchers.IO) {
            val sportId = sport?.id ?: -1L

            if (eventsBlockItem !is TopEventsBlock) {
                return@launch
            }

            changeLoadingStatus(isLoading = true)

            eventsBlockItem.lastLoadedPage = 1
            eventsBlockItem.hasMoreItems = true
            // Same choice as in loadVideos: a non-negative sportId requests that sport's first
            // page, otherwise the general list.
            val cpTopEventsItems = if (sportId > -1L) {
                repoEvents.getTopEventsForSport(page = 1L, sportId = sportId)
            } else {
                repoEvents.getTopEvents(page = 1L)
            }
            if (cpTopEventsItems.isNotEmpty()) {
                eventsBlockItem.setupData(items = cpTopEventsItems)
                addBlock(block = eventsBlockItem)
            }
            changeLoadingStatus(isLoading = false)
        }
    }

    private fun loadNearestEvents(eventsBlockItem: HomeBlock) {
        viewModelScope.launch(Dispatchers.IO) {
            val sportId = sport?.id ?: -1L

            if (eventsBlockItem !is EventsBlock) {
                return@launch
            }

            changeLoadingStatus(isLoading = true)

            eventsBlockItem.lastLoadedPage = 1
            eventsBlockItem.hasMoreItems = true
            // The nearest-events endpoints follow the same sport-or-general choice, always asking
            // for page one.
            val cpEventsItems = if (sportId > -1L) {
                repoEvents.getNearestEventsForSport(page = 1L, sportId = sportId)
            } else {
                repoEvents.getNearestEvents(page = 1L)
            }
            if (cpEventsItems.isNotEmpty()) {
                eventsBlockItem.setupData(items = cpEventsItems)
                addBlock(block = eventsBlockItem)
            }
            changeLoadingStatus(isLoading = false)
        }
    }

    private fun loadRecentEvents(recentEventsBlockItem: HomeBlock) {
        viewModelScope.launch(Dispatchers.IO) {
            val sportId = sport?.id ?: -1L

            if (recentEventsBlockItem !is RecentEventsBlock) {
                return@launch
            }

            changeLoadingStatus(isLoading = true)

            recentEventsBlockItem.lastLoadedPage = 1
            recentEventsBlockItem.hasMoreItems = true
            // The recent-events endpoints follow the same sport-or-general choice, always asking
            // for page one.
            val cpRecentEventsItems = if (sportId > -1L) {
                repoEvents.getRecentEventsForSport(page = 1L, sportId = sportId)
            }
            else {
                repoEvents.getRecentEvents(page = 1L)
            }
            if (cpRecentEventsItems.isNotEmpty()) {
                recentEventsBlockItem.setupData(items = cpRecentEventsItems)
                addBlock(block = recentEventsBlockItem)
            }
            changeLoadingStatus(isLoading = false)
        }
    }

    /**
     * Suspends until dataLock is free, so concurrent loaders add one at a time. sortBy is stable,
     * so blocks with equal index keep their arrival order. Example: a block with index 2 arrives
     * first, then one with index 0, and the posted list is [0, 2].
     */
    internal suspend fun addBlock(block: HomeBlock) {
        dataLock.withLock {
            cachedBlocks.add(block)
            if (cachedBlocks.size > 1) {
                cachedBlocks.sortBy { it.index }
            }
            blocks.postValue(cachedBlocks.toList())
        }
    }

    val adsCount: Int get() {
        // Repeats the zero-to-3 rule from loadAdsConfig, so callers never receive 0.
        return if (newsAdsCount == 0) {
            3
        }
        else {
            newsAdsCount
        }
    }

}
