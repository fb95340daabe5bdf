/*
 * A home block that holds a list of event items plus the state used to page through them.
 * setupData replaces the list, and addData appends the next page to it. isEqual lets the diff
 * decide whether the block needs to be redrawn.
 */
package digital.wmt.mobile.android.scgamecocks.data.model

open class EventsBlock(
    index: Int,
    type: HomeBlockType = HomeBlockType.Events,
    var blockTitle: String? = null
) : HomeBlock(
    index,
    type
){
    val data = ArrayList<SingleEventBlock>()
    var firstVisibleItem: Int = 0
    var isLoadingMore: Boolean = false
    /**
     * -1 means no page has been loaded yet.
     */
    var lastLoadedPage: Long = -1
    var hasMoreItems: Boolean = true

    fun setupData(items: List<SingleEventBlock>) {
        this.data.clear()
        this.data.addAll(items)
    }

    fun addData(items: List<SingleEventBlock>) {
        this.data.addAll(items)
    }

    override fun isEqual(other: HomeBlock?): Boolean {
        // When other is not an EventsBlock, only the base index and type check applies.
        if (other == null || other !is EventsBlock) return super.isEqual(other)

        // index, firstVisibleItem, lastLoadedPage and hasMoreItems are not compared; the size
        // check runs first so that other.data[it] stays in range.
        return this.data.size == other.data.size &&
                isLoadingMore == other.isLoadingMore &&
                type == other.type &&
                blockTitle == other.blockTitle &&
                this.data.indices.all { this.data[it].isEqual(other.data[it]) }
    }
}
