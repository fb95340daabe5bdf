/*
 * Renders one paid content block (a video, article, stream or podcast) as a card, and loads its
 * details the first time it is bound. On the first bind, the holder marks the content as
 * requested, hides the text and shows a placeholder. It then asks CompactVideoRepository for the
 * data that matches the content's type. The success and failure callbacks both call
 * notifyItemChanged with the position captured at bind time. That rebind finds the mark set and
 * fills the title, description and cover from the fields now stored on the shared content object.
 */
package digital.wmt.mobile.android.scgamecocks.gcplus.home

import android.text.Html
import android.view.View

import androidx.core.view.isVisible

import com.bumptech.glide.Glide

import digital.wmt.mobile.android.scgamecocks.R
import digital.wmt.mobile.android.scgamecocks.databinding.PaidItemSingleVideoBinding
import digital.wmt.mobile.android.scgamecocks.gcplus.model.SinglePaidContentBlock
import digital.wmt.mobile.android.scgamecocks.gcplus.model.WmtPaidPageBlock
import digital.wmt.mobile.android.scgamecocks.gcplus.repo.CompactVideoRepository
import digital.wmt.mobile.android.scgamecocks.gcplus.rest.WMTPaidPodcast
import digital.wmt.mobile.android.scgamecocks.gcplus.rest.WMTPaidStream
import digital.wmt.mobile.android.scgamecocks.gcplus.rest.WMTPaidVideo
import digital.wmt.mobile.android.scgamecocks.gcplus.rest.WmtPaidArticle
import digital.wmt.mobile.android.scgamecocks.gcplus.rest.WmtPaidItem
import digital.wmt.mobile.android.scgamecocks.utils.TopCropBitmapTransformation
import digital.wmt.mobile.android.scgamecocks.utils.WMTHolder

/**
 * Fetch progress is kept in the content object's contentWasRequested flag, not in the holder, so a
 * recycled holder bound to another item starts from that item's own state.
 */
class PaidSingleContentHolder(
    private val binding: PaidItemSingleVideoBinding,
    private val repo: CompactVideoRepository,
    private val notifyItemChanged: (position: Int) -> Unit,
    private val onItemClick: (item: WmtPaidItem) -> Unit,
    private val onStreamClick: (item: WMTPaidStream) -> Unit
):
    WMTHolder<WmtPaidPageBlock>(binding)
{
    /**
     * Blocks other than SinglePaidContentBlock are ignored, so the views keep whatever the
     * previous bind set.
     */
    override fun bind(item: WmtPaidPageBlock) {
        if (item is SinglePaidContentBlock) {
            val content = item.content

            // Streams go to their own callback; every other content type, including articles, goes
            // to onItemClick.
            binding.root.setOnClickListener {
                if(content is WMTPaidStream){
                    onStreamClick.invoke(content)
                } else{
                    onItemClick.invoke(content)
                }
            }

            // Articles are the only type that hides the play icon.
            binding.ivButtonPlay.isVisible = content !is WmtPaidArticle

            if (content.contentWasRequested) {
                binding.tvTitle.isVisible = true
                // A null title becomes an empty string; trimming after parsing removes whitespace
                // that HTML markup leaves behind, such as the line breaks after a closing
                // paragraph tag.
                binding.tvTitle.text = Html.fromHtml(content.title?.trim()?:"").trim()
                binding.tvDesc.text = Html.fromHtml(content.description?.trim()?:"").trim()

                // An empty description is removed from the layout with GONE instead of leaving a
                // blank gap.
                if (binding.tvDesc.text.isEmpty()) {
                    binding.tvDesc.visibility = View.GONE
                } else {
                    binding.tvDesc.visibility = View.VISIBLE
                }

                binding.contentGroup.isVisible = true

                // A null imageUrl shows the fallback placeholder, and the image is cropped from
                // the top.
                Glide.with(binding.ivCover)
                    .load(content.imageUrl)
                    .transform(TopCropBitmapTransformation())
                    .placeholder(R.drawable.img_placeholder)
                    .fallback(R.drawable.img_placeholder)
                    .into(binding.ivCover)

            } else {
                // This is set before the request starts, so binds while the request is pending do
                // not fetch again. The failure callbacks only notify and leave the mark set, so
                // the next bind shows whatever fields the item already holds.
                content.contentWasRequested = true

                binding.tvTitle.isVisible = false
                binding.tvDesc.isVisible = false
                binding.contentGroup.isVisible = false

                binding.ivCover.setImageResource(R.drawable.img_placeholder)

                val context = binding.root.context
                // Captured now, so the callbacks refresh the position the item had when the
                // request began.
                val index = bindingAdapterPosition
                if (content is WMTPaidVideo) {
                    // For videos, an existing non-blank title or description is kept, and fetched
                    // values only fill blanks. The date and image are always overwritten.
                    repo.getVideoData(content, context, {
                        item.content.datePublished = it.datePublished

                        if ((item.content.title?.trim() ?: "") == "") {
                            item.content.title = it.title
                        }

                        item.content.imageUrl = it.imageUrl

                        if ((content.description?.trim() ?: "") == "") {
                            content.description = it.description
                        }

                        // Rebinds the row; it now takes the requested branch and shows the fetched
                        // data.
                        notifyItemChanged.invoke(index)
                    }, { notifyItemChanged.invoke(index) })
                } else if (content is WmtPaidArticle) {
                    // Articles, streams and podcasts overwrite their fields with the fetched
                    // values, even when those fields already hold data.
                    repo.getArticleData(content, context, {
                        content.datePublished = it.datePublished
                        content.title = it.title
                        content.imageUrl = it.imageUrl

                        notifyItemChanged.invoke(index)
                    }, { notifyItemChanged.invoke(index) })
                } else if (content is WMTPaidStream) {
                    // Streams also receive a description and their start and end times.
                    repo.getStreamData(content, context, {
                        content.datePublished = it.datePublished
                        content.title = it.title
                        content.imageUrl = it.imageUrl
                        content.description = it.description
                        content.startsAt = it.startsAt
                        content.endsAt = it.endsAt

                        notifyItemChanged.invoke(index)
                    }, { notifyItemChanged.invoke(index) })
                } else if (content is WMTPaidPodcast) {
                    repo.getPodcastsData(content, context, {
                        content.title = it.title
                        content.datePublished = it.datePublished
                        content.imageUrl = it.imageUrl

                        notifyItemChanged.invoke(index)
                    }, { notifyItemChanged.invoke(index) })
                }

            }
        }
    }
}
