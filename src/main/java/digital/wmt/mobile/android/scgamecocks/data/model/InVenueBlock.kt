/*
 * Holds one venue section of the home screen as a list of SimpleBlockItem entries. Callers fill
 * the list through setupData or addData and compare blocks with isEqual.
 */
package digital.wmt.mobile.android.scgamecocks.data.model

class InVenueBlock(
        index: Int,
        var title: String?
) : HomeBlock(index, HomeBlockType.Venue) {

    val data = arrayListOf<SimpleBlockItem>()
    /**
     * Kept on the block beside the list and left out of isEqual, so changing it does not make two
     * blocks differ.
     */
    var firstVisibleItem: Int = 0

    fun setupData(items: List<SimpleBlockItem>) {
        data.clear()
        data.addAll(items)
    }

    fun addData(items: List<SimpleBlockItem>) {
        data.addAll(items)
    }

    /**
     * Two blocks match only when their lists have the same length and each pair at the same
     * position matches; the title is not compared, and any other block kind goes to HomeBlock's
     * own check.
     */
    override fun isEqual(other: HomeBlock?): Boolean {
        return if (other is InVenueBlock) {
            if (data.size == other.data.size && this.type == other.type) {
                for ((itemIdx, item) in data.withIndex()) {
                    if (!item.isEqual(other.data[itemIdx])) return false
                }
                true
            } else false
        } else super.isEqual(other)
    }
}
