/*
 * Binds the paid-download list to swipeable RecyclerView rows. setupItems diffs the old rows
 * against the new ones and dispatches only the changes. Every click handler looks up its item from
 * the holder's current adapter position at click time rather than capturing it at bind. Tapping
 * the done icon or the background layer asks for removal, while tapping the foreground opens the
 * item. bind chooses the icon and progress display from the download state.
 */
package digital.wmt.mobile.android.scgamecocks.gcplus.downloads

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.chauthai.swipereveallayout.ViewBinderHelper
import com.google.android.exoplayer2.offline.Download

import digital.wmt.mobile.android.scgamecocks.R
import digital.wmt.mobile.android.scgamecocks.databinding.ItemHDownloadSwipeableBinding
import digital.wmt.mobile.android.scgamecocks.gcplus.model.WMTPaidDownload
import digital.wmt.mobile.android.scgamecocks.gcplus.model.WMTPaidDownloadDiff
import digital.wmt.mobile.android.scgamecocks.utils.FormatUtils
import digital.wmt.mobile.android.scgamecocks.utils.WMTHolder

class WMTPaidDownloadsAdapter(
        private val onRemoveDownload: (download: WMTPaidDownload) -> Unit,
        private val onItemClick: (download: WMTPaidDownload) -> Unit
) : RecyclerView.Adapter<WMTHolder<WMTPaidDownload>>() {

    private val data = arrayListOf<WMTPaidDownload>()

    fun setupItems(items: List<WMTPaidDownload>) {
        // The diff must run while data still holds the old rows, which is why clearing and
        // refilling come after it; move detection is enabled.
        val result = DiffUtil.calculateDiff(WMTPaidDownloadDiff(data, items), true)
        this.data.clear()
        data.addAll(items)
        result.dispatchUpdatesTo(this)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): WMTHolder<WMTPaidDownload> {
        val binding = ItemHDownloadSwipeableBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return DownloadHolder(binding)
    }

    override fun onBindViewHolder(holder: WMTHolder<WMTPaidDownload>, position: Int) {
        // getOrNull means a position outside data binds nothing instead of throwing.
        data.getOrNull(holder.bindingAdapterPosition)?.let { item ->
            holder.bind(item)
        }
    }

    override fun getItemCount(): Int {
        return data.size
    }

    inner class DownloadHolder(private val binding: ItemHDownloadSwipeableBinding) : WMTHolder<WMTPaidDownload>(binding) {
        /**
         * Each holder has its own helper, and the swipe layout is bound under the item's slug.
         */
        private val helper = ViewBinderHelper()

        init {
            binding.ivDone.setOnClickListener {
                // When the row is no longer in the adapter, the position falls outside data, so
                // the click does nothing.
                data.getOrNull(bindingAdapterPosition)?.let {
                    onRemoveDownload(it)
                }
            }
            binding.viewBackground.setOnClickListener {
                data.getOrNull(bindingAdapterPosition)?.let {
                    onRemoveDownload(it)
                }
            }

            binding.viewForeground.setOnClickListener {
                data.getOrNull(bindingAdapterPosition)?.let {
                    onItemClick(it)
                }
            }
        }

        override fun bind(item: WMTPaidDownload) {
            helper.bind(binding.swRoot, item.slug)
            // A null percentage shows as 0, and the change is applied without animation.
            binding.progress.setProgressCompat(item.downloadPercents
                    ?: 0,
                    false)
            binding.tvTitle.text = item.title
            when (item.state) {
                Download.STATE_COMPLETED -> {
                    binding.ivDone.visibility = View.VISIBLE
                    binding.ivDone.setImageResource(R.drawable.ic_check_white)
                    binding.progress.visibility = View.GONE
                }
                Download.STATE_FAILED -> {
                    binding.ivDone.visibility = View.VISIBLE
                    binding.ivDone.setImageResource(R.drawable.ic_baseline_warning_24)
                    binding.progress.visibility = View.GONE
                }
                // Downloading and stopped rows show a determinate bar; the bar is made invisible
                // while its mode is set and then made visible again.
                Download.STATE_DOWNLOADING, Download.STATE_STOPPED -> {
                    binding.progress.visibility = View.INVISIBLE
                    binding.ivDone.visibility = View.GONE
                    binding.progress.isIndeterminate = false
                    binding.progress.visibility = View.VISIBLE
                }
                else -> {
                    binding.progress.visibility = View.INVISIBLE
                    binding.ivDone.visibility = View.GONE
                    binding.progress.isIndeterminate = true
                    binding.progress.visibility = View.VISIBLE
                }
            }

            // A null duration is passed on as an empty string.
            val videoDuration = FormatUtils.getVideoDuration(item.duration ?: "")
            binding.tvDuration.text = videoDuration

            val ivCover = binding.ivCover
            // A null imageUrl shows the placeholder through fallback; the same image is shown
            // while a real image loads.
            Glide.with(ivCover)
                    .load(item.imageUrl)
                    .placeholder(R.drawable.img_placeholder)
                    .fallback(R.drawable.img_placeholder)
                    .centerCrop()
                    .into(ivCover)
        }
    }

}
