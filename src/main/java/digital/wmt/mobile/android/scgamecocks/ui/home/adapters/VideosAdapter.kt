/*
 * Shows news items as cards with a cover image, a title, a subtitle made from the sport and date,
 * and a play icon for video posts. It uses the same pattern as the event list: the diff is
 * computed, then the list is replaced, then updates are dispatched. Binding and clicks look items
 * up by bindingAdapterPosition.
 */
package digital.wmt.mobile.android.scgamecocks.ui.home.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import digital.wmt.mobile.android.scgamecocks.R
import digital.wmt.mobile.android.scgamecocks.data.model.SingleNewsBlock
import digital.wmt.mobile.android.scgamecocks.data.model.SingleNewsBlockDiff
import digital.wmt.mobile.android.scgamecocks.databinding.ItemTopVideoBinding
import digital.wmt.mobile.android.scgamecocks.utils.FormatUtils
import digital.wmt.mobile.android.scgamecocks.utils.WMTHolder

class VideosAdapter(
    private val onItemClick: (SingleNewsBlock) -> Unit
): RecyclerView.Adapter<VideosAdapter.VideoItemHolder>() {

    private val data = arrayListOf<SingleNewsBlock>()

    fun setupNews(news: List<SingleNewsBlock>) {
        val callback = SingleNewsBlockDiff(this.data, news)
        // The callback holds this.data itself, so the diff must be calculated before the list is
        // cleared and refilled.
        val result = DiffUtil.calculateDiff(callback, true)
        this.data.clear()
        this.data.addAll(news)
        result.dispatchUpdatesTo(this)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VideoItemHolder {
        val binding = ItemTopVideoBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return VideoItemHolder(binding)
    }

    override fun onBindViewHolder(holder: VideoItemHolder, position: Int) {
        data.getOrNull(holder.bindingAdapterPosition)?.let {
            holder.bind(it)
        }
    }

    override fun getItemCount(): Int = data.size

    inner class VideoItemHolder(private val binding: ItemTopVideoBinding): WMTHolder<SingleNewsBlock>(binding) {
        init {
            binding.root.setOnClickListener {
                data.getOrNull(this.bindingAdapterPosition)?.let {
                    onItemClick.invoke(it)
                }
            }
        }

        override fun bind(item: SingleNewsBlock) {
            // The same placeholder image appears while loading and when newsCoverUrl is null.
            Glide.with(binding.ivCover)
                .load(item.newsCoverUrl)
                .centerCrop()
                .fallback(R.drawable.img_placeholder)
                .placeholder(R.drawable.img_placeholder)
                .into(binding.ivCover)

            binding.tvTitle.text = item.newsTitle
            val sportName = item.sportName?.trim() ?: ""
            // A null result from FormatUtils.getDate is treated as an empty date.
            val postDate = FormatUtils.getDate(item.newsDate)?.trim() ?: ""
            var subtitle = sportName
            // The " . " separator is added only when both parts are non-empty. For example, sport
            // "Football" with no date gives just "Football", and a date with no sport gives just
            // the date.
            if (sportName != "" && postDate != "") {
                subtitle += " . "
            }
            subtitle += postDate
            binding.tvSubtitle.text = subtitle.trim()
            // The play icon appears only when postFormat is exactly "video". GONE also removes the
            // icon's space from the layout.
            binding.ivPlay.visibility = if (item.postFormat == "video") View.VISIBLE else View.GONE
        }
    }
}
