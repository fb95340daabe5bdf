package digital.wmt.mobile.android.scgamecocks.ui.home

import android.app.Application
import android.os.CountDownTimer
import android.util.Log
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import digital.wmt.mobile.android.scgamecocks.data.model.EventFull
import digital.wmt.mobile.android.scgamecocks.data.model.EventsBlock
import digital.wmt.mobile.android.scgamecocks.data.model.FacebookEventsBlock
import digital.wmt.mobile.android.scgamecocks.data.model.HomeBlock
import digital.wmt.mobile.android.scgamecocks.data.model.HomeBlockType
import digital.wmt.mobile.android.scgamecocks.data.model.HomePageMode
import digital.wmt.mobile.android.scgamecocks.data.model.LiveAudioBlock
import digital.wmt.mobile.android.scgamecocks.data.model.LiveGameSBBlock
import digital.wmt.mobile.android.scgamecocks.data.model.NewsBlock
import digital.wmt.mobile.android.scgamecocks.data.model.VideosBlock
import digital.wmt.mobile.android.scgamecocks.data.repo.ConfigRepository
import digital.wmt.mobile.android.scgamecocks.data.repo.EventsRepository
import digital.wmt.mobile.android.scgamecocks.data.repo.NewsRepository
import digital.wmt.mobile.android.scgamecocks.utils.AppUtils
import digital.wmt.mobile.android.scgamecocks.utils.Prefs
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import java.util.Calendar
import java.util.Date
import java.util.Locale

class HomeViewModel(application: Application) : AndroidViewModel(application) {

    private val repoConfig = ConfigRepository(application.applicationContext)

    private val repoNews = NewsRepository(application.applicationContext)
    private val repoEvents = EventsRepository(application.applicationContext)

    private val prefs = Prefs.getPrefs(application.applicationContext)
    private val dataLock = Mutex()
    private val loadingLock = Mutex()
    private val cachedBlocks = ArrayList<HomeBlock>()
    private var loadingCounter: Int = 0

    // LIVEDATA ////////////////////////////////////////////////////////////////////////////////////

    val blocks = MutableLiveData<List<HomeBlock>>()
    val loadingStatus = MutableLiveData<Boolean>()
    val sponsorLogo = MutableLiveData<String?>()
    var smthLoading = false

    // USER STATES /////////////////////////////////////////////////////////////////////////////////

    var firstTimeScrollHappened = false

    // NEWS ADS ////////////////////////////////////////////////////////////////////////////////////

    private var newsAdsUrl: String? = null
    private var newsAdsCount = 3      // after this number of rows: ad rows

    private fun loadAdsConfig() {
        viewModelScope.launch(Dispatchers.IO) {
            val appConfigJson = repoConfig.getAppConfigGson()
            val appConfig = repoConfig.getAppConfig()

            newsAdsUrl = appConfig?.adsUrl
            // A missing config or a count of 0 both fall back to 3 rows.
            newsAdsCount = repoConfig.getAppConfig()?.newsBlocksCount ?: 3
            if (newsAdsCount == 0)
                newsAdsCount = 3

            // Aliases are trimmed and lowercased with Locale.US, so matching does not depend on
            // the device language.
            val sbAliasesTmp = appConfigJson?.statbroadcast_aliases ?: arrayOf()
            sbAliases.clear()
            for (a in sbAliasesTmp)
                sbAliases.add(a.trim().lowercase(Locale.US))
        }
    }

    private fun loadSponsorLogo() {
        viewModelScope.launch(Dispatchers.IO) {
            val appConfig = repoConfig.getAppConfig()
            val logo = appConfig?.topBarSponsorLogo
            sponsorLogo.postValue(logo)
        }
    }

    /**
     * Repeats the zero fallback, so callers always get a positive count once config has set one.
     */
    val adsCount: Int
        get() {
            return if (newsAdsCount == 0)
                3
            else
                newsAdsCount
        }

    val adsUrl: String?
        get() {
            return newsAdsUrl
        }

    // PROGRESS ////////////////////////////////////////////////////////////////////////////////////

    private fun resetLoadingStatus() {
        viewModelScope.launch(Dispatchers.IO) {

            loadingLock.withLock {
                loadingCounter = 0
            }

            viewModelScope.launch(Dispatchers.Main) {
                var loading = false
                loadingStatus.value = loading
            }
        }
    }

    private fun changeLoadingStatus(increase: Boolean) {
        viewModelScope.launch(Dispatchers.IO) {

            loadingLock.withLock {
                // The counter is clamped at zero so extra decrements cannot leave it negative and
                // stuck.
                loadingCounter += if (increase) 1 else -1
                if (loadingCounter < 0)
                    loadingCounter = 0
            }

            viewModelScope.launch(Dispatchers.Main) {
                val loading = loadingCounter > 0
                loadingStatus.value = loading
            }
        }
    }

    // MODES ///////////////////////////////////////////////////////////////////////////////////////

    private var mode = HomePageMode.Default

    val pageMode: HomePageMode
        get() = mode

    // LIVE GAME ///////////////////////////////////////////////////////////////////////////////////

    private val sbAliases = ArrayList<String>()
    /**
     * Tick interval for the live-game timer, in milliseconds.
     */
    private val updatePeriod = 30_000L           // every 30 seconds (milliseconds)

    /**
     * Both calls launch coroutines, so the config and page loads run concurrently.
     */
    init {
        loadAdsConfig()
        loadAll()
    }

    fun changeMode(newMode: HomePageMode) {
        // Selecting the current mode again does nothing, avoiding a full reload.
        if (mode == newMode)
            return
        mode = newMode
        Log.d(TAG, "changed mode to $newMode")
        loadAll()
    }

    companion object {
        const val TAG = "HomeViewModel"
    }

    // region LIVE GAME /////////////////////////////////////////////////////////////////////

    private var timer = getLGTimer()

    /**
     * Runs for 45 * 60 * 1000 = 2,700,000 ms with a tick every 30,000 ms, so about 90 refreshes.
     * After that it stops until startUpdating is called again.
     */
    private fun getLGTimer(): CountDownTimer {
        return object : CountDownTimer(45 * 60 * 1000L, updatePeriod) {
            override fun onTick(millisUntilFinished: Long) {
                Log.d(TAG, "onTick")
                updateLiveBlocks()
            }

            override fun onFinish() {
                Log.d(TAG, "onFinish")
            }
        }
    }

    fun startUpdating() {
        try {
            // Each call builds a new timer and replaces the field, so stopUpdating cancels only
            // the instance started most recently.
            timer = getLGTimer()
            timer.start()
        } catch(ex: Exception) {
            ex.printStackTrace()
        }
    }

    fun stopUpdating() {
        try {
            timer.cancel()
        } catch(ex: Exception) {
            ex.printStackTrace()
        }
    }

    /**
     * Falls back to "UTC" when prefs are unavailable or the key is absent.
     */
    private fun getServerZoneId(): String =
        prefs?.getString("prefServerTime", "UTC") ?: "UTC"

    private suspend fun getCurrentPageBlocks(): List<HomeBlock> {
        // Mode decides which config page supplies the blocks, both for a full load and for live
        // refreshes.
        return if (mode == HomePageMode.Default)
            repoConfig.getHomePageBlocks()
        else
            repoConfig.getGamedayPageBlocks()
    }

    private fun updateLiveBlocks() {
        viewModelScope.launch(Dispatchers.IO) {
            val serverZone = getServerZoneId()
            val blocks = getCurrentPageBlocks()

            val liveGameBlocks = ArrayList<HomeBlock>()
            val liveAudioBlocks = ArrayList<HomeBlock>()

            for (block in blocks) {
                when (block.type) {

                    HomeBlockType.LiveGame -> {
                        if (block is LiveGameSBBlock) {
                            val updatedBlock = loadExtraDataForLiveSbBlock(block)
                            if (updatedBlock.isLiveNow(serverZone))
                                liveGameBlocks.add(updatedBlock)
                        }
                    }

                    HomeBlockType.LiveAudio -> {
                        if (block is LiveAudioBlock && block.isLiveNow(serverZone))
                            liveAudioBlocks.add(block)
                    }

                    else -> {}
                }
            }

            dataLock.withLock {

                // Every LiveGame block is dropped and only those live right now are added back. A
                // game block added at load that is not live disappears on the first tick.
                cachedBlocks.removeIf { block -> (
                    block.type == HomeBlockType.LiveGame
                ) }
                cachedBlocks.addAll(liveGameBlocks)

                cachedBlocks.removeIf { block -> (
                    block.type == HomeBlockType.LiveAudio
                ) }
                cachedBlocks.addAll(liveAudioBlocks)

                // Loaders and ticks finish in any order, so the list is re-sorted by order on
                // every change to keep each block in its configured position.
                if (cachedBlocks.size > 1)
                    cachedBlocks.sortWith(compareBy { it.order })

                this@HomeViewModel.blocks.postValue(cachedBlocks)

            }
        }
    }

    private suspend fun loadExtraDataForLiveSbBlock(block: LiveGameSBBlock): LiveGameSBBlock {
        // An id of -1 or lower means no linked event, so the block is returned without stats or
        // event data.
        if (block.eventId <= -1)
            return block

        // A blank statbroadcast id skips both the stats fetch and the team codes.
        block.statbroadcastId?.trim()?.let {
            if (it != "") {

                val sbData = repoEvents.getStatbroadcastStats(it)
                if (sbData != null) {
                    sbData.score?.let { score ->
                        block.score = score
                    }
                    sbData.scoreObject?.let { scoreObj ->
                        block.scoreObject = scoreObj
                    }
                }
                block.teamCodes = sbAliases.toTypedArray()

            }
        }

        // Event and sport are fetched again on every tick, not only when stats exist.
        val (event, sportWrapper) = repoEvents.getEventWithSport(block.eventId)

        block.event = event
        block.sport = sportWrapper?.sport

        return block
    }

    private fun loadLiveGameSb(block: HomeBlock) {
        viewModelScope.launch(Dispatchers.IO) {

            if (block is LiveGameSBBlock) {

                val event = repoEvents.getEventFull(block.eventId)

                if (event != null) {

                    val appConfigJson = repoConfig.getAppConfigGson()
                    val sbAliasesTmp = appConfigJson?.statbroadcast_aliases ?: arrayOf()
                    val aliases = ArrayList<String>()

                    for (a in sbAliasesTmp)
                        aliases.add(a.trim().lowercase(Locale.US))

                    // The score starts as null and is filled in by later timer ticks. The aliases
                    // are read fresh from config here rather than taken from sbAliases.
                    val item = LiveGameSBBlock(
                        block,
                        eventId = block.eventId,
                        event = event,
                        score = null,
                        title = block.header,
                        sport = event.sport,
                        statbroadcastId = event.statbroadcastGameId,
                        teamCodes = aliases.toTypedArray()
                    )
                    addBlock(item)

                } else {
                    Log.w(TAG, "Live game and audio block error")
                }

            }

        }
    }

    // endregion

    // region LOADING DATA //////////////////////////////////////////////////////////////////

    fun loadAll() {
        // Reset first, so a mode change starts the counter from zero before the increment below.
        resetLoadingStatus()
        Log.d(TAG, "Load home page config - BEGIN")

        firstTimeScrollHappened = false

        // Start loading status:
        changeLoadingStatus(true)

        loadSponsorLogo()

        // The callback only launches the per-block loaders. The decrement below runs once they are
        // launched, not when each one finishes.
        loadHomePageConfig { blocks ->
            for (block in blocks) {
                when (block.type) {
                    HomeBlockType.News -> loadNews(block)
                    HomeBlockType.TopEvents -> loadTopEvents(block)
                    HomeBlockType.Events -> loadNearestEvents(block)
                    HomeBlockType.RecentEvents -> loadRecentEvents(block)
                    HomeBlockType.Schedules -> loadSports(block)
                    HomeBlockType.Videos -> loadVideos(block)

                    HomeBlockType.LiveGame -> loadLiveGameSb(block)
                    HomeBlockType.LiveAudio -> addLiveAudioBlock(block)

                    HomeBlockType.FeaturedEvent -> addConfigBlock(block)
                    HomeBlockType.Shop -> addConfigBlock(block)
                    HomeBlockType.Links -> addConfigBlock(block)

                    else -> {}
                }
            }
            // Finish loading status:
            changeLoadingStatus(false)
            Log.d(TAG, "Load home page config - END")

        }
    }

    private fun addLiveAudioBlock(block: HomeBlock) {
        viewModelScope.launch(Dispatchers.IO) {
            if (block is LiveAudioBlock) {
                // Blank or missing values become null, so consumers check a single "absent" state.
                var url: String? = block.link_url?.trim() ?: ""
                if (url == "")
                    url = null

                var channelName: String? = block.channel_name?.trim() ?: ""
                if (channelName == "")
                    channelName = null

                // The window is now + 30 days. For example, a call on the 10th asks for events up
                // to the 9th or 10th of the next month, depending on month length.
                val afterEventTime = Calendar.getInstance()
                afterEventTime.time = Date()                    // NOW
                afterEventTime.add(Calendar.DAY_OF_MONTH, 30)   // + 30 DAYS

                val afterEventFormatted = AppUtils.stringFromCalendarForServer(afterEventTime, "")
                val events = repoEvents.getEventsBatchFull(afterEventFormatted)
                var eventId = block.event_id

                var event: EventFull? = null
                for (e in events) {
                    if (e.id == eventId) {
                        event = e
                        break
                    }
                }

                // if event deleted:
                if (event == null)
                    // An id missing from the next-30-days batch is treated as deleted and stored
                    // as -1.
                    eventId = -1

                val item = LiveAudioBlock(
                    block,
                    channel_name = channelName,
                    link_url = url,
                    event_id = eventId,
                    event = event
                )

                // Only one LiveAudio block is kept, and a newer one replaces any earlier one.
                dataLock.withLock {
                    cachedBlocks.removeIf { loadedBlock -> (
                        loadedBlock.type == HomeBlockType.LiveAudio
                    ) }
                    cachedBlocks.add(item)

                    if (cachedBlocks.size > 1)
                        cachedBlocks.sortWith(compareBy { it.order })
                    blocks.postValue(cachedBlocks)
                }

            }
        }
    }

    private fun addConfigBlock(block: HomeBlock) {
        viewModelScope.launch(Dispatchers.IO) {
            // Skips the add if the scope was cancelled before this coroutine ran.
            if (isActive)
                addBlock(block)
        }
    }

    private fun loadHomePageConfig(onSuccess: (List<HomeBlock>) -> Unit) {
        viewModelScope.launch(Dispatchers.IO) {
            // The cache and the observed list are emptied before fetching, so blocks from the
            // previous mode don't linger.
            cachedBlocks.clear()
            blocks.postValue(emptyList())

            val loadedBlocks = getCurrentPageBlocks()

            // onSuccess runs on Main, and each loader it calls launches its own IO coroutine.
            viewModelScope.launch(Dispatchers.Main) {
                onSuccess(loadedBlocks)
            }
        }
    }

    private fun loadNews(block: HomeBlock) {
        viewModelScope.launch(Dispatchers.IO) {
            val list = repoNews.getNewsFull()
            val item = NewsBlock(block, newsArray = list)
            addBlock(item)
        }
    }

    private fun loadVideos(block: HomeBlock) {
        viewModelScope.launch(Dispatchers.IO) {
            val channel = repoNews.getYoutubeChannel()
            val playlists = repoNews.getYoutubePlaylists()
            val item = VideosBlock(operator = block, channel = channel, playlists = playlists)
            addBlock(item)
        }
    }

    private fun loadTopEvents(block: HomeBlock) {
        viewModelScope.launch(Dispatchers.IO) {
            val list = repoEvents.getFacebookEvents()
            val item = FacebookEventsBlock(block, fbEvents = list)
            addBlock(item)
        }
    }

    private fun loadNearestEvents(block: HomeBlock) {
        viewModelScope.launch(Dispatchers.IO) {
            val list = repoEvents.getNearestEvents()

            val featured = if (block is EventsBlock) block.featured else false

            val item = EventsBlock(
                block,
                featured = featured,
                events = list,
                sport = block.sport,
                dateFromString = AppUtils.stringFromCalendarForServer(Calendar.getInstance(), "")
            )
            addBlock(item)
        }
    }

    private fun loadRecentEvents(block: HomeBlock) {
        viewModelScope.launch(Dispatchers.IO) {
            val list = repoEvents.getRecentEvents()

            val item = EventsBlock(
                block,
                featured = true,
                events = list,
                dateFromString = AppUtils.stringFromCalendarForServer(Calendar.getInstance(), "")
            )
            addBlock(item)
        }
    }

    private fun loadSports(block: HomeBlock) {
        viewModelScope.launch(Dispatchers.IO) {
            val listRaw = repoEvents.getSportsFull()
            val listPrepared = ArrayList<EventFull>()

            // Stays 0 when the block is not an EventsBlock, so only events whose sport id is 0
            // match.
            var sportId = 0
            if (block is EventsBlock) {
                sportId = block.sport
            }

            for (eventFull in listRaw) {
                val sport = eventFull.sport?.sport
                val dateAndTime = eventFull.dateAndTime()
                val isAllDay = dateAndTime?.isAllDay

                // Events whose all-day state is unknown (null) are excluded along with all-day
                // ones.
                if (sport != null && isAllDay == false) {
                    val id = sport.id
                    if (id == sportId)
                        listPrepared.add(eventFull)
                }
            }

            val item = EventsBlock(
                block,
                featured = false,
                events = listPrepared,
                dateFromString = AppUtils.stringFromCalendarForServer(Calendar.getInstance(), "")
            )
            addBlock(item)
        }
    }

    private suspend fun addBlock(block: HomeBlock) {
        dataLock.withLock {
            cachedBlocks.add(block)

            // sortWith is stable, so blocks with equal order keep their arrival order.
            if (cachedBlocks.size > 1)
                cachedBlocks.sortWith(compareBy { it.order })

            blocks.postValue(cachedBlocks)
        }
    }

    // endregion

}
