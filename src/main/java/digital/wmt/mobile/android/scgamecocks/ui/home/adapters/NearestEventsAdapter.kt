/*
 * Renders upcoming events as rows with a weekday, a day, a time, a home/away/neutral letter and
 * two logo-and-title slots, and reports row taps through onItemClick. setupEvents diffs the old
 * and new lists with SingleEventBlockDiff, so only the changed rows are notified, and holders look
 * their item up by adapter position. bind formats the date parts through FormatUtils, treats any
 * null result as empty and hides the view that would show it. It then picks the layout from the
 * game status: home games put the opponent in the top slot, and every other status puts it in the
 * bottom slot, with the default logo in the remaining slot.
 */
package digital.wmt.mobile.android.scgamecocks.ui.home.adapters

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.core.content.res.ResourcesCompat
import androidx.core.view.isVisible
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide

import digital.wmt.mobile.android.scgamecocks.R
import digital.wmt.mobile.android.scgamecocks.data.model.SingleEventBlock
import digital.wmt.mobile.android.scgamecocks.data.model.SingleEventBlockDiff
import digital.wmt.mobile.android.scgamecocks.databinding.ItemNearestEventBinding
import digital.wmt.mobile.android.scgamecocks.utils.FormatUtils
import digital.wmt.mobile.android.scgamecocks.utils.WMTHolder

import java.util.Locale

class NearestEventsAdapter(
    private val onItemClick: (SingleEventBlock) -> Unit
) : RecyclerView.Adapter<NearestEventsAdapter.NearestEventHolder>() {
    private val data = mutableListOf<SingleEventBlock>()

    fun setupEvents(news: List<SingleEventBlock>) {
        // The diff must be computed while data still holds the old items and dispatched only after
        // the new items are in place, so getItemCount already reports the new size when the
        // notifications arrive. Passing true lets DiffUtil report moved items as moves.
        val result = DiffUtil.calculateDiff(SingleEventBlockDiff(data, news), true)
        data.clear()
        data.addAll(news)
        result.dispatchUpdatesTo(this)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): NearestEventHolder {
        val binding = ItemNearestEventBinding
            .inflate(LayoutInflater.from(parent.context), parent, false)
        return NearestEventHolder(binding)
    }

    override fun onBindViewHolder(holder: NearestEventHolder, position: Int) {
        data.getOrNull(holder.bindingAdapterPosition)?.let { holder.bind(it) }
    }

    override fun getItemCount(): Int = data.size

    inner class NearestEventHolder(private val binding: ItemNearestEventBinding) :
        WMTHolder<SingleEventBlock>(binding) {
        /**
         * The colors are resolved once per holder and reused on every bind.
         */
        private val colorRed = ResourcesCompat.getColor(binding.root.context.resources, R.color.red, null)
        private val colorBlack = ResourcesCompat.getColor(binding.root.context.resources, R.color.black, null)
        init {
            binding.root.setOnClickListener {
                // A tap while the holder has no adapter position gives -1, so getOrNull returns
                // null and the tap is dropped.
                data.getOrNull(bindingAdapterPosition)?.let { onItemClick.invoke(it) }
            }
        }
        override fun bind(item: SingleEventBlock){
            val date = FormatUtils.getWeekday(item.eventDate)?.trim() ?: ""
            val day = FormatUtils.getDay(item.eventDate)?.trim() ?: ""
            val time = FormatUtils.getTimeShort(item.eventTime)?.trim() ?: ""
            val sportName = item.sportName?.trim() ?: ""
            val opponentName = item.opponentName?.trim() ?: ""
            // A formatted time wins. With no time, an isTBA event shows "TBA", and any other event
            // gets an empty string, which hides tvTime below.
            val tba = if (time != "") {
                 time
            } else if (item.isTBA){
                "TBA"
            }else if (item.allDay){
                ""
            }else {
                ""
            }

            binding.tvWeekday.text = date
            binding.tvDate.text = day
            binding.tvTime.text = tba
            binding.tvWeekday.isVisible = date.isNotEmpty()
            binding.tvDate.isVisible = day.isNotEmpty()
            binding.tvTime.isVisible = tba.isNotEmpty()

            // Matching is case-insensitive: for example, "Away" becomes "away" and maps to "A". A
            // null or unknown status gives "", which hides tvStatus.
            val statusShort: String = when (item.gameStatus?.lowercase(Locale.US)) {
                "home" -> "H"
                "away" -> "A"
                "neutral" -> "N"
                else -> ""
            }
            binding.tvStatus.text = statusShort
            binding.tvStatus.isVisible = binding.tvStatus.text.isNotEmpty()

            // Home games show the opponent on top, all others show it at the bottom
            if (statusShort == "H"){
                Glide
                    .with(binding.ivLogoTop)
                    .load(item.opponentLogoUrl)
                    .fallback(R.drawable.logo_light_bg)
                    .into(binding.ivLogoTop)
                // Both branches set the same logos, titles and colors, so a recycled row keeps
                // nothing from its previous event.
                binding.ivLogoBottom.setImageResource(R.drawable.logo_light_bg)

                binding.tvTitleTop.text = opponentName
                binding.tvTitleBottom.text = sportName
                binding.tvTitleTop.setTextColor(colorBlack)
                binding.tvTitleBottom.setTextColor(colorRed)
                binding.tvStatus.setTextColor(colorRed)
            }else{
                // For example, an "A" or "N" status puts the opponent logo at the bottom, the
                // sport name on top in red and the status letter in black. The fallback drawable
                // is shown when opponentLogoUrl is null.
                Glide
                    .with(binding.ivLogoBottom)
                    .load(item.opponentLogoUrl)
                    .fallback(R.drawable.logo_light_bg)
                    .into(binding.ivLogoBottom)
                binding.ivLogoTop.setImageResource(R.drawable.logo_light_bg)

                binding.tvTitleBottom.text = opponentName
                binding.tvTitleTop.text = sportName
                binding.tvTitleBottom.setTextColor(colorBlack)
                binding.tvTitleTop.setTextColor(colorRed)
                binding.tvStatus.setTextColor(colorBlack)
            }
        }
    }
}
