/*
 * Shows paid items as cards whose details are filled in lazily. The first bind of an item marks it
 * as requested, shows a placeholder and asks the repository for video or article data. The success
 * callback copies the fields onto that same item object and refreshes its row, so the next bind
 * draws the title and the cover through Glide. setupData replaces the list through DiffUtil, and
 * getLastPage gives the page of the last item so the owning row can request the following page.
 */
package digital.wmt.mobile.android.scgamecocks.gcplus.home

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import digital.wmt.mobile.android.scgamecocks.R
import digital.wmt.mobile.android.scgamecocks.databinding.PaidItemVideoBinding
import digital.wmt.mobile.android.scgamecocks.gcplus.repo.CompactVideoRepository
import digital.wmt.mobile.android.scgamecocks.gcplus.rest.WMTPaidItemDiff
import digital.wmt.mobile.android.scgamecocks.gcplus.rest.WMTPaidVideo
import digital.wmt.mobile.android.scgamecocks.gcplus.rest.WmtPaidArticle
import digital.wmt.mobile.android.scgamecocks.gcplus.rest.WmtPaidItem
import digital.wmt.mobile.android.scgamecocks.utils.TopCropBitmapTransformation
import digital.wmt.mobile.android.scgamecocks.utils.WMTHolder

class PaidCategoryAdapter(
    private val repo: CompactVideoRepository,
    private val onItemClick: (WmtPaidItem) -> Unit
): RecyclerView.Adapter<WMTHolder<WmtPaidItem>>() {

    /**
     * The adapter's own copy of the items. It changes only in setupData, so the list always agrees
     * with the updates that were dispatched.
     */
    private val data = ArrayList<WmtPaidItem>()

    fun setupData(items: List<WmtPaidItem>) {
        val diff = WMTPaidItemDiff(data, items)
        // The diff is computed against the old contents before they are cleared, and it is
        // dispatched only after the new items are in place. This keeps getItemCount consistent
        // with the notifications that RecyclerView receives. Passing true also detects moved
        // items.
        val diffResult = DiffUtil.calculateDiff(diff, true)
        data.clear()
        data.addAll(items)
        diffResult.dispatchUpdatesTo(this)
    }

    fun getLastPage(): Int {
        // Returns -1 for an empty list. The row holder treats any value not above zero as a reason
        // to skip paging.
        return data.lastOrNull()?.page ?: -1
    }

    // Refreshes the row currently holding this item, if it is still in the list.
    private fun notifyItemUpdated(item: WmtPaidItem) {
        // The identity match finds the row of the exact object that the callback changed, even if
        // its position has shifted since the request. If that object has been replaced by another
        // instance, no row is refreshed.
        val index = data.indexOfFirst { it === item }
        if (index != -1) notifyItemChanged(index)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): WMTHolder<WmtPaidItem> {
        val binding = PaidItemVideoBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return HogsVideoHolder(binding)
    }

    override fun onBindViewHolder(holder: WMTHolder<WmtPaidItem>, position: Int) {
        // Reads the item at the holder's current adapter position rather than at the position
        // parameter.
        val item = data[holder.bindingAdapterPosition]
        holder.bind(item)
    }

    override fun getItemCount(): Int = data.size

    inner class HogsVideoHolder(private val binding: PaidItemVideoBinding) : WMTHolder<WmtPaidItem>(binding) {
        override fun bind(item: WmtPaidItem) {
            binding.root.setOnClickListener {
                onItemClick(item)
            }
            binding.tvTitle.text = item.title
            // The flag is set before the request is made, so binds that happen while the request
            // is pending do not send it again. Both failure callbacks clear the flag, so a later
            // bind retries.
            if(!item.contentWasRequested) {
                binding.tvTitle.visibility = View.GONE
                binding.ivCover.setImageResource(R.drawable.img_placeholder)
                val context = binding.root.context
                item.contentWasRequested = true
                if(item is WMTPaidVideo) {
                    repo.getVideoData(
                        item,
                        context,
                        { video ->
                            item.datePublished = video.datePublished
                            item.title = video.title
                            item.imageUrl = video.imageUrl
                            item.description = video.description
                            // The rebind this triggers finds the flag already set, so it takes the
                            // drawing branch with the new title and image.
                            notifyItemUpdated(item)
                        },
                        {
                            item.contentWasRequested = false
                        }
                    )
                } else if(item is WmtPaidArticle) {
                    repo.getArticleData(
                        item,
                        context,
                        { article ->
                            item.datePublished = article.datePublished
                            item.title = article.title
                            item.imageUrl = article.imageUrl
                            notifyItemUpdated(item)
                        }, {
                            item.contentWasRequested = false
                        }
                    )
                }
            } else {
                binding.tvTitle.visibility = View.VISIBLE
                binding.tvTitle.text = item.title
                // The placeholder shows while the image loads, and the fallback is used when
                // imageUrl is null.
                Glide.with(binding.ivCover)
                    .load(item.imageUrl)
                    .transform(TopCropBitmapTransformation())
                    .placeholder(R.drawable.img_placeholder)
                    .fallback(R.drawable.img_placeholder)
                    .into(binding.ivCover)
            }
        }

    }
}
