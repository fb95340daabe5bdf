/*
 * Checks the first screens against the data-launch set. A first launch must show sign-in and skip.
 * A later launch must show the five-item bottom bar, whose middle item starts PlusMainActivity
 * instead of switching tabs. The side drawer must list the config menu items and the fixed entries
 * in a set order. The tests only read visible texts and started intents.
 */
package digital.wmt.mobile.android.scgamecocks

import android.view.View
import android.view.ViewGroup
import androidx.drawerlayout.widget.DrawerLayout
import digital.wmt.mobile.android.scgamecocks.gcplus.PlusMainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class LauncherTest {
    @get:Rule val server = ServerRule("data-launch")

    @Test
    fun firstLaunchShowsSplashWithSignInAndSkip() {
        val activity = launch().get()
        var texts = listOf<String>()
        // texts is reassigned on each poll so the last read is still there for the sign-in check;
        // both matches ignore case.
        waitFor { texts = visibleTexts(activity.window.decorView); texts.isNotEmpty() && texts.any { it.contains("Skip", true) } }
        assertTrue(texts.any { it.contains("Sign in", true) })
    }

    @Test
    fun laterLaunchShowsHomeTabWithBottomBarWhoseMiddleButtonStartsPlus() {
        val activity = launchHome()
        val bar = activity.findViewById<ViewGroup>(R.id.bottom_navigation)
        // Exact labels in exact order.
        assertEquals(listOf("Home", "Sports", "Gamecocks+", "Schedule", "Tickets"), visibleTexts(bar))
        (bar.getChildAt(0) as ViewGroup).getChildAt(2).performClick()
        // The middle item's click shows up as a started activity, whose component must be
        // PlusMainActivity.
        assertEquals(PlusMainActivity::class.java.name, shadowOf(activity).nextStartedActivity.component?.className)
    }

    @Test
    @Config(qualifiers = "w360dp-h800dp")
    fun drawerListsConfigMenuWithLightShowAfterGamecockClubThenVideosChatSettings() {
        val activity = launchHome()
        activity.findViewById<View>(R.id.action_menu).performClick()
        val list = activity.findViewById<View>(R.id.list_side_menu)
        // Robolectric draws no frames: the drawer's slide moves on in computeScroll, which each frame's draw calls
        val drawer = activity.findViewById<DrawerLayout>(R.id.drawer_layout)
        // Each poll moves the looper on by 50 ms and calls computeScroll so the slide advances; it
        // stops once more than six texts are visible.
        waitFor { ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS); drawer.computeScroll(); visibleTexts(list).size > 6 }
        // Seven entries in order; the club label keeps its surrounding spaces.
        assertEquals(listOf("Store", " gamecock club ", "Light Show", "Fan Guide", "Videos", "Live Chat", "Settings"), visibleTexts(list))
    }
}
