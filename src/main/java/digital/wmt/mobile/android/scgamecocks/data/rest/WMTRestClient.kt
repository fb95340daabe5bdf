/*
 * Wraps a Retrofit interface and a raw HttpURLConnection call into one client that returns parsed
 * JSON models for config, news, events, feeds, rosters, seasons, ticketing and email-contact
 * endpoints. The constructor builds one Gson instance and one OkHttp client, then creates the
 * single `api` proxy that every public method uses. Each request method runs its call
 * synchronously with `execute()` and turns a failed status or a thrown exception into null, an
 * empty list or a wrapper holding an error message, so callers never see an exception. The two
 * listing methods for attractions and events follow pagination metadata across several requests,
 * while push feedback bypasses Retrofit entirely.
 */
package digital.wmt.mobile.android.scgamecocks.data.rest

import android.util.Log
import com.google.gson.GsonBuilder
import digital.wmt.mobile.android.scgamecocks.data.rest.gson.AppConfigGson
import digital.wmt.mobile.android.scgamecocks.data.rest.gson.CSField
import digital.wmt.mobile.android.scgamecocks.data.rest.gson.CSFieldDeserializer
import digital.wmt.mobile.android.scgamecocks.data.rest.gson.CustomPageGson
import digital.wmt.mobile.android.scgamecocks.data.rest.gson.EventDataGson
import digital.wmt.mobile.android.scgamecocks.data.rest.gson.EventsDataGson
import digital.wmt.mobile.android.scgamecocks.data.rest.gson.FeedGson
import digital.wmt.mobile.android.scgamecocks.data.rest.gson.NewsDataGson
import digital.wmt.mobile.android.scgamecocks.data.rest.gson.NewsItemGson
import digital.wmt.mobile.android.scgamecocks.data.rest.gson.RecordsDataGson
import digital.wmt.mobile.android.scgamecocks.data.rest.gson.RosterGson
import digital.wmt.mobile.android.scgamecocks.data.rest.gson.SFEmailParams
import digital.wmt.mobile.android.scgamecocks.data.rest.gson.SeasonsDataGson
import digital.wmt.mobile.android.scgamecocks.data.rest.gson.SfEmailUpdateParams
import digital.wmt.mobile.android.scgamecocks.data.rest.gson.SfExtension
import digital.wmt.mobile.android.scgamecocks.data.rest.gson.StatbroadcastStats
import digital.wmt.mobile.android.scgamecocks.data.rest.gson.TMAttractionGson
import digital.wmt.mobile.android.scgamecocks.data.rest.gson.TMLoginResponse
import digital.wmt.mobile.android.scgamecocks.data.rest.gson.TicketmasterTokenParams
import digital.wmt.mobile.android.scgamecocks.data.rest.gson.TmEventGson
import digital.wmt.mobile.android.scgamecocks.data.rest.gson.VideoCategoryGson
import digital.wmt.mobile.android.scgamecocks.data.rest.gson.WMTAdapterFactory
import digital.wmt.mobile.android.scgamecocks.utils.FormatUtils
import digital.wmt.mobile.android.scgamecocks.utils.RemoteConfigUtil
import digital.wmt.mobile.android.scgamecocks.utils.ResponseWrapper
import io.sentry.android.core.SentryLogcatAdapter
import java.io.BufferedReader
import java.io.InputStreamReader
import java.io.OutputStreamWriter
import java.net.HttpURLConnection
import java.net.URL
import java.net.URLEncoder
import okhttp3.Dispatcher
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import org.threeten.bp.LocalDate
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

class WMTRestClient {
    /**
     * Runs on every Retrofit request before the logging interceptor, because OkHttp application
     * interceptors run in the order they are added. The URL is rebuilt without changes, and only
     * the two JSON headers are appended.
     */
    private val baseInterceptor = Interceptor { chain ->
        val url = chain.request().url.newBuilder().build()
        val request = chain.request().newBuilder()
            .url(url)
            .addHeader("Accept", "application/json")
            .addHeader("Content-Type", "application/json")
            .build()
        // The returned response is passed back unchanged, so status handling stays in the calling
        // methods.
        chain.proceed(request)
    }
    /**
     * Level BASIC writes only the request and response lines to the log, without headers or
     * bodies.
     */
    private val loggingInterceptor: HttpLoggingInterceptor =
        HttpLoggingInterceptor().apply { level = HttpLoggingInterceptor.Level.BASIC }
    /**
     * Assigned once in `init`, and shared by every request method for the lifetime of the
     * instance.
     */
    private val api: WMTApi
    init {
        // Lenient parsing lets Gson read JSON that strict mode would reject. The custom factory
        // and the `CSField` deserializer apply to every response body this client converts.
        val gson = GsonBuilder()
            .setLenient()
            .registerTypeAdapterFactory(WMTAdapterFactory())
            .registerTypeAdapter(CSField::class.java, CSFieldDeserializer())
            .create()
        val client = getOkHttpClient()
        // The base URL is read once, when the client is built, so later changes to
        // RemoteConfigUtil.getBaseUrl() do not reach this instance. Retrofit rejects a base URL that
        // does not end in "/", and sendPostRequest relies on the same trailing slash.
        api = Retrofit.Builder()
            .baseUrl(RemoteConfigUtil.getBaseUrl())
            .addConverterFactory(GsonConverterFactory.create(gson))
            .client(client)
            .build()
            .create(WMTApi::class.java)
    }

    /**
     * Called from `init`, which runs after the interceptor property initializers above it, so both
     * interceptors are already set when they are added here.
     */
    private fun getOkHttpClient(): OkHttpClient {
        // A fresh dispatcher per client keeps OkHttp's default limits on concurrent calls.
        val dispatcher = Dispatcher()
        return OkHttpClient.Builder()
            .addInterceptor(baseInterceptor)
            .addInterceptor(loggingInterceptor)
            .dispatcher(dispatcher)
            .build()
    }

    /**
     * Unlike the other methods, this keeps the reason for a failure. A 2xx result gives the body
     * and code with no message. A non-2xx result gives the code and "Cannot get config". An
     * exception gives a null code and the exception's message.
     */
    suspend fun getAppConfig(): ResponseWrapper<AppConfigGson?> {
        val call = api.getAppConfig()
        return try {
            with(call.execute()) {
                if (isSuccessful)
                    ResponseWrapper(body(), code(), null)
                else
                    ResponseWrapper(null, code(), "Cannot get config")
            }
        } catch (e: Exception) {
            e.printStackTrace()
            ResponseWrapper(null, null, e.message)
        }
    }

    /**
     * Returns null both for a non-2xx status and for any exception, so a null result does not tell
     * the two apart.
     */
    suspend fun getHomeConfig(): CustomPageGson? {
        val call = api.getHomeConfig()
        return try {
            with(call.execute()) {
                if (isSuccessful) body() else null
            }
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    suspend fun getCustomPageConfig(pageName: String): CustomPageGson? {
        val call = api.getCustomPageConfig(pageName)
        return try {
            with(call.execute()) {
                if (isSuccessful) body() else null
            }
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    /**
     * `page` is required and every filter is optional. Null dates are passed through
     * `FormatUtils.getDateForQuery` along with real ones. Results are always ordered by
     * "post_date".
     */
    suspend fun getNews(
        page: Long,
        sports: List<Long>? = null,
        categories: List<Long>? = null,
        dateFrom: LocalDate? = null,
        dateTo: LocalDate? = null,
        dateSortOrder: String? = "desc",
        postFormat: String? = null,
        perPage: Int = 25,
        videoCategories: List<Long>? = null
    ): NewsDataGson? {
        val call = api.getNews(
            sports = sports,
            categories = categories,
            dateFrom = FormatUtils.getDateForQuery(dateFrom),
            dateTo = FormatUtils.getDateForQuery(dateTo),
            page = page,
            perPage = perPage,
            postFormat = postFormat,
            orderByField = "post_date",
            orderByOrdering = dateSortOrder ?: "desc",
            videoCategories = videoCategories
        )
        return try {
            with(call.execute()) {
                if (isSuccessful) body() else null
            }
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    /**
     * Same shape as `getNews`, but it orders by "meta_game_date" and defaults to ascending, so the
     * earliest games come first.
     */
    suspend fun getEvents(
        page: Long,
        sports: List<Long>? = null,
        sportsSlug: List<String>? = null,
        seasons: List<Long>? = null,
        dateFrom: LocalDate? = null,
        dateTo: LocalDate? = null,
        dateSortOrder: String? = "asc",
        perPage: Int = 25
    ): EventsDataGson? {
        val call = api.getEvents(
            sports = sports,
            sportsSlug = sportsSlug,
            seasons = seasons,
            dateFrom = FormatUtils.getDateForQuery(dateFrom),
            dateTo = FormatUtils.getDateForQuery(dateTo),
            page = page,
            perPage = perPage,
            orderByField = "meta_game_date",
            orderByOrdering = dateSortOrder ?: "asc"
        )
        return try {
            with(call.execute()) {
                if (isSuccessful) body() else null
            }
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    suspend fun getEvent(eventId: Long): EventDataGson? {
        val call = api.getEvent(eventId)
        return try {
            with(call.execute()) {
                if (isSuccessful) body() else null
            }
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    /**
     * The page size of 25 and the ordering by newest "published_at" are fixed here. Callers choose
     * only the filters and the page.
     */
    suspend fun getFeeds(sportIds: List<Long>?, networks: List<String>?, page: Long): FeedGson? {
        val call = api.getFeeds(sportIds, networks, page, 25, "published_at", "desc")
        return try {
            with(call.execute()) {
                if (isSuccessful) {
                    body()
                } else {
                    // Reading `errorBody()` consumes it. When the server sends no error body, a
                    // fixed message is logged instead.
                    SentryLogcatAdapter.e("RestClient", errorBody()?.string() ?: "Error loading social feed")
                    null
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    /**
     * A null roster type becomes an empty list rather than a null argument. A non-null type
     * becomes a one-element list. Page size 25 and "menu_order" ascending are fixed.
     */
    suspend fun getRostersForSport(sportId: Long, seasonId: Long, rosterType: String?, page: Long): RosterGson? {
        val rosterList = mutableListOf<String>()
        if (rosterType != null) rosterList.add(rosterType)
        val call = api.getRosters(sportId, seasonId, rosterList, page, 25, "menu_order", "asc")
        return try {
            with(call.execute()) {
                if (isSuccessful) body() else null
            }
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    /**
     * Written without `with`, but it has the same outcome as the other single-object methods: the
     * body on 2xx, otherwise null.
     */
    suspend fun getSeasons(): SeasonsDataGson? {
        val call = api.getSeasons()
        return try {
            val response = call.execute()
            if (response.isSuccessful) {
                response.body()
            } else {
                null
            }
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    /**
     * `newsType` defaults to "video", so callers fetching other post types must pass it.
     */
    suspend fun getNewsById(id: Long, newsType: String = "video"): NewsItemGson? {
        val call = api.getNewsItem(id, newsType)
        return try {
            with(call.execute()) {
                if (isSuccessful) body() else null
            }
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    /**
     * Collects every attraction across pages into one list. A failed first request yields an empty
     * list. An exception part-way through keeps the pages already added, because the list is
     * returned after the catch.
     */
    suspend fun getAllAttractions(): List<TMAttractionGson> {
        val list = mutableListOf<TMAttractionGson>()
        val call = api.getTMAttractions(1L, 25)
        try {
            val response = call.execute()
            if (response.isSuccessful) {
                val body = response.body()
                body?.data?.let {
                    list.addAll(it)
                }
                // Missing pagination metadata counts as a single page, so only page 1 is used.
                val totalPages = body?.meta?.pagination?.total_pages ?: 1L
                // Fetch the remaining pages until an empty one or the last one
                if (totalPages > 1) {
                    // Example: with totalPages = 3, pages 2 and 3 are requested. If page 2 comes
                    // back empty, the loop stops and page 3 is never fetched.
                    for (i in 2..totalPages) {
                        val pageCall = api.getTMAttractions(i, 25)
                        val req = pageCall.execute()
                        // Later pages are not checked with `isSuccessful`. A failed page has a
                        // null body, so its size is 0 and the loop ends there.
                        val resp = req.body()
                        val size = resp?.data?.size ?: 0
                        resp?.data?.let {
                            list.addAll(it)
                        }
                        if (size == 0 || i == totalPages)
                            break
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return list
    }

    /**
     * Same paging rules as `getAllAttractions`, with the attraction id sent on every page request
     * so each page stays filtered to it.
     */
    suspend fun getAllEventsFor(attractionId: String): List<TmEventGson> {
        val list = mutableListOf<TmEventGson>()
        val call = api.getTMEvents(attractionId, 1L, 25)
        try {
            val response = call.execute()
            if (response.isSuccessful) {
                val body = response.body()
                body?.data?.let {
                    list.addAll(it)
                }
                val totalPages = body?.meta?.pagination?.total_pages ?: 1L
                // Fetch the remaining pages until an empty one or the last one
                if (totalPages > 1) {
                    for (i in 2..totalPages) {
                        val pageCall = api.getTMEvents(attractionId, i, 25)
                        val req = pageCall.execute()
                        val resp = req.body()
                        val size = resp?.data?.size ?: 0
                        resp?.data?.let {
                            list.addAll(it)
                        }
                        if (size == 0 || i == totalPages)
                            break
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return list
    }

    suspend fun getSeasonRecords(seasonId: Long, sportId: Long): RecordsDataGson? {
        val call = api.getRecords(seasonId, sportId)
        return try {
            with(call.execute()) {
                if (isSuccessful) body() else null
            }
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    suspend fun getStatbroadcastStats(id: String): StatbroadcastStats? {
        val call = api.getStatbroadcastStats(id)
        return try {
            with(call.execute()) {
                if (isSuccessful) body() else null
            }
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    /**
     * The response envelope is unwrapped here, so callers receive only its `data` field, which may
     * be null even on success.
     */
    suspend fun getTMToken(email: String, token: String): TMLoginResponse? {
        val call = api.getTMToken(TicketmasterTokenParams.getJsonInstance(email, token))
        return try {
            with(call.execute()) {
                if (isSuccessful) body()?.data else null
            }
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    /**
     * Makes a single request with no paging. Any failure gives an empty list rather than null.
     */
    suspend fun getVideoCategories(): List<VideoCategoryGson> {
        val list = mutableListOf<VideoCategoryGson>()
        try {
            val call = api.getVideoCategories()
            val response = call.execute()
            if (response.isSuccessful) {
                val body = response.body()
                body?.data?.let {
                    list.addAll(it)
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return list
    }

    /**
     * Returns the envelope's `data`. A null result can mean a failed status, an exception or a
     * successful response with no data.
     */
    suspend fun getSfUserIdByEmail(email: String): List<String>? {
        val call = api.getSfUserIdByEmail(SFEmailParams.getJsonInstance(email))
        return try {
            with(call.execute()) {
                if (isSuccessful) body()?.data else null
            }
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }

    }

    /**
     * Sends the same single-email parameter object as `getSfUserIdByEmail` to a different
     * endpoint, and unwraps `data` the same way.
     */
    suspend fun findContactInSfDataExtension(email: String): List<SfExtension>? {
        val call = api.findContactInSfDataExtension(SFEmailParams.getJsonInstance(email))
        return try {
            with(call.execute()) {
                if (isSuccessful) body()?.data else null
            }
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    suspend fun updateEmailForContact(id: String, email: String): List<String>? {
        // The contact id and new email are packed together with the literal "key" into one
        // parameter object.
        val call = api.updateEmailForContact(SfEmailUpdateParams.getJsonInstance(id, "key", email))
        return try {
            with(call.execute()) {
                if (isSuccessful) body()?.data else null
            }
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    /**
     * Swallows every exception from the POST, so callers get no signal of failure. The completion
     * log in `sendPostRequest` is reached only when the request finished without throwing.
     */
    suspend fun pushFeedback(msgId: String, status: String, userAgent: String) {
        try {
            sendPostRequest(msgId, status, userAgent)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    // Posts the push feedback as form data and drains the response
    private suspend fun sendPostRequest(msgId: String, status: String, userAgent: String) {

        Log.d("FirebasePush", "sent post request $msgId, $status")

        // The base URL is read again on each call, unlike the Retrofit client, which captured it
        // once at construction.
        val url = RemoteConfigUtil.getBaseUrl() + "pushes/feedback"
        // URLEncoder produces form encoding, so for example a msgId of "a b" is sent as "a+b". The
        // final body has the form "message_id=…&type=…".
        val data =
            URLEncoder.encode("message_id", "UTF-8") + "=" + URLEncoder.encode(msgId, "UTF-8")
        val typeKey = URLEncoder.encode("type", "UTF-8")
        val typeValue = URLEncoder.encode(status, "UTF-8")
        val datas = "$data&$typeKey=$typeValue"
        val obj = URL(url)
        // This connection gets none of the OkHttp interceptors, so neither the JSON headers nor
        // the request logging apply to it.
        val conn = obj.openConnection() as HttpURLConnection
        try {
            conn.requestMethod = "POST"
            // Enabling output is required before `outputStream` can be written, and it makes the
            // request carry a body.
            conn.doOutput = true
            conn.setRequestProperty(
                "User-Agent", userAgent
            )
            // Closing the writer through `use` ends the request body before the response is read.
            OutputStreamWriter(conn.outputStream).use { wr ->
                wr.write(datas)
                wr.flush()
            }
            // Opening `inputStream` waits for the server's reply. For an error status,
            // `HttpURLConnection` throws here, and the exception reaches the catch in
            // `pushFeedback`.
            BufferedReader(
                InputStreamReader(conn.inputStream)
            ).use { `in` ->
                var inputLine: String?
                val response = StringBuffer()
                while (`in`.readLine().also { inputLine = it } != null) {
                    response.append(inputLine)
                }
            }
        } finally {
            // Runs whether or not writing or reading threw, so the connection is released on both
            // paths.
            conn.disconnect()
        }

        Log.d("FirebasePush", "DONE: post request $msgId, $status")

        return
    }

}
