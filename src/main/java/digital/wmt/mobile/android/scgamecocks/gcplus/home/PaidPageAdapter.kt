/*
 * Shows a paged list of content blocks in a RecyclerView, where each block's integer viewType
 * chooses which holder and layout render it. New block lists come in through setupData, which
 * diffs them against the current list so only changed rows are redrawn. One CompactVideoRepository
 * is created per adapter and shared by every holder. Holders that load their content later get a
 * callback that refreshes their row by position once the data arrives.
 */
package digital.wmt.mobile.android.scgamecocks.gcplus.home

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView

import digital.wmt.mobile.android.scgamecocks.databinding.PaidItemCardSliderBinding
import digital.wmt.mobile.android.scgamecocks.databinding.PaidItemCoverVideoBinding
import digital.wmt.mobile.android.scgamecocks.databinding.PaidItemSingleVideoBinding
import digital.wmt.mobile.android.scgamecocks.databinding.PaidItemStubBinding
import digital.wmt.mobile.android.scgamecocks.databinding.PaidItemVideorowBinding
import digital.wmt.mobile.android.scgamecocks.gcplus.model.WMTPaidBlockDiff
import digital.wmt.mobile.android.scgamecocks.gcplus.model.WmtPaidPageBlock
import digital.wmt.mobile.android.scgamecocks.gcplus.repo.CompactVideoRepository
import digital.wmt.mobile.android.scgamecocks.gcplus.rest.WMTPaidStream
import digital.wmt.mobile.android.scgamecocks.gcplus.rest.WMTPaidVideo
import digital.wmt.mobile.android.scgamecocks.gcplus.rest.WmtPaidItem
import digital.wmt.mobile.android.scgamecocks.utils.WMTHolder

class PaidPageAdapter(
    private val onVideoClick: (WMTPaidVideo) -> Unit,
    private val onWatchClick: (WMTPaidVideo) -> Unit,
    private val onItemClick: (item: WmtPaidItem) -> Unit,
    private val onStreamClick: (WMTPaidStream) -> Unit,
): RecyclerView.Adapter<WMTHolder<WmtPaidPageBlock>>() {

    /**
     * A single instance is handed to every holder this adapter creates, so all rows use the same
     * repository object.
     */
    private val repo = CompactVideoRepository()
    private val data = arrayListOf<WmtPaidPageBlock>()

    /**
     * Replaces the list with the new items and sends the row-level changes to the RecyclerView.
     */
    fun setupData(items: List<WmtPaidPageBlock>) {
        val diff = WMTPaidBlockDiff(data, items)
        // The diff is computed here, before the list is cleared, because the callback was given
        // the current list as its old contents; clearing first would make it compare against an
        // empty list.
        val diffResult = DiffUtil.calculateDiff(diff, true)
        data.clear()
        data.addAll(items)
        // Updates are dispatched only after the new items are in place, so the binds they trigger
        // read the new list.
        diffResult.dispatchUpdatesTo(this)
    }

    override fun getItemViewType(position: Int): Int {
        return data[position].viewType
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): WMTHolder<WmtPaidPageBlock> {
        val layoutInflater = LayoutInflater.from(parent.context)
        // Codes 0 and 4 inflate the same single-video layout but get different holders; any code
        // not listed here gets the stub holder.
        return when(viewType) {
            0 -> {
                val itemView = PaidItemSingleVideoBinding
                    .inflate(layoutInflater, parent, false)
                PaidSingleContentHolder(
                    binding = itemView,
                    repo = repo,
                    notifyItemChanged = {notifyItemChanged(it, null)},
                    onItemClick = { onItemClick(it) },
                    onStreamClick = { onStreamClick(it) }
                )
            }
            1 -> {
                val itemView = PaidItemVideorowBinding
                    .inflate(layoutInflater, parent, false)
                PaidCategoryHolder(
                    binding = itemView,
                    repo = repo,
                    onItemClick = { onItemClick(it) }
                )
            }
            3 -> {
                val itemView = PaidItemCardSliderBinding
                    .inflate(layoutInflater, parent, false)
                PaidCardSliderHolder(
                    binding = itemView,
                    repo = repo,
                    onItemClick = { item -> onItemClick(item) },
                    onStreamClick = { streamItem -> onStreamClick(streamItem) }
                )
            }
            4 -> {
                val itemView = PaidItemSingleVideoBinding
                    .inflate(layoutInflater, parent, false)
                PaidStreamHolder(
                    binding = itemView,
                    repo = repo,
                    notifyItemChanged = {notifyItemChanged(it, null)},
                    onStreamClick = { onStreamClick(it) }
                )
            }
            2 -> {
                val itemView = PaidItemCoverVideoBinding
                    .inflate(layoutInflater, parent, false)
                PaidCoverHolder(
                    binding = itemView,
                    repo = repo,
                    notifyItemChanged = {notifyItemChanged(it, null)},
                    onWatchClick = { onWatchClick(it) },
                    onInfoClick = { onVideoClick(it) }
                )
            }
            else -> {
                val itemView = PaidItemStubBinding
                    .inflate(layoutInflater, parent, false)
                PaidStubHolder(
                    binding = itemView
                )
            }
        }
    }

    /**
     * Looks up the item by the holder's current adapter position rather than the position
     * argument; getOrNull means an out-of-range index, such as NO_POSITION (-1), binds nothing
     * instead of throwing.
     */
    override fun onBindViewHolder(holder: WMTHolder<WmtPaidPageBlock>, position: Int) {
        val item: WmtPaidPageBlock? = data.getOrNull(holder.bindingAdapterPosition)
        item?.let {
            holder.bind(it)
        }
    }

    override fun getItemCount(): Int {
        return data.size
    }
}
