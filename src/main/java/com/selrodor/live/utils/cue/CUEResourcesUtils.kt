package com.selrodor.live.utils.cue

import android.content.Context
import android.graphics.BitmapFactory
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import androidx.core.content.ContextCompat
import com.selrodor.live.utils.AppExecutors

object CUEResourcesUtils {
    private const val LOCAL_SCHEME = "res://"

    /**
     * Caches url in the background.
     */
    @JvmStatic
    fun prefetch(context: Context, url: String) {
        val appContext = context.applicationContext
        AppExecutors.getInstance().networkIO().execute {
            CUECacheUtils.prefetchResources(appContext, setOf(url))
        }
    }

    /**
     * Id of the drawable that asset names ("res://name" or a bare name), or 0 when asset is a URL
     * or names no drawable.
     */
    @JvmStatic
    fun parseLocalResId(context: Context, asset: String): Int {
        if (asset.contains("://") && !asset.startsWith(LOCAL_SCHEME)) return 0
        val name = asset.removePrefix(LOCAL_SCHEME)
        return context.resources.getIdentifier(name, "drawable", context.packageName)
    }

    /**
     * Loads a local drawable or a remote image (through the cache) in the background; callback
     * gets null when it cannot be loaded and may run on a background thread.
     */
    @JvmStatic
    fun loadDrawable(context: Context, source: String, callback: (Drawable?) -> Unit) {
        val appContext = context.applicationContext
        AppExecutors.getInstance().networkIO().execute {
            val resId = parseLocalResId(appContext, source)
            val drawable = if (resId > 0) {
                ContextCompat.getDrawable(appContext, resId)
            } else {
                CUECacheUtils.prefetchResources(appContext, setOf(source))
                CUECacheUtils.getCachedFile(appContext, source)
                    ?.let { BitmapFactory.decodeFile(it.path) }
                    ?.let { BitmapDrawable(appContext.resources, it) }
            }
            callback(drawable)
        }
    }
}
