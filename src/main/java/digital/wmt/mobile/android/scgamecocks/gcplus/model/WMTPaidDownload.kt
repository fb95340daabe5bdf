/*
 * Flattens an ExoPlayer Download into a mutable record and turns it back into a WMTPaidVideo.
 * fromDownload takes the slug, state, percentage and byte count straight from the Download. Title,
 * image URL and duration come from a JSON object stored as UTF-8 bytes in the request data, and
 * fall back to defaults when that payload cannot be read.
 */
package digital.wmt.mobile.android.scgamecocks.gcplus.model

import com.google.android.exoplayer2.offline.Download
import com.google.android.exoplayer2.util.Util
import com.google.gson.JsonParser
import digital.wmt.mobile.android.scgamecocks.gcplus.rest.WMTPaidVideo
import kotlin.math.roundToInt

data class WMTPaidDownload(
        var slug: String,
        var state: Int? = -1,
        var title: String?,
        var imageUrl: String?,
        var downloadPercents: Int?,
        var totalBytes: Long?,
        var duration: String?
) {
    fun getHogsVideo(): WMTPaidVideo {
        // Only slug, title, imageUrl and duration come from this record; every other argument is a
        // fixed literal.
        val item = WMTPaidVideo(slug, title, imageUrl, null, true, 0, 0, null, null, true, durationString = duration)
        return item
    }

    companion object {
        fun fromDownload(item: Download): WMTPaidDownload {
            // These defaults stay when the payload is empty or not a JSON object: the request id
            // as title, a null image URL and an empty duration.
            var title = item.request.id
            var imageUrl: String? = null
            var duration = ""
            // A parse error or a missing key throws inside this block and is caught. Values
            // assigned before the failure are kept, so a payload with only a title updates the
            // title and leaves the rest at their defaults.
            try {
                val payload = Util.fromUtf8Bytes(item.request.data)

                // An empty payload becomes null, so the parser never runs on it.
                val payloadJson = payload.let { if (it.isEmpty()) null else JsonParser().parse(it) }
                if (payloadJson !== null && payloadJson.isJsonObject) {
                    title = payloadJson.asJsonObject.get("title").asString
                    imageUrl = payloadJson.asJsonObject.get("imageUrl").asString
                    duration = payloadJson.asJsonObject.get("duration").asString
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
            val download = WMTPaidDownload(
                    item.request.id,
                    item.state,
                    title,
                    imageUrl,
                    item.percentDownloaded.roundToInt(),
                    item.bytesDownloaded,
                    duration
            )
            return download
        }
    }
}
