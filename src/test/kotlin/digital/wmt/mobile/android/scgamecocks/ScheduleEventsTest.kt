package digital.wmt.mobile.android.scgamecocks

import android.os.Looper
import android.widget.Spinner
import androidx.navigation.findNavController
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import digital.wmt.mobile.android.scgamecocks.data.db.DBHelper
import digital.wmt.mobile.android.scgamecocks.data.model.SingleEventBlock
import digital.wmt.mobile.android.scgamecocks.data.model.SportLocalInfo
import digital.wmt.mobile.android.scgamecocks.utils.Status
import digital.wmt.mobile.android.scgamecocks.utils.Utils
import digital.wmt.mobile.android.scgamecocks.ui.events.TopEventsViewModel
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
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class ScheduleEventsTest {
    @get:Rule val server = ServerRule("data-schedule")

    private fun texts(a: MainActivity) = visibleTexts(a.window.decorView)

    private fun scrollTo(a: MainActivity, last: Boolean) {
        val shown = a.supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!.childFragmentManager.primaryNavigationFragment!!
        val list = shown.requireView().findViewById<RecyclerView>(R.id.list_events)
        // a real scroll towards the edge: the list asks for the next page when it reaches it
        list.scrollToPosition(if (last) list.adapter!!.itemCount - 4 else 3)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        list.scrollBy(0, if (last) 100_000 else -100_000)
    }

    @Test
    @Config(qualifiers = "h1400dp") // rows carry their time: a tall screen shows a day's two rows
    fun scheduleGroupsByDatePagesBothWaysAndFiltersBySport() {
        val a = launchHome()
        runBlocking { DBHelper.getInstance(a).database.getSportsDao().saveSportsLocalInfo(listOf(SportLocalInfo(1, true, true))) }
        clickText(a.window.decorView, "Schedule")
        val list = { a.findViewById<RecyclerView>(R.id.list_events) }
        // past page 1 (25 before today) and future page 1 (25 from today), then page 2 at each edge
        settle { (list()?.adapter?.itemCount ?: 0) >= 50 }
        settle { scrollTo(a, false); "Rival 2020-01" in texts(a) }
        settle { scrollTo(a, true); "Rival 2030-30" in texts(a) }
        assertEquals(60, list().adapter!!.itemCount)
        // two events a day under one date header
        val dates = texts(a).filter { it.endsWith(", 2030") }
        assertTrue(dates.toString(), "Mar 15, 2030" in dates && dates == dates.distinct())

        val spinner = a.findViewById<Spinner>(R.id.spinner_sports)
        fun pick(pos: Int, sport: String?) {
            val at = if (pos < 2) pos else (2 until spinner.count).first { spinner.getItemAtPosition(it) == sport }
            // a late config sync re-posts the sports and resets the picker: pick again, as a user would
            settle(30) { if (spinner.selectedItemPosition != at) spinner.setSelection(at); val t = texts(a); "Rival 2030-30" !in t && list().isShown && t.any { it.startsWith("Rival") } &&
                (sport == null || ("Soccer" !in t || sport == "Soccer") && ("Football" !in t || sport == "Football")) &&
                (sport != null || ("Soccer" in t && "Football" in t)) }
            // the other edge's page may still be on its way: let it land before the next pick
            repeat(10) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50)); Thread.sleep(50) }
        }
        settle { spinner.count >= 4 }   // All, My teams and the two sports: the picker has its sports
        pick(1, "Football")          // My teams: football only
        pick(2, "Soccer")            // one sport
        pick(0, null)                // All
        pick(2, "Soccer")            // the same sport again reloads
        assertEquals(2, spinner.selectedItemPosition)
    }

    @Test
    fun eventDetailsShowLinksAndTwitterPosts() {
        val a = launchHome()
        clickText(a.window.decorView, "Schedule")
        val list = { a.findViewById<RecyclerView>(R.id.list_events) }
        settle { (list()?.adapter?.itemCount ?: 0) >= 50 }
        // the first event from today on, page 1 of the future: an earlier page may still land on top
        settle { "Rival 2030-01" in texts(a) || list().scrollToPosition(list().adapter!!.itemCount - 25).let { false } }
        clickText(list(), "Rival 2030-01")
        settle { "Game Notes" in texts(a) && "Info" in texts(a) }
        clickText(a.window.decorView, "Twitter")
        settle { "Kickoff under the lights." in texts(a) }
        assertFalse("Soccer news" in texts(a))
    }

    @Test
    fun topEventsListPagesFromTheHomeBlock() {
        val a = launchHome()
        settle { "See all" in texts(a) }
        clickText(a.window.decorView, "See all")
        settle { a.findNavController(R.id.nav_host_fragment).currentDestination?.id == R.id.topEventsFragment && "Rival 2020-30" in texts(a) }
        settle { scrollTo(a, true); "Rival 2020-01" in texts(a) }
    }

    @Test
    fun pagesMergeAroundAnEventWithoutADate() {
        fun event(id: Long, date: org.threeten.bp.LocalDate?) = SingleEventBlock(id, null, "Rival $id", 1, null, date, null,
            null, null, null, null, null, null, null, null, null, null, page = 1)
        val undated = event(1, null)
        val dated = event(2, org.threeten.bp.LocalDate.of(2030, 3, 15))
        val merged = java.util.concurrent.CompletableFuture<List<SingleEventBlock>>()
        kotlin.concurrent.thread(isDaemon = true) { merged.complete(Utils.concatPagedEventArrays(listOf(undated), listOf(dated))) }
        assertEquals(listOf(undated, dated), merged.get(5, java.util.concurrent.TimeUnit.SECONDS))
    }

    @Test
    fun topEventsNextPageAfterAnEmptyFirstPage() {
        val errors = mutableListOf<Throwable>()
        val old = Thread.getDefaultUncaughtExceptionHandler()
        Thread.setDefaultUncaughtExceptionHandler { _, e -> errors += e }
        try {
            // a sport with no events: the first page is empty, then the list asks for the next one
            val vm = TopEventsViewModel(12345, ApplicationProvider.getApplicationContext())
            settle { vm.loadingStatus.value == Status.SUCCESS }
            vm.loadNextPage()
            Thread.sleep(500)
            assertEquals(listOf<Throwable>(), errors)
            assertEquals(0, vm.topEvents.value?.size)
        } finally {
            Thread.setDefaultUncaughtExceptionHandler(old)
        }
    }
}
