/*
 * Shows paid items as cards in a horizontal list and fetches each card's full details the first
 * time it is bound. setupData replaces the backing list through a DiffUtil pass, so only the rows
 * that changed are notified. On a first bind, the holder shows a placeholder and asks the
 * repository for data that matches the item's concrete type. The success callback copies the
 * fields onto that same item object and refreshes its row by identity. That rebind takes the other
 * branch and draws the title, description and cover from the filled-in item.
 */
package digital.wmt.mobile.android.scgamecocks.gcplus.home

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.core.view.isVisible
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide

import digital.wmt.mobile.android.scgamecocks.R
import digital.wmt.mobile.android.scgamecocks.databinding.PaidItemCardSlideSingleBinding
import digital.wmt.mobile.android.scgamecocks.gcplus.repo.CompactVideoRepository
import digital.wmt.mobile.android.scgamecocks.gcplus.rest.WMTPaidItemDiff
import digital.wmt.mobile.android.scgamecocks.gcplus.rest.WMTPaidPodcast
import digital.wmt.mobile.android.scgamecocks.gcplus.rest.WMTPaidStream
import digital.wmt.mobile.android.scgamecocks.gcplus.rest.WMTPaidVideo
import digital.wmt.mobile.android.scgamecocks.gcplus.rest.WmtPaidArticle
import digital.wmt.mobile.android.scgamecocks.gcplus.rest.WmtPaidItem
import digital.wmt.mobile.android.scgamecocks.utils.TopCropBitmapTransformation
import digital.wmt.mobile.android.scgamecocks.utils.WMTHolder

class PaidCardSliderAdapter(
    private val repo: CompactVideoRepository,
    private val onItemClick: (WmtPaidItem) -> Unit,
    private val onStreamClick: (WMTPaidStream) -> Unit
) :
    RecyclerView.Adapter<PaidCardSliderAdapter.SingleItemContentHolder>() {

    private val data = mutableListOf<WmtPaidItem>()

    fun setupData(items: List<WmtPaidItem>) {
        // calculateDiff runs synchronously here while data still holds the old items; clearing
        // first would diff an empty list against the new one. The true argument enables move
        // detection.
        val diff = WMTPaidItemDiff(data, items)
        val diffResult = DiffUtil.calculateDiff(diff, true)
        data.clear()
        data.addAll(items)
        // Updates are sent only after data holds the new items, so positions the RecyclerView asks
        // for afterwards index the new list.
        diffResult.dispatchUpdatesTo(this)
    }

    fun getLastPage() :Int{
        // Page of the last item, or -1 when the list is empty.
        return data.lastOrNull()?.page ?: -1
    }

    // Refreshes the row currently holding this item, if it is still in the list.
    private fun notifyItemUpdated(item: WmtPaidItem) {
        // Matches by reference, not equals, so it finds the exact object the fetch callback
        // changed; if setupData has since swapped in other objects, the index is -1 and nothing is
        // refreshed.
        val index = data.indexOfFirst { it === item }
        if (index != -1) notifyItemChanged(index)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SingleItemContentHolder {
        return SingleItemContentHolder(
            PaidItemCardSlideSingleBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    override fun onBindViewHolder(holder: SingleItemContentHolder, position: Int) {
        holder.bind(data[holder.bindingAdapterPosition])
    }

    override fun getItemCount(): Int {
        return data.size
    }

    inner class SingleItemContentHolder(private val binding: PaidItemCardSlideSingleBinding) :
        WMTHolder<WmtPaidItem>(binding) {
        override fun bind(item: WmtPaidItem) {
            // The listener is set again on every bind so it captures the item now shown in this
            // recycled holder; streams go to onStreamClick and all other items go to onItemClick.
            binding.root.setOnClickListener {
                if (item is WMTPaidStream) {
                    onStreamClick(item)
                } else {
                    onItemClick(item)
                }
            }
            // The play icon is hidden only for articles.
            binding.ivButtonPlay.isVisible = item !is WmtPaidArticle
            binding.tvTitle.text = item.title
            // First-bind path: the texts stay hidden and the cover shows the placeholder until the
            // fetch succeeds and notifyItemUpdated triggers a rebind.
            if (!item.contentWasRequested) {
                binding.tvTitle.isVisible = false
                binding.tvDesc.isVisible = false
                binding.ivCover.setImageResource(R.drawable.img_placeholder)
                // The flag is set before the request so that rebinds during the fetch start no
                // second request. A failed request clears it, so the card asks again on its next
                // bind.
                item.contentWasRequested = true

                val context = binding.root.context

                // The repository call is chosen by runtime type. An item of any other subtype gets
                // the flag set but starts no request, so its next bind draws whatever fields it
                // already has.
                if (item is WMTPaidVideo) {

                    repo.getVideoData(
                        item = item,
                        context = context,
                        onSuccess = {
                            
                            item.datePublished = it.datePublished
                            item.title = it.title
                            item.imageUrl = it.imageUrl
                            item.description = it.description

                            notifyItemUpdated(item)
                        },
                        onFail = {
                            item.contentWasRequested = false
                        }
                    )

                } else if (item is WmtPaidArticle) {

                    // Articles copy only the date, title and image, so tvDesc stays hidden for
                    // them.
                    repo.getArticleData(
                        item = item,
                        context = context,
                        onSuccess = {
                            item.datePublished = it.datePublished
                            item.title = it.title
                            item.imageUrl = it.imageUrl

                            notifyItemUpdated(item)
                        },
                        onFail = {
                            item.contentWasRequested = false
                        }
                    )

                } else if (item is WMTPaidStream) {

                    // Streams also take startsAt and endsAt, but this card does not display them.
                    repo.getStreamData(
                        item = item,
                        context = context,
                        onSuccess = {
                            item.datePublished = it.datePublished
                            item.title = it.title
                            item.imageUrl = it.imageUrl
                            item.description = it.description
                            item.startsAt = it.startsAt
                            item.endsAt = it.endsAt
                            notifyItemUpdated(item)
                        },
                        onFail = {
                            item.contentWasRequested = false
                        }
                    )

                } else if(item is WMTPaidPodcast) {

                    // Podcasts, like articles, copy only the date, title and image.
                    repo.getPodcastsData(
                        item = item,
                        context = context,
                        onSuccess = {
                            item.datePublished = it.datePublished
                            item.title = it.title
                            item.imageUrl = it.imageUrl
                            notifyItemUpdated(item)
                        },
                        onFail = {
                            item.contentWasRequested = false
                        }
                    )
                }
            } else {
                // A null title becomes an empty string and surrounding spaces are trimmed, so a
                // title of "  " ends up as "" and the next line hides the view.
                binding.tvTitle.text = item.title?.trim() ?: ""
                binding.tvTitle.isVisible = binding.tvTitle.text != ""
                // The description is shown only for videos, even though the stream callback also
                // fills one in.
                if (item is WMTPaidVideo) {
                    val desc = item.description?.trim() ?: ""
                    binding.tvDesc.text = desc
                    binding.tvDesc.isVisible = desc != ""
                } else {
                    binding.tvDesc.isVisible = false
                }
                // Glide shows the placeholder while loading and the fallback when imageUrl is
                // null; TopCropBitmapTransformation is applied to the loaded image.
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
