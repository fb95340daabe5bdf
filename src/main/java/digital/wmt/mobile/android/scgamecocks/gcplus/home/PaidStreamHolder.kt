/*
 * Renders a live-stream block as a card and fetches the stream's details on its first bind. On
 * that first bind, the holder hides the text, shows a placeholder and requests stream data from
 * CompactVideoRepository. On success, the fetched fields are copied onto the shared stream object,
 * and notifyItemChanged rebinds the row so it shows the title, description and cover. A failed
 * request does not notify, so the placeholder stays until something else rebinds the row.
 */
package digital.wmt.mobile.android.scgamecocks.gcplus.home

import android.text.Html
import android.view.View

import androidx.core.view.isVisible

import com.bumptech.glide.Glide

import digital.wmt.mobile.android.scgamecocks.R
import digital.wmt.mobile.android.scgamecocks.databinding.PaidItemSingleVideoBinding
import digital.wmt.mobile.android.scgamecocks.gcplus.model.PaidStreamBlock
import digital.wmt.mobile.android.scgamecocks.gcplus.model.WmtPaidPageBlock
import digital.wmt.mobile.android.scgamecocks.gcplus.repo.CompactVideoRepository
import digital.wmt.mobile.android.scgamecocks.gcplus.rest.WMTPaidStream
import digital.wmt.mobile.android.scgamecocks.utils.TopCropBitmapTransformation
import digital.wmt.mobile.android.scgamecocks.utils.WMTHolder

class PaidStreamHolder(
    private val binding: PaidItemSingleVideoBinding,
    private val repo: CompactVideoRepository,
    private val notifyItemChanged: (position: Int) -> Unit,
    private val onStreamClick: (item: WMTPaidStream) -> Unit
):
    WMTHolder<WmtPaidPageBlock>(binding)
{
    override fun bind(item: WmtPaidPageBlock) {
        if (item is PaidStreamBlock) {
            val stream = item.stream

            // Every tap sends the stream object to onStreamClick, whether or not its data has
            // loaded.
            binding.root.setOnClickListener {
                onStreamClick.invoke(stream)
            }

            if (stream.contentWasRequested) {
                binding.tvTitle.isVisible = true
                // The title is shown as plain text. Only the description is parsed as HTML, using
                // flags 0 (legacy mode).
                binding.tvTitle.text = stream.title
                binding.tvDesc.text = Html.fromHtml(stream.description?.trim()?:"", 0)

                // An empty description is hidden with GONE so it takes no space.
                if (binding.tvDesc.text.isEmpty()) {
                    binding.tvDesc.visibility = View.GONE
                } else {
                    binding.tvDesc.visibility = View.VISIBLE
                }

                binding.contentGroup.isVisible = true

                Glide.with(binding.ivCover)
                    .load(stream.imageUrl)
                    .transform(TopCropBitmapTransformation())
                    .placeholder(R.drawable.img_placeholder)
                    .fallback(R.drawable.img_placeholder)
                    .into(binding.ivCover)

            } else {
                // This is marked before the request so a pending fetch is not repeated on rebind.
                // A failed request clears the mark, so the stream is requested again on its next bind.
                stream.contentWasRequested = true

                binding.tvTitle.isVisible = false
                binding.tvDesc.isVisible = false
                binding.contentGroup.isVisible = false

                binding.ivCover.setImageResource(R.drawable.img_placeholder)

                val context = binding.root.context
                // Captured at bind time, so the success callback refreshes the position the stream
                // had when the request began.
                val index = bindingAdapterPosition
                repo.getStreamData(stream, context, {
                    // All six fields are overwritten with the fetched data before the rebind is
                    // requested.
                    item.stream.datePublished = it.datePublished
                    item.stream.title = it.title
                    item.stream.imageUrl = it.imageUrl
                    item.stream.description = it.description
                    item.stream.startsAt = it.startsAt
                    item.stream.endsAt = it.endsAt

                    notifyItemChanged.invoke(index)
                }, {
                    item.stream.contentWasRequested = false
                })

            }
        }
    }
}
