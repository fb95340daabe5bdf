/*
 * Lists sports as tappable rows, each showing an icon and a name, and passes a tapped Sport to
 * onSportClick. setupItems replaces the whole list and redraws every row with
 * notifyDataSetChanged, without diffing. Both binding and clicks look up the Sport in the
 * adapter's list by binding adapter position.
 */
package digital.wmt.mobile.android.scgamecocks.ui.home.adapters

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import digital.wmt.mobile.android.scgamecocks.R
import digital.wmt.mobile.android.scgamecocks.data.model.Sport
import digital.wmt.mobile.android.scgamecocks.databinding.ItemScheduleBinding
import digital.wmt.mobile.android.scgamecocks.utils.WMTHolder

class SchedulesAdapter(private val onSportClick: (Sport) -> Unit) :
    RecyclerView.Adapter<SchedulesAdapter.ScheduleHolder>() {
    private val data: ArrayList<Sport> = arrayListOf()

    @SuppressLint("NotifyDataSetChanged")
    fun setupItems(items: List<Sport>) {
        data.clear()
        data.addAll(items)
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ScheduleHolder {
        return ScheduleHolder(
            ItemScheduleBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        )
    }

    override fun onBindViewHolder(holder: ScheduleHolder, position: Int) {
        // getOrNull skips binding when the position is outside the list.
        val item = data.getOrNull(holder.bindingAdapterPosition)
        item?.let {
            holder.bind(it)
        }
    }

    override fun getItemCount(): Int = data.size

    inner class ScheduleHolder(private val binding: ItemScheduleBinding) :
        WMTHolder<Sport>(binding) {
        init {
            binding.root.setOnClickListener {
                // The lookup happens at tap time, so the holder reports its current item; a
                // position with no item gives null and the tap is ignored.
                val item = data.getOrNull(bindingAdapterPosition)
                item?.let {
                    onSportClick(it)
                }
            }
        }

        override fun bind(item: Sport) {
            // The placeholder shows while the icon loads, and the fallback shows when icon_url is
            // null.
            Glide.with(binding.ivSportLogo)
                .load(item.icon_url)
                .placeholder(R.drawable.logo_light_bg)
                .fallback(R.drawable.logo_light_bg)
                .into(binding.ivSportLogo)
            // name is used only when short_title is null; an empty short_title is still shown as
            // is.
            binding.tvSportName.text = item.short_title ?: item.name
        }

    }

}
