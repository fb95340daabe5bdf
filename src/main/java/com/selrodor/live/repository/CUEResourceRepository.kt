/*
 * Caches remote resources, either one URL or the URL set built from a CUEData. prefetch runs the
 * caching call on the IO dispatcher inside a liveData builder and emits a single CUEResource once
 * that call returns.
 */
package com.selrodor.live.repository

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.liveData
import com.selrodor.live.CUEDispatchers
import com.selrodor.live.model.CUEData
import com.selrodor.live.utils.CUEDataPrefetchGeneratorUtil
import com.selrodor.live.utils.cue.CUECacheUtils
import java.net.URLConnection

class CUEResourceRepository(private val context: Context) {

    companion object {
        const val TAG = "DownloadResourceRepo"
    }

    fun prefetch(url: String): LiveData<CUEResource> = liveData(CUEDispatchers.io) {
        // Caches the single resource and reports it as loaded
        CUECacheUtils.prefetchResources(context, setOf(url))
        // The type is guessed from the URL's file name; when nothing matches, an empty string is
        // emitted rather than null.
        emit(CUEResource(url, URLConnection.guessContentTypeFromName(url) ?: "", true))
    }

    /**
     * Runs on the caller's thread and reports nothing back, unlike prefetch.
     */
    fun cacheResources(cueData: CUEData) {
        val cacheUrls = CUEDataPrefetchGeneratorUtil(cueData, context)
        CUECacheUtils.prefetchResources(context, cacheUrls)
    }

    data class CUEResource(
        val url: String,
        val type: String,
        val isLoaded: Boolean,
    )
}
