package com.dranotix.prepurchase.util

import android.content.Context
import android.util.Log
import android.webkit.MimeTypeMap
import android.webkit.WebResourceResponse

import java.io.IOException

object WebViewResourceMappingHelper {

    /**
     * Add the file name here and place the file in assets folder with exact same name
     */
    private val LOCAL_ASSERTS = setOf(
        "favicon-32x32.png",
        "favicon-16x16.png",
        "favicon-ico.ico",
        "loader.svg",
        "favicon-rebrand.ico"
    )

    /**
     * Check if the caller requests for local resource
     */
    fun isLocalResourceAvailable(url: String) = LOCAL_ASSERTS.contains(getFileName(url))

    private fun getFileName(url: String) = url.substring(url.lastIndexOf("/") + 1)

    /**
     * We need to load the requested files from local asserts folder
     */
    @Throws(IOException::class)
    fun loadFileFromAssertFolder(context: Context?, url: String): WebResourceResponse {
        Log.i("MappingHelper", "cached file url: $url")
        val fileName = getFileName(url)
        val mineType = getMineType(url)
        // Opening an asset that doesn't exist throws IOException. A null context gives a null data
        // stream.
        return WebResourceResponse(mineType, "UTF-8", context?.assets?.open(fileName))
    }

    private fun getMineType(url: String): String? {
        val ext = MimeTypeMap.getFileExtensionFromUrl(url)
        // Common extensions are mapped here. Others fall back to the platform table, which can
        // return null.
        when (ext) {
            "css" -> return "text/css"
            "js" -> return "text/javascript"
            "png" -> return "image/png"
            "jpg" -> return "image/jpeg"
            "svg" -> return "image/svg+xml"
            "eot", "ttf", "woff", "woff2" -> return "application/x-font-opentype"
            "ico" -> return "image/x-icon"
        }
        return MimeTypeMap.getSingleton().getMimeTypeFromExtension(ext)
    }
}
