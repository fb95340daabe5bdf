/*
 * Shows shop items as cards with a cover image, a title and a price, and passes a tapped item to
 * onItemClick. setupItems replaces the list and redraws all rows without diffing. Each holder
 * fixes its cover and title width once, when it is created, from the screen width, so bind only
 * fills in content. Binding and clicks both read the adapter's list by binding adapter position.
 */
package digital.wmt.mobile.android.scgamecocks.ui.home.adapters

import android.annotation.SuppressLint
import android.app.Activity
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import digital.wmt.mobile.android.scgamecocks.R
import digital.wmt.mobile.android.scgamecocks.data.model.SimpleBlockItem
import digital.wmt.mobile.android.scgamecocks.databinding.ItemShopBinding
import digital.wmt.mobile.android.scgamecocks.utils.Utils
import digital.wmt.mobile.android.scgamecocks.utils.WMTHolder

class ShopAdapter(private val onItemClick: (SimpleBlockItem) -> Unit) :
    RecyclerView.Adapter<ShopAdapter.ShopItemHolder>() {
    private val data: ArrayList<SimpleBlockItem> = arrayListOf()

    @SuppressLint("NotifyDataSetChanged")
    fun setupItems(news: List<SimpleBlockItem>) {
        data.clear()
        data.addAll(news)
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ShopItemHolder {
        return ShopItemHolder(
            ItemShopBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        )
    }

    override fun onBindViewHolder(holder: ShopItemHolder, position: Int) {
        val item = data.getOrNull(holder.bindingAdapterPosition)
        item?.let {
            holder.bind(it)
        }

    }

    override fun getItemCount(): Int = data.size

    inner class ShopItemHolder(private val binding: ItemShopBinding) :
        WMTHolder<SimpleBlockItem>(binding) {
        init {
            binding.root.setOnClickListener {
                // The tapped item is read at tap time; a position with no item gives null, so
                // nothing is reported.
                val data = data.getOrNull(bindingAdapterPosition)
                data?.let {
                    onItemClick(data)
                }
            }
            // Horizontal padding of 20dp on each side, removed from the cover width.
            val contentPaddings = Utils.dpToPx(20) * 2
            // Used when the context is not an Activity or reading the display metrics throws.
            val defaultCoverWidth = Utils.dpToPx(300) - contentPaddings
            val coverWidth = try {
                val ctx = binding.root.context
                // The width is 80% of the screen minus paddings; for example, a 1080px screen with
                // 120px of padding gives 864 - 120 = 744px.
                if (ctx is Activity) {
                    val displayMetrics = DisplayMetrics()
                    ctx.windowManager.defaultDisplay.getMetrics(displayMetrics)
                    (displayMetrics.widthPixels * 0.8).toInt() - contentPaddings
                } else defaultCoverWidth
            } catch (e: Exception) {
                e.printStackTrace()
                defaultCoverWidth
            }
            binding.ivCover.apply {
                // The cast requires these views to sit in a LinearLayout. Reassigning layoutParams
                // applies the new width.
                val params = layoutParams as LinearLayout.LayoutParams
                params.width = coverWidth
                layoutParams = params
            }
            binding.tvTitle.apply {
                val params = layoutParams as LinearLayout.LayoutParams
                params.width = coverWidth
                layoutParams = params
            }
        }

        /**
         * centerCrop fills the fixed-width cover. The placeholder shows while loading, and the
         * fallback shows when iconUrl is null.
         */
        override fun bind(item: SimpleBlockItem) {
            // Load list icon
            Glide.with(binding.ivCover)
                .load(item.iconUrl)
                .centerCrop()
                .fallback(R.drawable.img_placeholder)
                .placeholder(R.drawable.img_placeholder)
                .into(binding.ivCover)

            binding.tvTitle.text = item.title
            val price = item.price?.trim() ?: ""
            // For example "19.99" becomes "$19.99". A null or blank price trims to an empty
            // string, so no price is shown.
            val priceText = if(!price.isBlank()) "$$price" else price
            binding.tvPrice.text = priceText
        }

    }

}
