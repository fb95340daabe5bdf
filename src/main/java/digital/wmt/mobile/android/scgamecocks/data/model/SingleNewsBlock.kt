/*
 * Holds one news entry flattened for display. fromNewsGson builds it from a NewsGson response,
 * taking fields from the item, its image and video, and its first sport category. isEqual then
 * compares two blocks field by field. hasAdView and page are var, so they can change after the
 * block is built.
 */
package digital.wmt.mobile.android.scgamecocks.data.model

import digital.wmt.mobile.android.scgamecocks.data.rest.gson.NewsGson
import digital.wmt.mobile.android.scgamecocks.utils.Utils
import org.threeten.bp.LocalDate

data class SingleNewsBlock(
    val newsId: Long?,
    val sportId: Long?,
    val newsCoverUrl: String?,
    val newsTitle: String?,
    val newsUrl: String?,
    val sportName: String?,
    val newsDate: LocalDate?,
    val postFormat: String?,
    val videoUrl: String? = null,
    val sportShortName: String? = null,
    val sportIconUrl: String? = null,
    var hasAdView: Boolean = false,
    var page: Long?
) {

    /**
     * Unlike the generated equals, this skips newsUrl, so blocks differing only in link compare
     * equal; the mutable hasAdView and page are still compared, and null gives false.
     */
    fun isEqual(other: SingleNewsBlock?): Boolean {
        if (other == null) return false;
        return newsId == other.newsId &&
                sportId == other.sportId &&
                newsCoverUrl == other.newsCoverUrl &&
                newsTitle == other.newsTitle &&
                sportName == other.sportName &&
                newsDate == other.newsDate &&
                postFormat == other.postFormat &&
                videoUrl == other.videoUrl &&
                sportShortName == other.sportShortName &&
                sportIconUrl == other.sportIconUrl &&
                hasAdView == other.hasAdView &&
                page == other.page
    }

    companion object {
        /**
         * page is 1 when omitted, but an explicit null is kept as null.
         */
        fun fromNewsGson(item: NewsGson, page: Long? = 1): SingleNewsBlock {

            // With no sport categories, sportId, sportName, sportShortName and sportIconUrl all
            // end up null.
            val category = item.sport_categories?.firstOrNull()

            return SingleNewsBlock(
                newsId = item.id,
                sportId = category?.id,
                newsCoverUrl = item.image?.image,
                newsTitle = item.title,
                newsUrl = item.permalink,
                sportName = category?.name,
                newsDate = Utils.getLocalDateTime(item.date)?.toLocalDate(),
                postFormat = item.post_format,
                videoUrl = item.video?.data?.url,
                sportShortName = category?.short_title,
                sportIconUrl = category?.icon_url,
                page = page
            )
        }
    }
}
