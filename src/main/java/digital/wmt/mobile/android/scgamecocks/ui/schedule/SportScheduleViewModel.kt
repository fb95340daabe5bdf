/*
 * Loads one sport's event schedule in pages and publishes it to the UI through LiveData. Creation
 * reads the app config and the sport on the IO dispatcher, then runs initLoad, which fetches
 * events forward from dateFrom and then backward from dateTo. loadMoreOnBottom and loadMoreOnTop
 * later extend the forward and backward sides by page number. Every fetched page is merged into
 * eventsData under eventsMutex, the list is rebuilt with header and footer flags, and a copy is
 * posted with a PAGING_STATUS.
 */
package digital.wmt.mobile.android.scgamecocks.ui.schedule

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import digital.wmt.mobile.android.scgamecocks.data.model.SingleEventBlock
import digital.wmt.mobile.android.scgamecocks.data.model.Sport
import digital.wmt.mobile.android.scgamecocks.data.repo.ConfigRepository
import digital.wmt.mobile.android.scgamecocks.data.repo.EventsRepository
import digital.wmt.mobile.android.scgamecocks.data.rest.gson.RecordsDataGson
import digital.wmt.mobile.android.scgamecocks.utils.PAGING_STATUS
import digital.wmt.mobile.android.scgamecocks.utils.Utils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import org.threeten.bp.LocalDate

class SportScheduleViewModel(
    private val sportId: Long,
    application: Application
) : AndroidViewModel(application) {

    companion object {
        const val TAG = "SportScheduleViewModel"
    }

    private var selectedSport: Sport? = null

    /**
     * Pairs a paging status with a snapshot of eventsData; progress states post an empty list.
     */
    val events = MutableLiveData<Pair<PAGING_STATUS, List<SingleEventBlock>>>()
    val adsUrl = MutableLiveData<String>()
    val records = MutableLiveData<RecordsDataGson>()

    private val repoConfig = ConfigRepository(application.applicationContext)
    internal val repoEvents = EventsRepository(application.applicationContext)

    /**
     * Page counters for each side. A request for a page not above the last one is dropped, so
     * repeated scroll callbacks do nothing. initLoad resets both to 1, so page 1 is fetched only
     * there.
     */
    internal var latestTopPage = 1L
    internal var latestBottomPage = 1L

    /**
     * dateTo is always kept one day before dateFrom. Forward queries use dateFrom and backward
     * queries use dateTo.
     */
    internal var dateFrom = LocalDate.now()
    internal var dateTo = LocalDate.now().minusDays(1)

    internal val eventsData = ArrayList<SingleEventBlock>()
    private val eventsMutex = Mutex()

    /**
     * Every n-th item in eventsData gets a footer, where n is this value.
     */
    private var adsEventBlocks = 10

    init {
        viewModelScope.launch(Dispatchers.IO) {
            val appConfig = repoConfig.getAppConfig()
            adsEventBlocks = appConfig?.eventBlocksCount ?: 10

            // A config value of 0 is replaced because this value is the modulus in addAllItems,
            // and zero would throw ArithmeticException.
            if (adsEventBlocks == 0)
                adsEventBlocks = 10

            if (appConfig != null){
                appConfig.adsUrl?.let { adsUrl.postValue(it) }
            }

            val dbSports = repoConfig.getSport(sportId)
            selectedSport = dbSports?.sport

            // Runs after selectedSport is assigned, so loadSeasonStats can usually skip a second
            // lookup.
            initLoad()
        }
    }

    /**
     * Posts null first so any old records are cleared. It looks up the sport again if init has not
     * set it, and it treats a missing or negative default_season_id as no season.
     */
    private suspend fun loadSeasonStats() {
        records.postValue(null)

        var sport = selectedSport
        if (sport == null) {
            val dbSports = repoConfig.getSport(sportId)
            sport = dbSports?.sport
        }

        val selectedSeasonId = sport?.default_season_id ?: -1L
        if (selectedSeasonId <= -1) {
            records.postValue(null)
            return
        }

        val recordsData = repoEvents.getRecords(seasonId = selectedSeasonId, sportId = sportId)
        records.postValue(recordsData)
    }

    private suspend fun initLoad(){
        latestTopPage = 1
        latestBottomPage = 1

        dateFrom = LocalDate.now()
        dateTo = LocalDate.now().minusDays(1)

        val selectedSports = getSportIds()
        val selectedSeasons: List<Long> = getSeasonIds()

        events.postValue(Pair(PAGING_STATUS.LOAD_INIT_PROGRESS, emptyList()))
        loadSeasonStats()

        val from = repoEvents.getPagedEventsFromDate(dateFrom, 1, selectedSports, selectedSeasons)
        // If nothing is found from today, the anchor moves to the date from getDateFrom, and
        // dateTo follows to the day before.
        var unFilteredEventsList = if (from.isEmpty()) {
            dateFrom = getDateFrom()
            dateTo = dateFrom.minusDays(1)

            repoEvents.getPagedEventsFromDate(dateFrom, 1, selectedSports, selectedSeasons)
        }
        else
            from

        unFilteredEventsList = unFilteredEventsList.sortedBy { it.eventDateTime }

        // addAllItems clears eventsData first, so the initial list replaces any earlier contents.
        eventsMutex.withLock { addAllItems(unFilteredEventsList) }

        events.postValue(Pair(PAGING_STATUS.LOAD_INIT_SUCCESS, eventsMutex.withLock { ArrayList(eventsData) }))

        // The forward list is posted before backward page 1 is fetched, so the UI can show results
        // without waiting for both queries.
        val to = repoEvents.getPagedEventsToDate(dateTo, 1, selectedSports, selectedSeasons)
        unFilteredEventsList = to

        addEvents(unFilteredEventsList)

        events.postValue(Pair(PAGING_STATUS.LOAD_BEGIN_SUCCESS, eventsMutex.withLock { ArrayList(eventsData) }))
    }

    fun loadMoreOnBottom(page: Long) {
        viewModelScope.launch(Dispatchers.IO) {
            // This check runs outside eventsMutex and happens before the counter is updated.
            if (page <= latestBottomPage)
                return@launch

            events.postValue(Pair(PAGING_STATUS.LOAD_END_PROGRESS, emptyList()))
            latestBottomPage = page

            val unFilteredEventsList = repoEvents.getPagedEventsFromDate(dateFrom, page, getSportIds(), getSeasonIds())

            addEvents(unFilteredEventsList)

            events.postValue(Pair(PAGING_STATUS.LOAD_END_SUCCESS, eventsMutex.withLock { ArrayList(eventsData) }))
        }
    }

    fun loadMoreOnTop(page: Long) {
        viewModelScope.launch(Dispatchers.IO) {
            if (page <= latestTopPage)
                return@launch

            events.postValue(Pair(PAGING_STATUS.LOAD_BEGIN_PROGRESS, emptyList()))
            latestTopPage = page

            val unFilteredEventsList = repoEvents.getPagedEventsToDate(dateTo, page, getSportIds(), getSeasonIds())

            addEvents(unFilteredEventsList)

            events.postValue(Pair(PAGING_STATUS.LOAD_BEGIN_SUCCESS, eventsMutex.withLock { ArrayList(eventsData) }))
        }
    }

    internal suspend fun addEvents(extraData: List<SingleEventBlock>) {
        val sorted = extraData.sortedBy { it.eventDateTime }
        // The merged result from concatPagedEventArrays replaces eventsData under the lock.
        eventsMutex.withLock { addAllItems(Utils.concatPagedEventArrays(sorted, eventsData)) }
    }

    private suspend fun addAllItems(items: List<SingleEventBlock> ) {
        // The list is rebuilt in place, and a copy of it is what gets posted to
        // events each time.
        eventsData.clear()

        var itemIndex = 0
        var date: LocalDate? = null

        // For example, with adsEventBlocks 10 and 25 items, footers go on items 10, 20 and 25, the
        // last one through the final step. A header goes on the first item of each run of equal
        // eventDate.
        for (item in items){
            itemIndex++

            if (date == null || date != item.eventDate){
                date = item.eventDate
                item.hasHeader = true
            }
            else
                item.hasHeader = false

            item.hasFooter = itemIndex % adsEventBlocks == 0

            eventsData.add(item)
        }

        // Only the last item gets this footer, whatever its index; an empty list is left
        // unchanged.
        eventsData.lastOrNull()?.hasFooter = true
    }

    /**
     * Returns the eventDate of the first event on page 1 of the undated query, or today if that
     * page is empty.
     */
    private suspend fun getDateFrom(): LocalDate {
        val selectedSports = getSportIds()
        val selectedSeasons: List<Long> = getSeasonIds()

        return repoEvents.getPagedEvents(page = 1, selectedSports, selectedSeasons)
            .firstOrNull()
            ?.eventDate
            ?: LocalDate.now()
    }

    /**
     * Only this view model's sport is passed, and the season filter is always an empty list.
     */
    internal suspend fun getSportIds(): List<Long> {
        return listOf(sportId)
    }

    internal suspend fun getSeasonIds(): List<Long> {
        return emptyList()
    }

}
