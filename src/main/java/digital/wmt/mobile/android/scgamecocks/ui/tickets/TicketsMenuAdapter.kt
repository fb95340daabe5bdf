/*
 * Shows MenuItem titles in a RecyclerView and reports taps through onItemClick. setupData replaces
 * the whole list and redraws every row. Holders read from that same list both when binding and
 * when clicked.
 */
package digital.wmt.mobile.android.scgamecocks.ui.tickets

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import digital.wmt.mobile.android.scgamecocks.data.model.MenuItem
import digital.wmt.mobile.android.scgamecocks.databinding.ItemTicketsMenuBinding
import digital.wmt.mobile.android.scgamecocks.utils.WMTHolder

@SuppressLint("NotifyDataSetChanged")
class TicketsMenuAdapter(
  private val onItemClick: (item: MenuItem) -> Unit
) :
  RecyclerView.Adapter<TicketsMenuAdapter.TicketsItemHolder>() {

    private val data = ArrayList<MenuItem>()

  inner class TicketsItemHolder(private val binding: ItemTicketsMenuBinding) :
    WMTHolder<MenuItem>(binding) {

      init {
        binding.root.setOnClickListener {
            // bindingAdapterPosition is -1 while the row is unbound or being removed, so getOrNull
            // skips that tap instead of throwing.
            data.getOrNull(bindingAdapterPosition)?.let { onItemClick(it) }
        }
      }

    override fun bind(item: MenuItem) {
      binding.tvTitle.text = item.title
    }
  }

  fun setupData(items: List<MenuItem>) {
      data.clear()
      data.addAll(items)
      // A full refresh rather than per-item updates is why the class suppresses the
      // NotifyDataSetChanged lint.
      notifyDataSetChanged()
  }

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TicketsItemHolder {
    return TicketsItemHolder(ItemTicketsMenuBinding.inflate(LayoutInflater.from(parent.context), parent, false))
  }

  override fun onBindViewHolder(holder: TicketsItemHolder, position: Int) {
      data.getOrNull(holder.bindingAdapterPosition)?.let { holder.bind(it) }
  }

  override fun getItemCount(): Int = data.size
}
