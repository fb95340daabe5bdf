/*
 * Shows the home feed from HomeViewModel in a RecyclerView through HomeAdapter, and turns the
 * adapter's click callbacks into navigation actions, browser intents or a PDF download. View model
 * LiveData feeds the adapter, and onContentRendered, called both by the adapter and by
 * loadingStatus changes, picks between the loading spinners and the list. The lifecycle callbacks
 * pair up: onResume starts view model updates and onPause stops them, while onStart hooks the host
 * MainActivity's gameday toggle and onStop replaces that hook with a no-op. PDF links are
 * downloaded on an IO scope into a fixed file in the app's files directory and then opened through
 * FileProvider on a main-thread scope.
 */
package digital.wmt.mobile.android.scgamecocks.ui.home

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.activity.result.contract.ActivityResultContracts
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import digital.wmt.mobile.android.scgamecocks.MainActivity
import digital.wmt.mobile.android.scgamecocks.R
import digital.wmt.mobile.android.scgamecocks.data.model.FeaturedEventBlock
import digital.wmt.mobile.android.scgamecocks.data.model.HomePageMode
import digital.wmt.mobile.android.scgamecocks.data.model.LinkBlockItem
import digital.wmt.mobile.android.scgamecocks.data.model.LiveAudioBlock
import digital.wmt.mobile.android.scgamecocks.data.model.LiveGameSBBlock
import digital.wmt.mobile.android.scgamecocks.data.model.SimpleBlockItem
import digital.wmt.mobile.android.scgamecocks.data.model.SingleEventBlock
import digital.wmt.mobile.android.scgamecocks.data.model.SingleNewsBlock
import digital.wmt.mobile.android.scgamecocks.data.model.Sport
import digital.wmt.mobile.android.scgamecocks.databinding.FragmentHomeBinding
import digital.wmt.mobile.android.scgamecocks.ui.home.adapters.HomeAdapter
import digital.wmt.mobile.android.scgamecocks.utils.Analytics
import digital.wmt.mobile.android.scgamecocks.utils.Prefs
import digital.wmt.mobile.android.scgamecocks.utils.VerticalSpacing
import digital.wmt.mobile.android.scgamecocks.utils.WorkaroundLLM
import java.io.BufferedInputStream
import java.io.File
import java.io.FileOutputStream
import java.net.URL
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

/**
 * Every `activity as MainActivity` cast below throws ClassCastException if this fragment is hosted
 * by any other activity.
 */
class HomeFragment : Fragment() {

    /**
     * Assigned in onCreateView; reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var binding: FragmentHomeBinding
    /**
     * Fragment-scoped view model, so its state, including firstTimeScrollHappened and the page
     * mode, survives view recreation and configuration changes.
     */
    private val vmHome by viewModels<HomeViewModel>()
    /**
     * Stays null until onCreateView runs; scrollToTop does nothing while it is null.
     */
    private var llm: WorkaroundLLM? = null

    /**
     * Built once per fragment instance, so it outlives each view. The schedule, roster and stats
     * callbacks are empty lambdas, so those clicks are ignored, while a sport click opens its
     * schedule. Ads URL and count are read from the view model each time the adapter asks.
     */
    private val adapter = HomeAdapter(
        onNewsItemClick = { item -> onNewsItemClick(item) },
        seeAllNews = { openAllNews() },
        onEventClick = { item -> openEvent(item) },
        seeAllTopEvents = {  openTopEvents() },
        onFeaturedEventClick = { item -> openFeaturedEvent(item) },
        onSimpleBlockClick = { item -> openSimpleBlock(item) },
        openSportSchedule = {},
        openSportRoster = {},
        openSportStats = {},
        openSport = { item -> openSportSchedule(item) },
        seeAllTopVideos = { openVideosTab() },
        onLiveGameClick = { item -> openLiveGameEvent(item) },
        onContentRendered = { onContentRendered() },
        onAdClick = { item -> openAd(item) },
        getAdsUrl = { vmHome.adsUrl },
        getAdsCount = { vmHome.adsCount },
        onLinkClick = { openLink(it) },
        onLiveAudioClick = { openLiveAudio(it) },
    )

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without this, onCreateOptionsMenu is not called for this fragment.
        setHasOptionsMenu(true)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentHomeBinding.inflate(inflater, container, false)
        // Runs on every view creation, not only the first.
        Prefs.setFirstLaunch(false, context)

        // The list stays hidden until onContentRendered sees rendered items.
        showLoading()
        binding.listHome.adapter = adapter
        // Kept in a field so scrollToTop drives the same layout manager that is attached to the
        // list.
        llm = WorkaroundLLM(context)
        binding.listHome.layoutManager = llm
        binding.listHome.addItemDecoration(VerticalSpacing(8))

        // The refresh spinner is cleared in onContentRendered once the view model reports loading
        // has ended.
        binding.swipeRefreshLayout.setOnRefreshListener {
            vmHome.loadAll()
        }
        binding.swipeRefreshLayout.setColorSchemeColors(
            ResourcesCompat.getColor(resources, R.color.red, null)
        )

        // A null URL hides the logo; any other value loads it with Glide.
        vmHome.sponsorLogo.observe(
            viewLifecycleOwner
        ) { url: String? ->
            if (url == null)
                binding.ivSponsorLogo.visibility = View.GONE
            else {
                binding.ivSponsorLogo.visibility = View.VISIBLE
                Glide
                    .with(binding.ivSponsorLogo)
                    .load(url)
                    .into(binding.ivSponsorLogo)
            }
        }

        // Read once per view creation, so later changes in Prefs take effect only when the view is
        // recreated. The click does nothing while it is null, and a failed launch, such as having
        // no app for ACTION_VIEW, is only printed.
        val sponsorLogoClickUrl = Prefs.getSponsorLogoClickUrl(context)
        binding.ivSponsorLogo.setOnClickListener {
            if (sponsorLogoClickUrl != null) {
                try {
                    Analytics.outboundClick(sponsorLogoClickUrl, "Home", context)
                    val intent = Intent(Intent.ACTION_VIEW)
                    intent.data = Uri.parse(sponsorLogoClickUrl)
                    startActivity(intent)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }

        // Each emitted list replaces the adapter's data.
        vmHome.blocks.observe(
            viewLifecycleOwner
        ) { items -> adapter.setupData(items) }

        // The toggle is enabled only when status is exactly false, so both true and null disable
        // it.
        vmHome.loadingStatus.observe(
            viewLifecycleOwner
        ) { status: Boolean? ->
            onContentRendered()
            (activity as MainActivity).setGamedayToggleEnabled(status == false)
        }
        updatePageTitle(vmHome.pageMode)
        requestPushNotificationPermissions()
        return binding.root
    }

    /**
     * Registered as a property initializer so registration happens before the fragment is created,
     * as the result API requires. The grant result is not used.
     */
    private val requestPermissionLauncher =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) { isGranted: Boolean ->
        }

    private fun requestPushNotificationPermissions() {
        // From Android 13 we have to request permissions to send push notifications
        val context = this@HomeFragment.context ?: return
        // Below API 33 no runtime request is made.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            if (ContextCompat.checkSelfPermission(context, Manifest.permission.POST_NOTIFICATIONS) !=
                PackageManager.PERMISSION_GRANTED) { requestPermissionLauncher.launch(Manifest.permission.POST_NOTIFICATIONS) }
        }
    }

    override fun onResume() {
        super.onResume()
        // Paired with stopUpdating in onPause, so updates run only while the fragment is resumed.
        vmHome.startUpdating()
        (activity as MainActivity).syncGamedayToggle(vmHome.pageMode == HomePageMode.Gameday)
        Analytics.screenOpened("Home", context, "HomeFragment")
    }

    override fun onPause() {
        vmHome.stopUpdating()
        super.onPause()
    }

    override fun onStart()
    {
        super.onStart()
        (activity as MainActivity).setOnGamedayToggleChangedListener { mode: HomePageMode -> changePageMode(mode) }
    }

    override fun onStop()
    {
        (activity as MainActivity).setOnGamedayToggleChangedListener { Unit }
        super.onStop()
    }

    override fun onDestroyView() {
        // The adapter outlives the view, so detaching it here means the old RecyclerView no longer
        // holds it.
        binding.listHome.adapter = null
        // cancelChildren stops pending PDF jobs but leaves both scopes' jobs active, so a later
        // view can still launch on them.
        ioScope.coroutineContext.cancelChildren()
        uiScope.coroutineContext.cancelChildren()
        super.onDestroyView()
    }

    /**
     * Default mode shows "Home"; every other mode shows the in-venue title from Prefs, or an empty
     * title if none is stored.
     */
    private fun updatePageTitle(mode: HomePageMode) {
        if (mode == HomePageMode.Default)
            binding.tvHeaderTitle.text = "Home"
        else {
            val title = Prefs.getInVenueTitle(context) ?: ""
            binding.tvHeaderTitle.text = title
        }
    }

    private fun changePageMode(mode: HomePageMode) {
        // The title changes right away, before the view model switches mode.
        updatePageTitle(mode)
        vmHome.changeMode(mode)
    }

    private fun scrollToTop() {
        // Scrolls smoothly to position 0, using a fresh RecyclerView.State.
        llm?.smoothScrollToPosition(binding.listHome, RecyclerView.State(), 0)
    }

    /** HomeAdapter calls it when cards finished rendering. Used in conjunction with loadingStatus in vmHome  */
    private fun onContentRendered() {
        // Loading with items shows the list plus the bottom spinner, unless pull-to-refresh is
        // already spinning. Loading with no items shows the center spinner. Not loading clears all
        // spinners, then shows the list or calls showEmpty, which does nothing, so a list hidden
        // by showLoading stays hidden.
        val itemsCount = adapter.itemCount
        val loading = vmHome.smthLoading

        if (loading) {
            if (itemsCount > 0) {
                showContent()
                if (!binding.swipeRefreshLayout.isRefreshing) binding.progressLoadingBottom.visibility =
                    View.VISIBLE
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
        // first item are rendered
        if (!vmHome.firstTimeScrollHappened && adapter.getFirstItemSort() == 0) {
            vmHome.firstTimeScrollHappened = true
            scrollToTop()
        }
    }

    private fun showEmpty() {
        // just do nothing
    }

    private fun showLoading() {
        // Also hides the bottom spinner, so only the center one shows.
        binding.progressLoadingCenter.visibility = View.VISIBLE
        binding.listHome.visibility = View.GONE
        binding.progressLoadingBottom.visibility = View.GONE
    }

    private fun showContent() {
        // The bottom spinner is left as it is; onContentRendered decides it.
        binding.progressLoadingCenter.visibility = View.GONE
        binding.listHome.visibility = View.VISIBLE
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.tab_menu, menu)
    }

    private fun onNewsItemClick(newsBlock: SingleNewsBlock) {
        // A null id becomes -1 so the check below skips it; any negative id opens nothing, though
        // the analytics event is still logged.
        val newsId = newsBlock.newsId ?: -1L
        Analytics.selectNews(newsBlock, context)

        if (newsId > -1L) {

            // "video" posts open the video screen by id; every other format opens the web view and
            // needs a non-empty URL.
            if (newsBlock.postFormat == "video") {
                if (isAdded) {
                    val dir = HomeFragmentDirections.actionHomeFragmentToVideoActivity(
                        newsBlock.newsTitle,
                        newsId
                    )
                    findNavController().navigate(dir)
                }

            } else {
                val newsUrl = newsBlock.newsUrl
                if (newsUrl != null && isAdded && newsUrl.isNotEmpty()) {
                    val dir = HomeFragmentDirections.actionGlobalWebViewFragment(newsBlock.newsTitle, newsUrl, newsBlock.newsCoverUrl)
                    findNavController().navigate(dir)
                }
            }
        }
    }

    private fun openTopEvents() {
        if (isAdded) {
            val dir = HomeFragmentDirections.actionHomeFragmentToTopEventsFragment()
            findNavController().navigate(dir)
        }
    }

    private fun openFeaturedEvent(featuredEvent: FeaturedEventBlock) {
        // Trimming means a URL of only spaces counts as empty and is ignored.
        val url = featuredEvent.destinationUrl?.trim() ?: ""
        if (isAdded && url != "") {
            Analytics.outboundClick(url, "Home", context)
            val dir = HomeFragmentDirections.actionGlobalWebViewFragment(featuredEvent.blockTitle, url, null)
            findNavController().navigate(dir)
        }
    }

    private fun openSimpleBlock(simpleBlockItem: SimpleBlockItem) {
        // Blank or null URLs open nothing and log no outbound click.
        val url = simpleBlockItem.url?.trim() ?: ""
        if (isAdded && url != "") {
            Analytics.outboundClick(url, "Home", context)
            val dir = HomeFragmentDirections.actionGlobalWebViewFragment(simpleBlockItem.title, url, null)
            findNavController().navigate(dir)
        }
    }

    private fun openEvent(event: SingleEventBlock) {
        if (isAdded) {
            val eventId = event.eventId
            // Events without an id are ignored.
            if (eventId != null) {
                val directions = HomeFragmentDirections.actionHomeFragmentToEventDetailsFragment(event.eventTitle, eventId)
                findNavController().navigate(directions)
            }
        }
    }

    private fun openAllNews() {
        if (isAdded) {
            val directions =
                HomeFragmentDirections.actionHomeFragmentToNewsFragment(title = "News")
            findNavController().navigate(directions)
        }
    }

    private fun openVideosTab(){
        if (isAdded) {
            // The videos screen is opened with an empty string argument.
            val directions = HomeFragmentDirections.actionGlobalVideosFragment("")
            findNavController().navigate(directions)
        }
    }

    private fun openSportSchedule(sport: Sport) {
        if (isAdded) {
            // For a sport named "Baseball" the title becomes "Baseball's Schedule".
            val directions = HomeFragmentDirections.actionHomeFragmentToSportScheduleFragment(sport.name + "'s Schedule", sport.id)
            findNavController().navigate(directions)
        }
    }

    private fun openLiveGameEvent(gameSBBlock: LiveGameSBBlock) {
        if (isAdded) {
            // The event id is passed on without a null check.
            val event = gameSBBlock.eventId
            val directions =
                HomeFragmentDirections.actionHomeFragmentToEventDetailsFragment(
                    gameSBBlock.eventTitle, event
                )
            findNavController().navigate(directions)
        }
    }

    private fun openAd(uri: Uri) {
        // Failures such as having no app for the URI are only printed.
        try {
            Analytics.adClick(uri.toString(), context)
            val intent = Intent(Intent.ACTION_VIEW)
            intent.data = uri
            startActivity(intent)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun openLink(link: LinkBlockItem) {
        val url = link.url
        // Null or empty URLs are ignored before any analytics are logged.
        if (url != null && url != "") {

            Analytics.outboundClick(url, "Home", context)
            try {
                val uri = Uri.parse(url)
                // Only the last path segment is checked, so a query string does not matter:
                // ".../guide.pdf?x=1" gives "guide.pdf" and downloads. The match is
                // case-sensitive, so ".PDF" opens the web view. The PDF path does not check
                // isAdded.
                val path = uri.lastPathSegment

                if (path != null && path.endsWith(".pdf")) {
                    openPdf(uri)
                } else if (isAdded) {
                    val dir = HomeFragmentDirections.actionGlobalWebViewFragment(link.title, url, null)
                    findNavController().navigate(dir)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    private fun openLiveAudio(liveAudioBlock: LiveAudioBlock) {
        val data = liveAudioBlock.data
        if (data != null && isAdded) {
            val dir = HomeFragmentDirections.actionHomeFragmentToLiveAudioFragment(data)
            findNavController().navigate(dir)
        }
    }

    // Pdf viewer
    private val ioScope: CoroutineScope = CoroutineScope(Dispatchers.IO)
    /**
     * Main-dispatcher scope used to touch views after the IO work; onDestroyView cancels its
     * children together with ioScope's.
     */
    private val uiScope: CoroutineScope = CoroutineScope(Dispatchers.Main)

    private fun openPdf(uri: Uri) {
        // Shown before the download starts and hidden on both the failure and success paths.
        binding.progressLoadingPdf.visibility = View.VISIBLE
        ioScope.launch {
            try {
                // creating connection
                val url = URL(uri.toString())
                // The URL is rebuilt from the parsed Uri's string form.
                val urlConnection = url.openConnection()

                urlConnection.connect()

                // download the file
                BufferedInputStream(urlConnection.getInputStream()).use { input ->
                    FileOutputStream(
                        File(
                            activity?.filesDir,
                            "tmp_pdf.pdf"
                        )
                    ).use { output ->

                        val data = ByteArray(1024)
                        // Copies in 1024-byte chunks until read returns -1 at end of stream,
                        // writing only the count read each time.
                        var count: Int
                        while (input.read(data).also { count = it } != -1) {
                            output.write(data, 0, count)
                        }

                        // flushing output
                        output.flush()
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
                // The error toast is skipped if the download coroutine was cancelled, such as by
                // onDestroyView.
                if (isActive) uiScope.launch {
                    binding.progressLoadingPdf.visibility = View.GONE
                    val context = context ?: return@launch
                    Toast.makeText(context, "Cannot download the pdf file", Toast.LENGTH_SHORT).show()
                }
                return@launch
            }
            // A download that finishes after cancellation does not open a viewer.
            if (!isActive) return@launch

            uiScope.launch {

                binding.progressLoadingPdf.visibility = View.GONE
                // Without a context the spinner is still hidden but no viewer is opened.
                val context = context ?: return@launch
                try {
                    val intent = Intent(Intent.ACTION_VIEW)
                    // The authority must match a FileProvider declared in the manifest, and the
                    // file must sit in a path that provider exposes; "Pdf Viewer" is passed as the
                    // display name. Every download writes the same file name, so each one
                    // overwrites the last.
                    val uri = FileProvider.getUriForFile(
                        context,
                        "digital.wmt.mobile.android.scgamecocks.fileprovider",
                        File(
                            activity?.filesDir,
                            "tmp_pdf.pdf"
                        ),
                        "Pdf Viewer"
                    )
                    intent.setDataAndType(uri, "application/pdf")
                    // Gives the receiving viewer read access to the content URI.
                    intent.flags = Intent.FLAG_GRANT_READ_URI_PERMISSION
                    startActivity(intent)
                } catch (e: Exception) {
                    // Reached when no installed app handles application/pdf, among other failures.
                    e.printStackTrace()
                    Toast.makeText(
                        context,
                        "Cannot find any application to open a pdf file",
                        Toast.LENGTH_SHORT
                    ).show()
                }
            }
        }
    }
}
