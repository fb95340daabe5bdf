/*
 * Shows recommended videos, each with a cover image and a trimmed title, and reports taps through
 * onVideoItemClick. setupData swaps the backing list and lets DiffUtil, driven by WMTPaidItemDiff,
 * tell the RecyclerView only which positions changed. Binding and the click handler both look
 * items up by bindingAdapterPosition with getOrNull. A stale index or NO_POSITION then does
 * nothing instead of throwing.
 */
package digital.wmt.mobile.android.scgamecocks.gcplus.episode

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide

import digital.wmt.mobile.android.scgamecocks.R
import digital.wmt.mobile.android.scgamecocks.databinding.ItemPlusRecommendationBinding
import digital.wmt.mobile.android.scgamecocks.gcplus.rest.WMTPaidItemDiff
import digital.wmt.mobile.android.scgamecocks.gcplus.rest.WMTPaidVideo
import digital.wmt.mobile.android.scgamecocks.utils.WMTHolder

class VideoRecAdapter(
    val onVideoItemClick: (video: WMTPaidVideo) -> Unit
): RecyclerView.Adapter<VideoRecAdapter.HRecHolder>() {
    private val data = ArrayList<WMTPaidVideo>()

    fun setupData(items: List<WMTPaidVideo>) {
        // calculateDiff runs here, while data still holds the old items and before it is cleared;
        // passing true also detects moved items.
        val diff = WMTPaidItemDiff(data, items)
        val diffResult = DiffUtil.calculateDiff(diff, true)
        data.clear()
        data.addAll(items)
        // Updates are dispatched only after the swap, so getItemCount already returns the new size
        // when the RecyclerView asks.
        diffResult.dispatchUpdatesTo(this)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): HRecHolder {
        val binding = ItemPlusRecommendationBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return HRecHolder(binding)
    }

    override fun onBindViewHolder(holder: HRecHolder, position: Int) {
        val item = data.getOrNull(holder.bindingAdapterPosition) ?: return
        holder.bind(item)
    }

    override fun getItemCount(): Int { return data.size }

    inner class HRecHolder(private val binding: ItemPlusRecommendationBinding)
        : WMTHolder<WMTPaidVideo>(binding) {
        init {
            // The listener is set once per holder and resolves the item at tap time, so a recycled
            // holder reports the item it shows now.
            binding.root.setOnClickListener {
                val item = data.getOrNull(
                    bindingAdapterPosition
                ) ?: return@setOnClickListener
                onVideoItemClick(item)
            }
        }

        override fun bind(item:WMTPaidVideo) {
            Glide.with(binding.ivCover)
                .load(item.imageUrl)
                .placeholder(R.drawable.img_placeholder)
                .fallback(R.drawable.img_placeholder)
                .into(binding.ivCover)
            // A null title leaves the text null rather than failing.
            binding.tvTitle.text = item.title?.trim()
        }
    }
}
