/*
 * Holds a page block with an optional title and a list of WmtPaidItem. It is equal to another
 * CardSliderBlock when the base block, the title and the whole list all compare equal.
 */
package digital.wmt.mobile.android.scgamecocks.gcplus.model

import digital.wmt.mobile.android.scgamecocks.gcplus.rest.WmtPaidItem

class CardSliderBlock(
        id: Long,
        type: String,
        sort: Int,
        val title: String?,
        val content: List<WmtPaidItem>
): WmtPaidPageBlock(id, type, sort, 3) {

    override fun equals(other: Any?): Boolean {
        val equals: Boolean =
        if (other is CardSliderBlock && super.equals(other)) {
            (title == other.title
                    && content == other.content)
        } else {
            false
        }
        return equals
    }

    /**
     * Hashes the same fields that equals compares, so equal blocks hash alike. The list hash
     * depends on element order.
     */
    override fun hashCode(): Int {
        var result = title?.hashCode() ?: 0
        result += content.hashCode()
        result *= 31
        result += super.hashCode()
        return result
    }
}
