/*
 * A DiffUtil callback for two lists of home blocks. Two blocks count as the same item when their
 * index and type match. Their contents count as unchanged when the old block's isEqual accepts the
 * new one, so each subclass decides which changes trigger a redraw.
 */
package digital.wmt.mobile.android.scgamecocks.data.model

import androidx.recyclerview.widget.DiffUtil

class HomeBlockDiff(
    private val oldList: List<HomeBlock>,
    private val newList: List<HomeBlock>
): DiffUtil.Callback() {
    override fun getOldListSize(): Int {
        return oldList.size
    }

    override fun getNewListSize(): Int {
        return newList.size
    }

    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        val oldBlock = oldList[oldItemPosition];
        val newBlock = newList[newItemPosition];

        return oldBlock.index == newBlock.index &&
                oldBlock.type == newBlock.type;
    }

    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        val oldBlock = oldList[oldItemPosition];
        val newBlock = newList[newItemPosition];

        // Dispatches to the subclass override of the old block.
        return oldBlock.isEqual(newBlock);
    }

}
