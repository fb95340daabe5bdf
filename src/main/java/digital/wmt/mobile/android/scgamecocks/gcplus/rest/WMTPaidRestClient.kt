/*
 * Wraps a Retrofit API interface behind suspend methods that each add a bearer-token header where
 * needed and run the call synchronously with execute(). Each method turns the outcome into a
 * nullable body or a ResponseWrapper, so exceptions do not reach the caller. Every request passes
 * through one OkHttp client whose interceptors add JSON Accept and Content-Type headers and log at
 * BASIC level. A device token is shared state: login stores the x-device-token response header in
 * preferences, and getDevToken reads it back (falling back to the constructor value) for every
 * later call except login. A successful logout deletes the stored token, and a separate method
 * posts a play event to Google Analytics over a plain HttpURLConnection.
 */
package digital.wmt.mobile.android.scgamecocks.gcplus.rest

import android.content.Context
import android.content.SharedPreferences
import android.util.Log

import com.google.gson.Gson
import com.google.gson.GsonBuilder

import digital.wmt.mobile.android.scgamecocks.utils.Prefs
import digital.wmt.mobile.android.scgamecocks.utils.RemoteConfigUtil

import java.io.BufferedReader
import java.io.IOException
import java.io.InputStreamReader
import java.io.OutputStreamWriter
import java.net.HttpURLConnection
import java.net.URL
import java.net.URLEncoder
import java.util.concurrent.TimeUnit

import okhttp3.Dispatcher
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.ResponseBody
import okhttp3.logging.HttpLoggingInterceptor

import retrofit2.Call
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * This is the main client for accessing the GamecocksPlus API. Provides a pretty wrapper around
 * the actual endpoints.
 */
class WMTPaidRestClient(context: Context? = null, var deviceToken: String? = null) {
    companion object {
        /**
         * Log tag for the login and logout messages; refreshToken and the analytics method log
         * under their own tags.
         */
        const val TAG = "WMTPaidRestClient"
    }
    /**
     * May be null, and every use goes through a safe call. Without it, no token is stored and
     * getDevToken can only return the constructor value.
     */
    private val prefs: SharedPreferences? = Prefs.getPrefs(context)
    /**
     * Rebuilding the URL through newBuilder().build() leaves it unchanged; the point of this
     * interceptor is adding the two JSON headers to every request.
     */
    private val baseInterceptor = Interceptor { chain ->

        val url = chain.request().url.newBuilder().build()
        chain.proceed(chain.request().newBuilder()
            .url(url)
            .addHeader("Accept", "application/json")
            .addHeader("Content-Type", "application/json")
            .build())
    }
    /**
     * BASIC logs the request line and the response status, time and size, but not headers or
     * bodies.
     */
    private val loggingInterceptor: HttpLoggingInterceptor = HttpLoggingInterceptor().apply {
        level = HttpLoggingInterceptor.Level.BASIC
    }
    /**
     * Must stay below both interceptor properties because getOkHttpClient reads them. Kotlin runs
     * initializers and init blocks in text order, so moving this line up would pass nulls to the
     * builder.
     */
    private val httpClient = getOkHttpClient()

    /**
     * Assigned once in init; every endpoint method calls through it.
     */
    private val api: WMTPaidApi

    /**
     * Prefers the stored token and treats an empty or missing value as absent. For example, with
     * nothing stored and deviceToken set, the constructor value is returned; with neither, an
     * empty string is sent.
     */
    private fun getDevToken(): String {
        return (prefs?.getString("prefDeviceToken", "") ?: "").takeIf { it != "" } ?: deviceToken?:""
    }

    /**
     * Each client gets its own Dispatcher, so concurrency limits apply per instance. Connect, read
     * and whole-call time are each capped at 60 seconds.
     */
    private fun getOkHttpClient(): OkHttpClient {
        val dispatcher: Dispatcher = Dispatcher()
        return OkHttpClient.Builder()
            .addInterceptor(baseInterceptor)
            .addInterceptor(loggingInterceptor)
            .connectTimeout(60, TimeUnit.SECONDS)
            .callTimeout(60, TimeUnit.SECONDS)
            .readTimeout(60, TimeUnit.SECONDS)
            .dispatcher(dispatcher)
            .build()
    }

    /**
     * Lenient Gson accepts loosely formed JSON, and the factory and SettingsDeserializer customise
     * parsing. The base URL is read once here, so a changed remote value needs a new client.
     */
    init {
        val gson = GsonBuilder()
            .setLenient()
            .registerTypeAdapterFactory(WMTAdapterFactory())
            .registerTypeAdapter(BlockContentGson::class.java, SettingsDeserializer())
            .create()

        val retrofit = Retrofit.Builder()
            .baseUrl(RemoteConfigUtil.getPlusBaseUrl())
            .addConverterFactory(GsonConverterFactory.create(gson))
            .client(httpClient)
            .build()

        api = retrofit.create(WMTPaidApi::class.java)
    }

    /**
     * Always returns a wrapper: data on a 2xx status, a parsed errorResponse otherwise, and the
     * status code in both cases. If an exception is caught, every field keeps its default. This is
     * the only call that does not send the device token.
     */
    suspend fun login(email: String, pwd: String, hash: String, userAgent: String): ResponseWrapper<AuthHogsGson> {
        var responseWrapper = ResponseWrapper<AuthHogsGson>()
        try {
            val call = api.login(LoginParams(email, pwd, hash), userAgent)
            val response = call.execute()

            if (response.isSuccessful) {
                val data = response.body()
                // Headers iterate as name/value pairs; header names are case-insensitive, so the
                // first "x-device-token" in any case wins.
                var deviceToken = response.headers()?.find { (name, _) ->
                    name.equals("x-device-token", ignoreCase = true)
                }
                if(deviceToken != null) {
                    // commit() writes synchronously, so getDevToken sees the new token on the very
                    // next request.
                    prefs?.edit()?.putString("prefDeviceToken", deviceToken.second)?.commit()
                    Log.d(TAG, "Device token received")
                }
                responseWrapper.data = data
            } else {
                // Error bodies use a plain Gson, so the custom adapters registered in init do not
                // apply here.
                val error = Gson().fromJson(response.errorBody()?.charStream(), WMTErrorGson::class.java)
                responseWrapper.errorResponse = error
            }
            // Reached only if execute() returned; an exception skips it and leaves the code at its
            // default.
            responseWrapper.httpResponseCode = response.code()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return responseWrapper
    }

    /**
     * Sends the previous token as a bearer header. On a non-2xx status, the error body is also
     * parsed as AuthHogsGson, so callers may get an object either way and must judge success from
     * its contents. A caught exception yields null.
     */
    @Throws(IOException::class, RuntimeException::class)
    suspend fun refreshToken(prevToken: String, userAgent: String): AuthHogsGson? {
        var authGson: AuthHogsGson? = null
        try {
            val token = "Bearer $prevToken"
            val response = api.refreshToken(token, userAgent, getDevToken()).execute()
            Log.d("RefreshToken", "success? ${response.isSuccessful}")
            if (response.isSuccessful) {
                authGson = response.body()
            } else {
                authGson = Gson().fromJson(response.errorBody()?.charStream(), AuthHogsGson::class.java)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return authGson
    }

    /**
     * Same wrapper pattern as login, but it sends the stored device token.
     */
    suspend fun getUserProfile(token: String, userAgent: String): ResponseWrapper<ProfileDataGson> {
        val responseWrapper = ResponseWrapper<ProfileDataGson>()
        try {
            val bearerToken = "Bearer $token"
            val response = api.getUserProfile(bearerToken, userAgent, getDevToken()).execute()

            if (response.isSuccessful) {
                responseWrapper.data = response.body()
            } else {
                val error = Gson().fromJson(response.errorBody()?.charStream(), WMTErrorGson::class.java)
                responseWrapper.errorResponse = error
            }
            responseWrapper.httpResponseCode = response.code()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return responseWrapper
    }

    /**
     * Returns only a 2xx body, so an error status and a caught exception both give null. The
     * numeric id is sent as a string.
     */
    @Throws(IOException::class, RuntimeException::class)
    suspend fun getUserAccount(token: String, id: Long, userAgent: String): AccountDataGson? {
        var accountData: AccountDataGson? = null
        try {
            val bearerToken = "Bearer $token"
            val response = api.getUserAccount(bearerToken, id.toString(), userAgent, getDevToken()).execute()

            if (response.isSuccessful) {
                accountData = response.body()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return accountData
    }

    /**
     * Returns the body unread, or the raw error body on failure. A success clears the stored
     * device token, after which getDevToken falls back to the constructor value.
     */
    @Throws(IOException::class, RuntimeException::class)
    suspend fun logout(token: String, userAgent: String): ResponseBody? {
        var authGson: ResponseBody? = null
        try {
            val bearerToken = "Bearer $token"
            val response = api.logout(bearerToken, userAgent, getDevToken()).execute()

            Log.d(TAG, "success? ${response.isSuccessful}")
            if (response.isSuccessful) {
                prefs?.edit()?.remove("prefDeviceToken")?.commit()
                authGson = response.body()
            } else {
                authGson = response.errorBody()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return authGson
    }

    /**
     * Like getPage and the other nullable getters, this returns null for a non-2xx status, an
     * empty body or a caught exception.
     */
    suspend fun getMenu(token: String, userAgent: String): MenuResponseGson? {
        var menuGson: MenuResponseGson? = null
        try {
            val bearerToken = "Bearer $token"
            val response = api.getMenus(bearerToken, userAgent, getDevToken()).execute()

            if (response.isSuccessful) {
                menuGson = response.body()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return menuGson
    }

    suspend fun getPage(token: String, id: String, userAgent: String): HomePageDataGson? {
        var gson: HomePageDataGson? = null
        try {
            val bearerToken = "Bearer $token"
            val response = api.getPage(bearerToken, id, userAgent, getDevToken()).execute()

            if (response.isSuccessful) {
                gson = response.body()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return gson
    }

    /**
     * The status code is set before the success check, so it is present for both success and error
     * replies.
     */
    suspend fun getVideoDetails(token: String, slug: String, userAgent: String): ResponseWrapper<WMTPaidVideoDataGson> {
        var response: ResponseWrapper<WMTPaidVideoDataGson> = ResponseWrapper(null)
        try {
            val bearerToken = "Bearer $token"
            val call = api.getVideoDetails(bearerToken, slug, userAgent, getDevToken())
            var logCall = call.execute()
            response.httpResponseCode = logCall.code()

            if (logCall.isSuccessful) {
                response.data = logCall.body()
            } else {
                response.errorResponse = Gson().fromJson(logCall.errorBody()?.charStream(), WMTErrorGson::class.java)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return response
    }

    suspend fun getArticleDetails(token: String, slug: String, userAgent: String): WMTPostDataGson? {
        var response: WMTPostDataGson? = null
        try {
            val bearerToken = "Bearer $token"
            val call = api.getArticleDetails(bearerToken, slug, userAgent, getDevToken())
            var logCall = call.execute()

            if (logCall.isSuccessful) {
                response = logCall.body()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return response
    }

    /**
     * Unwraps the envelope's data field; null if either the envelope or the field is missing.
     */
    suspend fun getStreamDetails(token: String, slug: String, userAgent: String): StreamGson? {
        var response: StreamGson? = null
        try {
            val bearerToken = "Bearer $token"
            val call = api.getStreamsDetails(bearerToken, slug, userAgent, getDevToken())
            var logCall = call.execute()

            if (logCall.isSuccessful) {
                response = logCall.body()?.data
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return response
    }

    /**
     * Same envelope unwrapping as getStreamDetails.
     */
    suspend fun getPodcastDetails(token: String, slug: String, userAgent: String): PodcastGson? {
        var response: PodcastGson? = null
        try {
            val bearerToken = "Bearer $token"
            val call = api.getPodcastsDetails(bearerToken, slug, userAgent, getDevToken())
            var logCall = call.execute()

            if (logCall.isSuccessful) {
                response = logCall.body()?.data
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return response
    }

    suspend fun getVideos(
        token: String,
        categories: List<Long>?,
        page: Int,
        orderByField: String? = null,
        orderByOrdering: String? = null,
        userAgent: String
    ): WMTPaidVideosDataGson? {
        var response: WMTPaidVideosDataGson? = null
        try {
            val bearerToken = "Bearer $token"
            // Page size is fixed at 25. ua and token are named because the search query slot,
            // filled positionally by searchVideos, sits between them and the ordering arguments.
            val call = api.getVideos(bearerToken, categories, page, 25, orderByField, orderByOrdering, ua = userAgent, token = getDevToken())
            var logCall = call.execute()

            if (logCall.isSuccessful) {
                response = logCall.body()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return response
    }

    /**
     * Sends no bearer token, only the user agent and device token.
     */
    suspend fun getWebsiteSettings(userAgent: String): SettingsGson? {
        return try {
            val response = api.getWebsiteSettings(userAgent, getDevToken()).execute()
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
     * Unauthenticated like getWebsiteSettings; the numeric id is sent as a string.
     */
    suspend fun getMedia(id: Long, userAgent: String): MediaGson? {
        return try {
            val response = api.getMedia(id.toString(), userAgent, getDevToken()).execute()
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
     * Holds the most recent search call so the next search can cancel it.
     */
    private var lastSearchRequest: Call<WMTPaidVideosDataGson>? = null
    /**
     * Cancelling an earlier call makes its execute() throw in that invocation, which catches it
     * and returns null. Superseded searches therefore return null instead of results.
     */
    @Throws(IOException::class, RuntimeException::class)
    suspend fun searchVideos(token: String, query: String, page: Int, userAgent: String): WMTPaidVideosDataGson? {
        var response: WMTPaidVideosDataGson? = null
        try {
            val bearerToken = "Bearer $token"
            // Only the latest search is kept running
            lastSearchRequest?.cancel()
            // Newest first by published_at, 25 per page, no category filter.
            val request = api.getVideos(bearerToken, null, page, 25, "published_at", "desc", query, ua = userAgent, token = getDevToken())
            lastSearchRequest = request
            val execute = request.execute()
            if(execute.isSuccessful) {
                response = execute.body()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return response
    }

    /**
     * Builds an event hit as a query string and POSTs it; failures are only logged. The label gets
     * the id appended, so "Highlights " and "42" become "Highlights (#42)".
     */
    suspend fun sendGoogleAnalyticsView(videoId: String, videoLabel: String, userId: String, duration: Long) {
        var connection: HttpURLConnection? = null
        try {
            var parameters = ""
            var url = ""
            val videoLabel = "${videoLabel.trim()} (#${videoId})"

            // HashMap iteration order is unspecified, so the parameter order in the URL can vary.
            val params: Map<String, String> = hashMapOf(
                "v" to "1",
                "an" to "GamecocksPlus",
                "tid" to "",
                "av" to "1.3.7",
                "cid" to userId,
                "t" to "event",
                "ua" to "WMT-TV-GamecocksPlus/1.3.7 (+https://vendor.example/)",
                "el" to videoLabel,
                "ev" to "$duration",
                "ec" to "video",
                "ea" to "play",
            )

            // pos puts "&" before every pair except the first; keys and values are URL-encoded as
            // UTF-8.
            var pos = 0
            for (key in params.keys) {
                if (pos++ > 0) {
                    parameters += "&"
                }
                parameters += URLEncoder.encode(key, "UTF-8") + "=" + URLEncoder.encode(params[key], "UTF-8")
            }
            url = "https://www.google-analytics.com/collect?$parameters"
            Log.d("GoogleStats", "GA post: $url")

            val urlObject = URL(url)
            connection = urlObject.openConnection() as HttpURLConnection
            connection.requestMethod = "POST"
            connection.setRequestProperty("User-Agent", "WMT-TV-GamecocksPlus/1.3.7 (+https://vendor.example/)")

            // Opening and flushing the output stream with nothing written sends the POST with an
            // empty body.
            OutputStreamWriter(connection.outputStream).use { wr -> wr.flush() }

            // Reading the input stream is what waits for the reply. A status of 400 or above makes
            // HttpURLConnection throw here, which the catch below logs.
            BufferedReader(InputStreamReader(connection.inputStream)).use { br ->
                var line: String?
                val response = StringBuffer()

                line = br.readLine()
                while (line != null) {
                    response.append(line)
                    line = br.readLine()
                }
                Log.d("GoogleStats", "GA post response: $response")
            }
        } catch (e: Exception) {
            e.printStackTrace()
            Log.d("GoogleStats", "sendGoogleAnalyticsView -> failed: ${e.message}")
        } finally {
            // Runs after success or failure. An IOException from closing is ignored so disconnect
            // still happens.
            try { connection?.errorStream?.close() } catch (e: IOException) { }
            connection?.disconnect()
        }
    }
}
