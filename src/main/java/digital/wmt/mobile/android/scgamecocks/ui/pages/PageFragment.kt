/*
 * Shows one content page chosen by the "id" argument: CPViewModel loads the page's blocks, and
 * HomeAdapter renders them in a RecyclerView. In onCreateView the view model's LiveData streams
 * (title, blocks, loading status, sponsor logo) are observed. Blocks go into the adapter, and both
 * loading-status changes and the adapter's render callback run onContentRendered, which picks
 * between the loading, content and empty states. Click callbacks from the adapter lead to
 * navigation actions, external ACTION_VIEW intents or a PDF download. The download runs on ioScope
 * into one fixed file under filesDir, then returns to uiScope to open a viewer, and onDestroyView
 * cancels both scopes' children.
 */
package digital.wmt.mobile.android.scgamecocks.ui.pages

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import androidx.core.content.FileProvider
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide

import digital.wmt.mobile.android.scgamecocks.App
import digital.wmt.mobile.android.scgamecocks.R
import digital.wmt.mobile.android.scgamecocks.data.model.FeaturedEventBlock
import digital.wmt.mobile.android.scgamecocks.data.model.LinkBlockItem
import digital.wmt.mobile.android.scgamecocks.data.model.LiveAudioBlock
import digital.wmt.mobile.android.scgamecocks.data.model.LiveGameSBBlock
import digital.wmt.mobile.android.scgamecocks.data.model.SimpleBlockItem
import digital.wmt.mobile.android.scgamecocks.data.model.SingleEventBlock
import digital.wmt.mobile.android.scgamecocks.data.model.SingleNewsBlock
import digital.wmt.mobile.android.scgamecocks.databinding.FragmentSportPageBinding
import digital.wmt.mobile.android.scgamecocks.ui.home.adapters.HomeAdapter
import digital.wmt.mobile.android.scgamecocks.utils.Analytics
import digital.wmt.mobile.android.scgamecocks.utils.Prefs
import digital.wmt.mobile.android.scgamecocks.utils.VerticalSpacing
import digital.wmt.mobile.android.scgamecocks.utils.WorkaroundLLM

import io.sentry.instrumentation.file.SentryFileOutputStream

import java.io.BufferedInputStream
import java.io.File
import java.io.FileOutputStream
import java.io.InputStream
import java.net.URL

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

class PageFragment : Fragment() {

    /**
     * Assigned in onCreateView; coroutines launched on uiScope also read it, which is why their
     * jobs are cancelled before the view goes away.
     */
    lateinit var binding: FragmentSportPageBinding
    /**
     * Created with each new view; while it is null, scrollToTop does nothing.
     */
    private var llm: WorkaroundLLM? = null

    /**
     * The factory runs lazily on first access and needs an attached context. A missing arguments
     * bundle or a missing "id" key yields an empty page id.
     */
    private val vmPage: CPViewModel by viewModels {
        val pageId = this.arguments?.getString("id", "") ?: ""
        CpViewModelFactory(pageId, requireContext().applicationContext as App)
    }

    /**
     * Built with the fragment, so it outlives each view; onDestroyView detaches it from the old
     * RecyclerView. The stats and ads lambdas read vmPage only when the adapter calls them, so
     * building the adapter does not create the view model.
     */
    private val adapter: HomeAdapter =
        HomeAdapter(
            onNewsItemClick = ::openNews,
            seeAllNews = ::seeAllNews,
            onEventClick = ::openEvent,
            seeAllTopEvents = ::seeAllTopEvents,
            onFeaturedEventClick = ::openFeaturedEvent,
            onSimpleBlockClick = ::openSimpleBlock,
            openSportSchedule = ::openSchedule,
            openSportRoster = ::openRoster,
            openSportStats = { openWebview(vmPage.statsUrl, "Stats") },
            openSport = { },
            seeAllTopVideos = ::openVideosTab,
            onLiveGameClick = ::openLiveGame,
            onContentRendered = ::onContentRendered,
            onAdClick = ::openAd,
            getAdsUrl = { vmPage.adsUrl },
            getAdsCount = { vmPage.adsCount },
            onLinkClick = ::openLink,
            onLiveAudioClick = ::openLiveAudio,
        )

    /**
     * Nothing happens when the block has no destination; otherwise the outbound click is logged
     * under the page title before the web view opens.
     */
    private fun openFeaturedEvent(item: FeaturedEventBlock) {
        item.destinationUrl?.let {
            Analytics.outboundClick(it, vmPage.title, context)
            openWebview(it, item.blockTitle)
        }
    }

    /**
     * Plain scopes not tied to the lifecycle: onDestroyView cancels only their children, so the
     * same scopes keep working for the next view.
     */
    private val ioScope = CoroutineScope(Dispatchers.IO)
    val uiScope = CoroutineScope(Dispatchers.Main)

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentSportPageBinding.inflate(inflater, container, false)

        llm = WorkaroundLLM(context)

        // Starts with the centre spinner and a hidden list; onContentRendered switches to the list
        // once the adapter has items.
        showLoading()
        binding.listBlocks.adapter = adapter
        binding.listBlocks.layoutManager = llm
        binding.listBlocks.addItemDecoration(
            VerticalSpacing(8)
        )
        // Pull-to-refresh reloads every block; onContentRendered clears the refresh spinner once
        // smthLoading turns false.
        binding.swipeRefreshLayout.setOnRefreshListener {
            vmPage.loadAll()
        }
        binding.swipeRefreshLayout.setColorSchemeColors(
            ResourcesCompat.getColor(resources, R.color.red, null)
        )

        // Observing with viewLifecycleOwner removes these observers when the view is destroyed, so
        // a recreated view does not get duplicate callbacks.
        vmPage.pageTitle.observe(viewLifecycleOwner) { title ->
            binding.tvHeaderTitle.text = title ?: ""
        }
        vmPage.blocks.observe(viewLifecycleOwner) {
            adapter.setupData(it)
        }
        // The emitted value is ignored; each change just re-evaluates the state from
        // vmPage.smthLoading and the adapter's item count.
        vmPage.loadingStatus.observe(viewLifecycleOwner) {
            onContentRendered()
        }
        // A null logo URL hides the image; any other value shows it and loads it with Glide.
        vmPage.sponsorLogo.observe(viewLifecycleOwner) { logoUrl ->
            if (null == logoUrl) {
                binding.ivSponsorLogo.visibility = View.GONE
            } else {
                binding.ivSponsorLogo.visibility = View.VISIBLE
                Glide
                    .with(binding.ivSponsorLogo)
                    .load(logoUrl)
                    .into(binding.ivSponsorLogo)
            }
        }
        // The click URL is read once per view creation. Taps do nothing when it is null, and
        // failures such as having no app for the URL are printed and swallowed.
        val sponsorUrl = Prefs.getSponsorLogoClickUrl(context)
        binding.ivSponsorLogo.setOnClickListener {
            if (null != sponsorUrl) {
                try {
                    Analytics.outboundClick(sponsorUrl, vmPage.title, context)
                    val intent = Intent(Intent.ACTION_VIEW)
                    intent.setData(Uri.parse(sponsorUrl))
                    startActivity(intent)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
        return binding.root
    }

    /**
     * The adapter is detached first so the adapter that outlives the view does not keep the old
     * RecyclerView. Cancelling the children stops a running PDF download at its next ensureActive
     * and drops pending UI jobs that would touch this binding.
     */
    override fun onDestroyView() {
        binding.listBlocks.adapter = null
        ioScope.coroutineContext.cancelChildren()
        uiScope.coroutineContext.cancelChildren()
        super.onDestroyView()
    }

    private fun scrollToTop() {
        // A fresh RecyclerView.State is passed only to satisfy the signature; the target is
        // position 0.
        llm?.smoothScrollToPosition(binding.listBlocks, RecyclerView.State(), 0)
    }

    /**
     * Called both by the adapter and by loading-status changes. Example: while loading with 3
     * items and no pull-to-refresh, the list shows with the bottom spinner; while loading with 0
     * items, the centre spinner shows. Once loading ends, all spinners stop and the list or empty
     * state is chosen by item count.
     */
    private fun onContentRendered() {
        val itemCount = adapter.itemCount
        if (vmPage.smthLoading) {
            if (itemCount > 0) {
                showContent()
                if (!binding.swipeRefreshLayout.isRefreshing) {
                    binding.progressLoadingBottom.visibility = View.VISIBLE
                }
            } else {
                showLoading()
            }

        } else {
            binding.progressLoadingCenter.visibility = View.GONE
            binding.progressLoadingBottom.visibility = View.GONE
            binding.swipeRefreshLayout.isRefreshing = false
            if (itemCount > 0) {
                showContent()
            } else {
                showEmpty()
            }
        }

        // The flag lives in the view model, so the one-time scroll to the top survives view
        // recreation. It fires only when the adapter reports a first-item sort of 0.
        if (!vmPage.firstTimeScrollHappened && adapter.getFirstItemSort() == 0) {
            vmPage.firstTimeScrollHappened = true
            scrollToTop()
        }
    }

    private fun showEmpty() {
    }

    private fun showLoading() {
        binding.progressLoadingCenter.visibility = View.VISIBLE
        binding.listBlocks.visibility = View.GONE
        binding.progressLoadingBottom.visibility = View.GONE

    }

    /**
     * Leaves the bottom spinner alone; onContentRendered decides it separately.
     */
    private fun showContent() {
        binding.progressLoadingCenter.visibility = View.GONE
        binding.listBlocks.visibility = View.VISIBLE
    }

    // navigations
    private fun openNews(item: SingleNewsBlock) {
        // A missing newsId becomes -1 and opens nothing, though the selection is still logged.
        // Video posts open the video screen by id; other posts open newsUrl in the web view with
        // the cover image, and null or empty URLs are ignored.
        val postId: Long = item.newsId ?: -1
        Analytics.selectNews(item, context)
        if (postId > -1) {
            if (item.postFormat == "video") {
                if (isAdded) {
                    val navFrom = PageFragmentDirections.actionPageFragmentToVideoActivity(
                        item.newsTitle,
                        postId
                    )
                    findNavController().navigate(navFrom)
                }
            } else {
                val url = item.newsUrl
                if (null != url && isAdded && url.isNotEmpty()) {
                    val navFrom = PageFragmentDirections.actionGlobalWebViewFragment(
                        item.newsTitle,
                        url,
                        item.newsCoverUrl
                    )
                    findNavController().navigate(navFrom)
                }
            }
        }
    }

    private fun seeAllNews() {
        val sportId = vmPage.sportId
        if (isAdded) {
            // The title is built from the sport name, e.g. "Baseball" gives "Baseball News". There
            // is no sportId check here, unlike roster and schedule.
            val navAllNews = PageFragmentDirections.actionPageFragmentToNewsFragment(
                sportId,
                "${vmPage.sportName} News"
            )
            findNavController().navigate(navAllNews)
        }
    }

    private fun openEvent(item: SingleEventBlock) {
        val eventId = item.eventId
        // Events without an id cannot be opened.
        if (isAdded && eventId != null) {
            val navEvent = PageFragmentDirections.actionPageFragmentToEventDetailsFragment(
                item.eventTitle,
                eventId
            )
            findNavController().navigate(navEvent)
        }
    }

    private fun seeAllTopEvents() {
        val sportId = vmPage.sportId
        if (isAdded) {
            val navEvents = PageFragmentDirections.actionPageFragmentToTopEventsFragment(
                vmPage.sportName + " Top Events",
                sportId
            )
            findNavController().navigate(navEvents)
        }
    }

    private fun openWebview(url: String, title: String?) {
        // Empty URLs are dropped; no cover image is passed.
        if (isAdded && url.isNotEmpty()) {
            val navFrom = PageFragmentDirections.actionGlobalWebViewFragment(
                title,
                url,
                null
            )
            findNavController().navigate(navFrom)
        }
    }

    private fun openSimpleBlock(simpleBlockItem: SimpleBlockItem) {
        // Whitespace is trimmed, and a null URL becomes empty and is dropped; analytics are logged
        // only when the page actually opens.
        val url = simpleBlockItem.url?.trim() ?: ""
        if (isAdded && url.isNotEmpty()) {
            Analytics.outboundClick(url, vmPage.title, context)
            val navFrom = PageFragmentDirections.actionGlobalWebViewFragment(
                simpleBlockItem.title,
                url,
                null
            )
            findNavController().navigate(navFrom)
        }
    }

    private fun openRoster() {
        val sportId = vmPage.sportId
        // Negative sport ids open nothing.
        if (isAdded && sportId > -1) {
            val navRoster = PageFragmentDirections.actionPageFragmentToRosterFragment(
                vmPage.sportName + " Roster",
                sportId
            )
            findNavController().navigate(navRoster)
        }
    }

    private fun openSchedule() {
        val sportId = vmPage.sportId
        if (isAdded && sportId > -1) {
            val navEvents = PageFragmentDirections.actionPageFragmentToSportScheduleFragment(
                vmPage.sportName + " Schedule",
                sportId
            )
            findNavController().navigate(navEvents)
        }
    }

    private fun openLiveGame(item: LiveGameSBBlock) {
        val eventId = item.eventId
        if (isAdded) {
            // Unlike openEvent, the id is passed without a null check.
            val navEvent = PageFragmentDirections.actionPageFragmentToEventDetailsFragment(
                item.eventTitle,
                eventId
            )
            findNavController().navigate(navEvent)
        }
    }

    private fun openAd(uri: Uri) {
        // The ad click is logged, then the URI goes to an external viewer; an exception such as
        // having no handler is printed and swallowed.
        try {
            val url = uri.toString()
            Analytics.adClick(url, context)
            val intent = Intent(Intent.ACTION_VIEW)
            intent.setData(uri)
            startActivity(intent)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun openVideosTab() {
        if (isAdded) {
            // Opens the global videos screen with an empty-string argument.
            val navVideos = PageFragmentDirections.actionGlobalVideosFragment("")
            findNavController().navigate(navVideos)
        }
    }

    /**
     * The click is logged before routing. A link whose last path segment ends with ".pdf"
     * (case-sensitive) is downloaded instead of shown in the web view. For example,
     * ".../guide.pdf?v=2" has the segment "guide.pdf" and goes to openPdf, while "GUIDE.PDF" goes
     * to the web view.
     */
    private fun openLink(item: LinkBlockItem) {
        val url = item.url
        if (url != null && url != "") {
            Analytics.outboundClick(url, vmPage.title, context)
            try {
                val uri = Uri.parse(url)
                uri.lastPathSegment?.let {
                    if (it.endsWith(".pdf")) {
                        openPdf(uri)
                        // Returns from openLink itself, since let is inline, so the web view is
                        // skipped.
                        return
                    }
                }
                if (isAdded) {
                    val navFrom = PageFragmentDirections.actionGlobalWebViewFragment(
                        item.title,
                        url,
                        null
                    )
                    findNavController().navigate(navFrom)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    private fun openLiveAudio(item: LiveAudioBlock) {
        // A block without data does nothing.
        item.data?.let { data ->
            if (isAdded) {
                val navFrom = PageFragmentDirections.actionPageFragmentToLiveAudioFragment(data)
                findNavController().navigate(navFrom)
            }
        }
    }

    /**
     * Shows the PDF progress overlay, then streams the file on the IO dispatcher in 1024-byte
     * chunks into "tmp_pdf.pdf" in filesDir. Each download overwrites the previous one, and the UI
     * step afterwards rebuilds the same path to open it.
     */
    private fun openPdf(uri: Uri) {
        binding.progressLoadingPdf.visibility = View.VISIBLE
        ioScope.launch {
            try {
                val url = URL(uri.toString())
                val connection = url.openConnection()
                connection.connect()
                val input: InputStream = BufferedInputStream(connection.getInputStream())
                input.use {
                    val pdfFile = File(activity?.filesDir, "tmp_pdf.pdf")
                    // The FileOutputStream is wrapped by Sentry's instrumentation factory; use
                    // closes it even when an error is thrown.
                    val output = SentryFileOutputStream.Factory.create(FileOutputStream(pdfFile), pdfFile)
                    output.use {
                        val data = ByteArray(1024)
                        var count: Int
                        while (input.read(data).also { count = it } != -1) {
                            // When the view is destroyed mid-download, this throws
                            // CancellationException; the catch below then sees isActive as false,
                            // so no toast is shown.
                            ensureActive()
                            output.write(data, 0, count)
                        }

                        // flushing output
                        output.flush()
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
                // Only a real failure, not a cancellation, hides the overlay and shows an error
                // toast on the main thread.
                if (isActive) {
                    uiScope.launch {
                        binding.progressLoadingPdf.visibility = View.GONE
                        this@PageFragment.context?.let {
                            Toast.makeText(it, "Cannot download the pdf file", Toast.LENGTH_SHORT).show()
                        }
                    }
                }
                return@launch
            }
            // Stops here if cancellation came after the copy finished, so no UI work runs on a
            // destroyed view.
            ensureActive()
            uiScope.launch {
                binding.progressLoadingPdf.visibility = View.GONE
                this@PageFragment.context?.let {
                    try {
                        var intent = Intent(Intent.ACTION_VIEW)
                        val file = File(activity?.filesDir, "tmp_pdf.pdf")
                        // The authority string must match a FileProvider declared for the app; the
                        // last argument sets the display name the viewer sees.
                        val uri = FileProvider.getUriForFile(
                            it, // as context
                            "digital.wmt.mobile.android.scgamecocks.fileprovider",
                            file,
                            "Pdf Viewer"
                        )
                        intent.setDataAndType(uri, "application/pdf")
                        // Gives the receiving viewer read access to the content URI; if no app can
                        // open it, or the URI cannot be built, a toast explains instead.
                        intent.flags = Intent.FLAG_GRANT_READ_URI_PERMISSION
                        startActivity(intent)
                    } catch (e: Exception) {
                        e.printStackTrace()
                        Toast.makeText(it, "Cannot find any application to open a pdf file", Toast.LENGTH_SHORT).show()
                    }
                }
            }
        }
    }
}
