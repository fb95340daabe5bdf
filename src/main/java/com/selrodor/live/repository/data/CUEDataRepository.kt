package com.selrodor.live.repository.data

import android.content.Context
import android.net.Uri
import androidx.lifecycle.LiveData
import androidx.lifecycle.liveData
import com.google.gson.Gson
import com.google.gson.JsonParseException
import com.selrodor.live.CUEDispatchers
import com.selrodor.live.R
import com.selrodor.live.model.CUEData
import com.selrodor.live.repository.CUEStore
import com.selrodor.live.utils.cue.CUEHttpClientUtils
import com.selrodor.live.utils.cue.CUELogger
import java.io.File
import java.io.IOException
import okhttp3.Request

/**
 * Fetches the CUE data of an API key from the cue_data_url setting (%1$s is the key) and keeps
 * the last answer on disk.
 */
class CUEDataRepository(context: Context) {
    companion object {
        const val TAG = "CUEDataRepository"
    }

    private val context = context.applicationContext
    private val gson = Gson()

    /**
     * Emits one value once observed: without refresh the stored data when there is some, else (and
     * with refresh) the server's answer, falling back to the stored data; null when there is
     * neither or no key.
     */
    operator fun invoke(refresh: Boolean, apiKey: String? = CUEStore.apiKey): LiveData<CUEData?> = liveData(CUEDispatchers.io) {
        if (apiKey.isNullOrEmpty()) {
            emit(null)
            return@liveData
        }
        val cacheFile = File(context.filesDir, "cue-data-${apiKey.hashCode()}.json")
        val cached = if (cacheFile.isFile) parse(cacheFile.readText()) else null
        if (!refresh && cached != null) {
            emit(cached)
            return@liveData
        }
        val json = fetch(apiKey)
        val fresh = json?.let { parse(it) }
        if (fresh != null) {
            cacheFile.writeText(json)
            emit(fresh)
        } else {
            emit(cached)
        }
    }

    private fun fetch(apiKey: String): String? {
        val url = context.getString(R.string.cue_data_url, Uri.encode(apiKey))
        return try {
            CUEHttpClientUtils.createClient().newCall(Request.Builder().url(url).build()).execute().use { response ->
                if (response.isSuccessful) response.body?.string() else {
                    CUELogger.w(TAG, "CUE data request failed: ${response.code}")
                    null
                }
            }
        } catch (e: IOException) {
            CUELogger.w(TAG, "CUE data request failed", e)
            null
        }
    }

    private fun parse(json: String): CUEData? = try {
        gson.fromJson(json, CUEData::class.java)
    } catch (e: JsonParseException) {
        CUELogger.w(TAG, "Bad CUE data", e)
        null
    }
}
