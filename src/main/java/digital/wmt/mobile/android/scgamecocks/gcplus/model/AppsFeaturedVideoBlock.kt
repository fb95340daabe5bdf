/*
 * Holds a page block that wraps one WMTPaidVideo. Two such blocks are equal when the base block is
 * equal and the video's id, contentWasRequested, imageUrl and title match.
 */
package digital.wmt.mobile.android.scgamecocks.gcplus.model

import digital.wmt.mobile.android.scgamecocks.gcplus.rest.WMTPaidVideo

class AppsFeaturedVideoBlock(
        id: Long,
        type: String,
        sort: Int,
        val video: WMTPaidVideo
): WmtPaidPageBlock(id, type, sort, 2) {

    override fun equals(other: Any?): Boolean {
        val equals: Boolean =
        if (other is AppsFeaturedVideoBlock && super.equals(other)) {
            (video.id == other.video.id
                    && video.contentWasRequested == other.video.contentWasRequested
                    && video.imageUrl == other.video.imageUrl
                    && video.title == other.video.title)
        } else {
            false
        }
        return equals
    }

    /**
     * Sums the hashes of the fields that equals compares, with null counting as 0, then multiplies
     * by 31 and adds the base hash. A field sum of 10 with base 5 gives 10*31+5 = 315, and
     * overflow wraps.
     */
    override fun hashCode(): Int {
        var result = video.id?.hashCode() ?: 0
        result += video.contentWasRequested.hashCode()
        result += video.imageUrl?.hashCode() ?: 0
        result += video.title?.hashCode() ?: 0
        result *= 31
        result += super.hashCode()
        return result
    }
}
