/*
 * Builds flat video blocks from two news payload shapes: one wraps the record in a data field, the
 * other is the record itself. Both builders take the first sport category and keep only the date
 * part of the parsed timestamp. isEqual compares displayed content for list diffing.
 * getVideoEmbeddedLink turns the stored URL into a playable form chosen by type.
 */
package digital.wmt.mobile.android.scgamecocks.data.model

import android.net.Uri
import digital.wmt.mobile.android.scgamecocks.data.rest.gson.NewsGson
import digital.wmt.mobile.android.scgamecocks.data.rest.gson.NewsItemGson
import digital.wmt.mobile.android.scgamecocks.utils.Utils
import org.threeten.bp.LocalDate
import org.threeten.bp.LocalDateTime

data class SingleVideoBlock(
    val videoId: Long?,
    val sportId: Long?,
    val newsCoverUrl: String?,
    val videoTitle: String?,
    val videoEmbeddedUrl: String?,
    val videoSourceUrl: String?,
    val sportName: String?,
    val videoDate: LocalDate?,
    val sportShortName: String? = null,
    val sportIconUrl: String? = null,
    val type: String? = null
) {

    companion object {
        /**
         * Every field is read through safe calls, so a missing data, video or source object gives
         * null fields rather than an exception.
         */
        fun fromNewsItemGson(item: NewsItemGson): SingleVideoBlock {
            // Only the first sport category is used, and any further ones are ignored; an empty or
            // null list leaves all sport fields null.
            val sport = item.data?.sport_categories?.firstOrNull()
            val date: LocalDateTime? = Utils.getLocalDateTime(item.data?.date)

            return SingleVideoBlock(
                videoId = item.data?.id,
                sportId = sport?.id,
                newsCoverUrl = item.data?.image?.image,
                videoTitle = item.data?.title,
                videoEmbeddedUrl = item.data?.video?.data?.url,
                videoSourceUrl = item.data?.video?.data?.source?.stream_url,
                sportName = sport?.name,
                videoDate = date?.toLocalDate(),
                sportShortName = sport?.short_title,
                sportIconUrl = sport?.icon_url,
                type = item.data?.video?.data?.type
            )
        }
        
        /**
         * Mirrors fromNewsItemGson field for field, but reads straight from the record instead of
         * its data wrapper.
         */
        fun fromNewsGson(item: NewsGson): SingleVideoBlock {
            val sport = item.sport_categories?.firstOrNull()
            val date: LocalDateTime? = Utils.getLocalDateTime(item.date)

            return SingleVideoBlock(
                videoId = item.id,
                sportId = sport?.id,
                newsCoverUrl = item.image?.image,
                videoTitle = item.title,
                videoEmbeddedUrl = item.video?.data?.url,
                videoSourceUrl = item.video?.data?.source?.stream_url,
                sportName = sport?.name,
                videoDate = date?.toLocalDate(),
                sportShortName = sport?.short_title,
                sportIconUrl = sport?.icon_url,
                type = item.video?.data?.type
            )
        }
    }

    /**
     * Compares every field except type, so two blocks that differ only in type count as equal.
     */
    fun isEqual(other: SingleVideoBlock?): Boolean {
        if (other == null) return false
        return videoId == other.videoId &&
            sportId == other.sportId &&
            newsCoverUrl == other.newsCoverUrl &&
            videoTitle == other.videoTitle &&
            sportName == other.sportName &&
            videoDate == other.videoDate &&
            videoEmbeddedUrl == other.videoEmbeddedUrl &&
            videoSourceUrl == other.videoSourceUrl &&
            sportShortName == other.sportShortName &&
            sportIconUrl == other.sportIconUrl
    }

    /**
     * Returns the raw URL unless type is "youtube" or "facebook", and null when videoEmbeddedUrl
     * is null.
     */
    fun getVideoEmbeddedLink(): String? {
        var url = videoEmbeddedUrl
        if (type == "youtube") {
            // Extract the YouTube video id from the "v" query parameter or the last path segment
            var id: String? = null
            try {
                videoEmbeddedUrl?.let { uri ->
                    val u = Uri.parse(uri)
                    id = u.getQueryParameter("v")
                    if (id == null) {
                        // For paths like "/embed/abc", "/v/abc" or "youtu.be/abc", the id is the
                        // last segment "abc"; any other shape leaves the id null and keeps the raw
                        // URL.
                        if (u.pathSegments.contains("v") || u.pathSegments.contains("embed") || u.authority == "youtu.be") {
                            id = u.lastPathSegment
                        }
                    }
                }
            } catch (e: Exception) {
                // A parse failure is only logged, and the id stays null, so the raw URL is
                // returned.
                e.printStackTrace()
            }

            id?.let { videoId ->
                url = "https://www.youtube.com/embed/$videoId?rel=1&autoplay=1&showinfo=1&controls=1"
            }
        } else if (type == "facebook") {
            // The Facebook case returns an iframe HTML snippet rather than a URL, with the
            // original link percent-encoded as the href parameter.
            videoEmbeddedUrl?.let { fbUrl ->
                val encodedHref = Uri.encode(fbUrl)
                url =
                    "<iframe src=\"https://www.facebook.com/plugins/video.php?href=$encodedHref&show_text=0\" width=\"100%\" height=\"100%\" style=\"border:none;overflow:hidden\" scrolling=\"no\" frameborder=\"0\" allowTransparency=\"true\" allowFullScreen=\"true\"></iframe>"
            }
        }

        return url
    }
}
