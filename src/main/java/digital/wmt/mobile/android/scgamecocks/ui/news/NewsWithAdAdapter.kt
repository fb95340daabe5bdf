/*
 * Adapts a list of news blocks to RecyclerView rows, each showing a cover image, a title, a
 * subtitle built from sport and date, a play icon for video posts and an optional WebView ad.
 * setupNews diffs the incoming list against the one held, swaps the contents, then dispatches the
 * changes. adsUrl is shared by all holders and read only when a row binds, so changing it affects
 * rows bound afterwards. Taps on a row go to onItemClick, and links followed inside the ad go to
 * onAdClick.
 */
package digital.wmt.mobile.android.scgamecocks.ui.news

import android.net.Uri
import android.util.Log
import android.view.LayoutInflater
import android.view.ViewGroup
import android.webkit.WebChromeClient
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient

import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide

import digital.wmt.mobile.android.scgamecocks.R
import digital.wmt.mobile.android.scgamecocks.data.model.SingleNewsBlock
import digital.wmt.mobile.android.scgamecocks.data.model.SingleNewsBlockDiff
import digital.wmt.mobile.android.scgamecocks.databinding.ItemNewsWithAdBinding
import digital.wmt.mobile.android.scgamecocks.utils.FormatUtils
import digital.wmt.mobile.android.scgamecocks.utils.WMTHolder

class NewsWithAdAdapter(
    private val onItemClick: (SingleNewsBlock) -> Unit,
    private val onAdClick: (Uri) -> Unit,
): RecyclerView.Adapter<NewsWithAdAdapter.NewsWithAdItemHolder>(){

    private val data = arrayListOf<SingleNewsBlock>()
    var adsUrl: String? = null

    fun setupNews(news: List<SingleNewsBlock>) {
        // Move detection is on, and the diff must run before data is replaced because the callback
        // reads the old list.
        val diffResult = DiffUtil.calculateDiff(
            SingleNewsBlockDiff(
                oldList = data,
                newList = news
            ),
            true
        )
        // The list is swapped after diffing and before dispatching, so rebinds triggered by the
        // dispatch read the new items.
        data.clear()
        data.addAll(news)
        diffResult.dispatchUpdatesTo(this)
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): NewsWithAdItemHolder {
        val itemBinding = ItemNewsWithAdBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return (NewsWithAdItemHolder(itemBinding))
    }

    override fun onBindViewHolder(holder: NewsWithAdItemHolder, position: Int) {
        // getOrNull skips binding when the holder's adapter position is no longer valid, such as
        // NO_POSITION (-1), instead of throwing.
        data.getOrNull(holder.bindingAdapterPosition)?.let {
            holder.bind(it)
        }
    }

    override fun getItemCount(): Int = data.size

    inner class NewsWithAdItemHolder(private val binding: ItemNewsWithAdBinding): WMTHolder<SingleNewsBlock>(binding)  {

        // Links opened from the ad are passed to onAdClick instead of loading inside the ad view
        private val webClient = object : WebViewClient() {

            @Deprecated("Deprecated in Java")
            override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
                val uri = Uri.parse(url)
                onAdClick(uri)
                // Returning true cancels navigation inside the ad view, so the ad page stays
                // loaded.
                return true
            }

            override fun shouldOverrideUrlLoading(
                view: WebView,
                request: WebResourceRequest
            ): Boolean {
                Log.d("NewsAdapter", "shouldOverrideUrlLoading: " + request.url)
                onAdClick(request.url)
                return true
            }
        }

        private val webChromeClient = WebChromeClient()

        init {
            binding.newsRoot.setOnClickListener {
                data.getOrNull(bindingAdapterPosition)?.let {
                    onItemClick(it)
                }
            }

            binding.adView.settings.javaScriptEnabled = true
            binding.adView.settings.javaScriptCanOpenWindowsAutomatically = true
            binding.adView.settings.loadWithOverviewMode = true
            binding.adView.settings.useWideViewPort = true
            binding.adView.webChromeClient = webChromeClient
            binding.adView.webViewClient = webClient
            // With overview mode and a wide viewport, a scale of 1 zooms the ad page out so it
            // fits the view width.
            binding.adView.setInitialScale(1)
        }

        override fun bind(item: SingleNewsBlock) {
            Glide.with(binding.ivCover)
                .load(item.newsCoverUrl)
                .centerCrop()
                .fallback(R.drawable.img_placeholder)
                .placeholder(R.drawable.img_placeholder)
                .into(binding.ivCover)

            binding.tvTitle.text = item.newsTitle

            // For sport "Soccer" and date text d this yields "Soccer . d"; with only one present
            // it is that one alone, and with neither it is empty.
            val sport = item.sportName?.trim() ?: ""
            val dot = " . "
            val date = FormatUtils.getDate(item.newsDate)?.trim() ?: ""
            var subtitle = ""
            if(sport != "" && date != "")
                subtitle += "$sport$dot"
            else {
                subtitle = sport
            }
            subtitle += date
            subtitle = subtitle.trim()
            binding.tvSubtitle.text = subtitle

            binding.ivPlay.isVisible = item.postFormat == "video"

            // The ad is shown only when the item asks for one and adsUrl is set.
            binding.adContainer.isGone = (!item.hasAdView || adsUrl == null)

            if(adsUrl != null && item.hasAdView) {
                // The URL is loaded on every bind, including when a recycled holder is bound
                // again.
                binding.adView.loadUrl(adsUrl!!)
            }
        }
    }

}
