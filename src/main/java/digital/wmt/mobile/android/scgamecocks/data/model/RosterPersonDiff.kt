package digital.wmt.mobile.android.scgamecocks.data.model

import androidx.recyclerview.widget.DiffUtil

class RosterPersonDiff(
    private val oldList: List<RosterPerson>,
    private val newList: List<RosterPerson>
) : DiffUtil.Callback() {

    override fun getOldListSize(): Int {
        return oldList.size
    }

    override fun getNewListSize(): Int {
        return newList.size
    }

    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        // Identity is the person id alone.
        return oldList[oldItemPosition].id == newList[newItemPosition].id
    }

    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        // RosterPerson is a data class, so this compares every field.
        return oldList[oldItemPosition] == newList[newItemPosition]
    }
}
