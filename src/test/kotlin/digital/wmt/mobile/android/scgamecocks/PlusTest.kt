/*
 * Drives the paid section of the app end to end under Robolectric, with a ServerRule built from
 * the "data-plus" set. It covers login and token handling, the home covers, search paging,
 * episode, stream and podcast playback, web links and downloads. Most tests call open(), which
 * marks the network as online before PlusMainActivity is created, and then sign in through the
 * real login form. Helpers read the nav controller of hogs_nav_host_fragment and poll the visible
 * texts, so each check waits for an asynchronous load instead of reading the screen once. A few
 * tests call app classes directly, with no screen: JWT checks, Gson block parsing, and the mapping
 * of download states to rows and notifications.
 */
package digital.wmt.mobile.android.scgamecocks

import android.content.Intent
import android.provider.Settings
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.navigation.findNavController
import androidx.test.core.app.ApplicationProvider
import com.google.android.exoplayer2.offline.Download
import com.google.android.exoplayer2.offline.DownloadProgress
import com.google.android.exoplayer2.offline.DownloadRequest
import com.google.android.exoplayer2.ui.DownloadNotificationHelper
import com.google.android.exoplayer2.ui.PlayerView
import com.google.android.material.progressindicator.CircularProgressIndicator
import com.google.gson.GsonBuilder
import digital.wmt.mobile.android.scgamecocks.gcplus.PlusMainActivity
import digital.wmt.mobile.android.scgamecocks.gcplus.downloads.TerminalStateNotificationHelper
import digital.wmt.mobile.android.scgamecocks.gcplus.downloads.WMTDownloadService
import digital.wmt.mobile.android.scgamecocks.gcplus.downloads.WMTDownloadUtil
import digital.wmt.mobile.android.scgamecocks.gcplus.downloads.WMTPaidDownloadsAdapter
import digital.wmt.mobile.android.scgamecocks.gcplus.model.CardSliderBlock
import digital.wmt.mobile.android.scgamecocks.gcplus.model.SinglePaidContentBlock
import digital.wmt.mobile.android.scgamecocks.gcplus.model.WMTPaidDownload
import digital.wmt.mobile.android.scgamecocks.gcplus.player.PaidPlayerViewModel
import digital.wmt.mobile.android.scgamecocks.gcplus.rest.BlockContentGson
import digital.wmt.mobile.android.scgamecocks.gcplus.rest.HomePageDataGson
import digital.wmt.mobile.android.scgamecocks.gcplus.rest.SettingsDeserializer
import digital.wmt.mobile.android.scgamecocks.gcplus.rest.WMTAdapterFactory
import digital.wmt.mobile.android.scgamecocks.gcplus.rest.WMTPaidPodcast
import digital.wmt.mobile.android.scgamecocks.gcplus.rest.WmtPaidArticle
import digital.wmt.mobile.android.scgamecocks.utils.Prefs
import digital.wmt.mobile.android.scgamecocks.utils.Utils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.fakes.RoboMenuItem
import java.util.Base64
import javax.crypto.Mac
import javax.crypto.spec.SecretKeySpec

@RunWith(RobolectricTestRunner::class)
class PlusTest {
    @get:Rule val server = ServerRule("data-plus")

    private lateinit var activity: PlusMainActivity
    /**
     * A getter, so the application context is looked up on every use rather than held across
     * tests.
     */
    private val app get() = ApplicationProvider.getApplicationContext<App>()
    /**
     * A getter rather than a stored value, so it follows whichever activity the latest open()
     * created.
     */
    private val nav get() = activity.findNavController(R.id.hogs_nav_host_fragment)
    /**
     * Only waits for the destination id; it asserts nothing else about the screen.
     */
    private fun at(id: Int) = waitFor { nav.currentDestination?.id == id }
    private fun texts() = visibleTexts(activity.window.decorView)
    /**
     * Matches on a substring of any visible text. When waitFor gives up with an
     * IllegalStateException, this rethrows it as an AssertionError that lists the texts on screen,
     * so a failure shows what was there instead.
     */
    private fun shows(text: String) = try { waitFor { texts().any { it.contains(text) } } } catch (e: IllegalStateException) { throw AssertionError("no $text in ${texts()}") }
    /**
     * The fragment the nav host shows now, reached through its child manager's primary navigation
     * fragment. The !! throws if nothing is shown yet, so call it only after at() has seen the
     * destination.
     */
    private fun fragment() = activity.supportFragmentManager.findFragmentById(R.id.hogs_nav_host_fragment)!!
        .childFragmentManager.primaryNavigationFragment!!

    /** Clicks the shown view reading [text] (or its nearest clickable parent). */
    private fun tap(text: String) {
        // Waits first, so the click is never tried before the view has been bound.
        shows(text)
        clickText(activity.window.decorView, text)
    }

    /** Opens the plus section as the launcher's middle button does. */
    private fun open() {
        // Robolectric's connectivity service reports no usable network unless told otherwise. The
        // active network is given INTERNET and VALIDATED capabilities before the activity is
        // built, so the app's first online check already passes.
        val cm = app.getSystemService(android.net.ConnectivityManager::class.java)
        val caps = org.robolectric.shadows.ShadowNetworkCapabilities.newInstance()
        shadowOf(caps).addCapability(android.net.NetworkCapabilities.NET_CAPABILITY_INTERNET)
        shadowOf(caps).addCapability(android.net.NetworkCapabilities.NET_CAPABILITY_VALIDATED)
        shadowOf(cm).setNetworkCapabilities(cm.activeNetwork, caps)
        // setup() runs the activity through create, start and resume, so the nav host and its
        // start destination exist when this returns.
        activity = Robolectric.buildActivity(PlusMainActivity::class.java, Intent(app, PlusMainActivity::class.java)).setup().get()
    }

    /**
     * Waits for the login destination first, so the fields exist. Text is set directly and the
     * button clicked, and nothing here waits for the reply, so callers check the outcome
     * themselves.
     */
    private fun signIn(email: String = "member@example.com", password: String = "member-pass") {
        at(R.id.WMTPaidLoginFragment)
        activity.findViewById<EditText>(R.id.et_email).setText(email)
        activity.findViewById<EditText>(R.id.et_password).setText(password)
        activity.findViewById<View>(R.id.btn_login).performClick()
    }

    private fun signedIn(email: String = "member@example.com", password: String = "member-pass") {
        // Returns only once home shows "New This Week", so every test that starts here begins with
        // the home data loaded.
        open(); signIn(email, password); at(R.id.wmtPaidHomeFragment); shows("New This Week")
    }

    /** The watch icon of the home cover at [position] showing [title]: play if the account may watch it, else lock. */
    private fun coverIcon(position: Int, title: String): Int {
        // A RecyclerView binds only the rows near the screen, so the scroll is repeated inside the
        // poll until a PaidCoverHolder with that title is bound and its icon has a drawable. A
        // negative position means the last item: with 12 items, coverIcon(-1, ...) scrolls to
        // index 11.
        val list = activity.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.list_home)
        var icon: android.widget.ImageView? = null
        waitFor {
            list.scrollToPosition(if (position < 0) list.adapter!!.itemCount - 1 else position)
            icon = (0 until list.childCount).map { list.getChildViewHolder(list.getChildAt(it)) }
                .firstOrNull { it is digital.wmt.mobile.android.scgamecocks.gcplus.home.PaidCoverHolder && it.itemView.findViewById<TextView>(R.id.tv_title).text == title }
                ?.itemView?.findViewById(R.id.iv_icon)
            icon?.drawable != null
        }
        // Robolectric records the resource a drawable came from, so the test compares resource ids
        // instead of bitmaps.
        return shadowOf(icon!!.drawable).createdFromResId
    }

    private fun playing(): String {
        // The player and its media item are set up asynchronously, so this waits before reading
        // the URI that the current item was built from.
        waitFor { activity.findViewById<PlayerView>(R.id.player_view)?.player?.currentMediaItem != null }
        return activity.findViewById<PlayerView>(R.id.player_view).player!!.currentMediaItem!!.localConfiguration!!.uri.toString()
    }

    @Test
    fun loginShowsErrorThenLandsOnPaidHome() {
        open()
        // A wrong password first, then the right one on the same login screen, so the error and
        // the later success both go through one form.
        signIn(password = "wrong")
        shows("incorrect")
        signIn()
        at(R.id.wmtPaidHomeFragment)
        shows("New This Week")
        shows("Game Recap: Northfield")
        // For the member account the first cover shows play, not lock.
        assertEquals(R.drawable.ic_round_play, coverIcon(0, "Season Preview"))
    }

    @Test
    fun expiredTokenIsRefreshedAndSignOutReturnsToLogin() {
        signedIn()
        val prefs = Prefs.getPrefs(app)!!
        // The stored token has three dot-separated parts. Only the payload is decoded, and its exp
        // claim is set to 1000 seconds after the epoch, which is long past.
        val parts = prefs.getString("prefUserToken", null)!!.split(".")
        val body = String(Base64.getUrlDecoder().decode(parts[1])).replace(Regex("\"exp\":\\d+"), "\"exp\":1000")
        // The new payload is re-encoded without padding and signed again with HMAC-SHA256, so the
        // token stays well formed and only its expiry is wrong. commit() writes at once, so the
        // reopened activity reads the expired token.
        val head = parts[0] + "." + Base64.getUrlEncoder().withoutPadding().encodeToString(body.toByteArray())
        val mac = Mac.getInstance("HmacSHA256").apply { init(SecretKeySpec("plus-placeholder-secret".toByteArray(), "HmacSHA256")) }
        val expired = head + "." + Base64.getUrlEncoder().withoutPadding().encodeToString(mac.doFinal(head.toByteArray()))
        prefs.edit().putString("prefUserToken", expired).commit()
        activity.finish()

        open()
        at(R.id.wmtPaidHomeFragment)
        // On reopen the app must have swapped the expired token for a new one, not kept it or
        // dropped back to login.
        assertNotEquals(expired, prefs.getString("prefUserToken", null))
        shows("New This Week")
        // Calling onOptionsItemSelected with a RoboMenuItem stands for tapping the toolbar's
        // profile action, because the menu is not shown under Robolectric.
        fragment().onOptionsItemSelected(RoboMenuItem(R.id.action_plus_profile))
        at(R.id.paidProfileFragment)
        shows("member@example.com")
        shows("Sign out")
        activity.findViewById<View>(R.id.btn_sign_out).performClick()
        at(R.id.WMTPaidLoginFragment)
    }

    @Test
    fun signOutClearsTheTokenAfterTheProfileIsLeft() {
        signedIn()
        fragment().onOptionsItemSelected(RoboMenuItem(R.id.action_plus_profile))
        at(R.id.paidProfileFragment)
        shows("Sign out")
        activity.findViewById<View>(R.id.btn_sign_out).performClick()
        // back before the logout reply: the pop runs now, the reply only when the looper runs
        activity.onBackPressedDispatcher.onBackPressed()
        // Forces the pending pop to run now, before the logout reply is handled. The wait that
        // follows checks that the token is still cleared once the profile screen is gone.
        activity.supportFragmentManager.findFragmentById(R.id.hogs_nav_host_fragment)!!.childFragmentManager.executePendingTransactions()
        waitFor { Prefs.getPrefs(app)!!.getString("prefUserToken", null) == null }
    }

    @Test
    fun entryRulesJwtExpiryAndDeviceLimit() {
        // Builds a token whose middle part is the given claims, encoded without padding. The
        // signature is the literal "sig", so only the payload can decide the result.
        fun jwt(claims: String) = "e30." + Base64.getUrlEncoder().withoutPadding().encodeToString(claims.toByteArray()) + ".sig"
        val now = System.currentTimeMillis() / 1000
        // An exp 60 s ahead is valid, 60 s past is not, a token with no exp is not, and a string
        // without dots is not.
        assertTrue(Utils.isJWTokenValid(jwt("{\"exp\":${now + 60}}")))
        assertFalse(Utils.isJWTokenValid(jwt("{\"exp\":${now - 60}}")))
        assertFalse(Utils.isJWTokenValid(jwt("{\"iat\":$now}")))
        assertFalse(Utils.isJWTokenValid("not-a-token"))
        // the visitor may sign in on one device; the device name is part of the User-Agent
        signedIn("visitor@example.com", "visitor-pass")
        activity.finish()
        // Clearing the prefs drops the stored token, so the app asks for a login again. The new
        // DEVICE_NAME makes this second login look like a different device.
        Prefs.getPrefs(app)!!.edit().clear().commit()
        Settings.Global.putString(app.contentResolver, Settings.Global.DEVICE_NAME, "Second phone")
        open()
        signIn("visitor@example.com", "visitor-pass")
        shows("Device limit reached")
        // A refused login must leave the app on the login screen.
        assertEquals(R.id.WMTPaidLoginFragment, nav.currentDestination?.id)
    }

    @Test
    fun pageBlocksParseByType() {
        // Parsed with the app's adapter factory and its deserializer for BlockContentGson, so
        // block content is turned into typed models by its "type".
        val gson = GsonBuilder().registerTypeAdapterFactory(WMTAdapterFactory())
            .registerTypeAdapter(BlockContentGson::class.java, SettingsDeserializer()).create()
        // Each block's id also serves as its sort value, so the expected order of the kept blocks
        // is simply by id.
        fun block(id: Int, type: String, settings: String) = """{"id":$id,"sort":$id,"content":{"type":"$type","settings":$settings}}"""
        val blocks = listOf(
            block(1, "card-slider", """{"section_title":"Mixed","content":{"items":[{"item":{"podcast":"p"}},{"item":{"article":"a"}}]}}"""),
            block(2, "stream", """{"hide":true,"stream":"s"}"""),
            block(3, "unknown", "{}"),
            block(4, "card", """{"title":"T","item":{"podcast":"p"}}"""))
        val page = gson.fromJson("""{"data":{"id":7,"blocks":{"data":[${blocks.joinToString(",")}]}}}""", HomePageDataGson::class.java).getPage()
        // Only blocks 1 and 4 survive: the stream block with hide set to true and the block of
        // unknown type are both dropped.
        assertEquals(listOf(1L, 4L), page.blocks!!.map { it.id })
        // Slider items keep their order and become a podcast or an article by the key each item
        // carries.
        assertEquals(listOf(WMTPaidPodcast::class, WmtPaidArticle::class), (page.blocks!![0] as CardSliderBlock).content.map { it::class })
        assertTrue((page.blocks!![1] as SinglePaidContentBlock).content is WMTPaidPodcast)
    }

    @Test
    fun downloadStatesMapToRowsAndNotifications() {
        // A fixed request id and URI with the given state and metadata bytes. The failure reason
        // is set only for STATE_FAILED, and progress is always 39.6 %.
        fun download(state: Int, data: String) = Download(DownloadRequest.Builder("season-preview", android.net.Uri.parse("http://h/v.m3u8"))
            .setData(data.toByteArray()).build(), state, 0, 0, 1000, 0, if (state == Download.STATE_FAILED) Download.FAILURE_REASON_UNKNOWN else 0, DownloadProgress().apply { percentDownloaded = 39.6f })
        val meta = """{"title":"Season Preview","imageUrl":"u","duration":"00:01"}"""
        val d = WMTPaidDownload.fromDownload(download(Download.STATE_DOWNLOADING, meta))
        // Title and duration come from the metadata JSON, and 39.6 % shows as 40.
        assertEquals(listOf<Any?>("Season Preview", 40, "00:01"), listOf(d.title, d.downloadPercents, d.duration))
        // With empty data the title falls back to the request id.
        assertEquals("season-preview", WMTPaidDownload.fromDownload(download(Download.STATE_QUEUED, "")).title)
        // a row shows a done mark, a warning, a bar with the percentage or a spinning one
        val parent = android.widget.FrameLayout(android.view.ContextThemeWrapper(app, R.style.Theme_WMTPaidPlus))
        // Each call creates and binds a new holder, so no state is carried from one check to the
        // next.
        fun row(state: Int) = WMTPaidDownloadsAdapter({}, {}).onCreateViewHolder(parent, 0).apply { bind(d.copy(state = state)) }.itemView
        fun icon(state: Int) = row(state).findViewById<android.widget.ImageView>(R.id.iv_done).takeIf { it.visibility == View.VISIBLE }?.let { shadowOf(it.drawable).createdFromResId }
        fun bar(state: Int) = row(state).findViewById<CircularProgressIndicator>(R.id.progress).takeIf { it.visibility == View.VISIBLE }?.let { if (it.isIndeterminate) -1 else it.progress }
        // A check for completed, a warning for failed, and no mark while downloading or queued.
        assertEquals(listOf(R.drawable.ic_check_white, R.drawable.ic_baseline_warning_24, null, null),
            listOf(Download.STATE_COMPLETED, Download.STATE_FAILED, Download.STATE_DOWNLOADING, Download.STATE_QUEUED).map { icon(it) })
        // null means the bar is hidden and -1 means it spins: stopped keeps the 40 % bar, queued
        // spins.
        assertEquals(listOf(null, null, 40, 40, -1), listOf(Download.STATE_COMPLETED, Download.STATE_FAILED,
            Download.STATE_DOWNLOADING, Download.STATE_STOPPED, Download.STATE_QUEUED).map { bar(it) })
        // the service's notice of a finished download: a check when done, a warning when it failed
        val helper = TerminalStateNotificationHelper(app, DownloadNotificationHelper(app, "download_channel"), 1)
        val dm = WMTDownloadUtil.getDownloadManager(app)
        helper.onDownloadChanged(dm, download(Download.STATE_COMPLETED, meta), null)
        helper.onDownloadChanged(dm, download(Download.STATE_FAILED, meta), null)
        val nm = shadowOf(app.getSystemService(android.app.NotificationManager::class.java))
        assertEquals(listOf(R.drawable.ic_round_check, R.drawable.ic_baseline_warning_24), listOf(1, 2).map { nm.getNotification(it).smallIcon.resId })
    }

    @Test
    fun moreOpensCmsPage() {
        signedIn()
        tap("More")
        at(R.id.wmtPaidMoreFragment)
        tap("Originals")
        at(R.id.wmtPaidPageFragment)
        shows("Bowl Announcement")
    }

    @Test
    fun newReleasesAndSearchPage() {
        signedIn()
        tap("New Releases")
        at(R.id.newReleasesFragment)
        shows("Bowl Announcement")
        fragment().onOptionsItemSelected(RoboMenuItem(R.id.action_plus_search))
        at(R.id.WMTPaidSearchFragment)
        waitFor { activity.findViewById<EditText>(R.id.et_search) != null }
        val search = activity.findViewById<EditText>(R.id.et_search)
        search.setText("practice")
        search.onEditorAction(android.view.inputmethod.EditorInfo.IME_ACTION_SEARCH)
        shows("Practice Day")
        // An exact match, because "Bowl Announcement" must not be one of the results for this
        // query.
        assertTrue(texts().none { it == "Bowl Announcement" })
        // 26 drills: the second page loads when the list is scrolled to its end
        search.setText("drill")
        search.onEditorAction(android.view.inputmethod.EditorInfo.IME_ACTION_SEARCH)
        val list = activity.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.list_search)
        // The first page holds 25 results, and the fling to the end asks for the second page.
        // settle allows up to 60 for the 26th item to arrive.
        waitFor { list.adapter?.itemCount == 25 }
        list.fling(0, 20000)
        settle(60) { list.adapter?.itemCount == 26 }
        // Brings index 25, the last row, on screen so its text can be found.
        list.scrollToPosition(25)
        shows("Drill 1")
    }

    @Test
    fun episodeShowsRecommendationsAndPlays() {
        signedIn()
        tap("Game Recap: Northfield")
        at(R.id.plusEpisodeFragment)
        shows("Every score from the win.")
        shows("Free Highlights")
        activity.findViewById<View>(R.id.btn_watch_now).performClick()
        at(R.id.plusPlayerFragment)
        // The player is handed the episode's HLS media from the test data.
        assertTrue(playing().endsWith("/media/video.m3u8"))
    }

    @Test
    fun playerMovesOnToNextVideoAndEndsAfterLast() {
        signedIn()
        tap("Game Recap: Northfield")
        shows("Every score from the win.")
        activity.findViewById<View>(R.id.btn_watch_now).performClick()
        at(R.id.plusPlayerFragment)
        playing()
        // The view model is fetched with the player fragment as its owner, to read which video the
        // queue is on.
        val vm = androidx.lifecycle.ViewModelProvider(fragment())[PaidPlayerViewModel::class.java]
        // the video ends, "Up next" names its recommendation, which plays when the 10 s run out
        settle(60) { texts().containsAll(listOf("Up next", "Free Highlights")) }
        settle(60) { vm.videoEntity.value?.mData?.slug == "free-highlights" }
        // after the last one the queue ends and the player closes
        settle(60) { nav.currentDestination?.id == R.id.plusEpisodeFragment }
    }

    @Test
    fun watchAndDownloadAreRefusedWithoutSubscription() {
        signedIn("visitor@example.com", "visitor-pass")
        assertEquals(R.drawable.ic_lock_white, coverIcon(0, "Season Preview"))
        // Negative position: the last cover, a free item, plays even for the visitor.
        assertEquals(R.drawable.ic_round_play, coverIcon(-1, "Free Highlights"))
        // Scrolls back up so the recap cover can be tapped.
        coverIcon(0, "Season Preview") // back to the top
        tap("Game Recap: Northfield")
        at(R.id.plusEpisodeFragment)
        shows("Every score from the win.")
        activity.findViewById<View>(R.id.btn_download).performClick()
        shows(app.getString(R.string.access_error_msg))
        activity.findViewById<View>(R.id.btn_watch_now).performClick()
        // Sleeps, then drains the main looper, so a dialog posted late would already be showing
        // when the next line checks.
        Thread.sleep(1000); shadowOf(android.os.Looper.getMainLooper()).idle()
        assertEquals(null, org.robolectric.shadows.ShadowDialog.getLatestDialog()) // no choice of download quality
        assertEquals(R.id.plusEpisodeFragment, nav.currentDestination?.id)
    }

    @Test
    fun podcastEpisodesBySeasonInOrderOrAllWithoutSeasons() {
        signedIn()
        // Navigates straight to the podcast screen with the arguments its entry point would pass.
        nav.navigate(R.id.podcastFragment, bundleOf("slug" to "locker-room-talk", "title" to "Locker Room Talk"))
        // episode titles in the list, without their durations
        fun episodes() = activity.findViewById<View>(R.id.list_episodes)?.let { visibleTexts(it) }?.filter { !it.contains(":") }
        waitFor { episodes() == listOf("Kickoff", "Midseason") }
        // Index 1 picks the second season, which has one episode.
        activity.findViewById<android.widget.Spinner>(R.id.spinner_seasons).setSelection(1)
        waitFor { episodes() == listOf("Bowl Week") }
        nav.navigate(R.id.podcastFragment, bundleOf("slug" to "coach-corner", "title" to "Coach Corner"))
        waitFor { episodes() == listOf("Part One", "Part Two", "Part Three") }
        // A podcast without seasons lists all its episodes and hides the season picker.
        assertFalse(activity.findViewById<View>(R.id.spinner_seasons).isShown)
    }

    @Test
    fun streamAndPodcastPlay() {
        signedIn()
        nav.navigate(R.id.streamFragment, bundleOf("slug" to "live-pregame"))
        shows("Live Pregame Show")
        activity.findViewById<View>(R.id.btn_watch_now).performClick()
        at(R.id.streamPlayerFragment)
        assertTrue(playing().endsWith("/media/sound.wav"))
        nav.navigate(R.id.podcastFragment, bundleOf("slug" to "locker-room-talk", "title" to "Locker Room Talk"))
        shows("Kickoff")
        shows("Midseason")
        tap("Midseason")
        at(R.id.podcastPlayerFragment)
        assertTrue(playing().endsWith("/media/sound.wav"))
    }

    @Test
    fun articleOpensAndVideoLinkOpensEpisode() {
        signedIn()
        val base = "http://127.0.0.1:8099"
        nav.navigate(R.id.WMTPaidWebPageFragment, bundleOf("url" to "$base/articles/welcome"))
        waitFor { activity.findViewById<android.webkit.WebView>(R.id.webview) != null }
        val web = activity.findViewById<android.webkit.WebView>(R.id.webview)
        waitFor { shadowOf(web).lastLoadedUrl == "$base/articles/welcome" }
        // true means the WebView client handles the video link itself and opens the episode inside
        // the app.
        assertTrue(shadowOf(web).webViewClient.shouldOverrideUrlLoading(web, "$base/videos/season-preview"))
        at(R.id.plusEpisodeFragment)
        shows("A look ahead at the season.")
    }

    @Test
    fun downloadShowsProgressCompletesAndIsDeleted() {
        signedIn()
        nav.navigate(R.id.plusEpisodeFragment, bundleOf("slug" to "season-preview"))
        shows("A look ahead at the season.")
        activity.findViewById<View>(R.id.btn_download).performClick()
        // Downloading first offers a quality dialog, and position 0 picks its first entry.
        waitFor { org.robolectric.shadows.ShadowDialog.getLatestDialog() != null }
        (org.robolectric.shadows.ShadowDialog.getLatestDialog() as androidx.appcompat.app.AlertDialog).listView.performItemClick(null, 0, 0)
        // held in the queue (as a slow network would) until the list shows its progress; paused after
        // the service's create, which resumes the manager
        val service = Robolectric.buildService(WMTDownloadService::class.java, shadowOf(app).nextStartedService).create()
        val downloads = WMTDownloadUtil.getDownloadManager(app).apply { pauseDownloads() }
        service.startCommand(0, 1)
        tap("Downloads")
        at(R.id.WMTPaidDownloadsFragment)
        shows("Season Preview")
        // Only while paused is the progress bar sure to be seen. Resuming afterwards lets the
        // download finish.
        waitFor { activity.findViewById<View>(R.id.progress)?.isShown == true }
        downloads.resumeDownloads()
        // A longer wait for the done mark. On timeout the error lists the texts on screen and each
        // download's state and failure reason.
        try { waitFor(40) { activity.findViewById<View>(R.id.iv_done)?.isShown == true } } catch (e: IllegalStateException) { throw AssertionError("not done: ${texts()} ${digital.wmt.mobile.android.scgamecocks.gcplus.downloads.WMTDownloadUtil.getDownloadManager(app).currentDownloads.map { it.state to it.failureReason }}") }
        // Tapping the done mark asks for confirmation, and the positive button deletes the
        // download, which the next wait checks by the row's title disappearing.
        activity.findViewById<View>(R.id.iv_done).performClick()
        waitFor { org.robolectric.shadows.ShadowDialog.getLatestDialog()?.isShowing == true }
        (org.robolectric.shadows.ShadowDialog.getLatestDialog() as androidx.appcompat.app.AlertDialog).getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick()
        waitFor { texts().none { it == "Season Preview" } }
    }
}
