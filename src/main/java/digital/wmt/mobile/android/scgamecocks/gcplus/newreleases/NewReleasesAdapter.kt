/*
 * Shows paid videos in a RecyclerView, each row with a title, an optional description and a
 * top-cropped cover image. Callers pass a new list to setupData, which diffs it against the held
 * list so that only changed rows update. Holders read the shared list by their current adapter
 * position, both when binding and when clicked, and a click hands that video to the callback.
 */
package digital.wmt.mobile.android.scgamecocks.gcplus.newreleases

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide

import digital.wmt.mobile.android.scgamecocks.R
import digital.wmt.mobile.android.scgamecocks.databinding.PaidItemSingleVideoBinding
import digital.wmt.mobile.android.scgamecocks.gcplus.rest.WMTPaidItemDiff
import digital.wmt.mobile.android.scgamecocks.gcplus.rest.WMTPaidVideo
import digital.wmt.mobile.android.scgamecocks.utils.TopCropBitmapTransformation
import digital.wmt.mobile.android.scgamecocks.utils.WMTHolder

class NewReleasesAdapter(
    private val onItemClick: (WMTPaidVideo) -> Unit
) : RecyclerView.Adapter<WMTHolder<WMTPaidVideo>>() {

    /**
     * Only setupData changes this list, and holders read it directly.
     */
    private val data = mutableListOf<WMTPaidVideo>()

    fun setupData(items: List<WMTPaidVideo>) {
        // Passing true also makes DiffUtil detect moved items, at extra cost on long lists.
        DiffUtil.calculateDiff(WMTPaidItemDiff(data, items), true)
            .also {
                // The list is replaced before dispatch so that binds triggered by the updates
                // already read the new items.
                data.clear()
                data.addAll(items)

                it.dispatchUpdatesTo(this)
            }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = VideoHolder(
        PaidItemSingleVideoBinding.inflate(LayoutInflater.from(parent.context), parent, false)
    )

    override fun onBindViewHolder(holder: WMTHolder<WMTPaidVideo>, position: Int) {
        // If the holder's position is NO_POSITION (-1), getOrNull returns null and the row is not
        // bound.
        data.getOrNull(holder.bindingAdapterPosition)?.also {
            holder.bind(it)
        }
    }

    override fun getItemCount(): Int {
        return data.size
    }

    inner class VideoHolder(private val binding: PaidItemSingleVideoBinding) : WMTHolder<WMTPaidVideo>(binding) {
        init {
            binding.root.setOnClickListener {
                // The position is read at click time, so a row that moved after binding still
                // reports its current video.
                data.getOrNull(bindingAdapterPosition)?.also {
                    onItemClick.invoke(it)
                }
            }
        }

        override fun bind(item: WMTPaidVideo) {
            binding.tvTitle.visibility = View.VISIBLE
            binding.tvTitle.text = item.title
            binding.tvDesc.text = item.description?.trim() ?: ""
            binding.contentGroup.visibility = View.VISIBLE

            // A null or whitespace-only description trims to empty text and hides the view.
            if (binding.tvDesc.text == "") {
                binding.tvDesc.visibility = View.GONE
            } else {
                binding.tvDesc.visibility = View.VISIBLE
            }

            // The placeholder shows while loading, and the fallback shows when imageUrl is null.
            Glide.with(binding.ivCover)
                .load(item.imageUrl)
                .transform(TopCropBitmapTransformation())
                .placeholder(R.drawable.img_placeholder)
                .fallback(R.drawable.img_placeholder)
                .into(binding.ivCover)
        }
    }
}
