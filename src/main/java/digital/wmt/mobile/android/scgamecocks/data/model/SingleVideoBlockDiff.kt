/*
 * Tells DiffUtil how two snapshots of video blocks relate. An item keeps its identity when videoId
 * matches, and its content counts as unchanged when isEqual holds.
 */
package digital.wmt.mobile.android.scgamecocks.data.model

import androidx.recyclerview.widget.DiffUtil

class SingleVideoBlockDiff(
    private val oldList: List<SingleVideoBlock>,
    private val newList: List<SingleVideoBlock>
) : DiffUtil.Callback() {

    override fun getOldListSize(): Int {
        return oldList.size
    }

    override fun getNewListSize(): Int {
        return newList.size
    }

    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        val oldItem = oldList[oldItemPosition]
        val newItem = newList[newItemPosition]
        // Two blocks whose ids are both null count as the same item.
        return oldItem.videoId == newItem.videoId
    }

    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        val old = oldList[oldItemPosition]
        val new = newList[newItemPosition]

        // Runs only for pairs that areItemsTheSame matched, and it ignores type changes.
        return old.isEqual(new)
    }
}
