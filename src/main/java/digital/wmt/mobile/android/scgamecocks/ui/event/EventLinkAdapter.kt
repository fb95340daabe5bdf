/*
 * Shows a list of event links in a RecyclerView and reports a tapped row's EventLink to the
 * onClick callback. Each row has an optional icon and an optional title. setupData fills the
 * adapter's private list, and both binding and click handling index that list by adapter position.
 */
package digital.wmt.mobile.android.scgamecocks.ui.event

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import digital.wmt.mobile.android.scgamecocks.data.rest.gson.EventLink
import digital.wmt.mobile.android.scgamecocks.databinding.ItemEventLinkBinding

class EventLinkAdapter(
    val onClick: (EventLink) -> Unit
) : RecyclerView.Adapter<EventLinkAdapter.LinkViewHolder>() {
      private val data = arrayListOf<EventLink>()

      /**
       * Copies newData into the adapter's own list, so later changes to the caller's list do not
       * show, then redraws every row.
       */
      fun setupData(newData: List<EventLink>) {
            data.clear()
            data.addAll(newData)
            notifyDataSetChanged()
      }

      override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LinkViewHolder =
              LinkViewHolder(ItemEventLinkBinding.inflate(LayoutInflater
                      .from(parent.context), parent, false))

      override fun onBindViewHolder(holder: LinkViewHolder, position: Int) {
            holder.bind(data[holder.bindingAdapterPosition])
      }

      override fun getItemCount(): Int = data.size

      inner class LinkViewHolder(val binding: ItemEventLinkBinding)
          : RecyclerView.ViewHolder(binding.root) {
            init {
                  // The listener is registered once per holder and reads the position at tap time,
                  // so a recycled holder reports its current item. A tap at NO_POSITION, for
                  // example after the row was removed, is ignored.
                  binding.root.setOnClickListener {
                        val position = bindingAdapterPosition
                        if (position != RecyclerView.NO_POSITION) onClick(data[position])
                  }
            }

            fun bind(item: EventLink) {
                  // A null icon hides the image. Otherwise Glide loads it and caches the fetched
                  // data on disk.
                  item.icon?.let {
                        binding.ivIcon.visibility = View.VISIBLE

                        Glide.with(binding.ivIcon)
                                .load(it)
                                .apply(RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.DATA))
                                .into(binding.ivIcon)
                  } ?: apply {
                        binding.ivIcon.visibility = View.GONE
                  }
                  item.title?.let {
                        binding.tvTitle.visibility = View.VISIBLE
                        binding.tvTitle.text = it
                  } ?: apply {
                        binding.tvTitle.visibility = View.GONE
                  }
            }
      }
}
