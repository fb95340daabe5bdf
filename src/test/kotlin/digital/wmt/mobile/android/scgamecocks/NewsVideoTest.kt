/*
 * Robolectric tests of the news list, web articles, the video library filters, the video player
 * and video embed links, run on a screen 1200dp tall against the data-news-web server data.
 * MainScreen wraps one launch: it clears the first-launch flag, launches, and waits for the
 * navigation controller to reach home. The tests then move through screens with until, tap, drawer
 * and started. Started activities are only recorded by Robolectric, so started reads the recorded
 * intents and startedVideo builds VideoActivity from one by hand.
 */
package digital.wmt.mobile.android.scgamecocks

import android.content.Intent
import android.net.Uri
import android.view.View
import android.webkit.WebView
import android.widget.Spinner
import android.widget.TextView
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.ui.PlayerView
import digital.wmt.mobile.android.scgamecocks.data.model.SingleVideoBlock
import digital.wmt.mobile.android.scgamecocks.ui.settings.VideoAutoplayPref
import digital.wmt.mobile.android.scgamecocks.ui.videos.VideoActivity
import digital.wmt.mobile.android.scgamecocks.utils.Prefs
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** A later launch of the app on the home screen, with waiting and tapping as a user would. */
class MainScreen {
    val a: MainActivity

    init {
        // The flag is stored before launch(), so the app starts with it already set.
        Prefs.setFirstLaunch(false, ApplicationProvider.getApplicationContext())
        a = launch().get()
        // Waits until home is the current destination, so each test starts from the home screen.
        until { nav().currentDestination?.id == R.id.homeFragment }
    }

    fun nav() = (a.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment).navController
    fun texts(root: View = a.window.decorView) = visibleTexts(root)

    /** Waits with the clock moving on (the splash goes home after a delay). */
    fun until(done: () -> Boolean) = try {
        settle(40, done)
    } catch (e: IllegalStateException) { throw AssertionError("timed out; screen shows " + texts()) }

    fun tap(text: String, root: View = a.window.decorView, shown: Boolean = true) {
        // Waits for the text to be present before clicking, so a tap never goes to a screen that
        // is still loading.
        until { viewWithText(root, text, shown) != null }
        clickText(root, text, shown)
    }

    /**
     * Selects the activity's options item by id through the shadow, with no toolbar drawing
     * needed.
     */
    fun menu(id: Int) = shadowOf(a).clickMenuItem(id)

    /** An item of the drawer, opened by the toolbar's menu button (its slide-in needs drawing, which does not run here). */
    fun drawer(item: String) {
        menu(R.id.action_menu)
        tap(item, a.findViewById<View>(R.id.list_side_menu)!!, shown = false)
    }

    /** The drawer's Videos item: the library, with its first page shown. */
    fun openVideos() {
        drawer("Videos")
        until { nav().currentDestination?.id == R.id.videosFragment && texts().contains("Football interview") }
    }

    /** Starts the activity that the app asked for last, as the system would. */
    fun started(what: (Intent) -> Boolean): Intent {
        var i: Intent? = null
        // Each poll takes the next recorded intent, and intents that fail what are thrown away;
        // until returns only once i has matched.
        until { i = shadowOf(a).nextStartedActivity; i?.let(what) == true }
        return i!!
    }

    fun startedVideo(): VideoActivity {
        val i = started { it.component?.className == VideoActivity::class.java.name }
        // The matching intent is used to build and set up VideoActivity, as the system would start
        // it.
        return Robolectric.buildActivity(VideoActivity::class.java, i).setup().get()
    }
}

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h1200dp")
class NewsVideoTest {
    @get:Rule val server = ServerRule("data-news-web")

    @Test
    fun newsListPagesAndOpensArticlesInWebViewAndVideosInPlayer() {
        val s = MainScreen()
        s.until { s.a.findViewById<View>(R.id.tv_see_all)?.isShown == true }
        s.a.findViewById<View>(R.id.tv_see_all)!!.performClick()
        val list = { s.a.findViewById<RecyclerView>(R.id.list_news)!! }
        // The first page holds 25 items.
        s.until { s.nav().currentDestination?.id == R.id.newsFragment && list().adapter?.itemCount == 25 }
        // Texts containing " . " are left out, leaving the item titles in list order.
        assertEquals(listOf("Football highlights", "Soccer interview", "Football interview", "Story 26"),
            s.texts(list()).filter { !it.contains(" . ") }.take(4))
        // Flinging to the end loads the next page, which brings the count to 29.
        list().fling(0, 20000)
        s.until { list().adapter?.itemCount == 29 }

        // Story 26 is reached from the top of the list before it is tapped.
        list().scrollToPosition(0)
        s.tap("Story 26", list())
        s.until { s.nav().currentDestination?.id == R.id.webViewFragment }
        // The navigation argument and the WebView's loaded URL have to be the same article
        // address.
        assertEquals("http://127.0.0.1:8099/site/news/126", s.nav().currentBackStackEntry!!.arguments!!.getString("url"))
        assertEquals("http://127.0.0.1:8099/site/news/126", shadowOf(s.a.findViewById<WebView>(R.id.webview)!!).lastLoadedUrl)

        s.nav().popBackStack()
        s.until { s.nav().currentDestination?.id == R.id.newsFragment && s.a.findViewById<View>(R.id.list_news) != null }
        // A video item in the news list opens VideoActivity rather than the web view.
        s.tap("Football highlights", list())
        val v = s.startedVideo()
        s.until { v.findViewById<TextView>(R.id.tv_title)!!.text == "Football highlights" }
    }

    @Test
    fun videoLibraryFiltersBySportAndCategoryNewestFirst() {
        val s = MainScreen()
        s.openVideos()
        val list = s.a.findViewById<RecyclerView>(R.id.list_videos)!!
        val sports = s.a.findViewById<Spinner>(R.id.spinner_sports)!!
        val cats = s.a.findViewById<Spinner>(R.id.spinner_sort)!!
        assertEquals(listOf("Football highlights", "Soccer interview", "Football interview"), titles(s, list))
        // The spinners fill from the data; index 0 of each is the all choice.
        s.until { sports.adapter?.count == 4 && cats.adapter?.count == 3 }
        assertEquals("Football", sports.adapter.getItem(3))
        sports.setSelection(3)
        // Choosing Football keeps only football videos, newest first.
        s.until { titles(s, list) == listOf("Football highlights", "Football interview") }
        assertEquals("Interviews", cats.adapter.getItem(2))
        cats.setSelection(2)
        // Adding the Interviews category narrows the list to one video.
        s.until { titles(s, list) == listOf("Football interview") }
        // All sports, then the same sport again: the list follows each pick
        sports.setSelection(0)
        s.until { titles(s, list) == listOf("Soccer interview", "Football interview") }
        sports.setSelection(3)
        s.until { titles(s, list) == listOf("Football interview") }

        s.tap("Football interview", list)
        // The tapped video's id travels in the intent's videoId extra; -1 would mean that the
        // extra is missing.
        assertEquals(903L, s.started { it.hasExtra("videoId") }.getLongExtra("videoId", -1))
    }

    /**
     * Texts containing " . " are dropped, so only the titles are compared.
     */
    private fun titles(s: MainScreen, list: RecyclerView) =
        s.texts(list).filter { !it.contains(" . ") }

    @Test
    fun videoPlaysItsFileThroughExoPlayerAndListsRecommendations() {
        // Autoplay is stored before launch, so the player starts without a tap.
        Prefs.setVideoAutoplay(VideoAutoplayPref.On, ApplicationProvider.getApplicationContext())
        val s = MainScreen()
        s.openVideos()
        s.tap("Football highlights")
        val v = s.startedVideo()
        val player = v.findViewById<PlayerView>(R.id.video_player)!!
        // the one-second file may play to its end between two looks
        try { s.until { player.player?.let { it.isPlaying || it.playbackState == Player.STATE_ENDED && it.currentPosition > 0 } == true } } catch (e: AssertionError) {
            val p = player.player
            throw AssertionError("state ${p?.playbackState} ${p?.playerError} ready ${p?.playWhenReady} at ${p?.currentPosition}", e)
        }
        // The player's media item points at the sound file on the test server.
        assertEquals(Uri.parse("http://127.0.0.1:8099/media/sound.wav"), player.player!!.currentMediaItem!!.localConfiguration!!.uri)
        s.until { s.texts(v.findViewById<View>(R.id.list_videos)!!).contains("Football interview") }
        // another sport's video and the one playing are not recommended
        assertTrue(s.texts(v.findViewById<View>(R.id.list_videos)!!).none { it == "Soccer interview" || it == "Football highlights" })
    }

    @Test
    fun embedUrlsForYouTubeAndFacebookSources() {
        val s = MainScreen()
        s.openVideos()
        s.tap("Soccer interview")
        val v = s.startedVideo()
        val web = v.findViewById<WebView>(R.id.video_webview)!!
        s.until { shadowOf(web).lastLoadedUrl != null }
        // A YouTube source plays in the web view as an embed URL with its query flags.
        assertEquals("https://www.youtube.com/embed/abc123?rel=1&autoplay=1&showinfo=1&controls=1", shadowOf(web).lastLoadedUrl)
        // The ExoPlayer view stays hidden for embedded sources.
        assertEquals(View.GONE, v.findViewById<View>(R.id.video_player)!!.visibility)

        // Builds a block that has only a URL and a type, to call getVideoEmbeddedLink on its own.
        fun link(type: String, url: String) = SingleVideoBlock(1, 1, null, null, url, null, null, null, type = type).getVideoEmbeddedLink()
        // Both the short youtu.be form and the embed form become the same embed URL with the same
        // flags.
        assertEquals("https://www.youtube.com/embed/xyz?rel=1&autoplay=1&showinfo=1&controls=1", link("youtube", "https://youtu.be/xyz"))
        assertEquals("https://www.youtube.com/embed/xyz?rel=1&autoplay=1&showinfo=1&controls=1", link("youtube", "https://www.youtube.com/embed/xyz"))
        // A channel URL has no video id to embed, so it comes back unchanged.
        assertEquals("https://www.youtube.com/channel/xyz", link("youtube", "https://www.youtube.com/channel/xyz"))
        // A Facebook URL is URL-encoded into the href parameter of the video.php embed.
        assertTrue(link("facebook", "https://www.facebook.com/v/1?a=b")!!.contains("video.php?href=https%3A%2F%2Fwww.facebook.com%2Fv%2F1%3Fa%3Db&"))
    }
}
