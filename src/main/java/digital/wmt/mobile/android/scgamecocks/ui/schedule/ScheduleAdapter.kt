/*
 * Feeds a RecyclerView with schedule event blocks and binds each one into an item layout that can
 * also hold an ad web view. setupItems compares the incoming list with the held one, replaces the
 * contents and dispatches the changes, so rows are animated rather than all redrawn. The holders
 * read the adapter's own data list and adsUrl, so adsUrl has to be set before binding for ads to
 * show under footer items. Row taps go to onItemClick with the item found at the holder's current
 * position, and links followed inside the ad go to onAdClick.
 */
package digital.wmt.mobile.android.scgamecocks.ui.schedule

import android.annotation.SuppressLint
import android.net.Uri
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebChromeClient
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.core.view.isVisible
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import digital.wmt.mobile.android.scgamecocks.R
import digital.wmt.mobile.android.scgamecocks.data.model.SingleEventBlock
import digital.wmt.mobile.android.scgamecocks.data.model.SingleEventBlockDiff
import digital.wmt.mobile.android.scgamecocks.databinding.ItemScheduleEventBinding
import digital.wmt.mobile.android.scgamecocks.utils.FormatUtils
import digital.wmt.mobile.android.scgamecocks.utils.WMTHolder

class ScheduleAdapter(
    private val onItemClick: (SingleEventBlock) -> Unit,
    val onAdClick: (Uri) -> Unit
) : RecyclerView.Adapter<ScheduleAdapter.ScheduleEventHolder>() {

    companion object {
        const val TAG = "ScheduleAdapter"
    }

    private val data: ArrayList<SingleEventBlock> = arrayListOf()

    var adsUrl: String? = null

    /**
     * The diff is calculated while data still holds the old items; the list is then refilled
     * before dispatching, so the adapter's count already matches the new list when the updates
     * arrive. Passing true also makes the diff report moved items.
     */
    fun setupItems(items: List<SingleEventBlock>) {
        val callback = SingleEventBlockDiff(data, items)
        val diff = DiffUtil.calculateDiff(callback, true)
        data.clear()
        data.addAll(items)
        diff.dispatchUpdatesTo(this)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ScheduleEventHolder =
        ScheduleEventHolder(
            binding = ItemScheduleEventBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )

    override fun onBindViewHolder(holder: ScheduleEventHolder, position: Int) {
        // Looks the item up by bindingAdapterPosition, and getOrNull skips the bind when that
        // position is out of range, as with NO_POSITION (-1).
        data.getOrNull(holder.bindingAdapterPosition)?.let { item -> holder.bind(item) }
    }

    override fun getItemCount(): Int = data.size

    /**
     * pageFrom of the last item; an empty list gives -1.
     */
    val lastBottomPage: Long get() = data.lastOrNull()?.pageFrom ?: -1

    /**
     * pageTo of the first item; an empty list gives -1.
     */
    val lastTopPage: Long get() = data.firstOrNull()?.pageTo ?: -1

    inner class ScheduleEventHolder(private val binding: ItemScheduleEventBinding) :
        WMTHolder<SingleEventBlock>(binding) {

        private val webChromeClient: WebChromeClient = WebChromeClient()

        // Links opened from the ad are handed to onAdClick instead of loading in the view
        private val webViewClient: WebViewClient = object : WebViewClient() {

            // Returning true keeps the WebView from loading the link itself; a null request or URL
            // is still swallowed, with no callback.
            override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
                request?.url?.let { url -> onAdClick(url) }
                return true
            }

            // String overload called on older platform versions; it parses the text into a Uri so
            // both paths reach the same callback.
            @Deprecated("Deprecated in Java")
            override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
                url?.let { onAdClick(Uri.parse(it)) }
                return true
            }
        }

        init {
            // The position is read at click time, so a row moved by a later diff still reports the
            // item it now shows; NO_POSITION finds no item and nothing is called.
            binding.eventRoot.setOnClickListener {
                data.getOrNull(bindingAdapterPosition)?.let { onItemClick(it) }
            }

            // The web view is configured once per holder here, not on every bind, so recycled
            // holders keep these settings.
            binding.adView.apply {
                settings.javaScriptEnabled = true
                settings.javaScriptCanOpenWindowsAutomatically = true
                settings.loadWithOverviewMode = true
                settings.useWideViewPort = true
                webChromeClient = this@ScheduleEventHolder.webChromeClient
                webViewClient = this@ScheduleEventHolder.webViewClient
                setInitialScale(1)
            }
        }

        @SuppressLint("SetTextI18n")
        override fun bind(item: SingleEventBlock) {
            // The fallback drawable is shown when opponentLogoUrl is null.
            Glide.with(binding.ivLogo)
                .load(item.opponentLogoUrl)
                .fallback(R.drawable.logo_light_bg)
                .into(binding.ivLogo)

            binding.tvSportTitle.text = item.sportName
            binding.tvOpponentName.text = item.opponentName

            val scoreResult = FormatUtils.getTimeOrResultTextForEvent(item)

            // A null or blank location ends up as empty text.
            var textLocation = ""
            val location = item.location?.trim() ?: ""
            if (location.isNotEmpty()) {
                textLocation += location
            }

            binding.tvTimeScore.text = scoreResult.trim()
            // A result that is only whitespace hides the time/score view instead of showing blank
            // space.
            binding.tvTimeScore.isVisible = scoreResult.trim() != ""
            binding.tvLocation.text = textLocation

            if (item.hasHeader) {
                binding.tvDate.visibility = View.VISIBLE
                binding.tvDate.text = FormatUtils.getDate(item.eventDate)
            } else {
                // The text is cleared as well, so a recycled holder keeps no date from an earlier
                // item.
                binding.tvDate.visibility = View.GONE
                binding.tvDate.text = ""
            }

            // Visibility is set on every bind, so a recycled holder hides an ad it showed for an
            // earlier footer item; the URL is loaded again each time a footer item is bound.
            binding.adContainer.isVisible = item.hasFooter && adsUrl != null
            if (adsUrl != null && item.hasFooter) {
                binding.adView.loadUrl(adsUrl!!)
            }

            // The logged position is 1-based.
            Log.d(TAG, "[${bindingAdapterPosition + 1}] item ${item.sportName} ${item.opponentName} => ${item.hasFooter}")
        }
    }
}
