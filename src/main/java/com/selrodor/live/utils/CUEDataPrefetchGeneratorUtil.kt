package com.selrodor.live.utils

import android.content.Context
import com.selrodor.live.model.CUEData

/**
 * The remote resources the data will need: drawer images, the demo track, custom menu icons and
 * the images, sounds and prefetches of every light show.
 */
@Suppress("FunctionName", "UNUSED_PARAMETER")
fun CUEDataPrefetchGeneratorUtil(cueData: CUEData, context: Context): Set<String> {
    val urls = LinkedHashSet<String>()
    cueData.clientImageUrl?.let { urls.add(it) }
    cueData.qrCodeImage?.let { urls.add(it) }
    cueData.demoTrackUrl?.let { urls.add(it) }
    cueData.customMenu?.forEach { item -> item.icon?.let { urls.add(it) } }
    cueData.services.lightShows?.forEach { lightShow ->
        lightShow.sequence.forEach { flash ->
            // image, play and prefetch flashes
            if (flash.type == 8 || flash.type == 9 || flash.type == 10) flash.url?.let { urls.add(it) }
        }
    }
    return urls.filter { it.startsWith("http://") || it.startsWith("https://") }.toSet()
}
