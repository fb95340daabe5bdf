/*
 * Drives the home screen list. It reads the page layout for the current mode from the config
 * repository, starts a separate IO coroutine for each configured block, and merges the results
 * into cachedBlocks as they finish. That list is kept sorted by index and republished to blocks as
 * a copy. dataLock serializes the changes to cachedBlocks made in this class, and loadingLock
 * guards a counter of pending work that feeds the loading status. startUpdating runs a countdown
 * that rebuilds the live game and live audio entries every 30 seconds, stopUpdating cancels it,
 * and changing the mode repeats the full load.
 */
package digital.wmt.mobile.android.scgamecocks.ui.home

import android.app.Application
import android.os.CountDownTimer
import android.util.Log
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import digital.wmt.mobile.android.scgamecocks.data.model.HomeBlock
import digital.wmt.mobile.android.scgamecocks.data.model.HomeBlockType
import digital.wmt.mobile.android.scgamecocks.data.model.HomePageMode
import digital.wmt.mobile.android.scgamecocks.data.model.LiveAudioBlock
import digital.wmt.mobile.android.scgamecocks.data.model.LiveGameSBBlock
import digital.wmt.mobile.android.scgamecocks.data.repo.ConfigRepository
import digital.wmt.mobile.android.scgamecocks.data.repo.EventsRepository
import digital.wmt.mobile.android.scgamecocks.data.repo.NewsRepository
import digital.wmt.mobile.android.scgamecocks.utils.Prefs
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import java.util.Locale

class HomeViewModel(application: Application) : AndroidViewModel(application) {

    internal val repoConfig = ConfigRepository(application.applicationContext)

    internal val repoNews = NewsRepository(application.applicationContext)
    internal val repoEvents = EventsRepository(application.applicationContext)

    private val prefs = Prefs.getPrefs(application.applicationContext)
    /**
     * Guards cachedBlocks; every edit, sort and publish of that list in this class happens inside
     * withLock on it.
     */
    internal val dataLock = Mutex()
    /**
     * Guards only loadingCounter.
     */
    private val loadingLock = Mutex()
    /**
     * Blocks merged from all loaders; observers receive snapshots through blocks, never this list
     * itself.
     */
    internal val cachedBlocks = ArrayList<HomeBlock>()
    /**
     * Count of load steps still pending; clamped so it never goes below zero.
     */
    internal var loadingCounter: Int = 0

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
            // A missing config and a zero count both fall back to 3, e.g. newsBlocksCount 0 gives
            // 3 and 5 gives 5.
            newsAdsCount = repoConfig.getAppConfig()?.newsBlocksCount ?: 3
            if (newsAdsCount == 0)
                newsAdsCount = 3

            val sbAliasesTmp = appConfigJson?.statbroadcast_aliases ?: arrayOf()
            // Aliases are trimmed and lowercased with Locale.US, and the list is rebuilt under its
            // own monitor because live-block loaders read it from other IO threads.
            synchronized(sbAliases) {
                sbAliases.clear()
                for (a in sbAliasesTmp)
                    sbAliases.add(a.trim().lowercase(Locale.US))
            }
        }
    }

    private fun loadSponsorLogo() {
        viewModelScope.launch(Dispatchers.IO) {
            val appConfig = repoConfig.getAppConfig()
            val logo = appConfig?.topBarSponsorLogo
            // postValue is used because this runs on an IO thread; a null logo is published as it
            // is.
            sponsorLogo.postValue(logo)
        }
    }

    /**
     * Number of news rows between ad rows; reading it never yields 0.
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

            // Start loading status only after the counter has been zeroed:
            changeLoadingStatus(true)

            viewModelScope.launch(Dispatchers.Main) {
                updateLoadingStatus()
            }
        }
    }

    internal fun changeLoadingStatus(increase: Boolean) {
        // UNDISPATCHED runs the body in the caller's thread up to its first suspension, so when
        // the lock is free the counter changes before this call returns.
        viewModelScope.launch(Dispatchers.IO, CoroutineStart.UNDISPATCHED) {

            loadingLock.withLock {
                loadingCounter += if (increase) 1 else -1
                // A decrement with nothing counted leaves 0, e.g. a counter of 1 followed by two
                // decrements ends at 0, not -1.
                if (loadingCounter < 0)
                    loadingCounter = 0
            }

            viewModelScope.launch(Dispatchers.Main) {
                postLoadingStatus()
            }
        }
    }

    // MODES ///////////////////////////////////////////////////////////////////////////////////////

    private var mode = HomePageMode.Default

    val pageMode: HomePageMode
        get() = mode

    // LIVE GAME ///////////////////////////////////////////////////////////////////////////////////

    private val sbAliases = ArrayList<String>()
    private val updatePeriod = 30_000L           // every 30 seconds (milliseconds)

    /**
     * Kotlin runs property initializers and init blocks in declaration order, so the fields above
     * already exist here, while the timer below is created only after this block.
     */
    init {
        loadAdsConfig()
        loadAll()
    }

    /**
     * A repeat of the current mode is ignored, so the list is cleared and reloaded only on a real
     * switch.
     */
    fun changeMode(newMode: HomePageMode) {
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

    private fun getLGTimer(): CountDownTimer {
        // Runs for 45 minutes (2,700,000 ms) and ticks every 30,000 ms, which gives about 90
        // refreshes of the live blocks per start.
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
            // A new timer is built on each call so every start counts a full 45 minutes.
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
     * Zone id from preferences, falling back to "UTC" both when prefs is null and when the key is
     * unset; live blocks use it to decide whether they are live now.
     */
    internal val serverZoneId: String
        get() = prefs?.getString("prefServerTime", "UTC") ?: "UTC"

    private suspend fun getCurrentPageBlocks(): List<HomeBlock> {
        return if (mode == HomePageMode.Default)
            repoConfig.getHomePageBlocks()
        else
            repoConfig.getGamedayPageBlocks()
    }

    /**
     * Re-reads the current page layout, keeps only the live game and live audio blocks whose
     * isLiveNow holds for the server zone, and swaps them into cachedBlocks in place of the
     * previous live entries, so a block that stopped being live disappears on the next tick.
     */
    private fun updateLiveBlocks() {
        viewModelScope.launch(Dispatchers.IO) {
            val serverZone = serverZoneId
            val blocks = getCurrentPageBlocks()

            val liveGameBlocks = ArrayList<HomeBlock>()
            val liveAudioBlocks = ArrayList<HomeBlock>()

            for (block in blocks) {
                when (block.type) {

                    HomeBlockType.LiveGame -> {
                        // Only LiveGameSBBlock instances are enriched and kept; other LiveGame
                        // blocks are skipped here.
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

                // Removing every entry of the type before adding the new ones keeps repeated ticks
                // from piling up duplicates.
                cachedBlocks.removeIf { block -> (
                    block.type == HomeBlockType.LiveGame
                ) }
                cachedBlocks.addAll(liveGameBlocks)

                cachedBlocks.removeIf { block -> (
                    block.type == HomeBlockType.LiveAudio
                ) }
                cachedBlocks.addAll(liveAudioBlocks)

                // Loaders and ticks finish in any order, so the list is re-sorted by index on
                // every change to keep each block in its configured position.
                if (cachedBlocks.size > 1)
                    cachedBlocks.sortWith(compareBy { it.index })

                this@HomeViewModel.blocks.postValue(cachedBlocks.toList())

            }
        }
    }

    /**
     * Fills in scores, team codes, event and sport on the given block and returns that same
     * instance.
     */
    internal suspend fun loadExtraDataForLiveSbBlock(block: LiveGameSBBlock): LiveGameSBBlock {
        // A block whose event id is -1 or below is returned untouched, with no lookups at all.
        if (block.eventId <= -1)
            return block

        block.statbroadcastId?.trim()?.let {
            // A blank id after trimming skips the stats call, and null score fields leave the
            // block's previous values in place.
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
                // The aliases are copied under their lock, so a later config reload does not
                // change this array.
                block.teamCodes = synchronized(sbAliases) { sbAliases.toTypedArray() }

            }
        }

        // The event lookup runs even when the stats step was skipped.
        val (event, sportWrapper) = repoEvents.getEventWithSport(block.eventId)

        block.event = event
        block.sport = sportWrapper?.sport

        return block
    }

    // endregion

    // region LOADING DATA //////////////////////////////////////////////////////////////////

    fun loadAll() {
        // Reset first; the reset then increments, so a mode change starts the counter from zero.
        resetLoadingStatus()
        Log.d(TAG, "Load home page config - BEGIN")

        // Reset so that the first scroll after a reload counts again as the first.
        firstTimeScrollHappened = false

        loadSponsorLogo()

        loadHomePageConfig { blocks ->
            for (block in blocks) {
                when (block.type) {
                    HomeBlockType.News -> loadNews(block)
                    HomeBlockType.TopEvents -> loadTopEvents(block)
                    HomeBlockType.Events -> loadNearestEvents(block)
                    HomeBlockType.RecentEvents -> loadRecentEvents(block)
                    HomeBlockType.Schedules -> loadSports(block)
                    HomeBlockType.Videos -> loadVideos(block)

                    // Live blocks use suspending loaders, so each gets its own IO coroutine here.
                    HomeBlockType.LiveGame -> viewModelScope.launch(Dispatchers.IO) { loadLiveGameSb(block) }
                    HomeBlockType.LiveAudio -> viewModelScope.launch(Dispatchers.IO) { addLiveAudioBlock(block) }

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

    /**
     * Config-only blocks need no fetch; the isActive check skips the add once viewModelScope has
     * been cancelled.
     */
    private fun addConfigBlock(block: HomeBlock) {
        viewModelScope.launch(Dispatchers.IO) {
            if (isActive)
                addBlock(block)
        }
    }

    private fun loadHomePageConfig(onSuccess: (List<HomeBlock>) -> Unit) {
        viewModelScope.launch(Dispatchers.IO) {
            // Clearing the cache and posting an empty list before the fetch removes the previous
            // mode's blocks at once, so loaders for the new layout start from an empty cache.
            dataLock.withLock {
                cachedBlocks.clear()
                blocks.postValue(emptyList())
            }

            val loadedBlocks = getCurrentPageBlocks()

            // The callback runs on the main thread through deliverHomePageBlocks, and the loaders
            // it starts move back to IO themselves.
            viewModelScope.launch(Dispatchers.Main) {
                deliverHomePageBlocks(onSuccess, loadedBlocks)
            }
        }
    }

    private fun loadNews(block: HomeBlock) {
        viewModelScope.launch(Dispatchers.IO) {
            // Passes this coroutine's scope to the same-named helper that does the fetch.
            loadNews(this, block)
        }
    }

    private fun loadVideos(block: HomeBlock) {
        viewModelScope.launch(Dispatchers.IO) {
            loadVideos(this, block)
        }
    }

    private fun loadTopEvents(block: HomeBlock) {
        viewModelScope.launch(Dispatchers.IO) {
            loadTopEvents(this, block)
        }
    }

    private fun loadNearestEvents(block: HomeBlock) {
        viewModelScope.launch(Dispatchers.IO) {
            loadNearestEvents(this, block)
        }
    }

    private fun loadRecentEvents(block: HomeBlock) {
        viewModelScope.launch(Dispatchers.IO) {
            loadRecentEvents(this, block)
        }
    }

    private fun loadSports(block: HomeBlock) {
        viewModelScope.launch(Dispatchers.IO) {
            loadSports(this, block)
        }
    }

    internal suspend fun addBlock(block: HomeBlock) {
        dataLock.withLock {
            cachedBlocks.add(block)

            // sortWith is stable, so blocks with equal index keep their arrival order.
            if (cachedBlocks.size > 1)
                cachedBlocks.sortWith(compareBy { it.index })

            // Posts a copy so observers never see the list change under them.
            blocks.postValue(cachedBlocks.toList())
        }
    }

    // endregion

}
