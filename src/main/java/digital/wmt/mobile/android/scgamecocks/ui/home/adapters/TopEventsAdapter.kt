/*
 * Shows event cards in a RecyclerView, each with two rows of logo, title and score whose roles
 * swap depending on the game status. setupEvents diffs the held list against the new one before
 * replacing it, then dispatches the changes so only affected rows rebind. onBindViewHolder and the
 * click listener both read from the same list by the holder's bindingAdapterPosition, doing
 * nothing when that position has no item.
 */
package digital.wmt.mobile.android.scgamecocks.ui.home.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import digital.wmt.mobile.android.scgamecocks.R
import digital.wmt.mobile.android.scgamecocks.data.model.SingleEventBlock
import digital.wmt.mobile.android.scgamecocks.data.model.SingleEventBlockDiff
import digital.wmt.mobile.android.scgamecocks.databinding.ItemTopEventBinding
import digital.wmt.mobile.android.scgamecocks.utils.WMTHolder

class TopEventsAdapter(
    private val onItemClick: (SingleEventBlock) -> Unit
): RecyclerView.Adapter<TopEventsAdapter.TopEventHolder>() {

    private val data = arrayListOf<SingleEventBlock>()

    fun setupEvents(news: List<SingleEventBlock>) {
        val callback = SingleEventBlockDiff(this.data, news)
        // The diff must run while this.data still holds the old items, because the callback was
        // given this same list object. Clearing and refilling it first would make both sides
        // equal. Passing true turns on move detection.
        val result = DiffUtil.calculateDiff(callback, true)
        this.data.clear()
        this.data.addAll(news)
        result.dispatchUpdatesTo(this)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TopEventHolder {
        val binding = ItemTopEventBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return TopEventHolder(binding)
    }

    override fun onBindViewHolder(holder: TopEventHolder, position: Int) {
        // getOrNull skips the bind when bindingAdapterPosition is NO_POSITION (-1) or past the end
        // of the list, instead of throwing.
        data.getOrNull(holder.bindingAdapterPosition)?.let {
            holder.bind(it)
        }
    }

    override fun getItemCount(): Int = data.size

    inner class TopEventHolder(private val binding: ItemTopEventBinding): WMTHolder<SingleEventBlock>(binding) {

        /**
         * Both colors are resolved once per holder from its context and reused on every bind.
         */
        private val colorRed: Int = ResourcesCompat.getColor(binding.root.context.resources, R.color.red, null)
        private val colorBlack: Int = ResourcesCompat.getColor(binding.root.context.resources, R.color.black, null)

        init {
            // The listener is attached once, when the holder is created. It looks up the position
            // only at click time, so after items move it reports the item currently shown.
            binding.root.setOnClickListener {
                data.getOrNull(this.bindingAdapterPosition)?.let {
                    onItemClick.invoke(it)
                }
            }
        }

        override fun bind(item: SingleEventBlock) {
            // For "away", the opponent fills the top row in black and the sport name and home
            // score fill the bottom row in red. Any other status, including null, mirrors this
            // layout.
            if (item.gameStatus == "away") {
                // Glide shows the fallback drawable when opponentLogoUrl is null.
                Glide.with(binding.ivLogoTop)
                    .load(item.opponentLogoUrl)
                    .fallback(R.drawable.logo_light_bg)
                    .into(binding.ivLogoTop)
                binding.ivLogoBottom.setImageResource(R.drawable.logo_dark_bg)
                // A null field becomes an empty string, so a recycled view never keeps text from
                // an earlier item.
                binding.tvTitleTop.text = item.opponentName?.trim() ?: ""
                binding.tvTitleBottom.text = item.sportName?.trim() ?: ""
                binding.tvTitleTop.setTextColor(colorBlack)
                binding.tvTitleBottom.setTextColor(colorRed)
                binding.tvScoreTop.text = item.opponentResult?.trim() ?: ""
                binding.tvScoreBottom.text = item.homeResult?.trim() ?: ""
            } else {
                Glide.with(binding.ivLogoBottom)
                    .load(item.opponentLogoUrl)
                    .fallback(R.drawable.logo_light_bg)
                    .into(binding.ivLogoBottom)
                binding.ivLogoTop.setImageResource(R.drawable.logo_dark_bg)
                binding.tvTitleBottom.text = item.opponentName?.trim() ?: ""
                binding.tvTitleTop.text = item.sportName?.trim() ?: ""
                binding.tvTitleBottom.setTextColor(colorBlack)
                binding.tvTitleTop.setTextColor(colorRed)
                binding.tvScoreBottom.text = item.opponentResult?.trim() ?: ""
                binding.tvScoreTop.text = item.homeResult?.trim() ?: ""
            }
        }

    }

}
