/*
 * Shows one sport's page as a scrolling list of content blocks from a view model and turns each
 * block tap into navigation, an outside app, or a PDF download. onCreateView wires the adapter,
 * the observers for blocks, loading status and sponsor logo, and pull-to-refresh, which calls
 * loadAll on the view model. onContentRendered works out which spinner, list or empty state to
 * show from the view model's smthLoading flag and the adapter's item count. PDF links are
 * downloaded on an IO scope into one fixed file under the activity's files directory, then opened
 * through a FileProvider from a Main scope. Jobs in both scopes are cancelled when the view is
 * destroyed.
 */
package digital.wmt.mobile.android.scgamecocks.ui.sports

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
import java.net.URL
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

class SportPageFragment : Fragment() {


    lateinit var binding: FragmentSportPageBinding
    /**
     * Created anew in each onCreateView and kept so scrollToTop can drive it; it is null until the
     * first view exists.
     */
    private var llm: WorkaroundLLM? = null


    /**
     * The factory gets the "sportSlug" argument, or an empty string when the arguments or the key
     * are missing. The delegate is lazy, so the view model is first built when onCreateView or an
     * adapter callback touches it.
     */
    private val vmSportPage: SportPageViewModel by viewModels {
        SportPageVMFactory(arguments?.getString("sportSlug", "") ?: "", requireContext().applicationContext as App)
    }
    /**
     * Built with the fragment and kept across view recreation, so onDestroyView must detach it.
     * The callbacks are matched by position to the block kinds, and the ads URL and count lambdas
     * read the view model each time the adapter calls them.
     */
    private var adapter: HomeAdapter = HomeAdapter(
        { openNews(it) },
        { seeAllNews() },
        { openEvent(it) },
        { seeAllTopEvents() },
        { openFeaturedEvent(it) },
        { openSimpleBlock(it) },
        { openSchedule() },
        { openRoster() },
        { openWebview(vmSportPage.statsUrl, "Stats") },
        { },
        { openVideosTab() },
        { openLiveGame(it) },
        { onContentRendered() },
        { openAd(it) },
        { vmSportPage.adsUrl },
        { vmSportPage.adsCount },
        { openLink(it) },
        { openLiveAudio(it) }
    )

    /**
     * Only the children of these scopes are cancelled in onDestroyView, so the scopes stay usable
     * when a new view is created.
     */
    private val ioScope = CoroutineScope(Dispatchers.IO)
    val uiScope = CoroutineScope(Dispatchers.Main)

    /**
     * Filled from the "title" argument in onCreateView and passed as the screen label in
     * outbound-click analytics.
     */
    private var title = ""

    /**
     * The click is logged whenever a destination exists, even if openWebview then skips an empty
     * URL or a detached fragment.
     */
    private fun openFeaturedEvent(item: FeaturedEventBlock) {
        item.destinationUrl?.let {
            Analytics.outboundClick(it, title, context)
            openWebview(it, item.blockTitle)
        }
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentSportPageBinding.inflate(inflater, container, false)

        llm = WorkaroundLLM(context)
        // Shows the center spinner and hides the list before any data arrives; onContentRendered
        // replaces this state later.
        showLoading()
        binding.listBlocks.adapter = adapter
        binding.listBlocks.layoutManager = llm
        binding.listBlocks.addItemDecoration(VerticalSpacing(8))
        // The refresh spinner is cleared only in onContentRendered, once the view model no longer
        // reports loading.
        binding.swipeRefreshLayout.setOnRefreshListener { vmSportPage.loadAll() }
        binding.swipeRefreshLayout.setColorSchemeColors(
            ResourcesCompat.getColor(
                resources,
                R.color.red,
                null
            )
        )
        title = arguments?.getString("title", "") ?: ""
        binding.tvHeaderTitle.text = title
        // Observers are bound to the view lifecycle, so they stop with the view while the view
        // model and its data live on.
        vmSportPage.blocks.observe(viewLifecycleOwner) { adapter.setupData(it) }
        // The emitted value is ignored; any change only triggers a recompute of the visible state.
        vmSportPage.loadingStatus.observe(viewLifecycleOwner) { onContentRendered() }
        vmSportPage.sponsorLogo.observe(viewLifecycleOwner) {
            // A null logo hides the image, and a non-null one is loaded with Glide.
            if (it == null) {
                binding.ivSponsorLogo.visibility = View.GONE
            } else {
                binding.ivSponsorLogo.visibility = View.VISIBLE
                Glide.with(binding.ivSponsorLogo).load(it).into(binding.ivSponsorLogo)
            }
        }
        // Read once per view creation, so a later change to the stored URL is seen only after the
        // view is rebuilt. When it is null, clicks do nothing; a failure to start the viewer, such
        // as no app for the URL, is caught and printed.
        val sponsorLogoClickUrl = Prefs.getSponsorLogoClickUrl(context)
        binding.ivSponsorLogo.setOnClickListener {
            if (sponsorLogoClickUrl != null) {
                try {
                    Analytics.outboundClick(sponsorLogoClickUrl, title, context)
                    val intent = Intent(Intent.ACTION_VIEW)
                    intent.data = Uri.parse(sponsorLogoClickUrl)
                    startActivity(intent)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }

        return binding.root
    }

    override fun onDestroyView() {
        // The adapter outlives the view, so the old RecyclerView must let go of it here.
        binding.listBlocks.adapter = null
        // Cancels running download and UI jobs so that none of them touches the binding of a
        // destroyed view.
        ioScope.coroutineContext.cancelChildren()
        uiScope.coroutineContext.cancelChildren()
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()
        // Logged on every resume, but only when a title argument is present.
        arguments?.getString("title")?.let { Analytics.screenOpened(it, context, "SportPageFragment") }
    }

    private fun scrollToTop() {
        // Passes a fresh empty RecyclerView.State and target position 0.
        llm?.smoothScrollToPosition(binding.listBlocks, RecyclerView.State(), 0)
    }

    /**
     * Picks the visible state. With smthLoading true, 3 items and no swipe refresh, the list shows
     * with the bottom spinner; during a swipe refresh the bottom spinner stays hidden because the
     * swipe indicator is already showing. With smthLoading false, every spinner is cleared, and 0
     * items leads to showEmpty.
     */
    private fun onContentRendered() {
        val itemsCount = adapter.itemCount
        if (vmSportPage.smthLoading) {
            if (itemsCount > 0) {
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
            if (itemsCount > 0) {
                showContent()
            } else {
                showEmpty()
            }
        }
        // A one-time scroll to the top happens the first time the first item's sort is 0. The flag
        // lives in the view model, so it survives a rebuilt view.
        if (!vmSportPage.firstTimeScrollHappened) {
            if (adapter.getFirstItemSort() == 0) {
                vmSportPage.firstTimeScrollHappened = true
                scrollToTop()
            }
        }

    }

    /**
     * Has no body, so the empty case changes nothing beyond the spinners the caller has already
     * hidden.
     */
    private fun showEmpty() {
    }

    private fun showLoading() {
        binding.progressLoadingCenter.visibility = View.VISIBLE
        binding.listBlocks.visibility = View.GONE
        binding.progressLoadingBottom.visibility = View.GONE

    }

    /**
     * Leaves the bottom spinner as the caller set it.
     */
    private fun showContent() {
        binding.progressLoadingCenter.visibility = View.GONE
        binding.listBlocks.visibility = View.VISIBLE
    }

    private fun openNews(item: SingleNewsBlock?) {
        item?.let {
            // A null id becomes -1, which fails the check below, so no navigation happens; the
            // selection is still logged.
            val newsId = item.newsId ?: -1L
            Analytics.selectNews(it, context)
            if (newsId > -1) {
                // Video posts open the video screen by id. Any other post needs a non-empty
                // newsUrl and opens the web view with its cover image.
                if (it.postFormat == "video") {
                    if (isAdded) {
                        val action =
                            SportPageFragmentDirections.actionSportPageFragmentToVideoActivity(
                                item.newsTitle,
                                newsId
                            )
                        findNavController().navigate(action)
                    }
                } else {
                    item.newsUrl?.let { url ->
                        if (isAdded && url.isNotEmpty()) {
                            val action = SportPageFragmentDirections.actionGlobalWebViewFragment(
                                item.newsTitle,
                                url,
                                item.newsCoverUrl
                            )
                            findNavController().navigate(action)
                        }
                    }
                }
            }
        }
    }

    private fun seeAllNews() {

        val sportId = vmSportPage.sportId
        // A sportId of -1 or lower means the sport is not known yet, so nothing opens. The title
        // is the sport name plus "'s News", e.g. "Baseball" gives "Baseball's News".
        if (isAdded && sportId > -1) {
            val action = SportPageFragmentDirections.actionSportPageFragmentToNewsFragment(
                sportId,
                vmSportPage.sportName + "'s News"
            )

            findNavController().navigate(action)
        }
    }

    private fun openEvent(item: SingleEventBlock?) {
        item?.let {

            val id = item.eventId
            // Blocks without an event id are ignored.
            if (isAdded && id != null) {
                val action =
                    SportPageFragmentDirections.actionSportPageFragmentToEventDetailsFragment(
                        it.eventTitle,
                        id
                    )
                findNavController().navigate(action)
            }
        }
    }

    private fun seeAllTopEvents() {
        val sportId = vmSportPage.sportId
        if (isAdded && sportId > -1) {
            val action = SportPageFragmentDirections.actionSportPageFragmentToTopEventsFragment(
                vmSportPage.sportName + "'s Top Events",
                sportId
            )

            findNavController().navigate(action)
        }
    }


    private fun openWebview(url: String, title: String?) {
        // Empty URLs and a fragment not attached to its host are both skipped without notice.
        if (isAdded && url.isNotEmpty()) {
            val action = SportPageFragmentDirections.actionGlobalWebViewFragment(title, url, null)
            findNavController().navigate(action)
        }
    }


    private fun openSimpleBlock(item: SimpleBlockItem?) {
        item?.let {
            // A null URL becomes empty, and trimming means a URL of only spaces is rejected too.
            val url = item.url?.trim() ?: ""
            if (isAdded && url.isNotEmpty()) {
                Analytics.outboundClick(url, title, context)
                val action =
                    SportPageFragmentDirections.actionGlobalWebViewFragment(item.title, url, null)
                findNavController().navigate(action)
            }
        }

    }

    private fun openRoster() {
        val sportId = vmSportPage.sportId
        if (isAdded && sportId > -1) {
            val action = SportPageFragmentDirections.actionSportPageFragmentToRosterFragment(
                vmSportPage.sportName + "'s Roster",
                sportId
            )

            findNavController().navigate(action)
        }
    }



    private fun openSchedule() {
        val sportId = vmSportPage.sportId
        if (isAdded && sportId > -1) {


            val action = SportPageFragmentDirections.actionSportPageFragmentToSportScheduleFragment(
                vmSportPage.sportName + "'s Schedule",
                sportId
            )

            findNavController().navigate(action)
        }
    }

    private fun openLiveGame(item: LiveGameSBBlock) {
        if (isAdded) {

            val action =
                SportPageFragmentDirections.actionSportPageFragmentToEventDetailsFragment(
                    item.eventTitle,
                    item.eventId
                )
            findNavController().navigate(action)
        }
    }

    private fun openAd(uri: Uri) {
        try {
            // Logged before the launch attempt; a missing handler app is caught and printed.
            Analytics.adClick(uri.toString(), context)
            val intent = Intent(Intent.ACTION_VIEW)
            intent.data = uri
            startActivity(intent)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun openVideosTab() {
        if (isAdded) {
            // Passes an empty string as the videos screen argument.
            val action = SportPageFragmentDirections.actionGlobalVideosFragment("")
            findNavController().navigate(action)
        }
    }

    private fun openLink(item: LinkBlockItem) {
        item.url?.let { url ->
            if (url != "") {
                Analytics.outboundClick(url, title, context)
                try {
                    val uri = Uri.parse(url)
                    // PDFs are detected only by the last path segment ending in ".pdf",
                    // case-sensitively, so ".../guide.pdf" downloads and ".../guide.PDF" opens in
                    // the web view.
                    if (uri.lastPathSegment?.endsWith(".pdf") == true) {
                        openPdf(uri)
                    } else {
                        if (isAdded) {
                            val action =
                                SportPageFragmentDirections.actionGlobalWebViewFragment(
                                    item.title,
                                    url,
                                    null
                                )
                            findNavController().navigate(action)
                        }
                    }

                } catch (e: java.lang.Exception) {
                    e.printStackTrace()
                }
            }
        }
    }

    private fun openLiveAudio(item: LiveAudioBlock) {
        // Blocks with null data are ignored.
        item.data?.let {
            if (isAdded) {
                val action = SportPageFragmentDirections.actionSportPageFragmentToLiveAudioFragment(it)
                findNavController().navigate(action)
            }
        }
    }

    private fun openPdf(uri: Uri) {

        // This spinner is hidden again on both the success and the failure path, but only while
        // the job is still active.
        binding.progressLoadingPdf.visibility = View.VISIBLE
        ioScope.launch {
            try {
                val url = URL(uri.toString())
                val connection = url.openConnection()
                connection.connect()
                // download the file
                val input = BufferedInputStream(connection.getInputStream())
                input.use {
                    // The same file name is reused, so each download overwrites the last one.
                    val infile = File(activity?.filesDir, "tmp_pdf.pdf")
                    // Wrapped with Sentry's factory so that the write is recorded as instrumented
                    // file I/O.
                    val output = SentryFileOutputStream.Factory.create(FileOutputStream(infile), infile)
                    output.use {
                        // Copies in 1024-byte chunks until read returns -1; the use blocks close
                        // both streams even if a write throws.
                        val data = ByteArray(1024)
                        var count: Int
                        while (input.read(data).also { count = it } != -1) {
                            output.write(data, 0, count)
                        }
                        output.flush()
                    }
                }
                // Cancellation does not interrupt the blocking copy, so it is checked afterwards
                // to avoid touching a destroyed view.
                if (!isActive) return@launch
                uiScope.launch {
                    binding.progressLoadingPdf.visibility = View.GONE
                    context?.let {
                        try {
                            val intent = Intent(Intent.ACTION_VIEW)
                            // The authority must match the FileProvider declared for the app; the
                            // file is reopened by the same fixed name written above.
                            val uri = FileProvider.getUriForFile(
                                it,
                                "digital.wmt.mobile.android.scgamecocks.fileprovider",
                                File(activity?.filesDir, "tmp_pdf.pdf"),
                                "Pdf Viewer"
                            )
                            intent.setDataAndType(uri, "application/pdf")
                            // Grants the receiving viewer app read access to the content URI.
                            intent.flags = Intent.FLAG_GRANT_READ_URI_PERMISSION
                            // With no app to handle application/pdf, the exception is caught and a
                            // toast is shown instead.
                            startActivity(intent)
                        } catch (e: java.lang.Exception) {
                            e.printStackTrace()
                            Toast.makeText(
                                it,
                                "Cannot find any application to open a pdf file",
                                Toast.LENGTH_SHORT
                            ).show()
                        }

                    }
                }

            } catch (e: java.lang.Exception) {
                e.printStackTrace()
                // Network or file errors end here; if the job was cancelled, no UI work is posted.
                if (isActive) uiScope.launch {
                    binding.progressLoadingPdf.visibility = View.GONE
                    context?.let {
                        Toast.makeText(
                            it,
                            "Cannot download the pdf file",
                            Toast.LENGTH_SHORT
                        ).show()
                    }
                }
            }

        }
    }


}
