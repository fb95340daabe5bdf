package digital.wmt.mobile.android.scgamecocks.data.media

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.Log
import com.google.android.exoplayer2.C
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.PlaybackException
import com.google.android.exoplayer2.Player
import java.util.Timer
import java.util.TimerTask

/**
 * Wraps ExoPlayer. onProgressUpdate receives the position, the duration and the state code from
 * getPlaybackStateValue.
 */
class WMTExoPlayer(
    context: Context,
    val onProgressUpdate: (Long, Long, Int) -> Unit,
    val onPrepared: (Long) -> Unit,
    val onCompleted: () -> Unit,
    val onError: () -> Unit
) : Player.Listener,
    WmtPlayerInterface {

    /**
     * 30 seconds, shared by fastForward and rewind.
     */
    private val seekIncrement = 30_000L

    companion object {
        const val TAG = "WMTExoPlayer"
    }

    override val position: Long
        get() = player.currentPosition
    override val duration: Long
        get() = player.duration

    private var currentMediaUrl: String? = null
    private var currentMediaUuid: String? = null


    private val player: ExoPlayer

    init {
        player = ExoPlayer.Builder(context)
            .setSeekBackIncrementMs(seekIncrement)
            .setSeekForwardIncrementMs(seekIncrement)
            .build()
        // This is for onCompleted
        initPlayer()
    }

    /**
     * Captured on the constructing thread. If that thread has no looper, the timer never posts
     * progress.
     */
    private val looper = Looper.myLooper()

    /**
     * Periodically posts progress updates to the looper of the thread that created the player
     */
    private var timer: Timer = Timer()
    private var timerTask: TimerTask = getTimerTask()

    private fun getTimerTask(): TimerTask {
        val newTimerTask = object : TimerTask() {
            override fun run() {
                if (looper != null) {
                    Handler(looper).post {
                        onProgressUpdate(position, duration, getPlaybackStateValue())
                    }
                }
            }
        }
        return newTimerTask
    }

    /**
     * A cancelled TimerTask cannot be scheduled again, so a fresh one replaces it. Cancelling
     * first keeps only one task repeating.
     */
    private fun startTimer() {
        timerTask.cancel()
        timerTask = getTimerTask()
        // Runs once immediately, then every second.
        timer.schedule(timerTask, 0, 1000) // Update every 1000ms (1s)
    }

    /**
     * Initialize the exoplayer
     */
    private fun initPlayer() {
        // This is for onCompleted
        player.addListener(this)
    }

    override fun seekTo(position: Long) {
        player.seekTo(position)
    }

    override fun start(url: String, uuid: String?) {
        // Media identity is the uuid, or the url when there is no uuid.
        if (uuid != currentMediaUuid || (uuid == null && url != currentMediaUrl)) {
            // Start the media to play
            currentMediaUuid = uuid
            currentMediaUrl = url
            val mediaItem = MediaItem.fromUri(url)
            player.setMediaItem(mediaItem)
            player.playWhenReady = true
            player.prepare()

            startTimer()
        } else {
            // IDLE after stop() needs prepare() again, from the start when the media had ended
            // (onCompleted stops the player). Any other state only needs playWhenReady.
            when (lastKnownState) {
                Player.STATE_IDLE -> {
                    // This is when the user clicks play after stop()
                    // The player keeps the media item but has to be prepared again
                    if (player.duration != C.TIME_UNSET && player.currentPosition >= player.duration) player.seekTo(0)
                    player.playWhenReady = true
                    player.prepare()

                }

                else -> {
                    // This is when the user clicks play after a pause
                    player.playWhenReady = true
                }
            }
        }
    }

    override fun pause() {
        if (player.isPlaying) {
            player.pause()
        }

    }

    override fun stop() {
        player.stop()
        // Keeps the media item, so when user hits play again you have to call
        // player.prepare()

    }

    override fun fastForward() {
        player.seekForward()
    }

    override fun rewind() {
        player.seekBack()
    }

    override fun release() {
        player.release()
        timerTask.cancel()
        timer.cancel()
    }

    /**
     * -1 means no state has been reported yet. Until then isPrepared is false and the state code
     * is 0.
     */
    private var lastKnownState = -1
    override fun onPlaybackStateChanged(playbackState: Int) {
        lastKnownState = playbackState
        when (playbackState) {
            Player.STATE_READY -> {
                // Duration may be C.TIME_UNSET when unknown, for example on live streams.
                onPrepared(player.duration)
            }

            Player.STATE_ENDED -> {
                onCompleted()
            }
        }
        val logString =
            when (playbackState) {
                ExoPlayer.STATE_BUFFERING -> {
                    "buffering"
                }

                ExoPlayer.STATE_ENDED -> {
                    "ended"
                }

                ExoPlayer.STATE_IDLE -> {
                    "idle"
                }

                ExoPlayer.STATE_READY -> {
                    "ready"
                }

                else -> {
                    "unknown state"
                }
            }

        Log.d(TAG, "onPlaybackStateChanged: $logString")
        // Pushes an update right away instead of waiting up to a second for the timer.
        onProgressUpdate(position, duration, getPlaybackStateValue())
    }

    override fun onPlayerError(error: PlaybackException) {
        Log.d(TAG, "onPlayerError: ${error.errorCodeName}")
        onError()
    }

    /**
     * READY splits into 3 while playing and 2 while paused. BUFFERING gives 8, IDLE 1, ENDED 4,
     * and anything else 0.
     */
    private fun getPlaybackStateValue(): Int {
        return when (lastKnownState) {
            Player.STATE_READY -> {
                if (player.isPlaying) {
                    3
                    // playing
                } else {
                    // paused
                    2
                }
            }

            Player.STATE_BUFFERING -> {
                8
            }

            Player.STATE_IDLE -> {
                1
            }

            Player.STATE_ENDED -> {
                4
            }

            else -> {
                0
            }
        }
    }

    /**
     * Only READY counts, so this is false while buffering and after the end.
     */
    override val isPrepared: Boolean
        get() = lastKnownState == Player.STATE_READY
}
