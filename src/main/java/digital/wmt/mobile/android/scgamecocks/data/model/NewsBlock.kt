/*
 * Holds a news home block's item list plus its paging state: last loaded page, whether more items
 * exist, a loading flag and a scroll position. setupData replaces the list and addData appends a
 * further page.
 */
package digital.wmt.mobile.android.scgamecocks.data.model

open class NewsBlock(index: Int, type: HomeBlockType = HomeBlockType.News): HomeBlock(index, type) {

    val data = ArrayList<SingleNewsBlock>()
    var isLoadingMore: Boolean = false
    var lastLoadedPage: Long = -1L
    var hasMoreItems: Boolean = true
    var firstVisibleItem: Int = 0

    fun setupData(items: List<SingleNewsBlock>) {
        data.clear()

        data.addAll(items)
    }

    fun addData(items: List<SingleNewsBlock>) {
        data.addAll(items)
    }

    /**
     * Equal only when the other block is a NewsBlock with the same size, loading flag and type,
     * and every item pair matches by position. Paging fields and firstVisibleItem are ignored, and
     * non-news blocks fall back to HomeBlock's check.
     */
    override fun isEqual(other: HomeBlock?): Boolean {
        return if (other is NewsBlock) {
            var dataEqual = data.size == other.data.size
                    && isLoadingMore == other.isLoadingMore
                    && type == other.type

            if (dataEqual) {
                for (i in 0 until data.size) {
                    if (!data[i].isEqual(other.data[i])) {
                        dataEqual = false
                        break
                    }
                }
            }

            dataEqual
        } else {
            super.isEqual(other)
        }
    }
}
