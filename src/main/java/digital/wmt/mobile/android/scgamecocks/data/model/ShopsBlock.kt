/*
 * Models a shop home block: a title and a SimpleBlockItem list that setupData replaces and addData
 * appends. isEqual compares type and items pairwise in order via SimpleBlockItem.isEqual, ignoring
 * title.
 */
package digital.wmt.mobile.android.scgamecocks.data.model

class ShopsBlock(index: Int, var title: String?) : HomeBlock(index, HomeBlockType.Shop) {

    var firstVisibleItem: Int = 0
    val data: ArrayList<SimpleBlockItem> = ArrayList()

    fun setupData(items: List<SimpleBlockItem>) {
        data.clear()
        data.addAll(items)
    }

    fun addData(items: List<SimpleBlockItem>) {
        data.addAll(items)
    }

    override fun isEqual(other: HomeBlock?): Boolean {
        // Null or any other block type is handed to HomeBlock.isEqual instead.
        return if (other != null && other is ShopsBlock) {
            if (data.size != other.data.size || type != other.type) {
                false
            } else {
                for (i in 0 until data.size) {
                    val item = data[i]
                    val item2 = other.data[i]
                    if (!item.isEqual(item2)) {
                        return false
                    }
                }
                true
            }
        } else
            super.isEqual(other)
    }
}
