/*
 * Shows attractions in a RecyclerView, with a cover image, name and upcoming-event count on each
 * row. setupData replaces the whole backing list and redraws every row. Holders read from that
 * same list both when binding and when tapped, and a tap passes the item to the onItemClick
 * callback given at construction.
 */
package digital.wmt.mobile.android.scgamecocks.ui.ticketmaster.attractions

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide

import digital.wmt.mobile.android.scgamecocks.R
import digital.wmt.mobile.android.scgamecocks.data.rest.gson.TMAttractionGson
import digital.wmt.mobile.android.scgamecocks.databinding.ItemTmAttractionBinding
import digital.wmt.mobile.android.scgamecocks.utils.WMTHolder

class TmAttractionsAdapter(private val onItemClick: (TMAttractionGson) -> Unit) :
    RecyclerView.Adapter<TmAttractionsAdapter.AttractionHolder>() {

    /**
     * The adapter's own list: setupData copies the items in, so later changes to the caller's list
     * do not reach the rows.
     */
    private val data = ArrayList<TMAttractionGson>()

    fun setupData(items: List<TMAttractionGson>) {
        data.clear()
        data.addAll(items)
        // A full refresh, since the old and new lists are never compared.
        notifyDataSetChanged()
    }

    inner class AttractionHolder(private val binding: ItemTmAttractionBinding) :
        WMTHolder<TMAttractionGson>(binding) {
        init {
            binding.root.setOnClickListener {
                // During layout changes bindingAdapterPosition can be NO_POSITION (-1); getOrNull
                // then returns null and the tap is ignored.
                data.getOrNull(bindingAdapterPosition)?.let { onItemClick(it) }
            }
        }

        override fun bind(item: TMAttractionGson) {
            // Loads the widest image: with widths 100, 640 and 320 the 640 image comes first. A
            // null image list or url shows the placeholder.
            Glide.with(binding.ivCover).load(
                item.images?.sortedByDescending { it.width }
                    ?.getOrNull(0)?.url
            )
                .placeholder(R.drawable.img_placeholder)
                .fallback(R.drawable.img_placeholder)
                .into(binding.ivCover)
            binding.tvTitle.text = item.name
            // A missing upcoming_events counts as zero; 1 gives "1 upcoming event" and 3 gives "3
            // upcoming events".
            val eventsCount=item.upcoming_events?._total ?: 0
            if (eventsCount>0){
                binding.tvSubtitle.text="$eventsCount upcoming ${if (eventsCount==1) "event" else "events"}"
            }else{
                binding.tvSubtitle.text="No upcoming events"
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AttractionHolder {
        val binding = ItemTmAttractionBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return AttractionHolder(binding)
    }

    override fun onBindViewHolder(holder: AttractionHolder, position: Int) {
        // Uses the holder's current position instead of the position argument, and skips binding
        // when it is out of range.
        data.getOrNull(holder.bindingAdapterPosition)?.let { holder.bind(it) }
    }

    override fun getItemCount(): Int {
        return data.size
    }
}
