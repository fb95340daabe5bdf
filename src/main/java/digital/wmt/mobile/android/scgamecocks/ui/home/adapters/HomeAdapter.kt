/*
 * Shows the home feed as a vertical RecyclerView of mixed blocks and sends each user action to a
 * callback passed to the constructor. setupData copies the incoming blocks and, when an ad URL is
 * available, adds an ad block after every group of getAdsCount() items. It then diffs the result
 * against the current list, swaps the shared data list and dispatches the changes before calling
 * onContentRendered. getItemViewType reports each block's type value and onCreateViewHolder maps
 * that value to a holder, with a blank stub for any other value. Holders with nested lists build
 * their child adapter, layout manager and spacing once in init and only push new items in bind;
 * some click handlers read the block at the holder's current position in data at click time.
 */
package digital.wmt.mobile.android.scgamecocks.ui.home.adapters

import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebChromeClient
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import digital.wmt.mobile.android.scgamecocks.R
import digital.wmt.mobile.android.scgamecocks.data.model.AdsBlock
import digital.wmt.mobile.android.scgamecocks.data.model.EventsBlock
import digital.wmt.mobile.android.scgamecocks.data.model.FeaturedEventBlock
import digital.wmt.mobile.android.scgamecocks.data.model.HomeBlock
import digital.wmt.mobile.android.scgamecocks.data.model.HomeBlockDiff
import digital.wmt.mobile.android.scgamecocks.data.model.HomeBlockType
import digital.wmt.mobile.android.scgamecocks.data.model.LinkBlockItem
import digital.wmt.mobile.android.scgamecocks.data.model.LinksBlock
import digital.wmt.mobile.android.scgamecocks.data.model.LiveAudioBlock
import digital.wmt.mobile.android.scgamecocks.data.model.LiveGameSBBlock
import digital.wmt.mobile.android.scgamecocks.data.model.NewsBlock
import digital.wmt.mobile.android.scgamecocks.data.model.RecentEventsBlock
import digital.wmt.mobile.android.scgamecocks.data.model.SchedulesBlock
import digital.wmt.mobile.android.scgamecocks.data.model.ShopsBlock
import digital.wmt.mobile.android.scgamecocks.data.model.SimpleBlockItem
import digital.wmt.mobile.android.scgamecocks.data.model.SingleEventBlock
import digital.wmt.mobile.android.scgamecocks.data.model.SingleNewsBlock
import digital.wmt.mobile.android.scgamecocks.data.model.Sport
import digital.wmt.mobile.android.scgamecocks.data.model.SportSectionNavigation
import digital.wmt.mobile.android.scgamecocks.data.model.TopEventsBlock
import digital.wmt.mobile.android.scgamecocks.data.model.VideosBlock
import digital.wmt.mobile.android.scgamecocks.databinding.BlockAdBinding
import digital.wmt.mobile.android.scgamecocks.databinding.BlockFeaturedEventBinding
import digital.wmt.mobile.android.scgamecocks.databinding.BlockLiveGameSbV2Binding
import digital.wmt.mobile.android.scgamecocks.databinding.BlockNearestEventsBinding
import digital.wmt.mobile.android.scgamecocks.databinding.BlockNewsBinding
import digital.wmt.mobile.android.scgamecocks.databinding.BlockRecentEventsBinding
import digital.wmt.mobile.android.scgamecocks.databinding.BlockSchedulesBinding
import digital.wmt.mobile.android.scgamecocks.databinding.BlockShopBinding
import digital.wmt.mobile.android.scgamecocks.databinding.BlockSportSectionBinding
import digital.wmt.mobile.android.scgamecocks.databinding.BlockStubBinding
import digital.wmt.mobile.android.scgamecocks.databinding.BlockTopEventsBinding
import digital.wmt.mobile.android.scgamecocks.databinding.BlockTopVideosBinding
import digital.wmt.mobile.android.scgamecocks.databinding.ItemHomeSectionLinksBinding
import digital.wmt.mobile.android.scgamecocks.databinding.ItemLiveAudioBinding
import digital.wmt.mobile.android.scgamecocks.utils.HorizontalSpacing
import digital.wmt.mobile.android.scgamecocks.utils.VerticalSpacing
import digital.wmt.mobile.android.scgamecocks.utils.WMTHolder

/**
 * getAdsCount defaults to 3 and must not return zero, because setupData takes each original
 * position modulo its result. onAdClick is internal, so it is reachable from outside the adapter
 * within the module.
 */
class HomeAdapter(
    private val onNewsItemClick: (item: SingleNewsBlock) -> Unit,
    private val seeAllNews: () -> Unit,

    private val onEventClick: (item: SingleEventBlock) -> Unit,
    private val seeAllTopEvents: () -> Unit,
    private val onFeaturedEventClick: (item: FeaturedEventBlock) -> Unit,
    private val onSimpleBlockClick: (item: SimpleBlockItem) -> Unit,
    private val openSportSchedule: () -> Unit,
    private val openSportRoster: () -> Unit,
    private val openSportStats: () -> Unit,
    private val openSport: (item: Sport) -> Unit,
    private val seeAllTopVideos: () -> Unit,
    private val onLiveGameClick: (item: LiveGameSBBlock) -> Unit,
    private val onContentRendered: () -> Unit,
    internal val onAdClick: (link: Uri) -> Unit,
    private val getAdsUrl: () -> String?,
    private val getAdsCount: () -> Int = { 3 },
    private val onLinkClick: (item: LinkBlockItem) -> Unit,
    private val onLiveAudioClick: (item: LiveAudioBlock) -> Unit,
) : RecyclerView.Adapter<WMTHolder<HomeBlock>>() {
    // The one backing list for the feed. setupData replaces its contents in place, and
    // onBindViewHolder, getItemViewType and the click lookups in LiveGameSbHolder and
    // FeaturedEventHolder all read it.
    private val data = ArrayList<HomeBlock>()

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): WMTHolder<HomeBlock> {
        val inflater = LayoutInflater.from(parent.context)
        // Each branch compares against a HomeBlockType value, which must match what
        // getItemViewType returns for that block. A type with no branch here, for example a new
        // HomeBlockType, falls through to StubHolder and renders as an empty row.
        return if (viewType == HomeBlockType.News.value) {
            val b = BlockNewsBinding.inflate(inflater, parent, false)
            NewsHolder(b)
        } else if (viewType == HomeBlockType.TopEvents.value) {
            val b = BlockTopEventsBinding.inflate(inflater, parent, false)
            TopEventsHolder(b)
        } else if (viewType == HomeBlockType.FeaturedEvent.value) {
            val b = BlockFeaturedEventBinding.inflate(inflater, parent, false)
            FeaturedEventHolder(b)
        } else if (viewType == HomeBlockType.Shop.value) {
            val b = BlockShopBinding.inflate(inflater, parent, false)
            ShopHolder(b)
        } else if (viewType == HomeBlockType.Events.value) {
            val b = BlockNearestEventsBinding.inflate(inflater, parent, false)
            NearestEventsHolder(b)
        } else if (viewType == HomeBlockType.SportSectionNavigation.value) {
            val b = BlockSportSectionBinding.inflate(inflater, parent, false)
            SportNavigationHolder(b)
        } else if (viewType == HomeBlockType.RecentEvents.value) {
            val b = BlockRecentEventsBinding.inflate(inflater, parent, false)
            RecentEventsHolder(b)
        } else if (viewType == HomeBlockType.Schedules.value) {
            val b = BlockSchedulesBinding.inflate(inflater, parent, false)
            SchedulesHolder(b)
        } else if (viewType == HomeBlockType.Videos.value) {
            val b = BlockTopVideosBinding.inflate(inflater, parent, false)
            TopVideosHolder(b)
        } else if (viewType == HomeBlockType.LiveGame.value) {
            val b = BlockLiveGameSbV2Binding.inflate(inflater, parent, false)
            LiveGameSbHolder(b)
        } else if (viewType == HomeBlockType.Ad.value) {
            val b = BlockAdBinding.inflate(inflater, parent, false)
            AdHolder(b)
        } else if (viewType == HomeBlockType.Links.value) {
            val b = ItemHomeSectionLinksBinding.inflate(inflater, parent, false)
            LinksHolder(b)
        } else if (viewType == HomeBlockType.LiveAudio.value) {
            val b = ItemLiveAudioBinding.inflate(inflater, parent, false)
            LiveAudioHolder(b)
        } else {
            val b = BlockStubBinding.inflate(inflater, parent, false)
            StubHolder(b)
        }
    }

    override fun onBindViewHolder(holder: WMTHolder<HomeBlock>, position: Int) {
        // Reads the block through bindingAdapterPosition rather than the position argument.
        // getOrNull turns an out-of-range value such as NO_POSITION (-1) into null, so the holder
        // is left unbound instead of throwing.
        data.getOrNull(holder.bindingAdapterPosition)?.let { data ->
            holder.bind(data)
        }
    }

    override fun getItemCount(): Int {
        return data.size
    }

    // Returns the index field of the first block, or -1 when the feed is empty. The first block is
    // never an ad, because the earliest ad slot setupData can use is position 1 (adsCount 1, i =
    // 0).
    fun getFirstItemSort(): Int {
        val item = data.firstOrNull()
        return item?.index ?: -1
    }

    fun setupData(items: List<HomeBlock>) {
        // Works on a copy so the caller's list is not changed and data still holds the old
        // contents for the diff below.
        val tmpData = ArrayList<HomeBlock>()
        tmpData.addAll(items)
        val adsUrl = getAdsUrl()
        val adsCount = getAdsCount()
        // Insert an ad block after every adsCount original items
        if (adsUrl != null && adsUrl.trim() != "") {
            var counted = 0
            // tmpData.indices is evaluated once when the loop starts, so i covers only the
            // original item count even though ads grow the list during the loop.
            for (i in tmpData.indices) {
                // Example with adsCount 3 and seven items A–G: at i = 2 an ad goes to index 3, and
                // at i = 5 one goes to 5 + 1 + 1 = 7, giving A B C Ad D E F Ad G. With six items
                // the second insert lands at index 7, which equals the list size, so it appends.
                if ((i + 1) % adsCount == 0) {
                    // counted is the number of ads already added. Each one shifts the later
                    // original items one slot to the right, so it is added to the target index.
                    val adIndex = i + 1 + counted
                    try {
                        val ads = AdsBlock(adIndex, adsUrl)
                        tmpData.add(adIndex, ads)
                    } catch (ex: Exception) {
                        ex.printStackTrace()
                    }
                    ++counted
                }
            }
        }
        // oldList is the data list object itself, so the diff must be computed before data is
        // cleared below. Passing true also makes DiffUtil detect moved blocks.
        val difUtil = DiffUtil.calculateDiff(
            HomeBlockDiff(
                oldList = data,
                newList = tmpData,
            ),
            true
        )
        data.clear()
        data.addAll(tmpData)
        // Dispatched after data holds the new blocks, so item counts and binds triggered by the
        // notifications read the new list.
        difUtil.dispatchUpdatesTo(this)
        // Called after every setupData, including calls that changed nothing.
        onContentRendered()
    }

    override fun getItemViewType(position: Int): Int {
        // The block's type value doubles as the view type, and onCreateViewHolder uses it to pick
        // the holder.
        return data[position].type.value
    }

    // Binds a live audio block: click action, cover image, title and an optional subtitle.
    inner class LiveAudioHolder(private val binding: ItemLiveAudioBinding) : WMTHolder<HomeBlock>(binding) {
        override fun bind(item: HomeBlock) {
            if (item is LiveAudioBlock) {

                // The listener is set again on each bind so it captures the item now shown, not
                // one from before recycling.
                binding.root.setOnClickListener {
                    onLiveAudioClick(item)
                }

                // Glide shows the placeholder while loading and the same drawable as fallback when
                // coverImgUrl or data is null.
                Glide.with(binding.ivCover)
                    .load(item.data?.coverImgUrl)
                    .fallback(R.drawable.img_placeholder)
                    .placeholder(R.drawable.img_placeholder)
                    .centerCrop()
                    .into(binding.ivCover)

                binding.tvTitle.text = item.data?.title?.trim() ?: ""
                binding.tvSubtitle.text = item.data?.subtitle?.trim() ?: ""

                // The subtitle row is hidden when the trimmed subtitle came out empty, and shown
                // otherwise.
                binding.tvSubtitle.visibility = if (binding.tvSubtitle.text != "") View.VISIBLE else View.GONE
            }
        }
    }

    // Shows a block of links in a vertical nested list, with an optional header.
    inner class LinksHolder(private val binding: ItemHomeSectionLinksBinding) : WMTHolder<HomeBlock>(binding) {

        /**
         * One child adapter per holder, created once and reused on every bind. onLinkClick is
         * handed to it, so the clicks come from that adapter.
         */
        private val adapter = LinksAdapter(onLinkClick)

        init {
            binding.listLinks.adapter = adapter
            binding.listLinks.layoutManager = LinearLayoutManager(binding.root.context)
            // The decoration is added in init rather than bind, so recycling does not stack extra
            // spacing.
            binding.listLinks.addItemDecoration(HorizontalSpacing(8))
        }

        override fun bind(item: HomeBlock) {
            if (item is LinksBlock) {
                val blockTitle = item.title?.trim() ?: ""
                binding.tvBlockTitle.text = blockTitle
                // A null or blank title hides the header instead of leaving an empty text row.
                if (blockTitle == "") {
                    binding.tvBlockTitle.visibility = View.GONE
                } else {
                    binding.tvBlockTitle.visibility = View.VISIBLE
                }
                adapter.setupItems(item.data)
            }
        }
    }

    // Shows an ad page in a WebView and sends any navigation the page attempts to onAdClick
    // instead of loading it there.
    inner class AdHolder(private val binding: BlockAdBinding) : WMTHolder<HomeBlock>(binding) {

        private val webChromeClient = WebChromeClient()
        private val webViewClient = object : WebViewClient() {

            // Returning true cancels the WebView's own navigation, so the ad stays on screen and
            // the target Uri goes to the host. A null request or URL still returns true, and
            // nothing is forwarded.
            override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
                request?.url?.let(onAdClick)
                return true
            }

            // Overload for the older string-based callback. It parses the string into a Uri so
            // onAdClick gets the same type as from the request-based version.
            @Deprecated("Deprecated in Java")
            override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
                url?.let { onAdClick(Uri.parse(it)) }
                return true
            }
        }

        init {
            // These settings are applied once per holder, so every ad page loaded into this
            // WebView shares them. The page runs with JavaScript and a wide viewport, and initial
            // scale 1 together with overview mode lays it out zoomed out.
            binding.adView.settings.javaScriptEnabled = true
            binding.adView.settings.javaScriptCanOpenWindowsAutomatically = true
            binding.adView.settings.loadWithOverviewMode = true
            binding.adView.settings.useWideViewPort = true
            binding.adView.webChromeClient = webChromeClient
            binding.adView.webViewClient = webViewClient
            binding.adView.setInitialScale(1)
        }

        override fun bind(item: HomeBlock) {
            if (item is AdsBlock) {
                // Loads the URL on every bind, so a recycled or rebound ad holder fetches the page
                // again.
                binding.adView.loadUrl(item.adsUrl)
            }
        }
    }

    inner class LiveGameSbHolder(private val binding: BlockLiveGameSbV2Binding) : WMTHolder<HomeBlock>(binding) {
        /**
         * Keeps a reference to the holder so the click lambda in init can read its current
         * bindingAdapterPosition.
         */
        private val holder = this
        init {
            // Set once in init. On each tap it looks up the block at the holder's current
            // position, so a recycled holder reports the game it now shows. When there is no
            // position or the block is of another type, no callback fires.
            binding.lgRoot.setOnClickListener {
                data.getOrNull(holder.bindingAdapterPosition)?.let { event ->
                    if (event is LiveGameSBBlock) {
                        onLiveGameClick(event)
                    }
                }
            }
        }

        override fun bind(item: HomeBlock) {
            if (item is LiveGameSBBlock) {
                // Both logos use the same fallback drawable when their URL is null, and no
                // placeholder is shown while loading.
                Glide.with(binding.ivHomeLogo)
                    .load(item.leftOppLogoUrl)
                    .fallback(R.drawable.logo_dark_bg)
                    .into(binding.ivHomeLogo)
                Glide.with(binding.ivOpponentLogo)
                    .load(item.rightOppLogoUrl)
                    .fallback(R.drawable.logo_dark_bg)
                    .into(binding.ivOpponentLogo)
                // Both the one-line score and the separate left and right scores are filled every
                // time. hasDetailedScores below chooses which one is visible, and the two are
                // never shown together.
                binding.tvScoreOneLine.text = item.getOneLineScore()
                binding.tvHomeScore.text  = item.leftScore
                binding.tvOppScore.text = item.rightScore
                binding.tvPeriod.text = item.getPeriod()
                binding.tvClock.text = item.getClock()
                // Period and clock each disappear when the value from the block is empty, so a
                // game without a clock shows only the period.
                binding.tvPeriod.visibility = if (binding.tvPeriod.text.isNotEmpty()) View.VISIBLE else View.GONE
                binding.tvClock.visibility = if (binding.tvClock.text.isNotEmpty()) View.VISIBLE else View.GONE
                binding.scoreDetailedBlock.visibility = if (item.hasDetailedScores()) View.VISIBLE else View.GONE
                binding.tvScoreOneLine.visibility = if (item.hasDetailedScores()) View.GONE else View.VISIBLE
                binding.tvSport.text = item.sport?.name?.trim() ?: ""
            }
        }
    }

    // Shows shop items in a horizontal list under a title.
    inner class ShopHolder(private val binding : BlockShopBinding) : WMTHolder<HomeBlock>(binding) {

        private val adapter = ShopAdapter(onSimpleBlockClick)

        init {
            binding.listShop.adapter = adapter
            binding.listShop.layoutManager = LinearLayoutManager(binding.root.context, LinearLayoutManager.HORIZONTAL, false)
        }

        override fun bind(item: HomeBlock) {
            if (item is ShopsBlock) {
                val blockTitle = item.title?.trim() ?: ""
                // A null or blank title falls back to the shop_block_title string resource.
                binding.tvBlockTitle.text = if (blockTitle == "") binding.root.context.getString(R.string.shop_block_title) else blockTitle
                adapter.setupItems(item.data)
            }
        }
    }

    // Shows nearby events in a horizontal list with no title. Event taps go through the child
    // adapter to onEventClick.
    inner class NearestEventsHolder(private val binding : BlockNearestEventsBinding) : WMTHolder<HomeBlock>(binding) {

        private val adapter = NearestEventsAdapter(onEventClick)

        init {
            binding.listEvents.adapter = adapter
            binding.listEvents.layoutManager = LinearLayoutManager(binding.root.context, LinearLayoutManager.HORIZONTAL, false)
            binding.listEvents.addItemDecoration(HorizontalSpacing(6))
        }

        override fun bind(item: HomeBlock) {
            if (item is EventsBlock) {
                adapter.setupEvents(item.data)
            }
        }
    }

    // Shows schedules in a horizontal list. The child adapter gets openSport, so a tap opens the
    // chosen sport.
    inner class SchedulesHolder(private val binding : BlockSchedulesBinding) : WMTHolder<HomeBlock>(binding) {

        private val adapter = SchedulesAdapter(openSport)

        init {
            binding.listSchedules.adapter = adapter
            binding.listSchedules.layoutManager = LinearLayoutManager(binding.root.context, LinearLayoutManager.HORIZONTAL, false)
            binding.listSchedules.addItemDecoration(HorizontalSpacing(12))
        }

        override fun bind(item: HomeBlock) {
            if (item is SchedulesBlock) {
                adapter.setupItems(item.data)
            }
        }
    }

    // Shows videos in a horizontal list. Taps on a video go to onNewsItemClick, while "see all"
    // goes to seeAllTopVideos.
    inner class TopVideosHolder(private val binding : BlockTopVideosBinding) : WMTHolder<HomeBlock>(binding) {

        private val adapter = VideosAdapter(onNewsItemClick)

        init {
            binding.listNews.adapter = adapter
            binding.listNews.layoutManager = LinearLayoutManager(binding.root.context, LinearLayoutManager.HORIZONTAL, false)
            binding.listNews.addItemDecoration(HorizontalSpacing(10))
            binding.tvSeeAll.setOnClickListener {
                seeAllTopVideos()
            }
        }

        override fun bind(item: HomeBlock) {
            if (item is VideosBlock) {
                adapter.setupNews(item.data)
            }
        }
    }

    // Shows top events in a horizontal list, with a "see all" action and a title that falls back
    // to a string resource.
    inner class TopEventsHolder(private val binding : BlockTopEventsBinding) : WMTHolder<HomeBlock>(binding) {

        private val adapter = TopEventsAdapter(onEventClick)

        init {
            binding.listEvents.adapter = adapter
            binding.listEvents.layoutManager = LinearLayoutManager(binding.root.context, LinearLayoutManager.HORIZONTAL, false)
            binding.listEvents.addItemDecoration(HorizontalSpacing(6))
            binding.tvSeeAll.setOnClickListener {
                seeAllTopEvents()
            }
        }

        override fun bind(item: HomeBlock) {
            if (item is TopEventsBlock) {
                val blockTitle = item.blockTitle?.trim() ?: ""
                // A null or blank blockTitle uses the top_events_block_title resource.
                binding.tvBlockTitle.text = if (blockTitle == "") binding.root.context.getString(R.string.top_events_block_title) else blockTitle
                adapter.setupEvents(item.data)
            }
        }
    }

    // Shows news in a vertical list nested inside the vertical feed, with a "see all" action bound
    // once in init.
    inner class NewsHolder(private val binding: BlockNewsBinding) : WMTHolder<HomeBlock>(binding) {

        private val adapter = NewsAdapter(onNewsItemClick)

        init {
            binding.listNews.adapter = adapter
            binding.listNews.layoutManager = LinearLayoutManager(binding.root.context)
            binding.listNews.addItemDecoration(VerticalSpacing(10))
            binding.tvSeeAll.setOnClickListener {
                seeAllNews()
            }
        }

        override fun bind(item: HomeBlock) {
            if (item is NewsBlock) {
                adapter.setupNews(item.data)
            }
        }
    }

    // Shows recent events in a vertical list with no spacing decoration. The title falls back to
    // the recent_events_block_title resource when blank.
    inner class RecentEventsHolder(private val binding: BlockRecentEventsBinding) : WMTHolder<HomeBlock>(binding) {

        private val adapter = RecentEventsAdapter(onEventClick)

        init {
            binding.listEvents.adapter = adapter
            binding.listEvents.layoutManager = LinearLayoutManager(binding.root.context)
         }

        override fun bind(item: HomeBlock) {
            if (item is RecentEventsBlock) {
                val blockTitle = item.blockTitle?.trim() ?: ""
                binding.tvBlockTitle.text = if (blockTitle == "") binding.root.context.getString(R.string.recent_events_block_title) else blockTitle
                adapter.setupEvents(item.data)
            }
        }
    }

    // Shows a featured event: a cover image, an optional title and subtitle, and an action button.
    inner class FeaturedEventHolder(private val binding: BlockFeaturedEventBinding) : WMTHolder<HomeBlock>(binding) {

        private val holder = this
        init {

            // Only the button is clickable. Like the live game holder, it reads the current block
            // from data at tap time and ignores any that are not FeaturedEventBlock.
            binding.btnAction.setOnClickListener {
                data.getOrNull(holder.bindingAdapterPosition)?.let { event ->
                    if (event is FeaturedEventBlock) {
                        onFeaturedEventClick(event)
                    }
                }
            }
        }

        override fun bind(item: HomeBlock) {
            if (item is FeaturedEventBlock) {
                Glide.with(binding.ivCover)
                    .load(item.imageUrl)
                    .placeholder(R.drawable.img_placeholder)
                    .fallback(R.drawable.img_placeholder)
                    .into(binding.ivCover)

                binding.tvTitle.visibility = if (item.blockTitle?.isNotEmpty() == true) View.VISIBLE else View.GONE
                binding.tvTitle.text = item.blockTitle?.trim() ?: ""
                // The subtitle needs both a non-empty eventTitle and showTitle set on the block.
                // Either one missing hides it.
                binding.tvSubtitle.visibility = if (item.eventTitle?.isNotEmpty() == true && item.showTitle) View.VISIBLE else View.GONE
                binding.tvSubtitle.text = item.eventTitle?.trim() ?: ""
                val btnTitle = item.buttonTitle?.trim() ?: ""
                // A null or blank buttonTitle labels the button "Buy Tickets".
                binding.btnAction.text = if (btnTitle == "") "Buy Tickets" else btnTitle
            }
        }
    }

    // Offers schedule, roster and stats buttons. Their callbacks take no block argument, so the
    // listeners are fixed in init and bind only toggles each button's visibility from the block's
    // flags.
    inner class SportNavigationHolder(private val binding: BlockSportSectionBinding) : WMTHolder<HomeBlock>(binding) {

        init {
            binding.btnSchedule.setOnClickListener {
                openSportSchedule()
            }
            binding.btnRoster.setOnClickListener {
                openSportRoster()
            }
            binding.btnStats.setOnClickListener {
                openSportStats()
            }
        }

        override fun bind(item: HomeBlock) {
            if (item is SportSectionNavigation) {
                binding.btnSchedule.visibility = if (item.hasSchedule) View.VISIBLE else View.GONE
                binding.btnRoster.visibility = if (item.hasRoster) View.VISIBLE else View.GONE
                binding.btnStats.visibility = if (item.hasStats) View.VISIBLE else View.GONE
            }
        }
    }

    // Used for any view type that onCreateViewHolder does not map. bind ignores the block, so the
    // row stays as the stub layout inflated it.
    inner class StubHolder(private val binding: BlockStubBinding) : WMTHolder<HomeBlock>(binding) {

        override fun bind(item: HomeBlock) {
        }
    }
}
