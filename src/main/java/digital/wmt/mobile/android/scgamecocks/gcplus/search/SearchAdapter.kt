/*
 * Shows paid videos as rows with a cover image and title, and passes a tapped video to the
 * callback given at construction. setupData compares the current list with the new one before
 * replacing it, then sends the changes to the RecyclerView so that only the affected rows update.
 * The holder is an inner class, so its click listener reads the adapter's current list at the
 * moment of the tap.
 */
package digital.wmt.mobile.android.scgamecocks.gcplus.search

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

class SearchAdapter(val onItemClick: (WMTPaidVideo) -> Unit) : RecyclerView.Adapter<SearchAdapter.SearchHolder>() {

    private val data = arrayListOf<WMTPaidVideo>()

    fun setupData(items: List<WMTPaidVideo>) {
        val diff = WMTPaidItemDiff(data, items)
        // The second argument makes DiffUtil also detect moved items. The diff is worked out here
        // while the old contents are still in data, so it has to run before the clear below.
        val diffResult = DiffUtil.calculateDiff(diff, true)
        data.clear()
        data.addAll(items)
        // Updates are sent only after data holds the new items, because the RecyclerView may bind
        // rows straight away and read from data.
        diffResult.dispatchUpdatesTo(this)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SearchHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding = ItemPlusRecommendationBinding.inflate(inflater, parent, false)
        return SearchHolder(binding)
    }

    override fun onBindViewHolder(holder: SearchHolder, position: Int) {
        // bindingAdapterPosition can be NO_POSITION (-1), and getOrNull turns that into null, so
        // the row is left unbound.
        val item = data.getOrNull(holder.bindingAdapterPosition) ?: return
        holder.bind(item)
    }

    override fun getItemCount(): Int = data.size

    inner class SearchHolder(private val binding: ItemPlusRecommendationBinding) : WMTHolder<WMTPaidVideo>(binding) {

        init {
            binding.root.setOnClickListener {
                // The position is read at tap time, so a row that has moved still reports its
                // current item. A tap during removal gives -1 and is ignored.
                data.getOrNull(bindingAdapterPosition)?.let { item ->
                    onItemClick(item)
                }
            }
        }

        override fun bind(item: WMTPaidVideo) {
            Glide.with(binding.ivCover)
                .load(item.imageUrl)
                .placeholder(R.drawable.img_placeholder)
                .fallback(R.drawable.img_placeholder)
                .into(binding.ivCover)
            binding.tvTitle.text = item.title
        }
    }
}
