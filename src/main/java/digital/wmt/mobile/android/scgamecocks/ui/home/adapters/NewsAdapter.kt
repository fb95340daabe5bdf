/*
 * Shows news items with a cover image, a title, a subtitle built from the sport name and date, and
 * a play icon for video posts, and reports row taps through onItemClick. setupNews applies a
 * DiffUtil result computed with SingleNewsBlockDiff against the previous list. Holders read their
 * item back from that list by adapter position, both when binding and when tapped.
 */
package digital.wmt.mobile.android.scgamecocks.ui.home.adapters

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.core.view.isVisible
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide

import digital.wmt.mobile.android.scgamecocks.R
import digital.wmt.mobile.android.scgamecocks.data.model.SingleNewsBlock
import digital.wmt.mobile.android.scgamecocks.data.model.SingleNewsBlockDiff
import digital.wmt.mobile.android.scgamecocks.databinding.ItemNewsBinding
import digital.wmt.mobile.android.scgamecocks.utils.FormatUtils
import digital.wmt.mobile.android.scgamecocks.utils.WMTHolder

class NewsAdapter(
    private val onItemClick: (SingleNewsBlock) -> Unit
) : RecyclerView.Adapter<NewsAdapter.NewsItemHolder>() {
    private val data = mutableListOf<SingleNewsBlock>()

    fun setupNews(news: List<SingleNewsBlock>) {
        // The diff is taken against the old data first, then the list is replaced, then the
        // updates are dispatched, so the counts DiffUtil sends agree with getItemCount.
        val result = DiffUtil.calculateDiff(SingleNewsBlockDiff(data, news), true)
        data.clear()
        data.addAll(news)
        result.dispatchUpdatesTo(this)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): NewsItemHolder {
        val binding = ItemNewsBinding
            .inflate(LayoutInflater.from(parent.context), parent, false)
        return NewsItemHolder(binding)
    }

    override fun onBindViewHolder(holder: NewsItemHolder, position: Int) {
        data.getOrNull(holder.bindingAdapterPosition)?.let { holder.bind(it) }
    }

    override fun getItemCount(): Int = data.size

    inner class NewsItemHolder(private val binding: ItemNewsBinding) :
        WMTHolder<SingleNewsBlock>(binding) {

        init {
            binding.root.setOnClickListener {
                // With no adapter position the index is -1, so getOrNull yields null and the tap
                // is ignored.
                data.getOrNull(bindingAdapterPosition)?.let { onItemClick.invoke(it) }
            }
        }

        override fun bind(item: SingleNewsBlock){
            // Glide shows img_placeholder while the image loads and also when newsCoverUrl is
            // null.
            Glide
                .with(binding.ivCover)
                .load(item.newsCoverUrl)
                .centerCrop()
                .fallback(R.drawable.img_placeholder)
                .placeholder(R.drawable.img_placeholder)
                .into(binding.ivCover)

            binding.tvTitle.text = item.newsTitle

            val sportName = item.sportName?.trim() ?: ""
            val date = FormatUtils.getDate(item.newsDate)?.trim() ?: ""
            // The separator appears only when both parts are non-empty. "Football" with a date
            // gives "Football . <date>", "Football" without a date gives just "Football", and
            // neither part gives an empty subtitle.
            val separator = if (sportName != "" && date != "") " . " else ""
            val subtitle = "$sportName$separator$date"

            binding.tvSubtitle.text = subtitle.trim()
            // This is an exact, case-sensitive match, so any other or null format hides the play
            // icon.
            binding.ivPlay.isVisible = item.postFormat == "video"
        }
    }
}
