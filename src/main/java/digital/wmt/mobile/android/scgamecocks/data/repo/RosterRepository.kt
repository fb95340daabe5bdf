/*
 * Loads coach, roster or staff people for a sport from the paged rest API; the public methods
 * differ only in the type string. getRosters picks a season from the local database, reads the
 * page count from page 1, fetches the remaining pages and tags each person with that season.
 */
package digital.wmt.mobile.android.scgamecocks.data.repo

import android.content.Context
import digital.wmt.mobile.android.scgamecocks.data.db.DBHelper
import digital.wmt.mobile.android.scgamecocks.data.model.RosterPerson
import digital.wmt.mobile.android.scgamecocks.data.rest.WMTRestClient
import digital.wmt.mobile.android.scgamecocks.data.rest.gson.PersonGson

class RosterRepository(context: Context) {
    private val restClient = WMTRestClient()
    private val sportsDao = DBHelper.getInstance(context).database.getSportsDao()
    private val configDao = DBHelper.getInstance(context).database.getConfigDao()

    suspend fun getCoaches(sportId: Long): List<RosterPerson> {
        return getRosters(sportId, "coach")
    }

    suspend fun getRoster(sportId: Long): List<RosterPerson> {
        return getRosters(sportId, "roster")
    }

    suspend fun getOtherStaff(sportId: Long): List<RosterPerson> {
        return getRosters(sportId, "staff")
    }

    private suspend fun getRosters(sportId: Long, type: String): List<RosterPerson> {
        val people = mutableListOf<RosterPerson>()

        val config = configDao.getAppConfig()
        // The season falls back from the sport's default roster season to the config's default
        // season, then to -1; for example, an unknown sport with no config gives -1.
        val season: Number = sportsDao.getSport(sportId)?.sport?.default_roster_season_id ?: (config?.defaultSeasonId?.toInt() ?: -1)

        try {
            // The first page reports how many pages there are in total
            val gson = restClient.getRostersForSport(sportId, season.toLong(), type, 1L)
            val total = gson?.meta?.pagination?.total_pages ?: 1L

            people.addAll(getPersons(gson?.data, season.toLong()))
            // With a total of 1 the range 2..1 is empty; with a total of 3, pages 2 and 3 are
            // fetched in order.
            for (page in 2..total) {
                val gson = restClient.getRostersForSport(sportId, season.toLong(), type, page)
                people.addAll(getPersons(gson?.data, season.toLong()))
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

        return people
    }

    private suspend fun getPersons(gson: List<PersonGson>?, seasonId: Long): List<RosterPerson> {
        val people = mutableListOf<RosterPerson>()
        // A null data list adds nothing.
        gson?.forEach {
            people.add(RosterPerson.fromGson(it, seasonId))
        }
        return people
    }
}
