/*
 * Builds lists of news and video blocks by combining the app config from the local database, the
 * user's favorite sports and a home-filter preference into calls to the REST client's getNews.
 * Each list-building method first gathers the two configured article categories, then chooses
 * sport ids and an end date, and maps each returned item into a block. All network-facing methods
 * are suspend functions, so callers must run them from a coroutine. The config, favorites and
 * preference are read again on every call, and the class keeps no results between calls.
 */
package digital.wmt.mobile.android.scgamecocks.data.repo

import android.content.Context
import android.content.SharedPreferences
import android.util.Log

import digital.wmt.mobile.android.scgamecocks.data.db.DBHelper
import digital.wmt.mobile.android.scgamecocks.data.model.SingleNewsBlock
import digital.wmt.mobile.android.scgamecocks.data.model.SingleVideoBlock
import digital.wmt.mobile.android.scgamecocks.data.model.Sport
import digital.wmt.mobile.android.scgamecocks.data.rest.WMTRestClient
import digital.wmt.mobile.android.scgamecocks.ui.settings.HomeFilterPref
import digital.wmt.mobile.android.scgamecocks.utils.Prefs
import digital.wmt.mobile.android.scgamecocks.utils.SortOrder

import org.threeten.bp.LocalDate

class NewsRepository(context: Context) {
    private val restClient = WMTRestClient()
    private val configDao = DBHelper.getInstance(context).database.getConfigDao()
    private val sportsDao = DBHelper.getInstance(context).database.getSportsDao()
    private val prefs = Prefs.getPrefs(context)

    companion object {
        const val TAG = "NewsRepository"
    }

    suspend fun getVideoCategories() = restClient.getVideoCategories()

    /**
     * Maps the stored int to one of two filters: a null prefs, a missing key or the MyTeams value
     * gives MyTeams, and any other stored int gives TopNewsMyTeams, even one matching neither enum
     * value.
     */
    fun getHomeFilter(prefs: SharedPreferences?) =
            if ((prefs?.getInt("prefHomeFilter", HomeFilterPref.MyTeams.value) ?: HomeFilterPref.MyTeams.value) == HomeFilterPref.MyTeams.value)
                HomeFilterPref.MyTeams
            else
                HomeFilterPref.TopNewsMyTeams

    suspend fun getNewsForHomePage(): MutableList<SingleNewsBlock> {
        val ret = mutableListOf<SingleNewsBlock>()

        val config = configDao.getAppConfig()

        val newsCats = mutableListOf<Long>()
        // A negative id marks an unset category and is left out; for example, articlesCategory 12
        // and mobileOnlyArticlesCategory -1 give [12], and a null config gives an empty list.
        config?.articlesCategory?.let {
            if (it > -1) newsCats.add(it)
        }
        config?.mobileOnlyArticlesCategory?.let {
            if (it > -1) newsCats.add(it)
        }

        // TopNewsMyTeams sends an empty sport list so results are not limited to favorites;
        // otherwise favorite ids are sent, and a null DAO result sends null.
        val sportCats =
                if (getHomeFilter(prefs) == HomeFilterPref.TopNewsMyTeams) listOf()
                else sportsDao.getFavoriteSports()?.map { sportWithCurrentInfo -> sportWithCurrentInfo.sport.id }

        // The upper date bound is one day after today, so on day N items up to day N+1 are
        // requested.
        val untilDate = LocalDate.now().plusDays(1)

        // Only page 1 is requested; a null response or null data leaves the returned list empty
        // rather than failing.
        restClient.getNews(1, sportCats, newsCats, null, untilDate, null, null, 5)?.data?.forEach {
            ret.add(SingleNewsBlock.fromNewsGson(it, 1))
        }
        return ret
    }

    suspend fun getNewsForSportPage(sport: Sport?): MutableList<SingleNewsBlock> {
        val ret = mutableListOf<SingleNewsBlock>()
        val config = configDao.getAppConfig()

        val newsCats = mutableListOf<Long>()
        config?.articlesCategory?.let {
            if (it > -1) newsCats.add(it)
        }
        config?.mobileOnlyArticlesCategory?.let {
            if (it > -1) newsCats.add(it)
        }

        // A null sport sends null sport ids rather than an empty list.
        val sports = sport?.let { arrayListOf(it.id) }
        val untilDate = LocalDate.now().plusDays(1)
        restClient.getNews(1, sports, newsCats, null, untilDate, null, null, 5)?.data?.forEach {
            // Each item's sport categories are overwritten with the given sport, or with null when
            // no sport was passed.
            it.sport_categories = sport?.let { s -> arrayOf(s) }
            ret.add(SingleNewsBlock.fromNewsGson(it, 1))
        }
        return ret
    }

    suspend fun getVideosForHomePage(): MutableList<SingleNewsBlock> {
        val ret = mutableListOf<SingleNewsBlock>()

        val config = configDao.getAppConfig()

        val newsCats = mutableListOf<Long>()
        config?.articlesCategory?.let {
            if (it > -1) newsCats.add(it)
        }
        config?.mobileOnlyArticlesCategory?.let {
            if (it > -1) newsCats.add(it)
        }

        // Unlike getNewsForHomePage, the home filter is not consulted here; favorites are always
        // sent.
        val sportCats = sportsDao.getFavoriteSports()?.map { sportWithCurrentInfo ->
            sportWithCurrentInfo.sport.id
        }

        val untilDate = LocalDate.now().plusDays(1)

        restClient.getNews(1, sportCats, newsCats, null, untilDate, null, "video", 25)?.data?.forEach {
            ret.add(SingleNewsBlock.fromNewsGson(it, 1))
        }
        return ret
    }

    suspend fun getVideosForSportPage(sportId: Long): MutableList<SingleNewsBlock> {
        val ret = mutableListOf<SingleNewsBlock>()

        val config = configDao.getAppConfig()

        val newsCats = mutableListOf<Long>()
        config?.articlesCategory?.let {
            if (it > -1) newsCats.add(it)
        }
        config?.mobileOnlyArticlesCategory?.let {
            if (it > -1) newsCats.add(it)
        }
        val sports = listOf(sportId)

        val untilDate = LocalDate.now().plusDays(1)

        restClient.getNews(1, sports, newsCats, null, untilDate, null, "video", 25)?.data?.forEach {
            ret.add(SingleNewsBlock.fromNewsGson(it, 1))
        }
        return ret
    }

    suspend fun getNewsById(newsId: Long) = restClient.getNewsById(newsId)

    suspend fun getNews(sport: Sport?, page: Long = 1): MutableList<SingleNewsBlock> {
        val ret = mutableListOf<SingleNewsBlock>()
        val config = configDao.getAppConfig()

        val newsCats = mutableListOf<Long>()
        config?.articlesCategory?.let {
            if (it > -1) newsCats.add(it)
        }
        config?.mobileOnlyArticlesCategory?.let {
            if (it > -1) newsCats.add(it)
        }

        // Favorites are always loaded; they are used only when no sport is given
        val favoriteSportCats = sportsDao.getFavoriteSports()?.map { sportWithCurrentInfo ->
            sportWithCurrentInfo.sport.id
        }
        // An explicit sport takes precedence; for example, sport id 3 gives [3] even when
        // favorites are [1, 2].
        val sportCats = sport?.let { listOf(it.id) } ?: favoriteSportCats

        val untilDate = LocalDate.now().plusDays(1)

        restClient.getNews(page, sportCats, newsCats, null, untilDate, null, null, 25)?.data?.forEach {
            // Without a sport, items keep the sport categories the server returned.
            if (sport != null) {
                it.sport_categories = arrayOf(sport)
            }
            ret.add(SingleNewsBlock.fromNewsGson(it, 1))
        }
        return ret
    }

    suspend fun getVideos(
            page: Long = 1,
            sports: List<Long>?,
            sortOrder: SortOrder?,
            videoCategories: List<Long>?): MutableList<SingleNewsBlock> {
        val ret = mutableListOf<SingleNewsBlock>()

        val config = configDao.getAppConfig()

        val newsCats = mutableListOf<Long>()
        config?.articlesCategory?.let {
            if (it > -1) newsCats.add(it)
        }
        config?.mobileOnlyArticlesCategory?.let {
            if (it > -1) newsCats.add(it)
        }

        // The end date is only used by the Desc branch below. Any other order, including null,
        // requests "asc" with no end date, so items dated after tomorrow can appear there.
        val untilDate = LocalDate.now().plusDays(1)

        (if (sortOrder != SortOrder.Desc)
            restClient.getNews(page, sports, newsCats, null, null,
                    "asc", "video", 25, videoCategories)
        else
            restClient.getNews(page, sports, newsCats, null, untilDate,
                    null, "video", 25, videoCategories))?.data?.forEach {
            ret.add(SingleNewsBlock.fromNewsGson(it, 1))
        }

        return ret
    }

    suspend fun getVideo(id: Long): SingleVideoBlock? {
        // The item is fetched with the "video" type; a null response gives null instead of a
        // block.
        val ret = restClient.getNewsById(id, "video")?.run(SingleVideoBlock::fromNewsItemGson)
        // Logs the title and both URLs, printing "null" for each when no video came back.
        Log.d(TAG, "Video: ${ret?.videoTitle}:\n${ret?.videoEmbeddedUrl}\n${ret?.videoSourceUrl}")
        return ret
    }

    suspend fun getRecommendations(sports: List<Long>, categories: List<Long>) : MutableList<SingleVideoBlock> {
        val ret = mutableListOf<SingleVideoBlock>()

        val config = configDao.getAppConfig()

        val newsCats = mutableListOf<Long>()
        config?.articlesCategory?.let {
            if (it > -1) newsCats.add(it)
        }
        config?.mobileOnlyArticlesCategory?.let {
            if (it > -1) newsCats.add(it)
        }

        // Unlike the other lists, the end date here is today rather than tomorrow, and the order
        // is explicitly "desc".
        val untilDate = LocalDate.now()

        restClient.getNews(1, sports, newsCats, null, untilDate,
                "desc", "video", 25, categories )?.data?.forEach {
            // Items become SingleVideoBlock rather than SingleNewsBlock, so the result carries the
            // video fields.
            ret.add(SingleVideoBlock.fromNewsGson(it))
        }

        return ret
    }
}
