/*
 * Tells DiffUtil how two SingleNewsBlock lists relate: positions hold the same item when their
 * newsId values match, and such a pair needs no rebind when isEqual returns true. The indexes come
 * from DiffUtil and stay within each list's size.
 */
package digital.wmt.mobile.android.scgamecocks.data.model

import androidx.recyclerview.widget.DiffUtil

class SingleNewsBlockDiff(
    private val oldList: List<SingleNewsBlock>,
    private val newList: List<SingleNewsBlock>
) : DiffUtil.Callback() {

    override fun getOldListSize(): Int {
        return oldList.size
    }

    override fun getNewListSize(): Int {
        return newList.size
    }

    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        // Identity is newsId alone.
        return oldList[oldItemPosition].newsId == newList[newItemPosition].newsId
    }

    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        return oldList[oldItemPosition].isEqual(newList[newItemPosition])
    }
}
