/*
 * Plays one video either natively in an ExoPlayer view or as an embedded web page, with a list of
 * recommended videos below it. The activity observes the view model's video, recommendations and
 * playback state. Each non-null video update picks native playback when a source URL exists, the
 * web view when only an embedded URL exists, and the empty error otherwise. The layout switches
 * between an extended mode (portrait, with toolbar and details) and a compact mode (landscape or
 * picture-in-picture, where the video fills the screen). A media session is attached to the player
 * only for native playback and is released in onDestroy.
 */
package digital.wmt.mobile.android.scgamecocks.ui.videos

import android.app.PictureInPictureParams
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.net.Uri
import android.os.Bundle
import android.support.v4.media.session.MediaSessionCompat
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.webkit.WebChromeClient
import android.webkit.WebViewClient
import android.widget.LinearLayout
import androidx.activity.OnBackPressedCallback
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.view.ViewCompat
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.ext.mediasession.MediaSessionConnector
import digital.wmt.mobile.android.scgamecocks.App
import digital.wmt.mobile.android.scgamecocks.R
import digital.wmt.mobile.android.scgamecocks.data.model.SingleVideoBlock
import digital.wmt.mobile.android.scgamecocks.databinding.ActivityVideoBinding
import digital.wmt.mobile.android.scgamecocks.utils.Analytics
import digital.wmt.mobile.android.scgamecocks.utils.FormatUtils
import digital.wmt.mobile.android.scgamecocks.utils.Utils
import digital.wmt.mobile.android.scgamecocks.utils.WorkaroundLLM

class VideoActivity : AppCompatActivity() {
  /**
   * Tapping a recommendation replaces the current video in this same activity through
   * onRecommendationClick rather than opening a new screen.
   */
  private val recsAdapter = VideoRecommendationsAdapter { onRecommendationClick(it) }
  private lateinit var session: MediaSessionCompat
  private lateinit var connector: MediaSessionConnector
  /**
   * The view model is created lazily from the launching intent's "videoId" extra; a null intent or
   * a missing extra gives -1.
   */
  private val vmVideo: VideoViewModel by viewModels { VideoVMFactory(intent?.getLongExtra("videoId", -1L) ?: -1L, applicationContext as App) }
  /**
   * Handles fullscreen custom views from web pages; the back callback asks it whether one is
   * showing.
   */
  private lateinit var chromeClient: WMTVideoChromeClient

  private lateinit var binding: ActivityVideoBinding
  /**
   * These items stay null until onPrepareOptionsMenu looks them up, so updateMenuItems changes
   * nothing on them before then.
   */
  private var enablePip: MenuItem? = null
  private var openInBrowser: MenuItem? = null
  private var btnPip: View? = null
  private var btnFullscreen: AppCompatImageView? = null
  private var onBackPressedCallback: OnBackPressedCallback? = null

  private fun onRecommendationClick(item: SingleVideoBlock) {
    // Blanking the web view stops any embedded playback of the previous video before the view
    // model emits the next one.
    binding.videoWebview.loadUrl("about:blank")
    // Checking both playing and loading means a video that is still buffering is stopped too.
    if (binding.videoPlayer.player?.isPlaying == true
      || binding.videoPlayer.player?.isLoading == true) {
      binding.videoPlayer.player?.stop()
    }
    vmVideo.selectVideo(item)
  }

  // Add app bar menu items
  override fun onCreateOptionsMenu(menu: Menu?): Boolean {
    menuInflater.inflate(R.menu.videoview_menu, menu)
    return true
  }

  override fun onPrepareOptionsMenu(menu: Menu?): Boolean {
    openInBrowser = menu?.findItem(R.id.action_open_in_browser)
    enablePip = menu?.findItem(R.id.action_open_in_pip)
    updateMenuItems()
    return super.onPrepareOptionsMenu(menu)
  }

  override fun onOptionsItemSelected(item: MenuItem): Boolean {
    if (item.itemId == R.id.action_open_in_browser) {
      try {
        // The browser action uses the embedded URL; a null or blank URL makes the tap do nothing,
        // but it is still reported as handled.
        val url = vmVideo.video.value?.videoEmbeddedUrl?.trim() ?: ""
        if (url != "") {
          val i = Intent(Intent.ACTION_VIEW)
          i.data = Uri.parse(url)
          startActivity(Intent.createChooser(i, "Open in"))
        }
      } catch(e: Exception) {
        // Errors from parsing the URL or starting the chooser are printed and swallowed.
        e.printStackTrace()
      }
      return true
    } else if (item.itemId == R.id.action_open_in_pip) {
      // After entering picture-in-picture, the code falls through and returns the superclass
      // result instead of true.
      enterPipMode()
    }
    return super.onOptionsItemSelected(item)
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)

    // Initialize MediaSessionCompat and MediaSessionConnector
    session = MediaSessionCompat(this, this.packageName)
    connector = MediaSessionConnector(session)

    // The activity draws edge to edge; showSystemBars later sizes topInset from the system bar
    // insets so content sits below the status bar.
    WindowCompat.setDecorFitsSystemWindows(window, false)

    binding = ActivityVideoBinding.inflate(layoutInflater)
    setContentView(binding.root)

    chromeClient = WMTVideoChromeClient(binding.videoWebview, window) {  }

    // Toolbar & title setup
    setupToolbar()

    // Setup title
    intent?.getStringExtra("title")?.let { title ->
      binding.toolbar?.title = title
      supportActionBar?.let {
        it.title = title
      }

      // The analytics screen event is sent only when a title extra is present.
      Analytics.screenOpened(title, this, "VideoActivity")
    }

    // Show loading state for video area
    showLoading()

    btnPip = binding.videoPlayer.findViewById(R.id.btn_pip)
    btnPip?.visibility = View.VISIBLE
    btnPip?.setOnClickListener {
      enterPipMode()
    }

    // Setup recommended videos list
    binding.listVideos?.adapter = recsAdapter
    binding.listVideos?.layoutManager = WorkaroundLLM(this)

    // Fullscreen button listener
    btnFullscreen = binding.videoPlayer.findViewById(R.id.btn_maximize)
    // The button only requests an orientation; the layout itself changes in onConfigurationChanged
    // when the rotation arrives.
    btnFullscreen?.setOnClickListener {
      if (resources.configuration.orientation != Configuration.ORIENTATION_LANDSCAPE) {
        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
      } else {
        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
      }
    }

    // Observe vm data sources
    vmVideo.video.observe(this) { video ->
      if (video != null) {
        updateMenuItems()

        val videoSourceUrl = video.videoSourceUrl?.trim() ?: ""
        val videoEmbeddedUrl = video.videoEmbeddedUrl?.trim() ?: ""
        // The source URL wins when both are set: a video with a source URL and an embedded URL
        // plays in ExoPlayer, and the browser and PiP menu items stay hidden.
        when {
          videoSourceUrl != "" -> setupExoPlayer(video)
          videoEmbeddedUrl != "" -> setupWebView(video)
          else -> showEmptyError()
        }
      }
    }
    vmVideo.recommendations.observe(this) { items ->
      recsAdapter.setupItems(items)
    }
    // Only the buffering state shows the small buffering spinner; idle, ready and ended all hide
    // it.
    vmVideo.playbackState.observe(this) { playbackState ->
      binding.progressBuffering?.visibility = when (playbackState) {
        Player.STATE_BUFFERING -> View.VISIBLE
        else -> View.GONE
      }
    }
    // Back first leaves a web page's fullscreen custom view; only when none is showing does it
    // close the activity.
    val backPressCallback = object: OnBackPressedCallback(true) {
      override fun handleOnBackPressed() {
        if (chromeClient.isInFullscreen)
          chromeClient.onHideCustomView()
        else
          this@VideoActivity.finish()
      }
    }
    onBackPressedDispatcher.addCallback(this, backPressCallback)
    onBackPressedCallback = backPressCallback
  }

  /**
   * In landscape the bars are hidden and reappear briefly on swipe, the fullscreen button gets a
   * 42 dp end margin, and compact mode is applied. Portrait reverses all of this. Other
   * orientations only forward the change to the chrome client.
   */
  override fun onConfigurationChanged(newConfig: Configuration) {
    super.onConfigurationChanged(newConfig)
    val windowInsetsController = WindowCompat.getInsetsController(window, window.decorView)

    // Configure the behavior of the hidden system bars.
    if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
      windowInsetsController.hide(WindowInsetsCompat.Type.statusBars())
      windowInsetsController.hide(WindowInsetsCompat.Type.navigationBars())
      windowInsetsController.systemBarsBehavior =
        WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE

      btnFullscreen?.let {
        val lp = it.layoutParams as LinearLayout.LayoutParams
        lp.marginEnd = Utils.dpToPx(42)
        it.layoutParams = lp
      }
      // The 32 dp end padding is skipped while in picture-in-picture, where the window is small.
      if (!isInPictureInPictureMode) {
        binding.videosContainer.setPadding(binding.videosContainer.paddingLeft, binding.videosContainer.paddingTop, Utils.dpToPx(32), binding.videosContainer.paddingBottom)
      }
      enterCompactMode()
    } else if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {
      windowInsetsController.show(WindowInsetsCompat.Type.statusBars())
      windowInsetsController.show(WindowInsetsCompat.Type.navigationBars())

      btnFullscreen?.let {
        val lp = it.layoutParams as LinearLayout.LayoutParams
        lp.marginEnd = 0
        it.layoutParams = lp
      }
      binding.videosContainer.setPadding(binding.videosContainer.paddingLeft, binding.videosContainer.paddingTop, Utils.dpToPx(0), binding.videosContainer.paddingBottom)

      enterExtendedMode()
    }
    (binding.videoWebview.webChromeClient as? WMTVideoChromeClient)?.updateCustomViewOnConfigurationChanged(newConfig)
  }

  private fun enterExtendedMode() {
    // show the bars, and the details once a video is shown
    binding.toolbar?.visibility = View.VISIBLE
    binding.topInset.visibility = View.VISIBLE
    // Details appear only once the player or the web view is visible, so rotating during loading
    // or the empty error keeps them hidden.
    val detailsVisibility = if (isVideoShown()) View.VISIBLE else View.GONE
    binding.tvSport?.visibility = detailsVisibility
    binding.tvTitle?.visibility = detailsVisibility
    binding.tvListTitle?.visibility = detailsVisibility
    binding.listVideos?.visibility = detailsVisibility
    btnPip?.visibility = View.VISIBLE
    btnFullscreen?.setImageResource(R.drawable.ic_maximize)
    btnFullscreen?.visibility = View.VISIBLE

    // This hides the loading indicator and the empty message again when a video is already on
    // screen.
    if (isVideoShown()) {
      binding.tvEmpty.visibility = View.GONE
      binding.progressLoadingCenter.visibility = View.GONE
    }

    // Restore the fixed height of the video container
    binding.videosContainer?.let {
      it.layoutParams = (it.layoutParams as LinearLayout.LayoutParams).apply {
        // Portrait uses a fixed 210 dp video area, with the details and the list below it.
        height = Utils.dpToPx(210)
      }
    }
  }

  private fun enterCompactMode() {
    binding.toolbar?.visibility = View.GONE
    binding.topInset.visibility = View.GONE
    binding.tvSport?.visibility = View.GONE
    binding.tvTitle?.visibility = View.GONE
    binding.tvListTitle?.visibility = View.GONE
    binding.listVideos?.visibility = View.GONE
    btnPip?.visibility = View.GONE
    // In picture-in-picture the fullscreen button is hidden; in plain landscape it shows the
    // minimize icon.
    btnFullscreen?.visibility = if (!isInPictureInPictureMode) View.VISIBLE else View.GONE
    btnFullscreen?.setImageResource(R.drawable.ic_minimize)

    if (isVideoShown()) {
      binding.tvEmpty.visibility = View.GONE
      binding.progressLoadingCenter.visibility = View.GONE
    }

    // Let the video container fill the screen
    binding.videosContainer?.let {
      it.layoutParams = (it.layoutParams as LinearLayout.LayoutParams).apply {
        height = ViewGroup.LayoutParams.MATCH_PARENT
      }
    }
  }

  private fun enterPipMode() {
    // Default parameters are used, with no aspect ratio or custom actions.
    enterPictureInPictureMode(PictureInPictureParams.Builder().build())
  }

  private fun isVideoShown(): Boolean =
    binding.videoPlayer.visibility == View.VISIBLE || binding.videoWebview.visibility == View.VISIBLE

  override fun onNewIntent(intent: Intent?) {
    super.onNewIntent(intent)

    // Unlike onCreate, a new intent updates the title but sends no analytics event.
    intent?.getStringExtra("title")?.let { title ->
      binding.toolbar?.title = title
      supportActionBar?.let {
        it.title = title
      }
    }

    showLoading()
    // The web view is paused here, not blanked; a later setupWebView loads the new URL.
    binding.videoWebview.onPause()

    if (binding.videoPlayer.player?.isPlaying == true
      || binding.videoPlayer.player?.isLoading == true) {
      binding.videoPlayer.player?.stop()
    }

    intent?.let {
      val intentVideoId = it.getLongExtra("videoId", -1L)
      // Only ids of zero or more trigger a load; with a missing extra the loading state stays
      // until the view model emits again.
      if (intentVideoId > -1L) vmVideo.loadVideoForId(intentVideoId)
    }
  }

  override fun onPictureInPictureModeChanged(isInPictureInPictureMode: Boolean, newConfig: Configuration) {
    super.onPictureInPictureModeChanged(isInPictureInPictureMode, newConfig)

    // Entering PiP hides and disables the player controls. Leaving it chooses the mode from the
    // current orientation, since PiP alone may have left the layout compact.
    if (isInPictureInPictureMode) {
      enterCompactMode()
      binding.videoPlayer.hideController()
      binding.videoPlayer.useController = false
    } else {
      if (resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
        enterCompactMode()
      } else {
        enterExtendedMode()
      }
      binding.videoPlayer.showController()
      binding.videoPlayer.useController = true
    }
  }

  override fun onResume() {
    super.onResume()
    // The inset handling is chosen again on every resume, depending on whether the activity is in
    // picture-in-picture.
    updateInsets()
    binding.videoWebview.resumeTimers()
    binding.videoWebview.onResume()
  }

  override fun onPause() {
    super.onPause()
    // In picture-in-picture the activity is paused but still visible, so playback and web timers
    // keep running.
    if (!isInPictureInPictureMode) {
      binding.videoWebview.onPause()
      binding.videoWebview.pauseTimers()
      binding.videoPlayer.player?.pause()
    }
  }

  override fun onStop() {
    super.onStop()
    // The native player is stopped whenever the activity is no longer visible, including in
    // picture-in-picture.
    binding.videoPlayer.player?.stop()
  }

  override fun onDestroy() {
    // The player is detached from the connector before the session is released.
    connector.setPlayer(null)
    session.release()
    onBackPressedCallback?.remove()
    super.onDestroy()
  }

  private fun updateMenuItems() {
    vmVideo.video.value?.let { video ->
      val videoSourceUrl = video.videoSourceUrl?.trim() ?: ""
      val videoEmbeddedUrl = video.videoEmbeddedUrl?.trim() ?: ""

      // Both items show only for embedded-only videos. With an empty source and a non-blank
      // embedded URL they appear; any non-blank source URL hides them.
      openInBrowser?.isVisible = videoEmbeddedUrl != "" && videoSourceUrl == ""
      enablePip?.isVisible = videoEmbeddedUrl != "" && videoSourceUrl == ""
    }
  }

  private fun setupExoPlayer(video: SingleVideoBlock) {
    binding.videoWebview.visibility = View.GONE
    binding.videoPlayer.visibility = View.VISIBLE
    binding.progressLoadingCenter.visibility = View.GONE
    binding.tvEmpty.visibility = View.GONE

    // Set ExoPlayer instance
    binding.videoPlayer.player = vmVideo.exoplayer
    vmVideo.playWhenReady()

    // Update sport & date
    binding.tvSport?.text = "${video.sportName} . ${FormatUtils.getDate(video.videoDate)}"
    binding.tvTitle?.text = video.videoTitle

    // Show views
    binding.tvSport?.visibility = View.VISIBLE
    binding.tvTitle?.visibility = View.VISIBLE
    binding.tvListTitle?.visibility = View.VISIBLE
    binding.listVideos?.visibility = View.VISIBLE

    // Connect Session to player
    connector.setPlayer(binding.videoPlayer.player)
    session.isActive = true
  }

  private fun setupWebView(video: SingleVideoBlock) {
    binding.videoWebview.visibility = View.VISIBLE
    binding.videoPlayer.visibility = View.GONE
    binding.progressLoadingCenter.visibility = View.GONE
    binding.tvEmpty.visibility = View.GONE

    // Update sport & date
    binding.tvSport?.text = "${video.sportName} . ${FormatUtils.getDate(video.videoDate)}"
    binding.tvTitle?.text = video.videoTitle

    // Show views
    binding.tvSport?.visibility = View.VISIBLE
    binding.tvTitle?.visibility = View.VISIBLE
    binding.tvListTitle?.visibility = View.VISIBLE
    binding.listVideos?.visibility = View.VISIBLE

    // Disconnect session
    connector.setPlayer(null)
    session.isActive = false

    Utils.setupDefaultVideoWebViewSettings(binding.videoWebview, this)
    // The two plain clients replace any earlier ones, and chromeClient then replaces the plain
    // chrome client, so chromeClient is the one that ends up attached.
    binding.videoWebview.webViewClient = object : WebViewClient() {}
    binding.videoWebview.webChromeClient = object: WebChromeClient() {}
    binding.videoWebview.webChromeClient = chromeClient
    // If the embedded link is null, nothing loads and the visible web view stays blank.
    video.getVideoEmbeddedLink()?.let { binding.videoWebview.loadUrl(it) }
  }

  private fun showLoading() {
    binding.videoWebview.visibility = View.GONE
    binding.videoPlayer.visibility = View.GONE
    binding.progressLoadingCenter.visibility = View.VISIBLE
    binding.tvEmpty.visibility = View.GONE

    // Hide views
    binding.tvSport?.visibility = View.GONE
    binding.tvTitle?.visibility = View.GONE
    binding.tvListTitle?.visibility = View.GONE
    binding.listVideos?.visibility = View.GONE
  }

  private fun showEmptyError() {
    binding.videoWebview.visibility = View.GONE
    binding.videoPlayer.visibility = View.GONE
    binding.progressLoadingCenter.visibility = View.GONE
    binding.tvEmpty.visibility = View.VISIBLE

    // Hide views
    binding.tvSport?.visibility = View.GONE
    binding.tvTitle?.visibility = View.GONE
    binding.tvListTitle?.visibility = View.GONE
    binding.listVideos?.visibility = View.GONE
  }

  private fun setupToolbar() {
    setSupportActionBar(binding.toolbar)
    supportActionBar?.setDisplayShowTitleEnabled(true)
    binding.toolbar?.setNavigationOnClickListener { finish() }
  }

  private fun updateInsets() {
    if (isInPictureInPictureMode) {
      hideSystemBars()
    } else {
      showSystemBars()
    }
  }

  private fun hideSystemBars() {
    binding.topInset.let { v ->
      val lp = v.layoutParams as LinearLayout.LayoutParams
      // In picture-in-picture the top spacer collapses to zero height.
      lp.height = 0
      v.layoutParams = lp
    }
  }

  private fun showSystemBars() {
    // The listener sets topInset to the top system bar inset and consumes the insets so child
    // views do not get them. Setting it again replaces the earlier listener, so repeated resumes
    // do not add more listeners.
    ViewCompat.setOnApplyWindowInsetsListener(window.decorView) { _, insets ->
      val i = insets.getInsets(WindowInsetsCompat.Type.systemBars())
      binding.topInset?.let { v ->
        val lp = v.layoutParams as LinearLayout.LayoutParams
        lp.height = i.top
        v.layoutParams = lp
      }
      WindowInsetsCompat.CONSUMED
    }
  }
}
