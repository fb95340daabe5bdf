/*
 * Robolectric tests that drive the light-show screens end to end, against the data set named by
 * the server rule. The launcher's drawer starts CUEActivity, and tones are fed in as JSON through
 * the engine's receiver callback. The top-level helpers open that activity, read its drawer menu
 * and move the main looper's clock, so that the show's delayed messages come due. While a show
 * plays, the tests sample the colour background, the torch mode, the media players, the vibrator
 * and the dialogs. Two tests call CUELightShowViewModel and LightShowFlashController directly with
 * hand-written flash JSON. The static CUE version type is set before each test, and the
 * version-split test overrides it before launch.
 */
package digital.wmt.mobile.android.scgamecocks

import android.Manifest
import com.selrodor.live.model.lightshow.Flash
import com.selrodor.live.viewmodel.lightshow.*
import android.widget.ImageView
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.ShadowCamera
import android.graphics.drawable.ColorDrawable
import android.view.View
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import com.google.android.material.navigation.NavigationView
import com.selrodor.engine.CUEEngine
import com.selrodor.live.CUEActivity
import android.os.Looper
import android.webkit.WebView
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.recyclerview.widget.RecyclerView
import com.selrodor.live.fragments.BaseLightShowFragment
import com.selrodor.live.fragments.CUEHomeWebFragment
import com.selrodor.live.fragments.CUELightShowFragment
import com.selrodor.live.fragments.CUEVersionType
import com.selrodor.live.utils.cue.CUESettings
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Before
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import com.selrodor.live.R as LR
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The launcher's drawer item Light show, then the activity it starts. */
fun openLightShow(before: (CUEActivity) -> Unit = {}): CUEActivity {
    val app = ApplicationProvider.getApplicationContext<App>()
    // Both permissions are granted before the launcher starts, so the activity built later finds
    // them already held.
    shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO, Manifest.permission.CAMERA)
    val main = launch().get()
    val label = main.getString(R.string.light_show_menu_label)
    // The drawer is never opened here, so the label is searched for with shown = false, including
    // views that are not on screen.
    waitFor { viewWithText(main.window.decorView, label, shown = false) != null }
    clickText(main.window.decorView, label, shown = false)
    // Robolectric only records the intent that the click asks for, so it is read back from the
    // shadow and the activity is built from it by hand.
    val intent = shadowOf(main).nextStartedActivity
    // before gets the activity after it is built but before setup() runs create, start and resume,
    // so hooks such as fragment callbacks are in place before any fragment exists.
    return Robolectric.buildActivity(CUEActivity::class.java, intent).also { before(it.get()) }.setup().get()
}

fun menuTitles(a: CUEActivity): List<String> {
    val menu = a.findViewById<NavigationView>(LR.id.cue_navigation_view).menu
    // Items are kept in menu order and hidden items are dropped, so the assertions on the list
    // compare only what the user sees.
    return (0 until menu.size()).map { menu.getItem(it) }.filter { it.isVisible }.map { it.title.toString() }
}

/** The engine's receiver callback, as the tone detector would call it. */
fun hear(trigger: String) {
    // Calling run before a receiver callback is set would dereference null, so this waits for it
    // first.
    waitFor { CUEEngine.getInstance().receiverCallback != null }
    // A latency of 0 means that only the trigger's own offset decides where the show starts.
    CUEEngine.getInstance().receiverCallback.run("""{"mode":"trigger","raw-indices":"$trigger","latency_ms":0}""")
}

/** The launcher's light show with its data (the drawer lists the data's menu). */
fun openedLightShow(): CUEActivity = openLightShow().also { a -> waitFor { menuTitles(a).contains("Fan Page") } }

/** waitFor with the looper clock moving on: shows and rank polls time themselves with delayed messages. */
fun playShow(seconds: Int = 15, done: () -> Boolean) = waitFor(seconds) {
    // Each poll moves the main looper's clock 25 ms on and runs what came due, which lets shows
    // that time themselves with delayed messages advance while waiting.
    shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(25))
    // runCatching drops any exception raised while idling a background looper, so one failing
    // looper does not end the wait.
    ShadowLooper.getAllLoopers().filter { it != Looper.getMainLooper() }.forEach { runCatching { shadowOf(it).idle() } }
    done()
}

/**
 * Each test method gets a new instance under JUnit 4, so torchStates starts empty in every test.
 */
@RunWith(RobolectricTestRunner::class)
class LightShowTest {
    @get:Rule val server = ServerRule("data-light-show")

    /**
     * curCUEVersionType is a static value that outlives a single test, so it is reset here;
     * versionSplitShowsTheWaitHomeThenTheWebHome sets its own value afterwards.
     */
    @Before fun native() { CUELightShowFragment.curCUEVersionType = CUEVersionType.VERSION1_0 }

    private val app get() = ApplicationProvider.getApplicationContext<App>()

    /** The CUE activity with its drawer built from the data. */
    /** Picks a drawer item as the user does: open the drawer, tap the item, the drawer closes. */
    private fun pick(a: CUEActivity, id: Int) {
        val drawer = a.findViewById<DrawerLayout>(LR.id.cue_drawer_layout)
        // false turns off the animation, so the drawer is open at once without any drawing.
        drawer.openDrawer(GravityCompat.START, false)
        // With flags 0, performIdentifierAction runs the item's selection handler just as a tap on
        // the row would.
        a.findViewById<NavigationView>(LR.id.cue_navigation_view).menu.performIdentifierAction(id, 0)
        drawer.closeDrawer(GravityCompat.START, false)
        // The fragment work that the item posted runs here, before the caller looks at the screen.
        idle()
    }

    /**
     * Only runs messages that are already due and leaves the clock where it is; playShow is the
     * one that moves time on.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /**
     * Gives null when the view is absent or its background is not a ColorDrawable, so the sets of
     * seen colours can hold null.
     */
    private fun color(a: CUEActivity) = (a.findViewById<View?>(LR.id.light_show_color_background)?.background as? ColorDrawable)?.color

    /** Colours of the show screen sampled until [last] shows, then until the show is over. */
    private fun watchShow(a: CUEActivity, last: Int, each: () -> Unit = {}): Set<Int?> {
        // A set is used, so each colour is counted once however many polls show it.
        val seen = mutableSetOf<Int?>()
        // First phase: poll until the colour [last] has appeared, calling each on every poll.
        playShow { each(); seen += color(a); last in seen }
        // The running show is the first BaseLightShowFragment among the children of the
        // cue_fragment host; the !! fails the test if that host fragment is missing.
        val frag = a.supportFragmentManager.findFragmentById(LR.id.cue_fragment)!!.childFragmentManager.fragments
            .filterIsInstance<BaseLightShowFragment>().first()
        // Second phase: keep sampling until the fragment reports that it is no longer running, so
        // colours after [last] are recorded too.
        playShow { each(); seen += color(a); !frag.isRunning }
        return seen
    }

    /**
     * Records one flash mode for each TorchRequest, in the order the requests were observed.
     */
    private val torchStates = mutableListOf<String>()

    /**
     * The host's part: a back camera with a torch, and the show screen's camera surface ready. The
     * torch is read as each torch request is handled (into [torchStates]): one looper idle runs a
     * whole colour fade, so looks between idles can miss a short torch flash.
     */
    private fun backCameraWithTorch(a: CUEActivity): android.hardware.Camera.Parameters {
        // Declares a camera flash on the package manager, so a check for the feature finds it.
        shadowOf(app.packageManager).setSystemFeature(android.content.pm.PackageManager.FEATURE_CAMERA_FLASH, true)
        // Facing 0 is Camera.CameraInfo.CAMERA_FACING_BACK, which registers camera 0 as a back
        // camera.
        ShadowCamera.addCameraInfo(0, android.hardware.Camera.CameraInfo().apply { facing = 0 })
        val params = android.hardware.Camera.open(0).parameters
        // Only "off" and "torch" are offered, so any other flash mode set on these parameters is
        // not among the supported ones.
        shadowOf(params).setSupportedFlashModes("off", "torch")
        val frag = a.supportFragmentManager.findFragmentById(LR.id.cue_fragment)!!.childFragmentManager.fragments
            .filterIsInstance<BaseLightShowFragment>().first()
        // No real surface is ever created here, so the texture listener is called directly with a
        // new SurfaceTexture sized 1080 by 1920.
        frag.requireView().findViewById<android.view.TextureView>(LR.id.cue_texture_view).surfaceTextureListener!!
            .onSurfaceTextureAvailable(android.graphics.SurfaceTexture(0), 1080, 1920)
        // ViewModelProvider(a) returns the activity-scoped instance, so this observer sees the
        // requests posted on that instance.
        androidx.lifecycle.ViewModelProvider(a)[CUELightShowViewModel::class.java].request.observeForever {
            if (it !is TorchRequest) return@observeForever
            // The torch work queued on the cue-flashlight thread is run before the mode is read,
            // so the recorded mode is the one that request left behind.
            ShadowLooper.getAllLoopers().filter { l -> l.thread.name == "cue-flashlight" }.forEach { l -> shadowOf(l).idle() }
            torchStates += params.flashMode
        }
        return params
    }

    private fun texts(a: CUEActivity) = visibleTexts(a.window.decorView)

    @Test
    fun drawerOpensLightShowWithItsData() {
        val a = openedLightShow()
        // This checks the exact titles and their order, including the data-built Fan Page entry
        // after the built-in items.
        assertEquals(listOf("Show", "Demo", "Need help?", "About", "Fan Page"), menuTitles(a))
        val header = a.findViewById<NavigationView>(LR.id.cue_navigation_view).getHeaderView(0)
        // The header's colour comes from the data as an opaque ARGB value.
        assertEquals(0xFF336699.toInt(), (header.findViewById<View>(LR.id.cue_navigation_header).background as ColorDrawable).color)
        assertTrue(texts(a).contains("Turn your volume up"))
    }

    @Test
    fun heardTonePlaysTheShowThenAsksForReview() {
        // the host's part: media the player knows
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(600, 0) }
        val players = mutableListOf<ShadowMediaPlayer>()
        // Every player created from now on is collected, so later polls can check whether any of
        // them reached STARTED.
        ShadowMediaPlayer.setCreateListener { _, p -> players += p }
        val a = openedLightShow()
        // The camera and torch have to be ready before the tone, or the torch request would find
        // no camera.
        val torch = backCameraWithTorch(a)
        var image = false; var sound = false
        hear("1.2.3")
        // Colours are watched until white shows and then until the show ends; on each poll the
        // image and sound flags latch to true once seen.
        val seen = watchShow(a, 0xFFFFFFFF.toInt()) {
            image = image || a.findViewById<ImageView>(LR.id.light_show_image_foreground).drawable != null
            sound = sound || players.any { it.state == ShadowMediaPlayer.State.STARTED }
        }
        assertTrue(image && sound)
        // Exactly one torch request was handled, and the mode was torch at the moment it was read.
        assertEquals(listOf("torch"), torchStates)
        // Once the show is over, the shared parameters show the torch off again.
        assertEquals("off", torch.flashMode)
        assertTrue(seen.contains(0xFFFF0000.toInt()))
        val vibrator = a.getSystemService(android.os.Vibrator::class.java)
        // A vibrator that recorded a positive duration shows that a vibrate flash ran.
        assertTrue(shadowOf(vibrator).milliseconds > 0)
        // no section picked: the section flashes are not played
        assertFalse(seen.contains(0xFF00FF00.toInt()) || seen.contains(0xFF0000FF.toInt()))
        // The review dialog appears only after the show, so the clock keeps moving until it is
        // showing.
        playShow { ShadowDialog.getLatestDialog()?.isShowing == true }
        val review = ShadowDialog.getLatestDialog() as android.app.AlertDialog
        review.findViewById<android.widget.RatingBar>(LR.id.cue_rating_value).rating = 5f
        // a good rating goes on to the store's review flow (no store here: it ends quietly)
        review.getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick()
        // The dialog has to close within the shorter limit of 3 once the positive button is
        // tapped.
        playShow(3) { !review.isShowing }
    }

    @Test
    fun sectionSelectorFiltersFlashesAndLateToneSkipsPast() {
        val a = openedLightShow()
        val list = a.findViewById<RecyclerView>(LR.id.cue_section_selector_list)
        // The data defines two sections, so the adapter should report two rows.
        waitFor { list.adapter?.itemCount == 2 }
        // the row of [section] after a layout pass (rows rebind to the adapter's selection)
        fun row(section: String): TextView {
            // Without a measure and layout pass the RecyclerView would bind no rows, and the
            // lookup by text would find nothing.
            list.measure(0, 0); list.layout(0, 0, 1000, 1000)
            return viewWithText(list, section, shown = false) as TextView
        }
        // Section 10 is picked and then Section 2, so the selection has to move from the first
        // pick to the second.
        for (section in listOf("Section 10", "Section 2")) row(section).performClick()
        // only the last pick looks chosen
        assertEquals(listOf(false, true), listOf("Section 10", "Section 2").map { row(it).isSelected })
        assertNotEquals(row("Section 10").currentTextColor, row("Section 2").currentTextColor)
        a.findViewById<View>(LR.id.cue_section_selector_submit).performClick()
        // Submitting stores the chosen section in CUESettings, where the show later reads it.
        assertEquals("Section 2", CUESettings.get(a).section)
        hear("1.2.4") // 1500 ms into the show
        val seen = watchShow(a, 0xFF00FF00.toInt())
        // Red and blue belong outside the chosen section or before the joining point, so neither
        // may appear while green plays.
        assertFalse(seen.contains(0xFFFF0000.toInt()) || seen.contains(0xFF0000FF.toInt()))
    }

    @Test
    fun infoPageShowsDataAndKeyAfterSevenTaps() {
        val a = openedLightShow()
        pick(a, LR.id.nav_info)
        waitFor { texts(a).contains("Test Show") }
        assertTrue(texts(a).containsAll(listOf("Lights up", "Hold your phone up.", "No flash photos.")))
        // The main looper is idled after each tap, so each click's posted work runs before the
        // next click; the dialog is expected only after the seventh tap.
        repeat(7) { a.findViewById<View>(LR.id.cueinfo_version).performClick(); idle() }
        waitFor { ShadowDialog.getLatestDialog()?.isShowing == true }
        assertEquals("cue-placeholder-client-key",
            ShadowDialog.getLatestDialog().findViewById<TextView>(android.R.id.message).text.toString())
    }

    @Test
    fun demoListPlaysTheDemoShow() {
        val a = openedLightShow()
        pick(a, LR.id.nav_demo)
        val title = a.getString(LR.string.cue_demo_lightshow_title)
        waitFor { viewWithText(a.window.decorView, title, shown = false) != null }
        // The idle lets the row's selection settle before submit is tapped.
        clickText(a.window.decorView, title, shown = false); idle()
        a.findViewById<View>(LR.id.cue_demo_submit).performClick()
        val seen = mutableSetOf<Int?>()
        // The test passes once yellow, the demo show's colour, appears within the wait; no other
        // assertion follows.
        playShow { seen += color(a); 0xFFFFFF00.toInt() in seen }
    }

    @Test
    fun helpInstructionsAndCustomPageOpen() {
        val a = openedLightShow()
        pick(a, LR.id.nav_help)
        waitFor { texts(a).contains("Why?") }
        pick(a, LR.id.nav_live)
        // The instructions button is looked for only after the live page has been picked again.
        waitFor { a.findViewById<View>(LR.id.cue_ls_instructions)?.isShown == true }
        a.findViewById<View>(LR.id.cue_ls_instructions).performClick(); idle()
        waitFor { texts(a).contains("Volume up") }
        // This picks the menu item with id 1; the next lines expect the Fan Page text and its web
        // page.
        pick(a, 1)
        waitFor { texts(a).contains("Fan Page") }
        assertEquals("http://127.0.0.1:8099/media/page.html",
            shadowOf(a.findViewById<WebView>(LR.id.cue_webview)).lastLoadedUrl)
    }

    @Test
    fun versionSplitShowsTheWaitHomeThenTheWebHome() {
        // Overrides the value set in @Before, so the activity starts without a decided version.
        CUELightShowFragment.curCUEVersionType = CUEVersionType.UNDEFINED
        val homes = mutableListOf<String>()
        // The callbacks are registered through the before hook, ahead of setup, so the first home
        // fragment is not missed; true also reports fragments nested in child managers.
        val a = openLightShow { it.supportFragmentManager.registerFragmentLifecycleCallbacks(object : androidx.fragment.app.FragmentManager.FragmentLifecycleCallbacks() {
            override fun onFragmentViewCreated(fm: androidx.fragment.app.FragmentManager, f: androidx.fragment.app.Fragment, v: View, b: android.os.Bundle?) {
                if (f is CUELightShowFragment) homes += f.javaClass.simpleName
            }
        }, true) }
        // Loading the data is what moves the version to VERSION2_0.
        waitFor { CUELightShowFragment.curCUEVersionType == CUEVersionType.VERSION2_0 }
        // The web home has to load the data's page into the activity's showWebView.
        waitFor { shadowOf(a.showWebView).lastLoadedUrl == "http://127.0.0.1:8099/media/page.html" }
        assertTrue(a.supportFragmentManager.findFragmentById(LR.id.cue_fragment)!!.childFragmentManager.fragments.any { it is CUEHomeWebFragment })
        // until the data decides the version, the wait home stands
        assertEquals(listOf("CUEHomeWaitFragment", "CUEHomeWebFragment"), homes)
    }

    @Test
    fun lateToneSkipsEndedFlashesKeepingTheLastColour() {
        // the trigger's offset plus the detection latency put the start 1200 ms back: the flashes
        // ended by then are skipped (the last colour is kept), other sections' flashes never play
        val data = com.google.gson.Gson().fromJson("""{"services":{"lightShows":[{"service":{"id":1,"triggers":{"t":1000}},
            "lightShowJson":[{"type":7,"startTime":0,"duration":1000,"color":"#FFFF0000"},{"type":5,"startTime":0,"duration":1100},
            {"type":7,"startTime":1000,"duration":1000,"color":"#FF00FF00","sections":["B"]},
            {"type":7,"startTime":1500,"duration":1000,"color":"#FF0000FF"},
            {"type":1,"startTime":2000,"duration":500,"on":true,"sections":["A"]}]}]}}""", com.selrodor.live.model.CUEData::class.java)
        // Built straight from the application, this view model has no screen attached, and its
        // requests are observed directly.
        val vm = CUELightShowViewModel(app)
        val sent = mutableListOf<CUELightShowRequest>()
        vm.request.observeForever { sent += it }
        val show = data.services.lightShows!![0]
        // The tone starts 1200 ms into the show for section A: red (0 to 1000) has ended but is
        // kept as the last colour, the vibrate flash (to 1100) is skipped, green is section B
        // only, and blue (1500) and the torch (2000) are still ahead.
        assertTrue(vm.playTone(data, com.selrodor.live.model.CUETone.fromTrigger(show, "t", 200, System.currentTimeMillis()), "A"))
        // Two seconds on the clock covers the torch flash, 800 ms past the starting point.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(2))
        // The types are red and blue colour flashes followed by the section A torch.
        assertEquals(listOf(7, 7, 1), sent.map { it.type })
        // Only the first two requests are colours, so only those are cast to ColorRequest.
        assertEquals(listOf(0xFFFF0000.toInt(), 0xFF0000FF.toInt()), sent.take(2).map { (it as ColorRequest).animation.end })
    }

    @Test
    fun flashTypesMapToTheirRequests() {
        val sent = mutableListOf<CUELightShowRequest>()
        val controller = LightShowFlashController { sent += it }
        // Types that need a field get one here, such as a trigger, a URL, a colour or a colour
        // list; the other types need only type and duration.
        val extra = mapOf(4 to ""","trigger":"1.2.3"""", 6 to ""","url":"http://x/"""", 7 to ""","color":"#FF0000"""",
            8 to ""","url":"http://x/i.png"""", 9 to ""","url":"http://x/s.wav"""", 10 to ""","url":"http://x/s.wav"""",
            12 to ""","colors":["#FFFFFF"]""")
        // Types 1 through 13 are each processed once, in order, with the same first argument.
        for (type in 1..13) controller.processFlash(2,
            com.google.gson.Gson().fromJson("""{"type":$type,"duration":500${extra[type] ?: ""}}""", Flash::class.java))
        // Only 1 through 12 come out, so type 13 produces no request.
        assertEquals((1..12).toList(), sent.map { it.type })
        // The classes line up one for one with the types 1 through 12 above.
        assertEquals(listOf(TorchRequest::class, StrobeRequest::class, ToneRequest::class, TriggerRequest::class,
            VibrateRequest::class, LinkRequest::class, ColorRequest::class, ImageRequest::class, PlayRequest::class,
            PrefetchRequest::class, ScoreRequest::class, ScreenStrobeRequest::class), sent.map { it::class })
    }
}
