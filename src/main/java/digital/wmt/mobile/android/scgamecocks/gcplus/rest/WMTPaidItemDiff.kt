/*
 * Gives DiffUtil a way to compare two WmtPaidItem lists so a RecyclerView can dispatch minimal
 * updates. Items are matched by slug, and their content is compared field by field.
 */
package digital.wmt.mobile.android.scgamecocks.gcplus.rest

import androidx.recyclerview.widget.DiffUtil

class WMTPaidItemDiff(private val oldList: List<WmtPaidItem>, private val newList: List<WmtPaidItem>) : DiffUtil.Callback() {

    override fun getOldListSize(): Int {
        return oldList.size
    }

    override fun getNewListSize(): Int {
        return newList.size
    }

    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        return oldList[oldItemPosition].slug == newList[newItemPosition].slug
    }

    /**
     * Only imageUrl, title, contentWasRequested and datePublished are compared. A change to any
     * other field, such as description or accessGranted, dispatches no update.
     */
    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        val oldItem =  oldList[oldItemPosition]
        val newItem = newList[newItemPosition]
        return oldItem.imageUrl == newItem.imageUrl && oldItem.title == newItem.title && oldItem.contentWasRequested == newItem.contentWasRequested && oldItem.datePublished == newItem.datePublished
    }
}
