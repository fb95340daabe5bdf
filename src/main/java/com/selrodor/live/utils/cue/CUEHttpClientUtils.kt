/*
 * Builds OkHttp clients and holds the JSON media type for request bodies.
 */
package com.selrodor.live.utils.cue

import java.util.concurrent.TimeUnit
import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.OkHttpClient

/**
 * Helper class to work with http requests
 */
internal object CUEHttpClientUtils {
    const val REQUEST_TIMEOUT = 30000L

    val JSON_MEDIA_TYPE: MediaType? = "application/json; charset=utf-8".toMediaTypeOrNull()

    /**
     * One value sets the connect, read and write timeouts alike, in milliseconds; callers that
     * pass none get 30000.
     */
    fun createClient(timeoutMillis: Long = REQUEST_TIMEOUT): OkHttpClient = OkHttpClient.Builder()
        .connectTimeout(timeoutMillis, TimeUnit.MILLISECONDS)
        .readTimeout(timeoutMillis, TimeUnit.MILLISECONDS)
        .writeTimeout(timeoutMillis, TimeUnit.MILLISECONDS)
        .build()
}
