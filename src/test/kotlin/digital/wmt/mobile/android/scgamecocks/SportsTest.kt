/*
 * Robolectric tests drive the sports screens against the stub server, which ServerRule starts with
 * the data-sports set. Before each test, the setup marks the launch as a later one and starts the
 * activity. It then moves the clock until home is the destination, taps the Sports tab and waits
 * for Soccer. Each test taps views by their shown text and polls the screen's texts through until.
 * The h1200dp qualifier gives a tall screen, so more rows are laid out and visible at once.
 */
package digital.wmt.mobile.android.scgamecocks

import androidx.core.os.bundleOf
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import digital.wmt.mobile.android.scgamecocks.utils.Prefs
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Sports tab, sport page, roster, a sport's schedule and custom pages (sample data: data-sports). */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h1200dp")
class SportsTest {
    @get:Rule val server = ServerRule("data-sports")
    private lateinit var activity: MainActivity

    /** A later launch: the splash goes home; then the bottom bar's sports tab. */
    @Before
    fun openSportsTab() {
        // This must be set before launch, so the splash goes on to home rather than taking the
        // first-launch path.
        Prefs.setFirstLaunch(false, ApplicationProvider.getApplicationContext())
        activity = launch().get()
        // The bottom bar is only tapped once home is reached; tapping earlier could find no Sports
        // view.
        until { nav().currentDestination?.id == R.id.homeFragment }
        tap("Sports")
        until { texts().contains("Soccer") }
    }

    /**
     * The controller is looked up again on each call, from the host fragment in the activity's
     * layout.
     */
    private fun nav() = (activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment).navController

    private fun texts() = visibleTexts(activity.window.decorView)

    /** Waits with the clock moving on: the splash goes home after a delay. */
    private fun until(done: () -> Boolean) = try {
        // This allows up to 40 seconds; settle's check throws IllegalStateException on timeout,
        // which is rethrown with the current texts so a failure shows what is on screen.
        settle(40, done)
    } catch (e: IllegalStateException) { throw AssertionError("timed out; screen shows " + texts()) }

    private fun tap(text: String) {
        // tap waits for a shown view with exactly this text, then clicks its nearest clickable
        // ancestor.
        until { viewWithText(activity.window.decorView, text) != null }
        clickText(activity.window.decorView, text)
    }

    @Test
    fun sportsTabListsConfigSportsInOrder() {
        val t = texts()
        // The filter keeps only these three names in layout order, so other texts on the tab do
        // not affect the order check.
        assertEquals(listOf("Football", "Baseball", "Soccer"), t.filter { it in setOf("Football", "Baseball", "Soccer") })
    }

    @Test
    fun sportPageShowsItsBlocksAndSectionButtons() {
        tap("Football")
        until { texts().containsAll(listOf("Depth Chart", "Football camp opens", "Roster", "Schedule", "Stats")) }
    }

    @Test
    fun sportWithoutCustomPageFallsBackToDefaultBlocks() {
        tap("Soccer")
        until { texts().contains("Soccer wins the cup") }
        val t = texts()
        assertTrue("Schedule" in t)
        // Soccer has a schedule but no roster or stats, so both of those buttons must be absent.
        assertFalse("Roster" in t || "Stats" in t)
    }

    @Test
    @Config(qualifiers = "h3000dp")
    fun rosterShowsSectionsInOrder() {
        tap("Football")
        tap("Roster")
        // each section is its own request: wait for all three
        until { texts().let { "#3 Al Best" in it && "Chris Dunn" in it && "Dee Evans" in it } }
        val t = texts()
        // Texts containing "Timer" or "Ball " also pass the filter, so any such entry would break
        // the equality; the two #12 players must come Bo before Zed.
        assertEquals(listOf("Roster", "#3 Al Best", "#12 Bo Cole", "#12 Zed Young", "Coaches", "Chris Dunn", "Support Staff", "Dee Evans"),
            t.filter { it == "Roster" || it == "Coaches" || it == "Support Staff" || it.endsWith(" Best") || it.endsWith(" Cole") ||
                it.endsWith(" Young") || it.endsWith(" Dunn") || it.endsWith(" Evans") || it.contains("Timer") || it.contains("Ball ") })
    }

    @Test
    fun scheduleShowsSeasonRecordAndPagesThroughEvents() {
        tap("Football")
        until { "Stats" in texts() } // the page's section buttons come before the bottom bar's Schedule
        tap("Schedule")
        until { texts().contains("Overall: 18 - 8 - 1 | Conference: 4 - 2") && texts().any { it.contains("Opponent 01") } }
        val list = activity.findViewById<RecyclerView>(R.id.list_events)
        // The first page holds 25 events; scrolling to the last one (index 24) loads the next
        // page, which brings the count to 27.
        assertEquals(25, list.adapter!!.itemCount)
        list.scrollToPosition(24)
        until { list.adapter!!.itemCount == 27 }
        list.scrollToPosition(26)
        until { texts().any { it.contains("Opponent 27") } }
    }

    @Test
    fun customPageOpensById() {
        // This navigates straight to the page destination with id "42", without going through a
        // sport.
        nav().navigate(R.id.action_global_pageFragment, bundleOf("id" to "42"))
        until { texts().contains("Parking Lots") }
    }
}
