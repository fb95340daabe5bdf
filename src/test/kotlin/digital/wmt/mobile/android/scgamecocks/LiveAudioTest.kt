/*
 * Robolectric tests of live audio: the radio screen and the mini panel, and MediaPlaybackService
 * driven through a MediaControllerCompat. Robolectric does not route calls between a MediaSession
 * and its MediaControllers, so three shadows are registered on the test class to supply that.
 * ShadowSessionService builds in-process binder proxies: a controller's transport calls become
 * calls on the session's callback stub, and the state and metadata the session sets are stored and
 * pushed to every registered controller callback. ShadowRealMediaController lets the real
 * MediaController code run against those proxies. ShadowTimedAudioTrack makes the playback head
 * advance with the clock rather than jumping to the end of what was written.
 */
package digital.wmt.mobile.android.scgamecocks

import android.app.NotificationManager
import android.media.AudioTrack
import android.media.MediaMetadata
import android.media.session.ISession
import android.media.session.ISessionController
import android.media.session.ISessionControllerCallback
import android.media.session.MediaController
import android.media.session.MediaSession
import android.media.session.MediaSessionManager
import android.media.session.PlaybackState
import android.os.Bundle
import android.os.Process
import android.os.SystemClock
import android.support.v4.media.session.MediaControllerCompat
import android.support.v4.media.session.PlaybackStateCompat
import android.support.v4.media.session.PlaybackStateCompat.*
import android.view.View
import android.widget.ImageView
import android.widget.SeekBar
import digital.wmt.mobile.android.scgamecocks.data.media.MediaPlaybackService
import digital.wmt.mobile.android.scgamecocks.data.model.AudioItem
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.annotation.RealObject
import org.robolectric.shadows.ShadowAudioTrack
import org.robolectric.shadows.ShadowMediaSessionManager
import java.lang.reflect.Proxy
import java.util.concurrent.CopyOnWriteArrayList

/** An in-process binder of interface [T]: Object's methods answered here, the rest by [on] (null: the type's default). */
private inline fun <reified T> binder(crossinline on: (String, Array<Any?>) -> Any?): T {
    // Each proxy gets its own Binder, which answers asBinder, hashCode and toString; equals
    // compares the proxies by identity.
    val b = android.os.Binder()
    return Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { p, m, a ->
        val args = a ?: emptyArray()
        when (m.name) {
            "asBinder" -> b; "equals" -> p === args[0]; "hashCode" -> b.hashCode(); "toString" -> "$b"
            else -> on(m.name, args) ?: if (m.returnType.isPrimitive && m.returnType != Void.TYPE)
                java.lang.reflect.Array.get(java.lang.reflect.Array.newInstance(m.returnType, 1), 0) else null
        }
    } as T
}

/**
 * The host's part that Robolectric leaves out, done in-process as the system's media session service does:
 * a session's controllers send their transport controls to the session's callback, and the session's state
 * and metadata reach its controllers.
 */
@Implements(MediaSessionManager::class)
class ShadowSessionService : ShadowMediaSessionManager() {
    @Implementation
    protected fun createSession(session: MediaSession.CallbackStub, tag: String, info: Bundle?): ISession {
        // A copy-on-write list lets a callback unregister while the list is being walked in
        // forEach.
        val listeners = CopyOnWriteArrayList<ISessionControllerCallback>()
        // Both proxies capture state and metadata, so what the session sets is what its controller
        // later returns.
        var state: PlaybackState? = null
        var metadata: MediaMetadata? = null
        // registerCallback takes the callback as its second argument. Other calls are renamed to
        // the session stub's on-method and given the caller's pid and uid after the first
        // argument: seekTo(pkg, pos) has 2 arguments, matches onSeekTo with 4 parameters, and is
        // called as onSeekTo(pkg, pid, uid, pos). When no method matches, the call returns the
        // type's default.
        val controller = binder<ISessionController> { name, a ->
            when (name) {
                "registerCallback" -> listeners.add(a[1] as ISessionControllerCallback)
                "unregisterCallback" -> listeners.remove(a[0])
                "getPackageName" -> RuntimeEnvironment.getApplication().packageName
                "getTag" -> tag
                "getPlaybackState" -> state
                "getMetadata" -> metadata
                // play(pkg), seekTo(pkg, pos), sendCommand(pkg, ...) -> onPlay(pkg, pid, uid), onSeekTo(..., pos) ...
                else -> (if (name == "sendCommand") "onCommand" else "on" + name.replaceFirstChar(Char::uppercaseChar)).let { on ->
                    session.javaClass.methods.find { it.name == on && it.parameterCount == a.size + 2 }
                        ?.invoke(session, a[0], Process.myPid(), Process.myUid(), *a.copyOfRange(1, a.size))
                }
            }
        }
        // The session side stores each new state or metadata before notifying every listener, so a
        // controller that asks later gets the same value; other calls return their defaults.
        return binder { name, a ->
            when (name) {
                "getController" -> controller
                "setPlaybackState" -> { state = a[0] as PlaybackState?; listeners.forEach { it.onPlaybackStateChanged(state) } }
                "setMetadata" -> { metadata = a[0] as MediaMetadata?; listeners.forEach { it.onMetadataChanged(metadata) } }
                "destroySession" -> listeners.forEach { it.onSessionDestroyed() }
                else -> null
            }
        }
    }
}

/** Robolectric's MediaController keeps state set by tests; this one calls the real code, which asks the session. */
@Implements(MediaController::class)
class ShadowRealMediaController

/** Robolectric's AudioTrack has played all that was written; a device plays it at its sample rate, by the clock. */
@Implements(AudioTrack::class)
class ShadowTimedAudioTrack : ShadowAudioTrack() {
    /**
     * The shadowed AudioTrack, read here for its sample rate.
     */
    @RealObject lateinit var track: AudioTrack
    /**
     * Frames banked by earlier play periods, up to the last pause.
     */
    private var played = 0L
    /**
     * Uptime at the last play or flush while playing; -1 means paused.
     */
    private var since = -1L
    /**
     * Banked frames plus the time played since the last play at the track's rate: at 44100 Hz, 500
     * ms gives 22050 more frames.
     */
    private fun frames() = played + if (since < 0) 0 else (SystemClock.uptimeMillis() - since) * track.sampleRate / 1000
    @Implementation override fun play() { super.play(); since = SystemClock.uptimeMillis() }
    /**
     * Pausing banks the frames played so far and stops the clock, so the position holds still
     * until the next play.
     */
    @Implementation protected fun native_pause() { played = frames(); since = -1 }
    /**
     * A flush drops the banked frames; if the track is playing, counting starts again from now.
     */
    @Implementation override fun flush() { super.flush(); played = 0; if (since >= 0) since = SystemClock.uptimeMillis() }
    /**
     * The position never passes what super reports as played, so it cannot run past the written
     * data.
     */
    @Implementation override fun getPlaybackHeadPosition() = minOf(super.getPlaybackHeadPosition().toLong(), frames()).toInt()
}

@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowSessionService::class, ShadowRealMediaController::class, ShadowTimedAudioTrack::class])
class LiveAudioTest {
    /**
     * The tests run against the data set named data-audio.
     */
    @get:Rule val server = ServerRule("data-audio")

    @Test
    fun liveAudioPlaysSeeksPausesAndClosesFromTheScreenAndTheMiniPanel() {
        val a = launchHome()
        settle { "Radio Network" in visibleTexts(a.window.decorView) }
        clickText(a.window.decorView, "Radio Network")
        // Tapping before the click listener is attached would do nothing, so this waits for it.
        settle { a.findViewById<View>(R.id.btn_play_pause)?.hasOnClickListeners() == true }
        val play = a.findViewById<ImageView>(R.id.btn_play_pause)
        val screen = a.findViewById<View>(R.id.nav_host_fragment)
        assertEquals(listOf("Radio Network", "Live game broadcast"), visibleTexts(screen).take(2))
        // the cover replaces the placeholder
        settle { shadowOf(screen.findViewById<ImageView>(R.id.iv_cover).drawable).createdFromResId != R.drawable.img_placeholder }
        // while loading, the button gives way to a spinner
        fun shows(icon: Int) = play.isShown && shadowOf(play.drawable).createdFromResId == icon
        val nm = shadowOf(a.getSystemService(NotificationManager::class.java))
        val progress = a.findViewById<SeekBar>(R.id.progress_audio)
        val panel = a.findViewById<View>(R.id.audio_control_panel)

        play.performClick()
        // The pause icon together with a non-zero progress shows that playback is running.
        settle { shows(R.drawable.ic_pause) && progress.progress > 0 }
        // The play tap must have started MediaPlaybackService.
        assertEquals(MediaPlaybackService::class.java.name, shadowOf(a.application).nextStartedService.component!!.className)
        // Playing posts exactly one notification, on the live audio channel.
        assertEquals("gamecocks_live_audio_player", nm.allNotifications.single().channelId)
        assertFalse(panel.isShown) // on tab screens only
        a.findViewById<View>(R.id.btn_forward).performClick()
        // Fast forward has to carry the progress to 30000 or more while playback goes on.
        settle { shows(R.drawable.ic_pause) && progress.progress >= 30_000 }
        a.findViewById<View>(R.id.btn_back).performClick()
        // Rewinding from there has to land the progress above 0 and below 30000.
        settle { shows(R.drawable.ic_pause) && progress.progress in 1 until 30_000 }
        play.performClick()
        settle { shows(R.drawable.ic_play_white) }

        play.performClick()
        settle { shows(R.drawable.ic_pause) }
        // Going back leaves this screen while playback goes on, so the mini panel has to show the
        // title and a pause toggle.
        a.onBackPressedDispatcher.onBackPressed()
        settle { panel.isShown && "Radio Network" in visibleTexts(panel) &&
            shadowOf(panel.findViewById<ImageView>(R.id.btn_toggle).drawable).createdFromResId == R.drawable.ic_pause }
        panel.findViewById<View>(R.id.btn_close).performClick()
        settle { !panel.isShown }
        // Closing from the panel also removes the player's notification.
        assertTrue(nm.allNotifications.isEmpty())
    }

    @Test
    fun serviceOffersTheActionsOfEachStateAndStopOrErrorRemovesTheNotification() {
        // The service is only created; the controller reaches it through its session token, using
        // the shadow session service.
        val service = org.robolectric.Robolectric.buildService(MediaPlaybackService::class.java).create().get()
        val c = MediaControllerCompat(service, service.sessionToken!!)
        val nm = shadowOf(service.getSystemService(NotificationManager::class.java))
        // Each play passes an AudioItem under the audioitem key, with the file name as both the
        // media id and the item's uuid.
        fun play(file: String) = c.transportControls.playFromMediaId(file, Bundle().apply {
            putParcelable("audioitem", AudioItem(uuid = file, audioUrl = "http://127.0.0.1:8099/media/$file", title = "Radio")) })
        // every state the session reports (an error is followed at once by the stopped player's state)
        val states = CopyOnWriteArrayList<PlaybackStateCompat>()
        c.registerCallback(object : MediaControllerCompat.Callback() {
            override fun onPlaybackStateChanged(s: PlaybackStateCompat) { states += s }
        })
        fun offers(state: Int, vararg actions: Long) {
            settle { states.any { it.state == state } }
            // This checks the last state with the given value, so an earlier report of the same
            // state does not decide; the actions are compared as one ORed bit mask.
            assertEquals(actions.reduce(Long::or), states.last { it.state == state }.actions)
        }
        play("sound.wav")
        offers(STATE_CONNECTING, ACTION_STOP)
        // While connecting, the single notification is also the one the service runs in the
        // foreground with.
        assertEquals(nm.allNotifications.single(), shadowOf(service).lastForegroundNotification)
        offers(STATE_PLAYING, ACTION_PAUSE, ACTION_STOP, ACTION_SEEK_TO, ACTION_FAST_FORWARD, ACTION_REWIND)
        c.transportControls.pause()
        offers(STATE_PAUSED, ACTION_PLAY, ACTION_STOP, ACTION_SEEK_TO, ACTION_FAST_FORWARD, ACTION_REWIND)
        // out of the foreground, the paused notification stays
        assertTrue(shadowOf(service).isForegroundStopped && nm.allNotifications.size == 1)
        c.transportControls.stop()
        // Once stopped, STOP is no longer offered but PLAY is, and the notification is gone.
        offers(STATE_STOPPED, ACTION_PLAY, ACTION_SEEK_TO, ACTION_FAST_FORWARD, ACTION_REWIND)
        assertTrue(nm.allNotifications.isEmpty())
        // a stream the server does not have
        play("missing.wav")
        // An error offers the same actions as a stop, and it also leaves no notification.
        offers(STATE_ERROR, ACTION_PLAY, ACTION_SEEK_TO, ACTION_FAST_FORWARD, ACTION_REWIND)
        assertTrue(nm.allNotifications.isEmpty())
    }
}
