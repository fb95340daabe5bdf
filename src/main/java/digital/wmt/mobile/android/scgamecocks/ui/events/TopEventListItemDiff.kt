/*
 * Tells DiffUtil how two snapshots of top-event rows relate, so an adapter can animate only real
 * changes. Rows match by event id. A matched row counts as unchanged only when the event compares
 * equal through isEqual and the ad and date flags also match.
 */
package digital.wmt.mobile.android.scgamecocks.ui.events

import androidx.recyclerview.widget.DiffUtil

/**
 * Compare two [TopEventListItem] items to improve [RecyclerView.Adapter] new data attaching
 */
class TopEventListItemDiff(private val oldList: List<TopEventListItem>,
                                 private val newList: List<TopEventListItem>
) : DiffUtil.Callback() {

    override fun getOldListSize(): Int {
        return oldList.size
    }

    override fun getNewListSize(): Int {
        return newList.size
    }

    override fun areItemsTheSame(oldPosition: Int, newPosition: Int): Boolean {
        return oldList[oldPosition].event.eventId == newList[newPosition].event.eventId
    }

    override fun areContentsTheSame(oldPosition: Int, newPosition: Int): Boolean {
        return oldList[oldPosition].event.isEqual(newList[newPosition].event) &&
                oldList[oldPosition].showAd == newList[newPosition].showAd &&
                oldList[oldPosition].showDate == newList[newPosition].showDate
    }
}
