/*
 * Holds a page block that wraps one WMTPaidStream. Two such blocks are equal when the base block
 * is equal and the stream's id, contentWasRequested, imageUrl and title match.
 */
package digital.wmt.mobile.android.scgamecocks.gcplus.model

import digital.wmt.mobile.android.scgamecocks.gcplus.rest.WMTPaidStream

class PaidStreamBlock(id: Long,
        type: String,
        sort: Int,
        val stream: WMTPaidStream
): WmtPaidPageBlock(id, type, sort, 4) {

    override fun equals(other: Any?): Boolean {
        val equals: Boolean =
                if (other is PaidStreamBlock && super.equals(other)) {
                    (stream.id == other.stream.id
                            && stream.contentWasRequested == other.stream.contentWasRequested
                            && stream.imageUrl == other.stream.imageUrl
                            && stream.title == other.stream.title)
                } else {
                    false
                }
        return equals
    }

    /**
     * Adds the four compared field hashes, with null id, imageUrl or title counting as 0, then
     * multiplies by 31 and adds the base hash. A field sum of 7 with base 2 gives 7*31+2 = 219,
     * and overflow wraps.
     */
    override fun hashCode(): Int {
        var result = stream.id?.hashCode() ?: 0
        result += stream.contentWasRequested.hashCode()
        result += stream.imageUrl?.hashCode() ?: 0
        result += stream.title?.hashCode() ?: 0
        result *= 31
        result += super.hashCode()
        return result
    }
}
