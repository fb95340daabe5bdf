/*
 * Shows recent events in a RecyclerView, one row per SingleEventBlock, and passes a tapped event
 * to the onItemClick callback. setupEvents replaces the adapter's own list and dispatches only the
 * row changes DiffUtil finds through SingleEventBlockDiff. Binding and click handling both look up
 * the item in that same list by the holder's binding adapter position. Each row picks a sport
 * label, formats the date, loads the opponent logo with Glide and colours the first letter of a
 * win or loss result.
 */
package digital.wmt.mobile.android.scgamecocks.ui.home.adapters

import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import digital.wmt.mobile.android.scgamecocks.R
import digital.wmt.mobile.android.scgamecocks.data.model.SingleEventBlock
import digital.wmt.mobile.android.scgamecocks.data.model.SingleEventBlockDiff
import digital.wmt.mobile.android.scgamecocks.databinding.ItemRecentEventBinding
import digital.wmt.mobile.android.scgamecocks.utils.FormatUtils
import digital.wmt.mobile.android.scgamecocks.utils.WMTHolder

class RecentEventsAdapter(private val onItemClick: (SingleEventBlock) -> Unit) :
    RecyclerView.Adapter<RecentEventsAdapter.RecentEventHolder>() {
    private val data: ArrayList<SingleEventBlock> = arrayListOf()

    fun setupEvents(news: List<SingleEventBlock>) {
        // The diff is computed while data still holds the old rows, so it must run before clear;
        // the true flag also detects moved items.
        val diffResult = DiffUtil.calculateDiff(SingleEventBlockDiff(data, news), true)
        data.clear()
        data.addAll(news)
        // Dispatching after the list is refilled means any rebind triggered by these updates reads
        // the new items.
        diffResult.dispatchUpdatesTo(this)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecentEventHolder {
        return RecentEventHolder(
            ItemRecentEventBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        )
    }

    override fun onBindViewHolder(holder: RecentEventHolder, position: Int) {
        // getOrNull skips binding when the position is outside the list, for example NO_POSITION
        // (-1).
        val item = data.getOrNull(holder.bindingAdapterPosition)
        item?.let {
            holder.bind(it)
        }
    }

    override fun getItemCount(): Int = data.size

    inner class RecentEventHolder(private val binding: ItemRecentEventBinding) :
        WMTHolder<SingleEventBlock>(binding) {
        /**
         * Both colours are resolved once per holder, not on every bind.
         */
        private val colorWin = ResourcesCompat.getColor(binding.root.context.resources, R.color.color_green_win, null)
        private val colorLose = ResourcesCompat.getColor(binding.root.context.resources, R.color.color_grey_lose, null)

        init {
            binding.itemRoot.setOnClickListener {
                // This local shadows the adapter list and reads it at tap time, so a recycled
                // holder reports its current item and an unbound position is ignored.
                val data = data.getOrNull(bindingAdapterPosition)
                data?.let {
                    onItemClick(data)
                }
            }
        }

        override fun bind(item: SingleEventBlock) {
            val mShortName = item.sportShortName?.trim() ?: ""
            val mName = item.sportName?.trim() ?: ""
            // With both names present, a name of up to 10 characters wins, for example "Baseball"
            // (8), while a longer name falls back to the short name. With only one present that
            // one is used, and with neither the label is empty.
            val sport = if (mShortName.isNotEmpty() && mName.isNotEmpty()) {
                if (mName.length <= 10) {
                    mName
                } else mShortName
            } else {
                if (mShortName.isEmpty()) {
                    if (mName.isNotEmpty()) mName
                    else ""
                } else mShortName
            }
            binding.tvSport.text = sport
            binding.tvDate.text = FormatUtils.getDateShort(item.eventDate)
            // Load list icon
            Glide.with(binding.ivLogo)
                .load(item.opponentLogoUrl)
                .fallback(R.drawable.logo_light_bg)
                .into(binding.ivLogo)
            binding.tvTitle.text = "${item.statusShort} ${item.opponentName}"

            // Recent Event Score
            val text = FormatUtils.getTimeOrResultTextForEvent(item)
            // For example "W 3-1" gets a green "W" and "L 0-2" a grey "L". Any other text, such as
            // a start time, is shown uncoloured.
            if (text.startsWith("W") || text.startsWith("L")) {
                val color = if (text.startsWith("W")) colorWin else colorLose
                val result = SpannableString(text).apply {
                    try {
                        // The span covers index 0 to 1, the first character only; startsWith
                        // guarantees the text is not empty.
                        setSpan(ForegroundColorSpan(color), 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
                binding.tvScore.text = result
            } else {
                binding.tvScore.text = text
            }
        }

    }

}
