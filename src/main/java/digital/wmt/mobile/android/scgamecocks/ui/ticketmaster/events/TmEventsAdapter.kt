/*
 * Shows ticketed events in a RecyclerView list and sends row taps to the callback given by the
 * caller. setupData replaces the whole list and redraws every row, so callers pass the full set
 * each time. Each holder fills its row with the widest image, the name, a start date read in the
 * event's timezone and a joined price summary. It hides the date or price view when that value is
 * absent.
 */
package digital.wmt.mobile.android.scgamecocks.ui.ticketmaster.events

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide

import digital.wmt.mobile.android.scgamecocks.R
import digital.wmt.mobile.android.scgamecocks.data.rest.gson.TmEventGson
import digital.wmt.mobile.android.scgamecocks.databinding.ItemTmEventBinding
import digital.wmt.mobile.android.scgamecocks.utils.FormatUtils
import digital.wmt.mobile.android.scgamecocks.utils.WMTHolder

import java.text.SimpleDateFormat
import java.util.Locale
import java.util.TimeZone

import org.threeten.bp.Instant
import org.threeten.bp.LocalDate
import org.threeten.bp.LocalDateTime
import org.threeten.bp.ZoneId
import org.threeten.bp.ZoneOffset
import org.threeten.bp.ZonedDateTime

class TmEventsAdapter(private val onItemClick: (TmEventGson) -> Unit) : RecyclerView.Adapter<TmEventsAdapter.TMEventHolder>() {

    /**
     * Items are copied in, so later changes to the caller's list do not reach the adapter.
     */
    private val data = ArrayList<TmEventGson>()

    fun setupData(items: List<TmEventGson>) {
        data.clear()
        data.addAll(items)
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TMEventHolder {
        return TMEventHolder(ItemTmEventBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }

    override fun onBindViewHolder(holder: TMEventHolder, position: Int) {
        // Uses the holder's current position and returns if it is out of range, such as
        // NO_POSITION (-1).
        val item = data.getOrNull(holder.bindingAdapterPosition) ?: return

        holder.bind(item)
    }

    override fun getItemCount(): Int {
        return data.size
    }

    inner class TMEventHolder(private val binding: ItemTmEventBinding) : WMTHolder<TmEventGson>(binding) {

        init {
            binding.root.setOnClickListener {
                // Looked up at tap time, so a moved row reports its current item and a detached
                // row does nothing.
                data.getOrNull(this.bindingAdapterPosition)?.let(onItemClick)
            }
        }

        override fun bind(item: TmEventGson) {
            // Sorted by width, largest first, so index 0 is the widest image; a null URL makes
            // Glide show the fallback placeholder.
            val images = item.images?.sortedByDescending { it.width }
            Glide
                .with(binding.ivCover)
                .load(images?.getOrNull(0)?.url)
                .placeholder(R.drawable.img_placeholder)
                .fallback(R.drawable.img_placeholder)
                .into(binding.ivCover)

            binding.tvTitle.text = item.name

            val date = localDateFromTimestamp(item.dates?.start?.localDate, item.dates?.timezone)
            if(date != null) {
                binding.tvDate.visibility = View.VISIBLE
                binding.tvDate.text = FormatUtils.getDate(date)
            } else {
                binding.tvDate.visibility = View.GONE
            }

            var priceSummary = ""
            item.priceRanges?.forEachIndexed { index, priceRange ->
                var currency = priceRange.currency
                // Only "usd", in any case, becomes "$"; other currency codes pass through
                // unchanged.
                currency = if(currency?.equals("usd", true) == true) "$" else priceRange.currency
                val minMax = if(priceRange.min != priceRange.max) {"${priceRange.min}-${priceRange.max}"} else {priceRange.min}
                // Two ranges, min 10 to max 50 and min 25 to max 25, join as "$ 10-50 | $ 25",
                // with separators added after the first range only.
                priceSummary += if(index==0) {
                    "$currency $minMax"
                } else {
                    " | $currency $minMax"
                }
            }
            // Stays empty when priceRanges is null or has no entries, which hides the view.
            if(priceSummary.isEmpty()) {
                binding.tvPrices.visibility = View.GONE
            } else {
                binding.tvPrices.text = priceSummary
                binding.tvPrices.visibility = View.VISIBLE
            }
        }

        /**
         * Parses a yyyy-MM-dd string as midnight in the given zone, defaulting to "UTC+0", and
         * returns that calendar day. Null or unparsable input gives null.
         */
        private fun localDateFromTimestamp(dateString: String?, timezone: String?): LocalDate? {
            if(null == dateString) {return null}
            val formatter = SimpleDateFormat("yyyy-MM-dd", Locale.US)
            val tz = timezone ?: "UTC+0"
            formatter.timeZone = TimeZone.getTimeZone(tz)
            val timestamp = try {
                formatter.parse(dateString)?.time ?: -1L
            } catch (e: Exception) {
                e.printStackTrace()
                -1L
            }
            if (timestamp > -1) {
                // Uses the zone's offset at that instant, daylight saving included, so converting
                // back lands on the parsed day and not the neighbouring UTC day.
                val zoneId: ZoneId = ZoneOffset.ofTotalSeconds(formatter.timeZone.getOffset(timestamp) / 1000)
                val dt: ZonedDateTime =
                    ZonedDateTime.of(LocalDateTime.ofInstant(Instant.ofEpochMilli(timestamp), zoneId), zoneId)
                return LocalDate.of(dt.year, dt.monthValue, dt.dayOfMonth)
            } else {
                return null
            }
        }
    }
}
