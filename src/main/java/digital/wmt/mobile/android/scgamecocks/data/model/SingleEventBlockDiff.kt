/*
 * Tells RecyclerView's DiffUtil how two SingleEventBlock list snapshots differ: rows match by
 * eventId, and matched rows count as changed only when isEqual says so.
 */
package digital.wmt.mobile.android.scgamecocks.data.model

import androidx.recyclerview.widget.DiffUtil

class SingleEventBlockDiff(
    private val oldList: List<SingleEventBlock>,
    private val newList: List<SingleEventBlock>
) : DiffUtil.Callback() {
    override fun getOldListSize(): Int {
        return oldList.size
    }

    override fun getNewListSize(): Int {
        return newList.size
    }

    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        val oldItem = oldList.getOrNull(oldItemPosition);
        val newItem = newList.getOrNull(newItemPosition);
        // An out-of-range position reads as null, so two missing items, or two null eventIds, also
        // count as the same item.
        return oldItem?.eventId == newItem?.eventId
    }

    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        val oldItem = oldList.getOrNull(oldItemPosition);
        val newItem = newList.getOrNull(newItemPosition);
        // A missing old item is always treated as unchanged.
        return oldItem?.isEqual(newItem) ?: true
    }

}
