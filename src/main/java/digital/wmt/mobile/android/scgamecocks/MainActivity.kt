/*
 * Hosts the app's navigation graph and reshapes the shared chrome each time the destination
 * changes: toolbar, custom bottom bar, side drawer, system-bar insets and a small audio panel.
 * onCreate wires everything in a fixed order: insets, bottom bar, toolbar, navigation listener,
 * drawer and media browser, then view-model observers and push deep links. Destination ids are
 * sorted into the hash sets below, and the destination listener picks one of four show*UI routines
 * from them. Insets measured by the window listener are kept in MainViewModel and reused by every
 * later layout pass. The media browser connects in onStart and disconnects in onStop, and the
 * panel follows the playback service only while connected.
 */
package digital.wmt.mobile.android.scgamecocks

import android.content.ComponentName
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.support.v4.media.MediaBrowserCompat
import android.support.v4.media.MediaMetadataCompat
import android.support.v4.media.session.MediaControllerCompat
import android.support.v4.media.session.PlaybackStateCompat
import android.util.Log
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.Toast

import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.core.os.bundleOf
import androidx.core.view.ViewCompat
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updateLayoutParams
import androidx.drawerlayout.widget.DrawerLayout
import androidx.navigation.NavController
import androidx.navigation.NavOptions
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.ui.AppBarConfiguration
import androidx.navigation.ui.navigateUp
import androidx.navigation.ui.setupWithNavController
import androidx.recyclerview.widget.LinearLayoutManager

import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.selrodor.live.CUEActivity
import com.google.firebase.ktx.Firebase
import com.google.firebase.messaging.FirebaseMessaging
import com.google.firebase.remoteconfig.ktx.remoteConfig

import digital.wmt.mobile.android.scgamecocks.data.media.MediaPlaybackService
import digital.wmt.mobile.android.scgamecocks.data.model.HomePageMode
import digital.wmt.mobile.android.scgamecocks.data.model.MenuItem
import digital.wmt.mobile.android.scgamecocks.data.rest.WMTRestClient
import digital.wmt.mobile.android.scgamecocks.databinding.ActivityMainBinding
import digital.wmt.mobile.android.scgamecocks.gcplus.PlusMainActivity
import digital.wmt.mobile.android.scgamecocks.ui.main.DrawerAdapter
import digital.wmt.mobile.android.scgamecocks.ui.main.MainViewModel
import digital.wmt.mobile.android.scgamecocks.utils.Analytics
import digital.wmt.mobile.android.scgamecocks.utils.LineDivider
import digital.wmt.mobile.android.scgamecocks.utils.Prefs
import digital.wmt.mobile.android.scgamecocks.utils.Utils
import digital.wmt.mobile.android.scgamecocks.utils.WMTMenuItem

import io.sentry.android.core.SentryLogcatAdapter

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class MainActivity : AppCompatActivity() {

    companion object {
        const val TAG = "MainActivity"
    }


    /**
     * Created in onCreate before any setup call. Every helper below reads views through it, so
     * none of them may run earlier.
     */
    private lateinit var binding: ActivityMainBinding

    /**
     * Activity-scoped view model. It holds the measured insets, the gameday label, the drawer
     * items and the sponsor logo.
     */
    private val vmMain: MainViewModel by viewModels()

    /**
     * Taken from nav_host_fragment in onCreate right after setContentView, because the host
     * fragment exists only once the layout is inflated.
     */
    private lateinit var navController: NavController

    /**
     * Top-level destinations. They show the bottom bar and drawer, and get the logo instead of an
     * up arrow. They are the only screens where the audio panel can appear. Back from any of them
     * except home returns to home.
     */
    private val tabs = hashSetOf(
        R.id.homeFragment,
        R.id.sportsFragment,
        R.id.scheduleFragment,
        R.id.ticketsFragment
    )

    /**
     * Destinations drawn edge to edge with no toolbar, no bottom bar and no top spacer, and with
     * the drawer locked.
     */
    private val fullscreens = hashSetOf(
        R.id.splashFragment
    )

    /**
     * Nested screens that request light navigation-bar styling through setLightNavBar(true).
     */
    private val lightNavScreens = hashSetOf(
        R.id.myTeamsFragment,
        R.id.webViewFragment,
        R.id.topEventsFragment,
        R.id.eventDetailsFragment,
        R.id.rosterFragment,
        R.id.sportScheduleFragment,
        R.id.tmEventsFragment,
        R.id.settingsFragment
    )

    /**
     * Screens that keep the bottom bar and drawer like a tab but show a back arrow, because
     * appBarConfig does not list them as top-level.
     */
    private val nestedTabScreen = hashSetOf(
        R.id.sportPageFragment,
        R.id.newsFragment,
        R.id.fragmentTmAttractions,
        R.id.videosFragment
    )


    /**
     * Nested screens shown without a back button. myTeamsFragment is branched on separately in
     * setupNavigation, where its onboarding argument decides instead.
     */
    private val standaloneNestedScreen = hashSetOf(
        R.id.myTeamsFragment
    )

    /**
     * Marks the tabs as top-level, so the toolbar shows no up arrow on them. No openable layout is
     * attached, so the drawer opens only from the menu action. When up navigation cannot go
     * higher, the fallback reports it as unhandled.
     */
    private val appBarConfig = AppBarConfiguration.Builder(tabs)
        .setOpenableLayout(null)
        .setFallbackOnNavigateUpListener { false }
        .build()


    /**
     * Each drawer row click goes to onMenuItemClick.
     */
    val drawerAdapter = DrawerAdapter { onMenuItemClick(it) }

    /**
     * Set by whoever calls setOnGamedayToggleChangedListener. The no-op default drops toggle
     * clicks made before that call.
     */
    private var onToggleChanged: (HomePageMode) -> Unit = {}

    /**
     * Replaces the listener rather than adding one, so only the most recent caller hears about
     * toggle changes.
     */
    fun setOnGamedayToggleChangedListener(listener: (HomePageMode) -> Unit) {
        onToggleChanged = listener
    }

    fun setGamedayToggleEnabled(isEnabled: Boolean) {
        binding.swGameday.isEnabled = isEnabled
    }

    /**
     * Sets the checked state without firing onToggleChanged, because the switch reports user
     * changes through a click listener, not a checked-change listener.
     */
    fun syncGamedayToggle(state: Boolean) {
        binding.swGameday.isChecked = state
    }

    /**
     * Null until setupMediaPlayer runs in onCreate, so onStart and onStop use safe calls on it.
     */
    private var mediaBrowser: MediaBrowserCompat? = null

    private val connectionCallbacks = object : MediaBrowserCompat.ConnectionCallback() {

        // Binds a controller to the activity from the session token, then builds the panel.
        // buildTransportControls reads that controller back, so this order matters. With no token,
        // no controller is set, its buttons become no-ops and updateUIControls(null) hides the
        // panel.
        override fun onConnected() {
            mediaBrowser?.sessionToken?.let { token ->
                MediaControllerCompat(this@MainActivity, token).also {
                    MediaControllerCompat.setMediaController(this@MainActivity, it)
                }
            }
            buildTransportControls()
        }

        // The panel is hidden when the service link is suspended or fails, so no controls stay
        // shown without a session.
        override fun onConnectionSuspended() {
            hideAudioControlPanel()
        }

        override fun onConnectionFailed() {
            hideAudioControlPanel()
        }
    }

    /**
     * Registered in buildTransportControls and removed in onStop. It keeps the panel in step with
     * the service's metadata and playback state.
     */
    private val controllerCallback = object : MediaControllerCompat.Callback() {

        override fun onMetadataChanged(metadata: MediaMetadataCompat?) {
            updateUI(metadata)
        }
        override fun onPlaybackStateChanged(state: PlaybackStateCompat?) {
            updateUIControls(state)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Lets content draw behind the system bars. setupInsets then measures the bars and pads
        // the chrome by hand.
        WindowCompat.setDecorFitsSystemWindows(window, false)
        binding = ActivityMainBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // The cast throws if the layout's host fragment is not a NavHostFragment.
        navController = (supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment).navController

        // Only registers a listener. Its body runs on a later inset dispatch, after the steps
        // below have set up the views it touches.
        setupInsets()
        setupBottomBar()
        setupToolbar()
        setupNavigation()
        setupNavigationDrawer()
        setupMediaPlayer()
        // The label drives the toggle's visibility. The toggle stays hidden while the label is
        // null or the screen is not home.
        vmMain.gamedayLabel.observe(this) { updateGamedayToggle(it) }
        // The toast is guarded, so a failure to show it does not take the activity down.
        vmMain.chatErrorEvent.observe(this) { msg ->
            try {
                Toast.makeText(this, msg, Toast.LENGTH_LONG).show()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        // A relaunch from recents replays the original launch intent, so the push extras would
        // otherwise be handled a second time.
        if (!wasLaunchedFromRecents()) {
            handlePushDeepLinks(intent)
        }

        // Fetch and activation run asynchronously. The listener is bound to this activity, so the
        // Tasks API drops it once the activity stops.
        checkRemoteConfig()
    }

    private fun checkRemoteConfig() {
        val firebaseRemoteConfig = Firebase.remoteConfig
        firebaseRemoteConfig.fetchAndActivate()
            .addOnCompleteListener(this) { task ->
                if (task.isSuccessful) {
                    Log.d("RemoteConfig", "Config params updated: ${task.result}")
                } else {
                    SentryLogcatAdapter.e("RemoteConfig", "Config params update failed!" )
                }
            }
    }

    /**
     * Logs the messaging token when the task succeeds. A failed task is ignored.
     */
    private fun getFcmToken() {
        FirebaseMessaging.getInstance().token.addOnCompleteListener { task ->
            if (task.isSuccessful) {
                Log.d("FCM", "token: ${task.result}")
            }
        }
    }

    /**
     * Background scope for the push feedback request, which keeps the network call off the main
     * thread.
     */
    private val ioScope = CoroutineScope(Dispatchers.IO)

    /**
     * Only creates the browser. The connection is made in onStart.
     */
    private fun setupMediaPlayer() {
        mediaBrowser = MediaBrowserCompat(
            this,
            ComponentName(this, MediaPlaybackService::class.java),
            connectionCallbacks,
            null
        )
    }

    override fun onStart() {
        super.onStart()
        mediaBrowser?.connect()
    }

    override fun onStop() {
        // The callback is unregistered while the controller is still attached, before
        // disconnecting. buildTransportControls registers it again on the next connect.
        MediaControllerCompat.getMediaController(this)?.unregisterCallback(controllerCallback)
        mediaBrowser?.disconnect()
        super.onStop()
    }

    private fun wasLaunchedFromRecents(): Boolean {
        // Masks the single flag bit, because the intent carries other flags as well.
        return intent.flags and Intent.FLAG_ACTIVITY_LAUNCHED_FROM_HISTORY == Intent.FLAG_ACTIVITY_LAUNCHED_FROM_HISTORY
    }

    /**
     * Reads click_action and click_action_value from the push extras, and both must be non-empty
     * for any navigation. open_deeplink parses the value, renames the open_cue and open_tickets
     * authorities to openCue and openTickets, then navigates. open_url routes the target through
     * the openURL deep link. Feedback and analytics run whenever their keys exist, even with no
     * action. The outer try catches navigate's exception when no graph destination matches the
     * URI.
     */
    private fun handlePushDeepLinks(deepLinkIntent: Intent?) {
        deepLinkIntent?.let {
            try {
                deepLinkIntent.extras?.let { intentExtras ->
                    val msgNextAction = intentExtras.getString("click_action", "");
                    val msgNextActionValue = intentExtras.getString("click_action_value", "");

                    // Logs every extra. Each value is read in its own try, so one bad entry does
                    // not stop the loop.
                    for (key in intentExtras.keySet()) {
                        try {
                            Log.d("PushContentDesc", key + " -> " + intentExtras.get(key).toString())
                        }catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }

                    // Each push that carries an id triggers one feedback call on ioScope, using a
                    // fresh client.
                    intentExtras.get("_push_notification_id")?.let {
                        val pushId = it.toString()
                        val client = WMTRestClient()
                        ioScope.launch {
                            sendPushFeedback(client, pushId, this@MainActivity)
                        }
                    }

                    // Received and opened are both recorded here, at open time, and only when a
                    // title is present. The id passed may be null.
                    intentExtras.get("message_title")?.let {
                        val messageTitle = it.toString()
                        Analytics.pushReceived(
                            intentExtras.get("_push_notification_id")?.toString(),
                            messageTitle
                        )
                        Analytics.pushOpened(
                            intentExtras.get("_push_notification_id")?.toString(),
                            messageTitle
                        )
                    }

                    if (msgNextAction != "" && msgNextActionValue != "")
                    {
                        if ("open_deeplink".equals(msgNextAction, ignoreCase = true)) {
                            var url = Uri.parse(msgNextActionValue)
                            // Example: a value with authority open_cue becomes the same URI with
                            // authority openCue. buildUpon keeps the scheme, path and query.
                            if (url.authority == "open_cue") {
                                url = url.buildUpon().authority("openCue").build()
                            } else if (url.authority == "open_tickets") {
                                url = url.buildUpon().authority("openTickets").build()
                            }
                            navController.navigate(url)
                        } else if ("open_url".equals(msgNextAction, ignoreCase = true)) {
                            var url = try {
                                Uri.parse(msgNextActionValue)
                            } catch (e: Exception) {
                                e.printStackTrace()
                                null
                            }

                            // A value already in the app's own scheme carries the real target in
                            // its url query parameter. That target is re-encoded into a fresh
                            // openURL link. A missing parameter ends the method with no
                            // navigation.
                            if ((url?.scheme != null && "wmt-sc".equals(url.scheme, ignoreCase = true))) {
                                val realUrl = url.getQueryParameter("url")

                                realUrl?.let {
                                    // Uri.encode escapes everything except unreserved characters,
                                    // ':' and '/'. So a target such as a/b?c=d becomes
                                    // a/b%3Fc%3Dd, and its query cannot merge with the outer url
                                    // parameter.
                                    val dlUri = Uri.parse("wmt-sc://openURL?url=${Uri.encode(realUrl, ":/")}")
                                    navController.navigate(dlUri)
                                }
                                return
                            }
                            // Any other value, whatever its scheme, is wrapped as-is into the
                            // openURL link.
                            url = Uri.parse("wmt-sc://openURL?url=${Uri.encode(msgNextActionValue, ":/")}")
                            navController.navigate(url!!)
                        }
                    }
                }
            }
            catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Runs when the running activity receives a new intent. Unlike onCreate, this path has no
     * recents check.
     */
    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        handleDeepLink(intent)
    }

    private fun handleDeepLink(intent: Intent?) {
        intent?.let {
            handlePushDeepLinks(it)
        }
    }

    /**
     * Rebinds the click listener on every call. After a click, the switch's new checked state is
     * mapped to Gameday or Default and passed to onToggleChanged. Analytics fires only when the
     * switch is turned on.
     */
    private fun updateGamedayToggle(label: String?) {
        if (label != null && navController.currentDestination?.id == R.id.homeFragment) {
            binding.swGameday.visibility = View.VISIBLE
            binding.swGameday.text = label
            binding.swGameday.setOnClickListener {
                val mode = if (binding.swGameday.isChecked) {
                    HomePageMode.Gameday
                } else {
                    HomePageMode.Default
                }
                onToggleChanged(mode)
                if (binding.swGameday.isChecked) {
                    Analytics.gamedayToggleOn(this)
                }
            }
        } else {
            binding.swGameday.visibility = View.GONE
        }
    }

    /**
     * Runs on each inset dispatch, such as the first layout or a rotation. Example: a 24 px status
     * bar and a 48 px navigation bar store topInset 24 and bottomInset 48. These size the drawer
     * margins, the bottom bar and, unless the destination is fullscreen, the top spacer.
     */
    private fun setupInsets() {
        ViewCompat.setOnApplyWindowInsetsListener(window.decorView) { _, insets ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            Log.d(
                "MainActivity",
                "setOnApplyWindowInsetsListener: ${systemBars.top} ${systemBars.bottom}"
            )
            vmMain.topInset = systemBars.top
            vmMain.bottomInset = systemBars.bottom
            setupDrawerInsets()
            setupTabsInsets()

            navController.currentDestination?.id?.let { dstId ->
                if (fullscreens.contains(dstId)) {
                    hideTopInset()
                } else {
                    showTopInset()
                }
            }

            // Consuming the insets stops them from reaching child views, so the manual spacers are
            // the only inset handling.
            return@setOnApplyWindowInsetsListener WindowInsetsCompat.CONSUMED
        }
    }

    /**
     * Returns super's result even after handling the menu or chat action.
     */
    override fun onOptionsItemSelected(item: android.view.MenuItem): Boolean {
        when (item.itemId) {
            R.id.action_menu -> openDrawer()
            R.id.action_chat -> openLiveChat()
        }
        return super.onOptionsItemSelected(item)
    }

    private fun openDrawer() {
        binding.drawerLayout.openDrawer(Gravity.LEFT)
    }

    private fun openSettings() {
        // Passes the localized title, so the destination listener can put it on the toolbar.
        navController.navigate(R.id.action_global_settingsFragment, bundleOf("title" to getString(R.string.settings_title)))
    }

    private fun setupNavigation() {
        // Runs on every destination change, including the first one. The toggle is refreshed from
        // the cached label before the home screen asks for a new label.
        navController.addOnDestinationChangedListener { _, dst, args ->
            updateGamedayToggle(vmMain.gamedayLabel.value)
            if (dst.id == R.id.homeFragment) {
                vmMain.updateGamedayLabel()
            }
            // The sport page takes no toolbar title from its arguments.
            val title = if (dst.id != R.id.sportPageFragment) {
                args?.getString("title")
            } else {
                null
            }
            if (tabs.contains(dst.id)) {
                vmMain.loadSponsorLogo()
                showTabsUI(title)
            } else if (fullscreens.contains(dst.id)) {
                showFullscreenUI()
            } else if (nestedTabScreen.contains(dst.id)) {
                showNestedTabScreenUI(title)
            } else {

                // A missing is_onboarding argument counts as onboarding. So myTeamsFragment hides
                // the back button unless false was passed explicitly.
                val onboardingFlag = args?.getBoolean("is_onboarding", true) ?: true
                if (dst.id == R.id.myTeamsFragment) {
                    showNestedScreenUI(title, lightNavScreens.contains(dst.id), !onboardingFlag)
                } else {
                    // standaloneNestedScreen holds only myTeamsFragment, which the branch above
                    // takes. So every other nested screen gets a back button here.
                    showNestedScreenUI(title, lightNavScreens.contains(dst.id), !standaloneNestedScreen.contains(dst.id))
                }
            }
        }
    }

    /**
     * Keeps the drawer header below the status bar and the bottom button above the navigation bar.
     */
    private fun setupDrawerInsets() {
        binding.drawerHeader.updateLayoutParams<LinearLayout.LayoutParams> {
            topMargin = vmMain.topInset
        }
        binding.btnPoweredWmt.updateLayoutParams<LinearLayout.LayoutParams> {
            bottomMargin = vmMain.bottomInset
        }
    }

    private fun setupTabsInsets() {
        // The height is 56 dp plus 16 dp, plus the bottom inset. Example: if dpToPx(72) returns
        // 144 and bottomInset is 48, the height is 192. If dpToPx(8) returns 16, the bottom
        // padding is 48 + 8 = 56.
        val tabsHeight = Utils.dpToPx(56 + 16) + vmMain.bottomInset
        val padding = Utils.dpToPx(8)
        binding.bottomNavigation.updateLayoutParams<RelativeLayout.LayoutParams> {
            height = tabsHeight
        }
        binding.bottomNavigation.setPadding(padding, padding, padding, vmMain.bottomInset + padding / 2)

    }

    /**
     * Shows the logo as the home indicator, and loadHomeLogo swaps it in once Glide delivers the
     * bitmap. Action-bar title display is turned off.
     */
    private fun showTabsUI(title: String?) {
        binding.toolbar.visibility = View.VISIBLE
        binding.bottomNavigation.visibility = View.VISIBLE
        supportActionBar?.setDisplayShowTitleEnabled(false)
        showTopInset()
        setupTabsInsets()
        setLightNavBar(false)
        supportActionBar?.setDisplayShowHomeEnabled(true)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        loadHomeLogo()

        setDrawerEnabled(true)
        setToolbarTitle(title)
    }

    /**
     * Guarded, so a failed title update does not abort the UI switch.
     */
    private fun setToolbarTitle(title: String?) {
        try {
            binding.toolbar.title = title
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Same as showTabsUI except that a back arrow replaces the logo.
     */
    private fun showNestedTabScreenUI(title: String?) {
        binding.toolbar.visibility = View.VISIBLE
        binding.bottomNavigation.visibility = View.VISIBLE
        supportActionBar?.setDisplayShowTitleEnabled(false)
        showTopInset()
        setupTabsInsets()
        setLightNavBar(false)
        supportActionBar?.setDisplayShowHomeEnabled(true)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setHomeAsUpIndicator(R.drawable.ic_arrow_back)

        setDrawerEnabled(true)
        setToolbarTitle(title)
    }

    private fun setLightNavBar(lightNavBar: Boolean) {
        // Below API 27 there is no light navigation-bar appearance, so the translucent navigation
        // flag is set or cleared instead.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O_MR1) {
            if (lightNavBar) {
                window.setFlags(
                    WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION,
                    WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION
                )
            } else {
                window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION)
            }
        } else {
            val controller = WindowCompat.getInsetsController(window, window.decorView)
            controller.isAppearanceLightNavigationBars = lightNavBar
        }
    }

    /**
     * Hides all chrome and locks the drawer. It also clears the home indicator, so no stale logo
     * or arrow remains.
     */
    private fun showFullscreenUI() {
        binding.toolbar.visibility = View.GONE
        binding.bottomNavigation.visibility = View.GONE
        supportActionBar?.setDisplayShowTitleEnabled(false)
        hideTopInset()
        setLightNavBar(false)
        supportActionBar?.setDisplayShowHomeEnabled(false)
        supportActionBar?.setDisplayHomeAsUpEnabled(false)
        supportActionBar?.setHomeAsUpIndicator(null)
        setDrawerEnabled(false)
    }

    /**
     * The bottom bar is hidden, yet setupTabsInsets still resizes it for the current inset. The
     * action-bar title shows only when the title is non-empty.
     */
    private fun showNestedScreenUI(title: String?, lightNavBar: Boolean = false, showBackBtn: Boolean = true) {
        binding.toolbar.visibility = View.VISIBLE
        binding.bottomNavigation.visibility = View.GONE
        supportActionBar?.setDisplayShowTitleEnabled(!title.isNullOrEmpty())
        showTopInset()
        setupTabsInsets()
        setLightNavBar(lightNavBar)
        supportActionBar?.setDisplayShowHomeEnabled(showBackBtn)
        supportActionBar?.setDisplayHomeAsUpEnabled(showBackBtn)
        if (showBackBtn) {
            supportActionBar?.setHomeAsUpIndicator(R.drawable.ic_arrow_back)
        } else {
            supportActionBar?.setHomeAsUpIndicator(null)
        }
        setDrawerEnabled(false)
        setToolbarTitle(title)
    }

    /**
     * Loads the small logo, bounded by a 36 dp override. DATA caching keeps the downloaded source
     * on disk, and a null URL yields the placeholder through fallback. The custom target sets the
     * bitmap, or the cleared or error drawable, as the home indicator.
     */
    private fun loadHomeLogo() {
        val imageUrl = Prefs.getSmallLogoUrl(this)
        val size = Utils.dpToPx(36)
        Glide.with(this)
            .asBitmap()
            .apply(RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.DATA).override(size))
            .load(imageUrl)
            .fallback(R.drawable.home_logo_placeholder)
            .into(object : CustomTarget<Bitmap>() {

                override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                    supportActionBar?.setHomeAsUpIndicator(BitmapDrawable(resources, resource))
                }

                override fun onLoadCleared(placeholder: Drawable?) {
                    supportActionBar?.setHomeAsUpIndicator(placeholder)
                }

                override fun onLoadFailed(errorDrawable: Drawable?) {
                    supportActionBar?.setHomeAsUpIndicator(errorDrawable)
                }
            })
    }

    private fun setupToolbar() {
        setSupportActionBar(binding.toolbar)
        binding.toolbar.setupWithNavController(navController, appBarConfig)
        // Set after setupWithNavController, which installs its own listener, so this one replaces
        // it. The icon does nothing on a tab and navigates up elsewhere.
        binding.toolbar.setNavigationOnClickListener {
            val currentDstId = navController.currentDestination?.id ?: -1
            if (!tabs.contains(currentDstId)) {
                navController.navigateUp()
            }
        }
    }

    private fun setupBottomBar() {
        val items = arrayListOf(
            WMTMenuItem(R.drawable.ic_icon_home, R.string.home, R.id.homeFragment),
            WMTMenuItem(R.drawable.ic_icon_select_apps, R.string.sports, R.id.sportsFragment),
            WMTMenuItem(R.drawable.gk_plus_icon, R.string.gamecocks_plus, R.id.gamecocks_plus_tab_id),
            WMTMenuItem(R.drawable.ic_icon_calendar, R.string.schedule, R.id.scheduleFragment),
            WMTMenuItem(R.drawable.ic_icon_tickets, R.string.tickets, R.id.ticketsFragment)
        )
        // The middle button opens a separate activity rather than a graph destination.
        binding.bottomNavigation.setOnMiddleBtnCallback {
            val intent = Intent(this, PlusMainActivity::class.java)
            startActivity(intent)
        }
        binding.bottomNavigation.setMenuItems(items, 0)
        binding.bottomNavigation.setupWithNavController(navController)
    }

    private fun setupNavigationDrawer() {
        binding.navView.setupWithNavController(navController)

        // Uses the same stored logo URL as the toolbar. A null URL shows the placeholder.
        val logoUrl = Prefs.getSmallLogoUrl(this)
        Glide.with(binding.ivDrawerIcon)
            .load(logoUrl)
            .fallback(R.drawable.home_logo_placeholder)
            .into(binding.ivDrawerIcon)

        binding.listSideMenu.run {
            adapter = drawerAdapter
            layoutManager = LinearLayoutManager(this@MainActivity)
            addItemDecoration(LineDivider(this@MainActivity, R.drawable.grey_line))
        }

        // Fixed entries with ids -4 to -1. onMenuItemClick dispatches on these ids and treats any
        // id of 0 or more as a server item with a link.
        val cueItem = MenuItem(-4, getString(R.string.light_show_menu_label), "selrodor", null, 0x7FFFFFFC, null)
        val videoItem = MenuItem(-3, "Videos", "video", null, 0x7FFFFFFD, null)
        val liveChat = MenuItem(-2, "Live Chat", "live_chat", null, 0x7FFFFFFE, null)
        val settingsItem = MenuItem(-1, "Settings", "open_settings", null, 0x7FFFFFFF, null)

        // Each new list is passed, together with the four fixed entries, to
        // drawerMenuItemsObserver.
        vmMain.drawerMenuItems.observe(this) { items ->
            drawerMenuItemsObserver(items, cueItem, videoItem, liveChat, settingsItem, this)
        }
        setupDrawerInsets()

        // A null logo hides the image instead of keeping the previous one.
        vmMain.sponsorLogo.observe(this) { logo ->
            if (logo == null) {
                binding.ivSponsorLogoDrawer.visibility = View.GONE
                return@observe
            }
            binding.ivSponsorLogoDrawer.visibility = View.VISIBLE
            Glide.with(binding.ivSponsorLogoDrawer)
                .load(logo)
                .into(binding.ivSponsorLogoDrawer)
        }

        // Opens the stored click URL in an external viewer. No URL means no action, and the catch
        // swallows the case where no app can handle it.
        binding.ivSponsorLogoDrawer.setOnClickListener {
            try {
                val url = Prefs.getSponsorLogoClickUrl(this)
                if (url != null) {
                    Analytics.outboundClick(url, "Navigation", this)
                    val intent = Intent(Intent.ACTION_VIEW).apply {
                        data = Uri.parse(url)
                    }
                    startActivity(intent)
                }
            }
            catch (ex: Exception) {
                ex.printStackTrace()
            }
        }
    }

    /**
     * LOCKED_CLOSED keeps the drawer shut and blocks the edge swipe.
     */
    private fun setDrawerEnabled(enabled: Boolean) {
        if (enabled) {
            binding.drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED)
        } else {
            binding.drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED)
        }
    }

    private fun closeDrawer() {
        binding.drawerLayout.closeDrawer(Gravity.LEFT)
    }

    /**
     * Closes the drawer before any action. A non-negative id with a null link does nothing, and so
     * does any negative id outside -4 to -1.
     */
    private fun onMenuItemClick(item: MenuItem) {
        closeDrawer()
        if (item.id >= 0) {
            item.link?.let {
                Analytics.outboundClick(it, "Navigation", this)
                val args = bundleOf(
                    "title" to item.title,
                    "url" to it
                )
                navController.navigate(R.id.webViewFragment, args)
            }

        } else if (item.id == -4L) {
            openSelroDor()
        } else if (item.id == -3L) {
            openVideos()
        } else if (item.id == -2L) {
            openLiveChat()
        } else if (item.id == -1L) {
            openSettings()
        }
    }

    /**
     * Starts the separate activity with a flag extra. A launch failure is logged, not thrown.
     */
    private fun openSelroDor() {
        try {

            val intent = Intent(this, CUEActivity::class.java)
            intent.putExtra("arg:enable_navigation_menu", true)
            startActivity(intent)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * A navigate failure is caught, so a drawer click cannot crash the activity.
     */
    private fun openVideos() {
        try {
            navController.navigate(R.id.videosFragment)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Opens a fixed chat page in the in-app web view. Both the drawer and the toolbar chat action
     * use it.
     */
    private fun openLiveChat() {
        val args = bundleOf(
            "title" to "Live Chat",
            "url" to "https://chat.satis.fi/?pageID=23709"
        )
        navController.navigate(R.id.webViewFragment, args)
    }

    /**
     * Uses appBarConfig so that tabs count as top-level; on a tab this returns false.
     */
    override fun onSupportNavigateUp(): Boolean {
        return navController.navigateUp(appBarConfig)
    }

    /**
     * Sizes the top spacer view to the stored top inset. hideTopInset collapses it to zero for
     * fullscreen screens.
     */
    private fun showTopInset() {
        binding.topInset.updateLayoutParams<LinearLayout.LayoutParams> {
            height = vmMain.topInset
        }
    }

    private fun hideTopInset() {
        binding.topInset.updateLayoutParams<LinearLayout.LayoutParams> {
            height = 0
        }
    }

    /**
     * Checked in order. An open drawer is closed. On home, the activity finishes. On another tab,
     * it navigates to home with popUpTo(home, not inclusive), which clears the stack above home
     * and passes showHomeLogo. Anything else uses the default back behaviour.
     */
    override fun onBackPressed() {
        when {
            binding.drawerLayout.isDrawerOpen(Gravity.LEFT) -> binding.drawerLayout.closeDrawer(Gravity.LEFT)

            navController.currentDestination?.id ?: -1 == R.id.homeFragment -> finish()

            tabs.contains(navController.currentDestination?.id ?: -1) -> navController.navigate(
                R.id.homeFragment,
                bundleOf("showHomeLogo" to true),
                NavOptions.Builder().setPopUpTo(R.id.homeFragment, false).build()
            )

            else -> super.onBackPressed()
        }
    }


    /**
     * The controller is captured once per connection, and the button handlers act on it until the
     * next connect. The toggle pauses only from PLAYING and plays only from PAUSED; clicks in
     * other states are ignored. Current metadata and state are applied right away, because the
     * callback reports only later changes.
     */
    private fun buildTransportControls() {
        val mediaController: MediaControllerCompat? = MediaControllerCompat.getMediaController(this)

        binding.audioControlPanel.btnToggle.setOnClickListener {
            if (mediaController?.playbackState?.state == PlaybackStateCompat.STATE_PLAYING) {
                mediaController.transportControls.pause()
            } else if (mediaController?.playbackState?.state == PlaybackStateCompat.STATE_PAUSED) {
                mediaController.transportControls.play()
            }
        }
        binding.audioControlPanel.btnClose.setOnClickListener {
            mediaController?.transportControls?.stop()
        }
        val metadata = mediaController?.metadata
        val playbackState = mediaController?.playbackState

        mediaController?.registerCallback(controllerCallback)

        updateUI(metadata)
        updateUIControls(playbackState)
    }

    /**
     * Skips the work after destruction, since Glide rejects loads for a destroyed activity. target
     * is non-null only when an art URI started a Glide load. So whenever metadata is null or has
     * no art URI, the title falls back to the fixed label, replacing the display title just set.
     */
    private fun updateUI(metadata: MediaMetadataCompat?) {
        if (!isDestroyed) {
            val target = metadata?.let {
                val imageUrl = it.getString(MediaMetadataCompat.METADATA_KEY_ALBUM_ART_URI)
                val displayTitle = it.getString(MediaMetadataCompat.METADATA_KEY_DISPLAY_TITLE)
                binding.audioControlPanel.tvTitle.text = displayTitle
                if (imageUrl != null) {
                    Glide.with(binding.audioControlPanel.ivCover)
                        .load(imageUrl)
                        .placeholder(R.drawable.img_placeholder)
                        .fallback(R.drawable.img_placeholder)
                        .centerCrop()
                        .into(binding.audioControlPanel.ivCover)
                } else {
                    null
                }
            }
            if (target == null) {
                binding.audioControlPanel.tvTitle.text = "Podcast"
            }
        }
    }

    /**
     * PLAYING shows the panel with a pause icon. PAUSED only updates the buttons and leaves
     * visibility unchanged. Any other state, including null, hides the panel and disables its
     * buttons.
     */
    private fun updateUIControls(playbackState: PlaybackStateCompat?) {
        when (playbackState?.state) {
            PlaybackStateCompat.STATE_PLAYING -> {
                showAudioControlPanel()
                binding.audioControlPanel.btnToggle.isEnabled = true
                binding.audioControlPanel.btnClose.isEnabled = true
                binding.audioControlPanel.btnToggle.setImageResource(R.drawable.ic_pause)
            }
            PlaybackStateCompat.STATE_PAUSED -> {
                binding.audioControlPanel.btnToggle.isEnabled = true
                binding.audioControlPanel.btnClose.isEnabled = true
                binding.audioControlPanel.btnToggle.setImageResource(R.drawable.ic_play_white)
            }
            else -> {
                hideAudioControlPanel()
                binding.audioControlPanel.btnToggle.isEnabled = false
                binding.audioControlPanel.btnClose.isEnabled = false
                binding.audioControlPanel.btnToggle.setImageResource(R.drawable.ic_play_white)
            }
        }
    }

    private fun showAudioControlPanel() {
        // The panel appears only on tab destinations; elsewhere a PLAYING update keeps it hidden.
        if(navController.currentDestination?.id ?: -1 in tabs) {
            binding.audioControlPanel.root.visibility = View.VISIBLE
        } else {
            binding.audioControlPanel.root.visibility = View.GONE
        }
    }

    private fun hideAudioControlPanel() {
        binding.audioControlPanel.root.visibility = View.GONE
    }
}
