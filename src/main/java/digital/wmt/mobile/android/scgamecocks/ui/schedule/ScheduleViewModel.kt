/*
 * Backs the schedule screen: it loads the app config and sports list, then fills one date-ordered
 * event list that grows in two directions from a pivot date, forward pages from dateFrom and
 * backward pages ending at dateTo. initLoad resets the paging state and runs again whenever the
 * sport selection changes. loadMoreOnBottom and loadMoreOnTop each append one page. Every load
 * rebuilds eventsData under eventsLock and posts a status plus a copy of the list through events,
 * while getSportIds turns the current selection mode into the filter passed to the repository.
 */
package digital.wmt.mobile.android.scgamecocks.ui.schedule

import android.app.Application
import android.util.Log

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import digital.wmt.mobile.android.scgamecocks.data.model.AppConfig
import digital.wmt.mobile.android.scgamecocks.data.model.SingleEventBlock
import digital.wmt.mobile.android.scgamecocks.data.model.Sport
import digital.wmt.mobile.android.scgamecocks.data.repo.ConfigRepository
import digital.wmt.mobile.android.scgamecocks.data.repo.EventsRepository
import digital.wmt.mobile.android.scgamecocks.utils.PAGING_STATUS
import digital.wmt.mobile.android.scgamecocks.utils.Utils

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

import org.threeten.bp.LocalDate

class ScheduleViewModel(application: Application) : AndroidViewModel(application) {
    private val repoConfig: ConfigRepository
    private val repoEvents: EventsRepository
    /**
     * Progress statuses are posted with an empty list, and success statuses with a snapshot copy
     * of eventsData, so observers never hold the list that later loads mutate.
     */
    val events = MutableLiveData<Pair<PAGING_STATUS, List<SingleEventBlock>>>()
    val sports = MutableLiveData<List<Sport>>()
    val adsUrl = MutableLiveData<String>()
    val sponsorLogo = MutableLiveData<String>()
    /**
     * Read only while sportSelectionMode is 0; it keeps its old value after switching to all or my
     * sports.
     */
    private var selectedSport: Sport? = null
    /**
     * One load of the events at a time: a selection's first pages and each edge page rebuild the
     * shared list, so the last selection's load ends last and no older page writes over it.
     */
    private val eventsLock = Mutex()

    /**
     * Highest page number fetched in each direction; page 1 of both directions comes from
     * initLoad.
     */
    private var latestTopPage: Long
    private var latestBottomPage: Long
    /**
     * The forward pages start at dateFrom and the backward pages end at dateTo, which is always
     * the day before dateFrom.
     */
    private var dateFrom: LocalDate
    private var dateTo: LocalDate
    private val eventsData: ArrayList<SingleEventBlock>
    /**
     * Every adsEventBlocks-th row gets a footer; a missing or zero config value falls back to 10,
     * so the modulo in addAllItems never divides by zero.
     */
    private var adsEventBlocks: Int
    private var sportSelectionMode: Int

    companion object {
        const val TAG = "ScheduleViewModel"

        // Selection modes; a single selected sport uses mode 0
        private const val PX_SPORTS_ALL = -2
        private const val PX_SPORTS_MY = -1
    }

    init {
        repoConfig = ConfigRepository(application.applicationContext)
        repoEvents = EventsRepository(application.applicationContext)
        latestTopPage = 1
        latestBottomPage = 1
        dateFrom = LocalDate.now()
        dateTo = LocalDate.now().minusDays(1)
        eventsData = ArrayList()
        adsEventBlocks = 10
        sportSelectionMode = PX_SPORTS_ALL

        loadSponsorLogo()

        viewModelScope.launch(Dispatchers.IO) {
            val appConfig = repoConfig.getAppConfig()
            // A null appConfig or a null count passes takeIf as null, so it also falls back to 10.
            adsEventBlocks = appConfig?.eventBlocksCount.takeIf { it != 0 } ?: 10
            adsUrl.postValue(appConfig?.adsUrl)
            val sportsData = repoConfig.getSports()
            sports.postValue(sportsData)

            // Runs after adsEventBlocks is set, so the first rebuild already uses the configured
            // footer spacing.
            initLoad()
        }
    }

    private fun loadSponsorLogo() {
        viewModelScope.launch(Dispatchers.IO) {
            val appConfig: AppConfig? = repoConfig.getAppConfig()
            val sponsorLogoUrl: String? = appConfig?.topBarSponsorLogo
            sponsorLogo.postValue(sponsorLogoUrl)
        }
    }

    /**
     * Positions 0 and 1 are the all-sports and my-sports entries, so position - 2 maps them to the
     * mode constants; position 4 maps to sports[2]. Nothing happens while sports has no value yet.
     */
    fun selectSportAtPosition(position: Int) {
        viewModelScope.launch(Dispatchers.IO) {
            sports.value?.let { options ->
                when (position - 2) {
                    PX_SPORTS_ALL -> {
                        if (PX_SPORTS_ALL != sportSelectionMode) {
                            sportSelectionMode = PX_SPORTS_ALL
                            initLoad()
                        }
                    }
                    PX_SPORTS_MY -> {
                        if (PX_SPORTS_MY != sportSelectionMode) {
                            sportSelectionMode = PX_SPORTS_MY
                            initLoad()
                        }
                    }
                    else -> {
                        // The mode switches to 0 even when getOrNull finds no sport at that index,
                        // and in that case no load starts.
                        val modeChanged = sportSelectionMode != 0
                        sportSelectionMode = 0
                        options.getOrNull(position - 2)?.let { sport ->
                            if (modeChanged || selectedSport == null || sport.id != selectedSport?.id) {
                                selectedSport = sport
                                initLoad()
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Inverse of selectSportAtPosition: sports[3] gives 5, and a selected sport that indexOf no
     * longer finds in the list gives 0.
     */
    fun getSelectedSportPos(): Int {
        return when (sportSelectionMode) {
            PX_SPORTS_ALL -> 0
            PX_SPORTS_MY -> 1
            else -> {
                selectedSport?.let {
                    val pos = sports.value?.indexOf(it) ?: -1
                    if (pos == -1) {
                        0
                    } else {
                        pos + 2
                    }
                } ?: 0
            }
        }
    }

    /**
     * Holds eventsLock for the whole reset and both first pages, so edge loads wait until the new
     * pivot dates are in place.
     */
    private suspend fun initLoad() = eventsLock.withLock {
        Log.d(TAG, "initLoad")
        latestTopPage = 1
        latestBottomPage = 1
        dateFrom = LocalDate.now()
        dateTo = LocalDate.now().minusDays(1)

        val sportIds = getSportIds()
        val seasonIds = getSeasonIds()

        events.postValue(Pair(PAGING_STATUS.LOAD_INIT_PROGRESS, emptyList()))

        var extraData = repoEvents.getPagedEventsFromDate(dateFrom, 1L, sportIds, seasonIds)
        // When nothing lies ahead of today, the pivot moves to the date of the first item of page
        // 1 without a start date, or stays at today if that page is empty too.
        if (extraData.isEmpty()) {
            dateFrom = getDateFrom()
            dateTo = dateFrom.minusDays(1)
            extraData = repoEvents.getPagedEventsFromDate(dateFrom, 1L, sportIds, seasonIds)
        }

        extraData = extraData.sortedBy { it.eventDateTime }

        // The forward page is published first with LOAD_INIT_SUCCESS, and then the first backward
        // page is merged in and published with LOAD_BEGIN_SUCCESS.
        addAllItems(extraData)
        events.postValue(Pair(PAGING_STATUS.LOAD_INIT_SUCCESS, eventsData.toList()))

        extraData = repoEvents.getPagedEventsToDate(dateTo, 1L, sportIds, seasonIds)
        addEvents(extraData)
        events.postValue(Pair(PAGING_STATUS.LOAD_BEGIN_SUCCESS, eventsData.toList()))
    }

    fun loadMoreOnBottom(page: Long) {
        viewModelScope.launch(Dispatchers.IO) { eventsLock.withLock {
            Log.d(TAG, "loadMoreOnBottom")
            // Stale or repeated page requests are dropped. return@launch leaves the inline
            // withLock, and withLock releases the mutex in its finally block.
            if (page <= latestBottomPage)
                return@launch

            events.postValue(Pair(PAGING_STATUS.LOAD_END_PROGRESS, emptyList()))

            latestBottomPage = page
            val extraData = repoEvents.getPagedEventsFromDate(dateFrom, page, getSportIds(), getSeasonIds())
            addEvents(extraData)

            events.postValue(Pair(PAGING_STATUS.LOAD_END_SUCCESS, eventsData.toList()))
        } }
    }

    fun loadMoreOnTop(page: Long) {
        viewModelScope.launch(Dispatchers.IO) { eventsLock.withLock {
            Log.d(TAG, "loadMoreOnTop")
            // Same guard as the bottom edge, but tracked separately through latestTopPage.
            if (page <= latestTopPage)
                return@launch

            events.postValue(Pair(PAGING_STATUS.LOAD_BEGIN_PROGRESS, emptyList()))

            latestTopPage = page
            val extraData = repoEvents.getPagedEventsToDate(dateTo, page, getSportIds(), getSeasonIds())
            addEvents(extraData)

            events.postValue(Pair(PAGING_STATUS.LOAD_BEGIN_SUCCESS, eventsData.toList()))
        } }
    }

    /**
     * Sorts the new page by eventDateTime and rebuilds the list from what
     * Utils.concatPagedEventArrays returns for the page and the current eventsData.
     */
    private suspend fun addEvents(extraData: List<SingleEventBlock>) {
        val extraData2 = extraData.sortedBy { it.eventDateTime }
        addAllItems(Utils.concatPagedEventArrays(extraData2, eventsData))
    }

    /**
     * Sets the flags on the given items in place. Dates Mon, Mon, Tue give headers true, false,
     * true. With adsEventBlocks 10, the footer goes on indices 9, 19 and so on, counted across the
     * whole rebuilt list.
     */
    private suspend fun addAllItems(items: List<SingleEventBlock>) {
        eventsData.clear()
        var dateTmp: LocalDate? = null

        items.forEachIndexed { i, item ->
            if (dateTmp == null || dateTmp != item.eventDate) {
                dateTmp = item.eventDate
                item.hasHeader = true
            } else {
                item.hasHeader = false
            }
            item.hasFooter = ((i + 1) % adsEventBlocks) == 0

            eventsData.add(item)
        }
    }

    private suspend fun getDateFrom(): LocalDate {
        Log.d(TAG, "getDateFrom")
        val sportIds = getSportIds()
        val seasonIds = getSeasonIds()

        // Uses the same sport and season filters as the paged loads.
        return (repoEvents.getPagedEvents(1L, sportIds, seasonIds).firstOrNull()?.eventDate) ?: LocalDate.now()
    }

    /**
     * For all sports the list stays empty. For mode 0 with no selected sport it is also empty.
     */
    private suspend fun getSportIds(): List<Long> {
        val sportIds = mutableListOf<Long>()
        when (sportSelectionMode) {
            PX_SPORTS_ALL -> {
                // sportIds remains empty
            }
            PX_SPORTS_MY -> {
                val sportInfo = repoConfig.getSportsLocal()
                // Only locally stored sports whose is_selected is true contribute their ids.
                sportIds.addAll(sportInfo.filter { it.localInfo?.is_selected == true }.map { it.sport.id })
            }
            else -> {
                selectedSport?.let {
                    sportIds.add(it.id)
                }
            }
        }
        return sportIds
    }

    /**
     * Always empty, so every repository call gets an empty season filter.
     */
    private suspend fun getSeasonIds(): List<Long> {
        return emptyList()
    }
}
