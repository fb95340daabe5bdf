/*
 * Compares an old and a new list of WMTPaidDownload items for DiffUtil, so a RecyclerView only
 * updates the rows that changed. Items are matched by slug, and a matched pair counts as unchanged
 * only if every compared display field is equal.
 */
package digital.wmt.mobile.android.scgamecocks.gcplus.model

import androidx.recyclerview.widget.DiffUtil

class WMTPaidDownloadDiff(
    private val oldList: List<WMTPaidDownload>,
    private val newList: List<WMTPaidDownload>
) :
    DiffUtil.Callback() {

    override fun getOldListSize(): Int {
        return oldList.size
    }

    override fun getNewListSize(): Int {
        return newList.size
    }

    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        return oldList[oldItemPosition].slug ==
                newList[newItemPosition].slug
    }

    /**
     * A change in download progress or state alone is enough to make the matched row rebind.
     */
    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        val oldD = oldList[oldItemPosition]
        val newD = newList[newItemPosition]
        return oldD.slug == newD.slug &&
                oldD.downloadPercents == newD.downloadPercents &&
                oldD.imageUrl == newD.imageUrl &&
                oldD.state == newD.state &&
                oldD.title == newD.title &&
                oldD.totalBytes == newD.totalBytes &&
                oldD.duration == newD.duration
    }

}
