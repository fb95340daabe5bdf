/*
 * A RecyclerView adapter for recommended videos. setupItems replaces the backing list and animates
 * the change through DiffUtil. Each holder loads the cover with Glide, builds a sport/date line
 * and shows the title. Taps look up the item at the holder's current position and pass it to
 * onItemClick.
 */
package digital.wmt.mobile.android.scgamecocks.ui.videos

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import digital.wmt.mobile.android.scgamecocks.R
import digital.wmt.mobile.android.scgamecocks.data.model.SingleVideoBlock
import digital.wmt.mobile.android.scgamecocks.data.model.SingleVideoBlockDiff
import digital.wmt.mobile.android.scgamecocks.databinding.ItemVideoRecBinding
import digital.wmt.mobile.android.scgamecocks.utils.FormatUtils
import digital.wmt.mobile.android.scgamecocks.utils.WMTHolder

class VideoRecommendationsAdapter(
  private val onItemClick: (SingleVideoBlock) -> Unit
) : RecyclerView.Adapter<VideoRecommendationsAdapter.VRecHolder>() {

  private val data = ArrayList<SingleVideoBlock>()

  fun setupItems(items: List<SingleVideoBlock>) {
    // The diff runs before the list is cleared, so it compares the old contents with the new ones.
    // The true flag asks DiffUtil to detect moves.
    val diffs = DiffUtil.calculateDiff(SingleVideoBlockDiff(data, items), true)
    data.apply {
      clear()
      addAll(items)
    }
    // Updates are dispatched only after data holds the new items, so getItemCount already matches
    // what the diff reports.
    diffs.dispatchUpdatesTo(this)
  }

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VRecHolder {
    val itemBinding =
        ItemVideoRecBinding.inflate(LayoutInflater.from(parent.context), parent, false)
    return VRecHolder(itemBinding)
  }

  override fun onBindViewHolder(holder: VRecHolder, position: Int) {
    // The live adapter position is used, and getOrNull skips binding when it is -1 (no position)
    // or out of range.
    data.getOrNull(holder.bindingAdapterPosition)?.let { item ->
      holder.bind(item)
    }
  }

  override fun getItemCount(): Int = data.size

  inner class VRecHolder(
    private val binding: ItemVideoRecBinding
  ) : WMTHolder<SingleVideoBlock>(binding) {

    init {
      binding.root.setOnClickListener {
        // A tap on a holder that has been removed or is not yet placed resolves to position -1, so
        // no callback fires.
        data.getOrNull(bindingAdapterPosition)?.let { item -> onItemClick(item) }
      }
    }

    override fun bind(item: SingleVideoBlock) {
      Glide.with(binding.ivCover)
          .load(item.newsCoverUrl).placeholder(R.drawable.img_placeholder)
          .fallback(R.drawable.img_placeholder)
          .into(binding.ivCover)
      // Null values become empty strings, so the check below only sees empty versus non-empty
      // text.
      val sport = item.sportName?.trim().orEmpty()
      val date = FormatUtils.getDate(item.videoDate)?.trim().orEmpty()
      val text = when {
        // For example, "Football" and "Sep 1" give "Football . Sep 1"; if only one is non-empty it
        // shows alone; if both are empty the text is "".
        !sport.isNullOrEmpty() && !date.isNullOrEmpty() -> "$sport . $date"
        else -> "$sport$date"
      }
      binding.tvSport.text = text
      binding.tvTitle.text = item.videoTitle
    }
  }
}
