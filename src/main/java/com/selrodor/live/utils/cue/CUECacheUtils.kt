package com.selrodor.live.utils.cue

import android.content.Context
import java.io.File
import java.io.IOException
import java.security.MessageDigest
import okhttp3.Request

/**
 * Disk cache of remote resources (images, sounds), one file per URL under the cache dir.
 */
object CUECacheUtils {
    private const val TAG = "CUECacheUtils"
    private const val CACHE_DIR = "cue-cache"

    /**
     * The cached copy of url, or null when it has not been downloaded.
     */
    @JvmStatic
    fun getCachedFile(context: Context, url: String): File? =
        cacheFile(context, url).takeIf { it.isFile && it.length() > 0 }

    /**
     * Downloads each http(s) URL not cached yet. Blocking: call it off the main thread. A failed
     * download is logged and skipped.
     */
    @JvmStatic
    fun prefetchResources(context: Context, urls: Collection<String>) {
        val client = CUEHttpClientUtils.createClient()
        for (url in urls) {
            if (!url.startsWith("http://") && !url.startsWith("https://")) continue
            val target = cacheFile(context, url)
            if (target.isFile && target.length() > 0) continue
            try {
                client.newCall(Request.Builder().url(url).build()).execute().use { response ->
                    val body = response.body
                    if (!response.isSuccessful || body == null) {
                        CUELogger.w(TAG, "Fail to fetch $url: ${response.code}")
                        return@use
                    }
                    target.parentFile?.mkdirs()
                    val temp = File(target.path + ".part")
                    temp.outputStream().use { out -> body.byteStream().copyTo(out) }
                    temp.renameTo(target)
                }
            } catch (e: IOException) {
                CUELogger.w(TAG, "Fail to fetch $url", e)
            }
        }
    }

    private fun cacheFile(context: Context, url: String): File {
        val digest = MessageDigest.getInstance("SHA-1").digest(url.toByteArray())
        val name = digest.joinToString("") { "%02x".format(it) }
        return File(File(context.cacheDir, CACHE_DIR), name)
    }
}
