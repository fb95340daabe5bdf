/*
 * Holds a page block that wraps one WmtPaidItem. Two such blocks are equal when the base block is
 * equal and the item's id, contentWasRequested, imageUrl and title match.
 */
package digital.wmt.mobile.android.scgamecocks.gcplus.model

import digital.wmt.mobile.android.scgamecocks.gcplus.rest.WmtPaidItem

class SinglePaidContentBlock(
        id: Long,
        type: String,
        sort: Int,
        val content: WmtPaidItem
): WmtPaidPageBlock(id, type, sort, 0) {

    override fun equals(other: Any?): Boolean {
        val equals: Boolean =
        if (other is SinglePaidContentBlock && super.equals(other)) {
            (content.id == other.content.id
                    && content.contentWasRequested == other.content.contentWasRequested
                    && content.imageUrl == other.content.imageUrl
                    && content.title == other.content.title)
        } else {
            false
        }
        return equals
    }

    /**
     * Hashes exactly the fields that equals compares, so equal blocks hash alike. Null id,
     * imageUrl or title count as 0, and the field sum times 31 plus the base hash gives the
     * result, e.g. 3*31+6 = 99.
     */
    override fun hashCode(): Int {
        var result = content.id?.hashCode() ?: 0
        result += content.contentWasRequested.hashCode()
        result += content.imageUrl?.hashCode() ?: 0
        result += content.title?.hashCode() ?: 0
        result *= 31
        result += super.hashCode()
        return result
    }
}
