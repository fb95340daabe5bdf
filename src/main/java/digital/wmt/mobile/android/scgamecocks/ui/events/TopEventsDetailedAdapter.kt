/*
 * Shows top events as large cards and keeps them in step with new data through DiffUtil.
 * setupEvents turns raw events into rows flagged for an ad every eventsBlockCount rows and for a
 * date at each date change. It then diffs those rows against the current ones and dispatches the
 * changes. Each holder lays out logos, names and scores by home or away status, sends card clicks
 * to onItemClick and hosts a WebView whose navigations go to onAdClick.
 */
package digital.wmt.mobile.android.scgamecocks.ui.events

import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebChromeClient
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient

import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide

import digital.wmt.mobile.android.scgamecocks.R
import digital.wmt.mobile.android.scgamecocks.data.model.SingleEventBlock
import digital.wmt.mobile.android.scgamecocks.databinding.ItemTopEventBigBinding
import digital.wmt.mobile.android.scgamecocks.utils.FormatUtils
import digital.wmt.mobile.android.scgamecocks.utils.WMTHolder

import org.threeten.bp.LocalDate

/**
 * Displays Top Events as big cards with logos on top and bottom
 */
class TopEventsDetailedAdapter(private val onItemClick: (SingleEventBlock) -> Unit,
                               val onAdClick: (Uri) -> Unit) : RecyclerView.Adapter<TopEventsDetailedAdapter.TopEventHolder>() {

    private val data = arrayListOf<TopEventListItem>()
    var adsUrl: String? = null
    /**
     * An ad slot is marked after every this many events. Zero is reset to 10 on the next
     * setupEvents call so the modulo below cannot throw ArithmeticException.
     */
    var eventsBlockCount = 10

    /** Setup events list - put them into RecyclerView list management engine */
    fun setupEvents(items: List<SingleEventBlock>) {
        val newDataWithProcessedData = arrayListOf<TopEventListItem>()
        if(eventsBlockCount == 0) {
            eventsBlockCount = 10
        }
        var adIndex = 0
        var date: LocalDate? = null
        items.forEachIndexed { index, news ->
            adIndex = index + 1
            // With the default of 10, events at indices 9, 19 and so on get showAd. showDate is
            // true for the first event and whenever the date differs from the previous event's
            // date.
            newDataWithProcessedData
                    .add(TopEventListItem((adIndex) % eventsBlockCount == 0,
                            date == null || date != news.eventDate,
                            news))
            // Only the last seen date is tracked, so dates A, A, B, A show headers on rows 1, 3
            // and 4.
            if(date == null || date != news.eventDate) {
                date = news.eventDate
            }
        }
        // Apply the changes to the adapter
        DiffUtil.calculateDiff(TopEventListItemDiff(data, newDataWithProcessedData), true).run {
            data.clear()
            data.addAll(newDataWithProcessedData)
            dispatchUpdatesTo(this@TopEventsDetailedAdapter)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TopEventsDetailedAdapter.TopEventHolder {
        val itemBinding = ItemTopEventBigBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return TopEventHolder(itemBinding)
    }

    /**
     * Bind data to the specific RecyclerView item
     */
    override fun onBindViewHolder(holder: TopEventsDetailedAdapter.TopEventHolder, position: Int) {
        // Reads the holder's current adapter position and skips binding when it falls outside
        // data, such as NO_POSITION.
        data.getOrNull(holder.bindingAdapterPosition)?.run {
            holder.bind(this)
        }
    }

    override fun getItemCount(): Int {
        return data.size
    }

    /** Define what data will be put into UI IDs */
    inner class TopEventHolder(private val binding: ItemTopEventBigBinding) : WMTHolder<TopEventListItem>(binding) {

        private val colorRed = ResourcesCompat.getColor(binding.root.context.resources, R.color.red, null)
        private val colorBlack = ResourcesCompat.getColor(binding.root.context.resources, R.color.black, null)

        @Suppress("DEPRECATION")
        private val webClient = object : WebViewClient() {
            @Deprecated("Deprecated in Java")
            override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
                onAdClick.invoke(Uri.parse(url))
                return true
            }

            override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean {
                onAdClick.invoke(request.url)
                return true
            }
        }

        private val webChromeClient = WebChromeClient()

        init {
            // React on Card click
            binding.root.setOnClickListener {
                // Resolves the position at click time, so a recycled holder reports the event it
                // now shows, and a click with no valid position is ignored.
                data.getOrNull(bindingAdapterPosition)?.run {
                    onItemClick.invoke(this.event)
                }
            }
            binding.adView.settings.javaScriptEnabled = true
            binding.adView.settings.javaScriptCanOpenWindowsAutomatically = true
            binding.adView.settings.loadWithOverviewMode = true
            binding.adView.settings.useWideViewPort = true
            binding.adView.webViewClient = webClient
            binding.adView.webChromeClient = webChromeClient
            // Together with wide viewport and overview mode, an initial scale of 1 percent lets
            // the ad page start zoomed out to fit the card.
            binding.adView.setInitialScale(1)
        }

        override fun bind(item: TopEventListItem) {
            val evt = item.event
            binding.tvDate.visibility = if (item.showDate) View.VISIBLE else View.GONE
            binding.tvDate.text = FormatUtils.getDate(evt.eventDate)

            // The ad shows only on flagged rows once adsUrl is set, and the page reloads on every
            // bind of such a row.
            binding.adContainer.visibility = if(item.showAd && adsUrl != null) View.VISIBLE else View.GONE
            if(adsUrl != null && item.showAd) {
                binding.adView.loadUrl(adsUrl!!)
            }

            // For away games, the opponent's logo, name and score go on top and the team's go on
            // the bottom. Any other status, including null, uses the reversed home layout, and
            // missing texts show as empty.
            if(evt.gameStatus == "away") {
                Glide.with(binding.ivLogoTop).load(evt.opponentLogoUrl).fallback(R.drawable.logo_light_bg).into(binding.ivLogoTop)
                binding.ivLogoBottom.setImageResource(R.drawable.logo_dark_bg)
                binding.tvTitleTop.text = evt.opponentName?.trim() ?: ""
                binding.tvTitleBottom.text = evt.sportName?.trim() ?: ""
                binding.tvTitleTop.setTextColor(colorBlack)
                binding.tvTitleBottom.setTextColor(colorRed)
                binding.tvScoreTop.text = evt.opponentResult?.trim() ?: ""
                binding.tvScoreBottom.text = evt.homeResult?.trim() ?: ""
            } else {
                Glide.with(binding.ivLogoBottom).load(evt.opponentLogoUrl).fallback(R.drawable.logo_light_bg).into(binding.ivLogoBottom)
                binding.ivLogoTop.setImageResource(R.drawable.logo_dark_bg)
                binding.tvTitleBottom.text = evt.opponentName?.trim() ?: ""
                binding.tvTitleTop.text = evt.sportName?.trim() ?: ""
                binding.tvTitleBottom.setTextColor(colorBlack)
                binding.tvTitleTop.setTextColor(colorRed)
                binding.tvScoreBottom.text = evt.opponentResult?.trim() ?: ""
                binding.tvScoreTop.text = evt.homeResult?.trim() ?: ""
            }
        }
    }
}
