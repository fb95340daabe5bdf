/*
 * Shows feed items in a RecyclerView, one layout per item, with the whole row, the account name
 * and a share button handing links to the caller's callbacks. setupData replaces the list and lets
 * DiffUtil animate the changes. Each holder reads its item from the adapter's list when clicked,
 * not when bound, so recycled rows act on the item they currently show. Publish times are parsed
 * from a UTC string and shown in the device's zone.
 */
package digital.wmt.mobile.android.scgamecocks.ui.event

import android.text.Html
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import digital.wmt.mobile.android.scgamecocks.R
import digital.wmt.mobile.android.scgamecocks.data.rest.gson.FeedItemGson
import digital.wmt.mobile.android.scgamecocks.data.rest.gson.SocialDiff
import digital.wmt.mobile.android.scgamecocks.databinding.ItemSocialTwitterBinding
import digital.wmt.mobile.android.scgamecocks.utils.FormatUtils
import digital.wmt.mobile.android.scgamecocks.utils.WMTHolder
import org.threeten.bp.Instant
import org.threeten.bp.LocalDateTime
import org.threeten.bp.ZoneId
import org.threeten.bp.ZonedDateTime
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.TimeZone

class SocialFeedAdapter(
    val onClick: (link: String) -> Unit,
    val onShare: (link: String) -> Unit
) : RecyclerView.Adapter<WMTHolder<FeedItemGson>>() {
    private val data = arrayListOf<FeedItemGson>()

    fun setupData(newData: List<FeedItemGson>) {
        // The diff must be computed against the old contents before data is replaced; dispatching
        // afterwards keeps the adapter's count in step with the notifications.
        val diffCallback = SocialDiff(this.data, newData)
        val diffResult = DiffUtil.calculateDiff(diffCallback, true)

        data.clear()
        data.addAll(newData)
        diffResult.dispatchUpdatesTo(this)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): WMTHolder<FeedItemGson> {
        return TwitterHolder(ItemSocialTwitterBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }

    override fun onBindViewHolder(holder: WMTHolder<FeedItemGson>, position: Int) {
        // getOrNull skips binding when the holder has no adapter position (-1).
        data.getOrNull(holder.bindingAdapterPosition)?.let { item ->
            holder.bind(item)
        }
    }

    override fun getItemCount() = data.size

    /**
     * Inner, so it can reach data and the two callbacks; listeners are set once here, not on each
     * bind.
     */
    inner class TwitterHolder(private val binding: ItemSocialTwitterBinding): WMTHolder<FeedItemGson>(binding) {
        init {
            binding.root.setOnClickListener {
                val item = data.getOrNull(bindingAdapterPosition) ?: return@setOnClickListener
                item.link?.let { link -> onClick(link) }
            }

            binding.tvAccountName.setOnClickListener {
                val item = data.getOrNull(bindingAdapterPosition) ?: return@setOnClickListener
                item.published_by?.link?.let { link -> onClick(link) }
            }

            binding.btnShare.setOnClickListener {
                val item = data.getOrNull(bindingAdapterPosition) ?: return@setOnClickListener
                item.link?.let { link -> onShare(link) }
            }

            // Without this, links inside the HTML text would show but not respond to taps.
            binding.tvTwitText.movementMethod = LinkMovementMethod.getInstance()
        }

        override fun bind(item: FeedItemGson) {
            binding.tvAccountName.text = item.published_by?.account

            // Photo (if there is one)
            item.image_link?.let {
                // Visibility is set on both branches because holders are reused, and a previous
                // row's image state would otherwise stay.
                binding.ivTwitImage.visibility = View.VISIBLE

                Glide.with(binding.ivTwitImage)
                    .load(it)
                    .placeholder(R.drawable.img_placeholder)
                    .fallback(R.drawable.img_placeholder)
                    .apply(RequestOptions.overrideOf(600, 600))
                    .into(binding.ivTwitImage)
            } ?: run {
                binding.ivTwitImage.visibility = View.GONE
            }

            // Text
            val html = item.title_formatted?.replace("\n", "<br/>") ?: ""
            // title_formatted is used when present and non-empty, otherwise title; newlines become
            // <br/> because HTML collapses them, so "a\nb" shows as two lines.
            val text = html.ifEmpty { item.title?.replace("\n", "<br/>") ?: "" }
            val htmlFormatted = Html.fromHtml(text, Html.FROM_HTML_MODE_LEGACY)
            binding.tvTwitText.text = htmlFormatted

            // Date
            val date = localDateFromTimestamp(item.published_at)

            date?.let {
                val formattedTime = FormatUtils.getTwitDateTime(it)
                binding.tvPostDatetime.text = "\u2022 $formattedTime"
            } ?: run {
                // Cleared so a recycled row does not keep an older item's date.
                binding.tvPostDatetime.text = ""
            }
        }
    }

    /**
     * Reads the string as a UTC wall time and returns the same instant as local time in the device
     * zone, to whole seconds; 12:00:00 in a UTC+2 zone becomes 14:00:00.
     */
    private fun localDateFromTimestamp(datetime: String?): LocalDateTime? {
        datetime ?: return null

        val dateFormatGmt = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US)
        dateFormatGmt.timeZone = TimeZone.getTimeZone("UTC+0")

        // A parse failure or a null result becomes -1; any instant before 1970 is negative as
        // well, so both end in a null return.
        val t = try { dateFormatGmt.parse(datetime)?.time ?: -1 } catch (e: Exception) {e.printStackTrace();-1}

        if(t>-1) {
            val zone  = ZoneId.systemDefault()
            val zoned = ZonedDateTime.of(LocalDateTime.ofInstant(Instant.ofEpochMilli(t), zone), zone)
            // For returning a LocalDateTime (vs. ZonedDateTime in previous line)
            return LocalDateTime.of(zoned.year, zoned.monthValue, zoned.dayOfMonth, zoned.hour, zoned.minute, zoned.second)
        }
        return null
    }
}
