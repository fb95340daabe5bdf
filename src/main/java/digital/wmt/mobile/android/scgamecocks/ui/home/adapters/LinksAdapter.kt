/*
 * Shows a list of link blocks, each with an icon, a title and an action button, and reports taps
 * on the button through onItemClick. setupItems replaces the whole backing list and redraws every
 * row. Each holder reads its item back from that list by adapter position, both when binding and
 * when its button is clicked.
 */
package digital.wmt.mobile.android.scgamecocks.ui.home.adapters

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide

import digital.wmt.mobile.android.scgamecocks.data.model.LinkBlockItem
import digital.wmt.mobile.android.scgamecocks.databinding.ItemLinkBinding

class LinksAdapter(
    val onItemClick: (LinkBlockItem) -> Unit
) : RecyclerView.Adapter<LinksAdapter.LinkHolder>() {
    /**
     * Owned by the adapter: setupItems copies the elements in, so later changes to the caller's
     * list do not reach the rows.
     */
    private val data = mutableListOf< LinkBlockItem>()

    @SuppressLint("NotifyDataSetChanged")
    fun setupItems(newData: List<LinkBlockItem>){
        data.clear()
        data.addAll(newData)
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LinkHolder {
        val binding = ItemLinkBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return LinkHolder(binding)
    }

    override fun onBindViewHolder(holder: LinkHolder, position: Int) {
       data.getOrNull(holder.bindingAdapterPosition)?.let { holder.bind(it) }
    }

    override fun getItemCount(): Int = data.size

    inner class LinkHolder(private val binding: ItemLinkBinding) :
        RecyclerView.ViewHolder(binding.root) {
        init {
            binding.btnAction.setOnClickListener {
                // A tap while the holder has no adapter position gives -1, so getOrNull returns
                // null and the tap is ignored.
                data.getOrNull(bindingAdapterPosition)?.let { onItemClick.invoke(it) }
            }
        }

        fun bind(item: LinkBlockItem) {
            Glide.with(binding.ivIcon)
                .load(item.iconUrl)
                .into(binding.ivIcon)

            binding.tvText.text = item.title
            binding.btnAction.text = item.btnTitle
        }
    }
}
