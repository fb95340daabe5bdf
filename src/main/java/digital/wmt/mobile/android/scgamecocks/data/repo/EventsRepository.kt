/*
 * Builds lists of event blocks for the home and per-sport screens by combining REST event queries
 * with lookups in the local sports database, and passes stats, records, feed and single-event
 * requests through to the REST client. The home-screen methods first read the stored home filter:
 * under TopNewsMyTeams, favorites are ignored, the sports list sent is empty, and seasons come
 * from every stored sport's default season; otherwise the favorite sports set both lists. Upcoming
 * lists query from today in ascending order, and recent and top lists query up to tomorrow in
 * descending order. The paged methods catch exceptions and return whatever was collected.
 */
package digital.wmt.mobile.android.scgamecocks.data.repo

import android.content.Context
import android.content.SharedPreferences
import digital.wmt.mobile.android.scgamecocks.data.db.DBHelper
import digital.wmt.mobile.android.scgamecocks.data.db.SportsDao
import digital.wmt.mobile.android.scgamecocks.data.model.SingleEventBlock
import digital.wmt.mobile.android.scgamecocks.data.model.Sport
import digital.wmt.mobile.android.scgamecocks.data.model.SportEvent
import digital.wmt.mobile.android.scgamecocks.data.model.SportLocal
import digital.wmt.mobile.android.scgamecocks.data.model.SportLocalInfo
import digital.wmt.mobile.android.scgamecocks.data.rest.WMTRestClient
import digital.wmt.mobile.android.scgamecocks.data.rest.gson.FeedGson
import digital.wmt.mobile.android.scgamecocks.data.rest.gson.RecordsDataGson
import digital.wmt.mobile.android.scgamecocks.data.rest.gson.StatbroadcastStats
import digital.wmt.mobile.android.scgamecocks.ui.settings.HomeFilterPref
import digital.wmt.mobile.android.scgamecocks.utils.Prefs
import org.threeten.bp.LocalDate

/**
 * Needs a Context only during construction, to create the DAO and read preferences; the REST
 * client is created fresh for each repository instance.
 */
class EventsRepository(context: Context) {
    private val restClient: WMTRestClient
    private val sportsDao: SportsDao
    /**
     * May be null, so every read goes through getHomeFilter, which falls back to MyTeams.
     */
    private val prefs: SharedPreferences?

    fun getHomeFilter(prefs: SharedPreferences?): HomeFilterPref {
        // Both a missing key and a null prefs object yield MyTeams' value, so MyTeams is the
        // default.
        val value = prefs?.getInt("prefHomeFilter", HomeFilterPref.MyTeams.value)
            ?: HomeFilterPref.MyTeams.value
        // Any stored value other than MyTeams' value maps to TopNewsMyTeams, including values that
        // match neither option.
        return if (value == HomeFilterPref.MyTeams.value) HomeFilterPref.MyTeams else HomeFilterPref.TopNewsMyTeams
    }

    /**
     * Assigns all three vals declared above. The DAO and prefs come from singletons or helpers
     * keyed on the given context.
     */
    init {
        restClient = WMTRestClient()
        sportsDao = DBHelper.getInstance(context).database.getSportsDao()
        prefs = Prefs.getPrefs(context)
    }

    suspend fun getStatbroadcastStats(id: String): StatbroadcastStats? {
        return restClient.getStatbroadcastStats(id)
    }

    suspend fun getRecords(seasonId: Long, sportId: Long): RecordsDataGson? {
        return restClient.getSeasonRecords(seasonId, sportId)
    }

    /**
     * Top news - events descending order.
     */
    suspend fun getTopEvents(page: Long = 1): List<SingleEventBlock> {
        val result = ArrayList<SingleEventBlock>()
        // Under TopNewsMyTeams the list is empty on purpose. It is also empty when the DAO returns
        // null or the user has no favorites, and both cases take the all-sports season branch
        // below.
        val favs = if (getHomeFilter(prefs) == HomeFilterPref.TopNewsMyTeams) {
            listOf()
        } else {
            sportsDao.getFavoriteSports() ?: listOf()
        }
        // The sport ids of the favorites. An empty list is sent as-is to getEvents.
        var sports = favs.map { it.sport.id }
        // A sport without a default season maps to -1 and is then dropped, and distinct merges
        // shared seasons. For example, defaults 12, 12 and null give [12].
        var seasons = if (sports.isNotEmpty()) {
            favs.map { it.sport.default_season_id ?: -1 }.distinct().filter { it != -1L }
        } else {
            sportsDao.getSports().map { it.default_season_id ?: -1 }.distinct().filter { it != -1L }
        }
        // Upper bound is tomorrow's date, one day past today.
        val dateTo = LocalDate.now().plusDays(1)

        val eventsData = restClient.getEvents(
            page,
            sports,
            seasons = seasons,
            dateTo = dateTo,
            dateSortOrder = "desc"
        )
        eventsData?.data?.let {
            it.forEach { event ->
                val sportGson = event.sport_categories?.firstOrNull()?.id?.run {
                    sportsDao.getSport(this)?.sport
                }
                result.add(SingleEventBlock.fromGson(event, page, sportGson))
            }
        }
        return result
    }

    suspend fun getTopEventsForSport(page: Long = 1, sportId: Long): List<SingleEventBlock> {
        val result = ArrayList<SingleEventBlock>()
        // Returns an empty list without any network call when the sport is not stored locally. The
        // stored sport is attached to every event.
        val sportGson = sportsDao.getSport(sportId)?.sport ?: return result
        val sports = listOf(sportGson.id)
        // Unlike the home path, -1 is not filtered out here, so a sport with no default season
        // sends [-1].
        var seasons = listOf(sportGson.default_season_id ?: -1)
        val dateTo = LocalDate.now().plusDays(1)

        val eventsData = restClient.getEvents(
            page,
            sports,
            seasons = seasons,
            dateTo = dateTo,
            dateSortOrder = "desc"
        )
        eventsData?.data?.let {
            it.forEach { event ->
                result.add(SingleEventBlock.fromGson(event, page, sportGson))
            }
        }
        return result
    }

    /**
     * my teams: upcoming events
     */
    suspend fun getNearestEvents(page: Long = 1): List<SingleEventBlock> {
        val result = ArrayList<SingleEventBlock>()
        // Same favorite and season selection as getTopEvents.
        val favs = if (getHomeFilter(prefs) == HomeFilterPref.TopNewsMyTeams) {
            listOf()
        } else {
            sportsDao.getFavoriteSports() ?: listOf()
        }
        val sports = favs.map { it.sport.id }
        val seasons = if (sports.isNotEmpty()) {
            favs.map { it.sport.default_season_id ?: -1 }.distinct().filter { it != -1L }
        } else {
            sportsDao.getSports().map { it.default_season_id ?: -1 }.distinct().filter { it != -1L }
        }
        // Lower bound is today, so the list starts from the current date onward.
        val dateFrom = LocalDate.now()
        val eventsData = restClient.getEvents(
            page,
            sports,
            dateFrom = dateFrom,
            seasons = seasons,
            dateSortOrder = "asc"
        )
        eventsData?.data?.let {
            it.forEach { event ->
                val sportGson = event.sport_categories?.firstOrNull()?.id?.run {
                    sportsDao.getSport(this)?.sport
                }
                result.add(SingleEventBlock.fromGson(event, page, sportGson))
            }
        }
        // Results are re-sorted locally by eventDateTime in ascending order, even though the
        // server was asked for ascending order too. The size check skips the sort when there are
        // zero or one items.
        if (result.size > 1) {
            result.sortBy { it.eventDateTime }
        }
        return result
    }

    suspend fun getNearestEventsForSport(page: Long = 1, sportId: Long): List<SingleEventBlock> {
        val result = ArrayList<SingleEventBlock>()
        val sportGson = sportsDao.getSport(sportId)?.sport ?: return result
        val sports = listOf(sportGson.id)
        val seasons = listOf(sportGson.default_season_id ?: -1)
        val dateFrom = LocalDate.now()
        val eventsData = restClient.getEvents(
            page,
            sports,
            dateFrom = dateFrom,
            seasons = seasons,
            dateSortOrder = "asc"
        )
        eventsData?.data?.let {
            it.forEach { event ->
                result.add(SingleEventBlock.fromGson(event, page, sportGson))
            }
        }
        // Same local ascending re-sort as in getNearestEvents.
        if (result.size > 1) {
            result.sortBy { it.eventDateTime }
        }
        return result
    }

    /**
     * my teams: recent events
     */
    suspend fun getRecentEvents(page: Long = 1): List<SingleEventBlock> {
        val result = ArrayList<SingleEventBlock>()
        // Same favorite and season selection as getTopEvents. The difference is the page size of 5
        // and the local descending sort.
        val favs = if (getHomeFilter(prefs) == HomeFilterPref.TopNewsMyTeams) {
            listOf()
        } else {
            sportsDao.getFavoriteSports() ?: listOf()
        }
        var sports = favs.map { it.sport.id }
        var seasons = if (sports.isNotEmpty()) {
            favs.map { it.sport.default_season_id ?: -1 }.distinct().filter { it != -1L }
        } else {
            sportsDao.getSports().map { it.default_season_id ?: -1 }.distinct().filter { it != -1L }
        }
        val dateTo = LocalDate.now().plusDays(1)

        val eventsData = restClient.getEvents(
            page,
            sports,
            seasons = seasons,
            dateTo = dateTo,
            dateSortOrder = "desc",
            perPage = 5
        )
        eventsData?.data?.let {
            it.forEach { event ->
                val sportGson = event.sport_categories?.firstOrNull()?.id?.run {
                    sportsDao.getSport(this)?.sport
                }
                result.add(SingleEventBlock.fromGson(event, page, sportGson))
            }
        }
        if (result.size > 1) {
            // Newest first. Events are re-sorted locally by eventDateTime even though the server
            // was asked for descending order.
            result.sortByDescending { it.eventDateTime }
        }
        return result
    }

    suspend fun getRecentEventsForSport(page: Long = 1, sportId: Long): List<SingleEventBlock> {
        val result = ArrayList<SingleEventBlock>()
        val sportGson = sportsDao.getSport(sportId)?.sport ?: return result
        val sports = listOf(sportGson.id)
        val seasons = listOf(sportGson.default_season_id ?: -1)
        val dateTo = LocalDate.now().plusDays(1)

        val eventsData = restClient.getEvents(
            page,
            sports,
            seasons = seasons,
            dateTo = dateTo,
            dateSortOrder = "desc",
            perPage = 5
        )
        eventsData?.data?.let {
            it.forEach { event ->
                result.add(SingleEventBlock.fromGson(event, page, sportGson))
            }
        }
        if (result.size > 1) {
            // Same local newest-first sort as getRecentEvents.
            result.sortByDescending { it.eventDateTime }
        }
        return result
    }

    suspend fun getTwitterFeed(page: Long, sportId: Long): FeedGson? {
        // Requests only the "twitter" feed for one sport. Any exception is printed and turned into
        // null, the same result as an empty response.
        return try {
            restClient.getFeeds(listOf(sportId), listOf("twitter"), page)
        } catch (ex: Exception) {
            ex.printStackTrace()
            null
        }
    }

    suspend fun getSport(sportId: Long): SportLocal? {
        return sportsDao.getSport(sportId)
    }

    suspend fun getSport(sportCode: String): SportLocal? {
        return sportsDao.getSport(sportCode)
    }

    /**
     * Starts as (null, null) and stays that way when the event response or its data is null.
     */
    suspend fun getEventWithSport(eventId: Long): Pair<SportEvent?, SportLocal?> {
        var result = Pair<SportEvent?, SportLocal?>(null, null)
        val eventData = restClient.getEvent(eventId)
        eventData?.data?.let { eve ->
            val event = SportEvent.fromGson(eve)
            // Only the first sport category is used. Its id is used as the DAO lookup key.
            val category = eve.sport_categories?.firstOrNull()
            val code = category?.id
            // Stays null when the event has no category or the category has no id.
            var sportLocal: SportLocal? = null
            category?.let {
                code?.run {
                    sportLocal = sportsDao.getSport(this)
                    // When the sport is not stored locally, a placeholder SportLocal is built in
                    // memory from the category's id, name and slug, with every other Sport field
                    // null. It is not written to the DAO.
                    if (null == sportLocal) {
                        val sportEntity = Sport(
                            this,
                            category.name,
                            category.slug,
                            null, null, null, null, null, null,
                            null, null, null, null, null, null
                        )
                        val sportInfo = SportLocalInfo(this, false, false)
                        sportLocal = SportLocal(sportEntity, sportInfo)
                    }
                }
            }
            // The event is returned even when the sport could not be resolved, in which case the
            // second element is null.
            result = Pair(event, sportLocal)
        }
        return result
    }

    /**
     * Fetches one page of events from dateFrom onward in ascending order, for the caller's own
     * sports and seasons.
     */
    suspend fun getPagedEventsFromDate(
        dateFrom: LocalDate,
        page: Long,
        sports: List<Long>,
        seasons: List<Long>
    ): List<SingleEventBlock> {
        val result = ArrayList<SingleEventBlock>()
        // The catch covers both the request and the mapping loop. An exception part-way through
        // returns the blocks already added rather than failing.
        try {
            val eventsData = restClient.getEvents(
                page,
                sports,
                dateFrom = dateFrom,
                seasons = seasons,
                dateSortOrder = "asc"
            )

            eventsData?.data?.let {
                it.forEach { event ->
                    val category = event.sport_categories?.firstOrNull()?.name
                    result.add(SingleEventBlock.fromGson(event, page).apply {
                        sportName = category
                        // Records the page that produced the block in pageFrom, which lets the
                        // caller track forward paging.
                        pageFrom = page
                    })
                }
            }
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
        return result
    }

    /**
     * Fetches one page of events up to dateTo in descending order. It mirrors
     * getPagedEventsFromDate but records pageTo instead of pageFrom.
     */
    suspend fun getPagedEventsToDate(
        dateTo: LocalDate,
        page: Long,
        sports: List<Long>,
        seasons: List<Long>
    ): List<SingleEventBlock> {
        val result = ArrayList<SingleEventBlock>()
        try {
            val eventsData = restClient.getEvents(
                page,
                sports,
                dateTo = dateTo,
                seasons = seasons,
                dateSortOrder = "desc"
            )

            eventsData?.data?.let {
                it.forEach { event ->
                    val category = event.sport_categories?.firstOrNull()?.name
                    result.add(SingleEventBlock.fromGson(event, page).apply {
                        sportName = category
                        pageTo = page
                    })
                }
            }
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
        return result
    }

    /**
     * Fetches one page with no date bounds in ascending order. Like getPagedEventsToDate, it
     * records the page in pageTo.
     */
    suspend fun getPagedEvents(
        page: Long,
        sports: List<Long>,
        seasons: List<Long>
    ): List<SingleEventBlock> {
        val result = ArrayList<SingleEventBlock>()
        try {
            val eventsData = restClient.getEvents(
                page,
                sports,
                seasons = seasons,
                dateSortOrder = "asc"
            )

            eventsData?.data?.let {
                it.forEach { event ->
                    val category = event.sport_categories?.firstOrNull()?.name
                    result.add(SingleEventBlock.fromGson(event, page).apply {
                        sportName = category
                        pageTo = page
                    })
                }
            }
        } catch (ex: Exception) {
            // Errors are only printed, so a failed request returns an empty list, just as an empty
            // page does.
            ex.printStackTrace()
        }
        return result
    }

    companion object {
        const val TAG = "EventsRepository"
    }
}
