/*
 * Shows podcast episodes in a RecyclerView and passes the tapped episode to the callback given to
 * the constructor. setupItems replaces the whole backing list and redraws every row.
 * onCreateViewHolder inflates one row binding per holder, and onBindViewHolder fills that row with
 * the episode at the holder's adapter position.
 */
package digital.wmt.mobile.android.scgamecocks.gcplus.podcasts

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import digital.wmt.mobile.android.scgamecocks.R
import digital.wmt.mobile.android.scgamecocks.databinding.PaidItemEpisodeBinding
import digital.wmt.mobile.android.scgamecocks.gcplus.rest.PodcastEpisodeGson
import digital.wmt.mobile.android.scgamecocks.utils.WMTHolder

class PodcastEpisodesAdapter(private val onEpisodeClick: (episode: PodcastEpisodeGson) -> Unit) :
    RecyclerView.Adapter<WMTHolder<PodcastEpisodeGson>>() {

    private val data = arrayListOf<PodcastEpisodeGson>()

    /**
     * Copies the items into the adapter's own list, so later changes to the caller's list don't
     * show until setupItems is called again.
     */
    fun setupItems(items: List<PodcastEpisodeGson>) {
        data.clear()
        data.addAll(items)
        notifyDataSetChanged()
    }

    inner class PodEpisodeHolder(private val binding: PaidItemEpisodeBinding) :
        WMTHolder<PodcastEpisodeGson>(binding) {

        override fun bind(item: PodcastEpisodeGson) {

            binding.root.setOnClickListener {
                onEpisodeClick(item)
            }
            // Glide shows the fallback image when the preview URL is null, and the placeholder
            // while a real URL loads.
            Glide.with(binding.ivCover).load(item.audio?.data?.preview_url)
                .placeholder(R.drawable.img_placeholder)
                .fallback(R.drawable.img_placeholder)
                .centerCrop()
                .into(binding.ivCover)
            binding.tvTitle.text = item.title?.trim() ?: ""
            binding.tvDuration.text = "${item.audio?.data?.duration_string ?: ""}"
        }

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): WMTHolder<PodcastEpisodeGson> {
        val binding = PaidItemEpisodeBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return PodEpisodeHolder(binding)
    }

    override fun onBindViewHolder(holder: WMTHolder<PodcastEpisodeGson>, position: Int) {
        // An index outside the list, such as -1 for a holder with no position, makes getOrNull
        // return null, so the row is left unbound.
        data.getOrNull(holder.bindingAdapterPosition)?.let {
            holder.bind(it)
        }
    }

    override fun getItemCount(): Int {
        return data.size
    }
}
