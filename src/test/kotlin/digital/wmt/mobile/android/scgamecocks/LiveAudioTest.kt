package digital.wmt.mobile.android.scgamecocks

import android.app.NotificationManager
import android.content.Context
import android.view.View
import android.widget.SeekBar
import android.widget.TextView
import androidx.navigation.findNavController
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class LiveAudioTest {
    @get:Rule val server = ServerRule("data-p6")

    @Test
    fun liveAudioPlaysInTheServiceWithNotificationAndMiniPanel() {
        val a = launchHome()
        val nm = a.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        fun notification() = shadowOf(nm).allNotifications.firstOrNull()
        fun actions() = notification()?.actions?.map { it.title.toString() }
        settle { "Radio Network" in visibleTexts(a.window.decorView) }
        clickText(a.window.decorView, "Radio Network")
        // the screen's play button works once its MediaBrowser is connected
        settle { a.findViewById<View>(R.id.btn_play_pause)?.hasOnClickListeners() == true }
        val play = a.findViewById<View>(R.id.btn_play_pause)
        assertEquals(listOf("Radio Network", "Live game broadcast"), visibleTexts(play.parent.parent.parent as View).take(2))
        play.performClick()
        // foreground with its notification on its channel, Pause offered while playing
        val bar = a.findViewById<SeekBar>(R.id.progress_audio)
        settle { actions() == listOf("Pause", "Close") && bar.max in 39_000..41_000 }
        assertEquals("gamecocks_live_audio_player", notification()!!.channelId)
        assertTrue(shadowOf(a.application).nextStartedService.component!!.className.endsWith("MediaPlaybackService"))

        // +30 s and back
        a.findViewById<View>(R.id.btn_forward).performClick()
        settle { bar.progress >= 30_000 }
        a.findViewById<View>(R.id.btn_back).performClick()
        settle { bar.progress < 30_000 }

        // the mini panel on the tab screens
        a.onBackPressedDispatcher.onBackPressed()
        val panel = a.findViewById<View>(R.id.audio_control_panel)
        settle { panel.isShown && (panel.findViewById<TextView>(R.id.tv_title).text == "Radio Network") }
        panel.findViewById<View>(R.id.btn_toggle).performClick()
        settle { actions() == listOf("Play", "Close") }
        panel.findViewById<View>(R.id.btn_close).performClick()
        settle { notification() == null && !panel.isShown }
        assertNull(notification())
    }
}
