/*
 * Shows menu items as tappable rows in a RecyclerView, each row displaying the item's title, and
 * passes a tapped item to the onItemClick callback given to the constructor. setupData replaces
 * the whole list and redraws every row. Binding and clicks both look the item up by the holder's
 * current adapter position, so a position outside the list does nothing.
 */
package digital.wmt.mobile.android.scgamecocks.ui.main

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import digital.wmt.mobile.android.scgamecocks.data.model.MenuItem
import digital.wmt.mobile.android.scgamecocks.databinding.ItemDrawerBinding
import digital.wmt.mobile.android.scgamecocks.utils.WMTHolder

class DrawerAdapter(
    private val onItemClick: (MenuItem) -> Unit
) : RecyclerView.Adapter<DrawerAdapter.MenuItemHolder>() {
    private val data = ArrayList<MenuItem>()

    fun setupData(items: List<MenuItem>) {
        data.clear()
        data.addAll(items)
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MenuItemHolder =
        MenuItemHolder(ItemDrawerBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: MenuItemHolder, position: Int) {
        data.getOrNull(holder.bindingAdapterPosition)
            ?.let { holder.bind(it) }
    }

    override fun getItemCount(): Int = data.size

    /**
     * The holder is inner so its click listener can read the adapter's data list. The listener is
     * set once per holder in init rather than on every bind.
     */
    inner class MenuItemHolder(private val binding: ItemDrawerBinding) : WMTHolder<MenuItem>(binding) {
        init {
            binding.root.setOnClickListener {
                data.getOrNull(bindingAdapterPosition)
                    ?.let { onItemClick(it) }
            }
        }

        override fun bind(item: MenuItem) {
            binding.tvTitle.text = item.title
        }
    }
}
