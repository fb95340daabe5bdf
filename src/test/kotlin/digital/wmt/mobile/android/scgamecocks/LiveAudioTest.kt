package digital.wmt.mobile.android.scgamecocks

import android.view.View
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class LiveAudioTest {
    @get:Rule val server = ServerRule("data-p6")

    @Test
    fun liveAudioBlockOpensTheScreenConnectedToTheService() {
        val a = launchHome()
        settle { "Radio Network" in visibleTexts(a.window.decorView) }
        clickText(a.window.decorView, "Radio Network")
        // the screen's play button works once its MediaBrowser is connected
        settle { a.findViewById<View>(R.id.btn_play_pause)?.hasOnClickListeners() == true }
        val play = a.findViewById<View>(R.id.btn_play_pause)
        assertEquals(listOf("Radio Network", "Live game broadcast"), visibleTexts(play.parent.parent.parent as View).take(2))
        assertTrue(play.isEnabled)
    }
}
