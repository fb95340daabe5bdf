/*
 * Holds a titled list of LinkBlockItem entries for the home screen. setupData replaces the list,
 * addData appends to it, and isEqual decides whether two blocks show the same content.
 */
package digital.wmt.mobile.android.scgamecocks.data.model

class LinksBlock(
        index: Int,
        var title: String?
) : HomeBlock(index, HomeBlockType.Links) {

    val data = arrayListOf<LinkBlockItem>()

    fun setupData(items: List<LinkBlockItem>) {
        data.clear()
        data.addAll(items)
    }

    fun addData(items: List<LinkBlockItem>) {
        data.addAll(items)
    }

    /**
     * Here the title also counts: the titles must match, the lengths must match, and the items
     * must be pairwise equal in the same order, so a reordered list is not equal.
     */
    override fun isEqual(other: HomeBlock?): Boolean {
        return if (other is LinksBlock) {
            if (data.size == other.data.size
                    && this.type == other.type
                    && this.title == other.title) {
                for ((itemIdx, item) in data.withIndex()) {
                    if (!item.isEqual(other.data[itemIdx])) return false
                }
                true
            } else false
        } else super.isEqual(other)
    }
}
