/*
 * Holds a page block that wraps one WMTPaidCategory. Equality needs an equal base block plus
 * matching category id, title, label and items list, so a change to any item makes the blocks
 * unequal.
 */
package digital.wmt.mobile.android.scgamecocks.gcplus.model

import digital.wmt.mobile.android.scgamecocks.gcplus.rest.WMTPaidCategory

class PaidVideoCategoryBlock(
        id: Long,
        type: String,
        sort: Int,
        val category: WMTPaidCategory
): WmtPaidPageBlock(id, type, sort, 1) {

    override fun equals(other: Any?): Boolean {
        val equals: Boolean =
        if (other is PaidVideoCategoryBlock && super.equals(other)) {
            (category.id == other.category.id
                    && category.title == other.category.title
                    && category.label == other.category.label
                    && category.items == other.category.items)
        } else {
            false
        }
        return equals
    }

    override fun hashCode(): Int {
        // The id is hashed without a null fallback, unlike the other fields. Title, label and
        // items count as 0 when null, and the sum is then multiplied by 31 and the base hash
        // added, e.g. 4*31+1 = 125.
        var result = category.id.hashCode()
        result += category.title?.hashCode() ?: 0
        result += category.label?.hashCode() ?: 0
        result += category.items?.hashCode() ?: 0
        result *= 31
        result += super.hashCode()
        return result
    }
}
