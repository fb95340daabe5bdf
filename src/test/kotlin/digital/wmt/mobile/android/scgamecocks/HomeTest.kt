/*
 * Drives the home tab against the data-home server data. launchHome marks the app as launched
 * before, sets the home filter, saves one sport's local info, starts MainActivity and waits for
 * the given texts. One test checks the order of the feed's texts, then downloads and opens the
 * PDF. Another flips the gameday switch under the MyTeams filter. A third calls the repository
 * directly as two signed-in users to compare the page blocks each one gets.
 */
package digital.wmt.mobile.android.scgamecocks

import android.os.Looper
import android.util.Base64
import android.view.View
import androidx.test.core.app.ApplicationProvider
import com.google.firebase.auth.FirebaseAuth
import digital.wmt.mobile.android.scgamecocks.data.db.DBHelper
import digital.wmt.mobile.android.scgamecocks.data.model.FeaturedEventBlock
import digital.wmt.mobile.android.scgamecocks.data.model.HomeBlockType.*
import digital.wmt.mobile.android.scgamecocks.data.model.SportLocalInfo
import digital.wmt.mobile.android.scgamecocks.data.repo.ConfigRepository
import digital.wmt.mobile.android.scgamecocks.ui.settings.HomeFilterPref
import digital.wmt.mobile.android.scgamecocks.utils.Prefs
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** Home tab on a later launch; the tall screen lays out every block of the list. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h4000dp")
class HomeTest {
    /**
     * Serves the data-home set.
     */
    @get:Rule val server = ServerRule("data-home")
    /**
     * A getter, so every use fetches the application context again.
     */
    private val app get() = ApplicationProvider.getApplicationContext<App>()

    /** Favourite: Football. The splash goes home after a delay, so the clock is moved on while waiting. */
    private fun launchHome(filter: HomeFilterPref, vararg until: String): MainActivity {
        // A later launch, so the app goes to home rather than the first-launch splash.
        Prefs.setFirstLaunch(false, app)
        Prefs.setHomeFilter(filter, app)
        // Written before the activity starts, so the home screen finds the favourite on its first
        // load.
        runBlocking { DBHelper.getInstance(app).database.getSportsDao().updateSportsLocalInfo(listOf(SportLocalInfo(1, true, false))) }
        // also runs the wait and still returns the activity to the caller.
        return launch().get().also { waitForText(it, *until) }
    }

    /**
     * Passes settle a limit of 40 and a check that succeeds only when every wanted text is visible
     * at the same time.
     */
    private fun waitForText(a: MainActivity, vararg texts: String) = settle(40) {
        visibleTexts(a.window.decorView).containsAll(texts.toList())
    }

    @Test
    fun homeFeedListsThePageBlocksInOrderAndOpensPdf() {
        val expected = arrayOf("Home", "Bowl game: Dec 30", "24", "17", "08:42", "Soccer draws at home", "Football wins the opener",
            "Results", "Lakeside State", "Top Videos", "Highlights: opener", "Home Jersey", "$89.99", "Quick Links", "Stadium Guide", "Game Notes")
        val a = launchHome(HomeFilterPref.TopNewsMyTeams, *expected)
        val texts = visibleTexts(a.window.decorView)
        var at = -1
        // Checks that the texts appear in order, each search starting just after the previous
        // match. For example, if "Home" is at 0 and "Bowl game: Dec 30" at 3, the search for "24"
        // begins at 4. A text listed twice must therefore appear twice.
        for (t in expected) { at = texts.subList(at + 1, texts.size).indexOf(t).let { i -> assertTrue("$t in $texts", i >= 0); at + 1 + i } }
        // not an article category, dated after tomorrow, an unknown block type, an empty shop, the wrapped block
        for (t in listOf("Uncategorised note", "Next year's story", "Not shown", "Empty shop", "Your year")) assertFalse(t, texts.contains(t))

        // Takes the first view whose text matches "PDF"; first() throws if there is none.
        val pdf = ArrayList<View>().also { a.window.decorView.findViewsWithText(it, "PDF", View.FIND_VIEWS_WITH_TEXT) }.first()
        pdf.performClick()
        var opened: android.content.Intent? = null
        // Each poll idles the main looper so posted work runs, and stops once the started intent
        // has the PDF MIME type.
        waitFor { shadowOf(Looper.getMainLooper()).idle(); opened = shadowOf(a).nextStartedActivity; opened?.type == "application/pdf" }
        // handed to a viewer through the FileProvider, downloaded whole
        assertEquals("digital.wmt.mobile.android.scgamecocks.fileprovider", opened!!.data!!.authority)
        // The file's length must equal the size of the served file, so a partial download fails
        // the test.
        assertEquals(596L, java.io.File(a.filesDir, "tmp_pdf.pdf").length())
    }

    @Test
    fun gamedaySwitchLoadsTheInVenuePageForMyTeams() {
        // Under MyTeams only the favourite's items show, so the other sport's news and the other
        // opponent must be missing.
        val a = launchHome(HomeFilterPref.MyTeams, "Quick Links", "Football wins the opener", "Riverton University")
        for (t in listOf("Soccer draws at home", "Lakeside State")) assertFalse(t, visibleTexts(a.window.decorView).contains(t))
        val toggle = a.findViewById<androidx.appcompat.widget.SwitchCompat>(R.id.sw_gameday)!!
        assertEquals("Game on", toggle.text)
        // The switch is clicked only after it becomes enabled.
        waitFor { shadowOf(Looper.getMainLooper()).idle(); toggle.isEnabled }
        toggle.performClick()
        waitForText(a, "In the stadium", "Parking Map", "Northfield College", "Football wins the opener")
        val texts = visibleTexts(a.window.decorView)
        // After the switch, the in-venue page replaces the regular blocks, so quick links and the
        // regular page's opponent are gone.
        for (t in listOf("Quick Links", "Pine Valley Tech", "Soccer draws at home")) assertFalse(t, texts.contains(t))
    }

    @Test
    fun pageBlocksSkipUnknownTypesEmptyShopsAndTheWrappedBlockForNonMembers() = runBlocking {
        val repo = ConfigRepository(app)
        // Builds a three-part token whose middle part is the URL-safe Base64 of a JSON payload
        // with a uid and the given email.
        fun signIn(email: String) = FirebaseAuth.getInstance().signInWithCustomToken("h." +
            Base64.encodeToString("{\"uid\":\"u\",\"email\":\"$email\"}".toByteArray(), Base64.URL_SAFE or Base64.NO_WRAP or Base64.NO_PADDING) + ".s")
        try {
            signIn("other@example.com")
            // A non-member gets seven blocks in this order, with no second featured event.
            assertEquals(listOf(FeaturedEvent, LiveGame, News, TopEvents, Videos, Shop, Links), repo.getHomePageBlocks().map { it.type })
            signIn("fan@example.com")
            // For the member, the second FeaturedEventBlock is the wrapped one; it sits at index 7
            // and its URL carries the email with @ encoded as %40.
            val wrapped = repo.getHomePageBlocks().filterIsInstance<FeaturedEventBlock>()[1]
            assertEquals(7, wrapped.index)
            assertEquals("https://campaign.example/wrapped2024/x?email=fan%40example.com", wrapped.destinationUrl)
        } finally { FirebaseAuth.getInstance().signOut() }
    }
}
