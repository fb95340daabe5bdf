/*
 * Shows news blocks in a RecyclerView, each with a cover image, a title, a sport-and-date subtitle
 * and a play icon for video posts. setupNews replaces the backing list and lets DiffUtil send only
 * the changed rows. Holders read their item from that same list by adapter position, both when
 * binding and when tapped, so a tap reports the item currently at that row to onItemClick.
 */
package digital.wmt.mobile.android.scgamecocks.ui.videos

import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide

import digital.wmt.mobile.android.scgamecocks.R
import digital.wmt.mobile.android.scgamecocks.data.model.SingleNewsBlock
import digital.wmt.mobile.android.scgamecocks.data.model.SingleNewsBlockDiff
import digital.wmt.mobile.android.scgamecocks.databinding.ItemNewsDarkBinding
import digital.wmt.mobile.android.scgamecocks.utils.FormatUtils
import digital.wmt.mobile.android.scgamecocks.utils.WMTHolder

/**
 * @param onItemClick Supplies the data for the clicked item
 * @param onAdClick Supplies the click data for the clicked ad item
 */
class VideosWithAdAdapter(
  private val onItemClick: (SingleNewsBlock) -> Unit,
  private val onAdClick: (Uri) -> Unit
) : RecyclerView.Adapter<VideosWithAdAdapter.VideoWithAdItemHolder>() {
  /**
   * This list is the only source of items for binding, clicks and the item count.
   */
  private val data = ArrayList<SingleNewsBlock>()

  var adsUrl: String? = null

  fun setupNews(news: List<SingleNewsBlock>) {
    // The diff must be computed against the old contents before they are cleared. The updates are
    // sent only after the new items are added, so the count the adapter reports matches the list
    // whenever RecyclerView queries it. The true flag makes DiffUtil detect moves.
    val result = DiffUtil.calculateDiff(SingleNewsBlockDiff(data, news), true)
    data.clear()
    data.addAll(news)
    result.dispatchUpdatesTo(this)
  }

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VideoWithAdItemHolder {
    val binding =
      ItemNewsDarkBinding.inflate(LayoutInflater.from(parent.context), parent, false)
    return VideoWithAdItemHolder(binding)
  }

  override fun onBindViewHolder(holder: VideoWithAdItemHolder, position: Int) {
    // getOrNull skips binding when the position is NO_POSITION (-1) or out of range, which leaves
    // the row's earlier contents in place.
    data.getOrNull(holder.bindingAdapterPosition)?.let { holder.bind(it) }
  }

  override fun getItemCount(): Int = data.size

  inner class VideoWithAdItemHolder(private val binding: ItemNewsDarkBinding) :
    WMTHolder<SingleNewsBlock>(binding) {
    init {
      // The listener is set once per holder and looks up the item at click time, so it follows
      // rebinding and list changes. A click on a row that has no position does nothing.
      binding.newsRoot.setOnClickListener {
        data.getOrNull(bindingAdapterPosition)?.let(onItemClick)
      }
    }

    /**
     * Use this class's functions to bind this item holder's data
     *
     * @param item Model
     */
    override fun bind(item: SingleNewsBlock) {
      Glide.with(binding.ivCover)
        .load(item.newsCoverUrl)
        .centerCrop()
        .fallback(R.drawable.img_placeholder)
        .placeholder(R.drawable.img_placeholder)
        .into(binding.ivCover)

      binding.tvTitle.text = item.newsTitle

      val sport = item.sportName?.trim() ?: ""
      // getDate may return null. Both parts fall back to empty strings, so the next line only has
      // to compare them with "".
      val date = FormatUtils.getDate(item.newsDate)?.trim() ?: ""

      // The separator appears only when both parts are present. With sport "Football" and a
      // non-empty date string d this gives "Football . d". If either part is empty, the result is
      // just the other part, and trim removes any stray spaces.
      val subTitle = (if (sport != "" && date != "") "$sport . " else sport) + date
      binding.tvSubtitle.text = subTitle.trim()

      // The play icon is shown only when postFormat is exactly "video".
      binding.ivPlay.visibility = if (item.postFormat == "video") View.VISIBLE else View.GONE
    }

  }
}
