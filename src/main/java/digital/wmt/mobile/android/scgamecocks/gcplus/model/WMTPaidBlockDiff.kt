package digital.wmt.mobile.android.scgamecocks.gcplus.model

import androidx.recyclerview.widget.DiffUtil

class WMTPaidBlockDiff(
    private val oldList: List<WmtPaidPageBlock>,
    private val newList: List<WmtPaidPageBlock>
) :
    DiffUtil.Callback() {

    override fun getOldListSize(): Int {
        return oldList.size
    }

    override fun getNewListSize(): Int {
        return newList.size
    }

    /**
     * A block is the same row when its id and view type match, so a changed block of the same kind
     * is rebound in place.
     */
    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        val oldB = oldList[oldItemPosition]
        val newB = newList[newItemPosition]
        return oldB.id == newB.id && oldB.viewType == newB.viewType
    }

    /**
     * Uses each block's own equals, which compares the fields its row shows.
     */
    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        return oldList[oldItemPosition] == newList[newItemPosition]
    }

}
