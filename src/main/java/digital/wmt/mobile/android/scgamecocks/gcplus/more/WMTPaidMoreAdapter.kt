/*
 * Shows menu items as title rows in a RecyclerView and passes each tapped item to onItemClick.
 * setupData replaces the whole list and redraws every row. Each holder looks up its item by
 * bindingAdapterPosition, so a stale or missing position causes neither a bind nor a click.
 */
package digital.wmt.mobile.android.scgamecocks.gcplus.more

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import digital.wmt.mobile.android.scgamecocks.databinding.PaidItemMenuBinding
import digital.wmt.mobile.android.scgamecocks.gcplus.rest.MenuItemGson
import digital.wmt.mobile.android.scgamecocks.utils.WMTHolder

class WMTPaidMoreAdapter(
    private val onItemClick: (MenuItemGson) -> Unit
) : RecyclerView.Adapter<WMTPaidMoreAdapter.MoreMenuHolder>() {

    /**
     * Items are copied into this list, so later changes to the caller's list do not show until
     * setupData is called again.
     */
    private val data: ArrayList<MenuItemGson> = ArrayList()

    fun setupData(items: List<MenuItemGson>) {
        this.data.apply {
            clear()
            addAll(items)
        }
        notifyDataSetChanged()
    }

    inner class MoreMenuHolder(private val binding: PaidItemMenuBinding) :
        WMTHolder<MenuItemGson>(binding) {

        init {
            binding.root.setOnClickListener {
                // getOrNull skips taps while the holder has no valid position, such as NO_POSITION
                // (-1) during layout changes.
                data.getOrNull(bindingAdapterPosition)?.let {
                    onItemClick.invoke(it)
                }
            }
        }

        override fun bind(item: MenuItemGson) {
            binding.tvTitle.text = item.title
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MoreMenuHolder {
        val itemBinding = PaidItemMenuBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return MoreMenuHolder(itemBinding)
    }

    override fun onBindViewHolder(holder: MoreMenuHolder, position: Int) {
        data.getOrNull(holder.bindingAdapterPosition)?.let {
            holder.bind(it)
        }
    }

    override fun getItemCount(): Int {
        return data.size
    }
}
