/*
 * Plays audio in the background as a media browser service. A media session receives transport
 * commands, drives a WMTExoPlayer, and mirrors the player's state and the current item's metadata
 * back into the session, which also feeds a media-style notification. Playback begins with
 * onPlayFromMediaId, which stores the AudioItem passed in the extras; onPlay only replays that
 * stored item. The player reports back through four callbacks passed in onCreate: a progress tick,
 * readiness, completion and error. Playing puts the service in the foreground, pausing leaves the
 * foreground but keeps a notification, and stop or error deactivates the session and stops the
 * service.
 */
package digital.wmt.mobile.android.scgamecocks.data.media

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.support.v4.media.MediaBrowserCompat
import android.support.v4.media.MediaMetadataCompat
import android.support.v4.media.session.MediaSessionCompat
import android.support.v4.media.session.PlaybackStateCompat
import android.util.Log
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.media.MediaBrowserServiceCompat
import androidx.media.session.MediaButtonReceiver
import com.bumptech.glide.Glide
import digital.wmt.mobile.android.scgamecocks.R
import digital.wmt.mobile.android.scgamecocks.data.model.AudioItem

private const val LOG_TAG = "gamecocks_media_player"
private const val NOTIF_CHANNEL_ID = "gamecocks_live_audio_player"
/**
 * startForeground and every notify call use this same id, so each new notification replaces the
 * one shown before.
 */
private const val NOTIF_ID=436345
private const val MY_EMPTY_MEDIA_ROOT_ID="empty_root_id"

class MediaPlaybackService : MediaBrowserServiceCompat() {

    private val TAG = "gamecocks_media_player"

    /**
     * Last notification built by showPausedNotification or startAsForegroundService.
     */
    private var playerNotification: Notification? = null
    /**
     * Kept so updateNotificationCoverArt can rebuild the current notification with the cover
     * bitmap. It stays null until one of the two notification builders runs, and until then a
     * loaded cover is stored but not shown.
     */
    private var notifBuilder: NotificationCompat.Builder? = null
    /**
     * Set by the Glide target when a cover loads and cleared in onPrepared when the item has no
     * cover URL. Each later notification build reuses it as the large icon.
     */
    private var bmpCoverArt: Bitmap? = null
    /**
     * Created in onCreate; every session callback below uses it.
     */
    private lateinit var audioPlayer: WmtPlayerInterface

    private var mediaSession: MediaSessionCompat? = null
    private lateinit var stateBuilder: PlaybackStateCompat.Builder
    /**
     * Only onPlayFromMediaId sets it, and it is kept after a stop so a later onPlay can restart
     * the same item. When it is null, the metadata title falls back to Audio.
     */
    private var currentPodcast : AudioItem? = null

    /**
     * The player calls this each time its state changes to ready, so the metadata, the PLAYING
     * state and the cover load are all sent again at each of those moments.
     */
    private fun onPrepared(duration: Long) {
        Log.d(TAG, "onPrepared: ${duration / 1000}")
        mediaSession?.setMetadata(getMediaSessionMetadata(duration))
        // The position is reported as 0 only when the player is at the very start; any other
        // position is sent as -1, the session's unknown-position value. For example, 0 stays 0 but
        // 42000 becomes -1.
        val pos = if (audioPlayer.position == 0L) {
            audioPlayer.position
        } else {
            -1L
        }
        val playbackState = PlaybackStateCompat.Builder()
            .setState(PlaybackStateCompat.STATE_PLAYING, pos, 1.0f)
            .setActions(getMediaSessionActions(PlaybackStateCompat.STATE_PLAYING))
            .build()
        mediaSession?.setPlaybackState(playbackState)

        // Every load goes into the one shared target, so with Glide a newer request on that target
        // replaces an older one.
        val coverImgUrl = currentPodcast?.coverImgUrl
        if (coverImgUrl != null) {
            Glide
                .with(baseContext)
                .asBitmap()
                .load(coverImgUrl)
                .into(targetBmp)
        } else {
            // Clearing the bitmap here keeps the previous item's art off later notifications.
            bmpCoverArt = null
        }
    }

    /**
     * The only Glide target: every cover load uses it, and stopPlayer and onError clear it.
     */
    private val targetBmp = object : com.bumptech.glide.request.target.CustomTarget<Bitmap>() {
        override fun onLoadCleared(placeholder: Drawable?) {}
        override fun onResourceReady(
            resource: Bitmap,
            transition: com.bumptech.glide.request.transition.Transition<in Bitmap>?
        ) {
            Log.d(TAG, "loaded cover bitmap")
            // The bitmap is stored first so notifications built later also show it, and then the
            // notification already shown is patched.
            bmpCoverArt = resource
            updateNotificationCoverArt()
        }
    }

    /**
     * The player calls this on STATE_ENDED. Ending is handled like a user stop, which leaves the
     * player idle, so WMTExoPlayer.start seeks back to 0 on the next play of the same item.
     */
    private fun onCompleted() {
        stopPlayer()
    }

    /**
     * Unlike stopPlayer, this does not call audioPlayer.stop. It publishes STATE_ERROR at position
     * -1, whose allowed actions fall to the default set in getMediaSessionActions.
     */
    private fun onError() {
        Glide.with(baseContext).clear(targetBmp)
        mediaSession?.isActive = false
        val playbackState = PlaybackStateCompat.Builder()
            .setState(PlaybackStateCompat.STATE_ERROR, -1, 1.0f)
            .setActions(getMediaSessionActions(PlaybackStateCompat.STATE_ERROR))
            .build()
        mediaSession?.setPlaybackState(playbackState)
        stopSelf()
        stopForeground(true) // Take the service out of the foreground
    }

    /**
     * Shared by onStop and onCompleted. It cancels any pending cover load, deactivates the
     * session, publishes STOPPED, stops the player (which keeps its media item) and ends the
     * service. stopForeground(true) also removes the notification.
     */
    private fun stopPlayer() {
        Glide.with(baseContext).clear(targetBmp)
        mediaSession?.isActive = false
        val playbackState = PlaybackStateCompat.Builder()
            .setState(PlaybackStateCompat.STATE_STOPPED, -1, 1.0f)
            .setActions(getMediaSessionActions(PlaybackStateCompat.STATE_STOPPED))
            .build()
        mediaSession?.setPlaybackState(playbackState)
        audioPlayer.stop()
        stopSelf()
        stopForeground(true) // Take the service out of the foreground
    }

    /**
     * Rebuilds from the stored builder, so the title, actions and style stay those of the last
     * build, whether the play or the pause variant. It does nothing before any builder exists or
     * while no bitmap is loaded.
     */
    private fun updateNotificationCoverArt() {
        val bmpCoverArt = bmpCoverArt
        if (bmpCoverArt != null) {
            val newNotifBuilder = notifBuilder
                ?.setLargeIcon(bmpCoverArt)
                ?.setDeleteIntent(getDeleteIntent())
            val newNotification = newNotifBuilder?.build()
            if (newNotification != null) {
                NotificationManagerCompat.from(baseContext).notify(NOTIF_ID, newNotification)
            }
        }
    }

    /**
     * WMTExoPlayer calls this once a second from its timer and on every player state change.
     * playerState is the integer it derives from its last known state, used here both as the
     * session state and as the key for the allowed actions.
     */
    private fun onProgressUpdate(position: Long, duration: Long, playerState: Int) {
        Log.d(TAG, "onProgressUpdate: ${position / 1000} of ${duration / 1000}")
        // Metadata is sent again on each tick so that the duration shown follows whatever the
        // player currently reports.
        mediaSession?.setMetadata(getMediaSessionMetadata(duration))
        val playbackState = PlaybackStateCompat.Builder()
            .setState(playerState, position, 1.0f)
            .setActions(getMediaSessionActions(playerState))
            .build()
        mediaSession?.setPlaybackState(playbackState)
    }

    /**
     * Builds session metadata from currentPodcast. The description and art URI are added only when
     * present, and a subtitle that is blank after trim counts as absent; for example, "  " trims
     * to "" and is left out.
     */
    private fun getMediaSessionMetadata(duration: Long) : MediaMetadataCompat {
        val mediaId = currentPodcast?.mediaId
        val title = currentPodcast?.title ?: "Audio"
        val desc = currentPodcast?.subtitle?.trim() ?: ""

        val mediaSessionMetaDataBuilder = MediaMetadataCompat.Builder()
            .putString(MediaMetadataCompat.METADATA_KEY_MEDIA_ID, mediaId.toString())
            .putString(MediaMetadataCompat.METADATA_KEY_TITLE, title)
            .putString(MediaMetadataCompat.METADATA_KEY_DISPLAY_TITLE, title)
            .putLong(MediaMetadataCompat.METADATA_KEY_DURATION, duration)
        if (desc != "") {
            mediaSessionMetaDataBuilder.putString(MediaMetadataCompat.METADATA_KEY_DISPLAY_DESCRIPTION, desc)
        }
        val coverImgUrl = currentPodcast?.coverImgUrl
        if (coverImgUrl != null ) {
            mediaSessionMetaDataBuilder.putString(MediaMetadataCompat.METADATA_KEY_ALBUM_ART_URI, coverImgUrl)
        }
        return mediaSessionMetaDataBuilder.build()
    }

    /**
     * Same as the overload above but with no duration key. It is used while the player is not
     * ready and has no duration to give.
     */
    private fun getMediaSessionMetadata() : MediaMetadataCompat {
        val mediaId = currentPodcast?.mediaId
        val title = currentPodcast?.title ?: "Audio"
        val desc = currentPodcast?.subtitle?.trim() ?: ""
        val mediaSessionMetaDataBuilder = MediaMetadataCompat.Builder()
            .putString(MediaMetadataCompat.METADATA_KEY_MEDIA_ID, mediaId.toString())
            .putString(MediaMetadataCompat.METADATA_KEY_TITLE, title)
            .putString(MediaMetadataCompat.METADATA_KEY_DISPLAY_TITLE, title)

        if (desc != "") {
            mediaSessionMetaDataBuilder.putString(MediaMetadataCompat.METADATA_KEY_DISPLAY_DESCRIPTION, desc)
        }

        val coverImgUrl = currentPodcast?.coverImgUrl
        if (coverImgUrl != null ) {
            mediaSessionMetaDataBuilder.putString(MediaMetadataCompat.METADATA_KEY_ALBUM_ART_URI, coverImgUrl)
        }
        return mediaSessionMetaDataBuilder.build()
    }

    override fun onCreate() {
        Log.d(TAG, "onCreate")
        super.onCreate()
        // The player is built here on the main thread, so its timer posts progress callbacks back
        // to this thread's looper.
        audioPlayer = WMTExoPlayer(this, ::onProgressUpdate, ::onPrepared, ::onCompleted, ::onError)
        val mediaSession = MediaSessionCompat(baseContext, TAG).apply {
            setFlags(MediaSessionCompat.FLAG_HANDLES_MEDIA_BUTTONS or MediaSessionCompat.FLAG_HANDLES_TRANSPORT_CONTROLS)

            // Initialize a PlaybackStateCompat.Builder
            stateBuilder = PlaybackStateCompat.Builder()
                .setState(PlaybackStateCompat.STATE_NONE, PlaybackStateCompat.PLAYBACK_POSITION_UNKNOWN, 1.0f)
                .setActions(PlaybackStateCompat.ACTION_PLAY_PAUSE)
            // The initial state is NONE and only play/pause is allowed until a play command
            // arrives.
            setPlaybackState(stateBuilder.build())
            setCallback(sessionCallback)
            // Publishing the token lets media browser clients connect to this session.
            setSessionToken(sessionToken)
        }
        this.mediaSession = mediaSession
    }

    /**
     * Runs on every play command. It starts the service so it keeps running on its own, then moves
     * it to the foreground. The foreground notification reads its title from the session metadata,
     * so callers set that metadata first.
     */
    fun start() {
        startForegroundService(Intent(this, MediaPlaybackService::class.java))
        startAsForegroundService()
    }

    override fun onGetRoot(
        clientPackageName: String,
        clientUid: Int,
        rootHints: Bundle?
    ): BrowserRoot {
        // There is no browsable content: every caller gets this same root, and onLoadChildren
        // sends back no items.
        return BrowserRoot("empty_root_id", null)
    }

    override fun onLoadChildren(
        parentId: String,
        result: Result<MutableList<MediaBrowserCompat.MediaItem>>) {
        result.sendResult(null)
    }

    /**
     * WMTExoPlayer.release also cancels its progress timer, so no further ticks reach this
     * service.
     */
    override fun onDestroy() {
        Log.d(TAG, "onDestroy")
        mediaSession?.release()
        audioPlayer.release()
        super.onDestroy()
    }

    // extended MediaSession Callback which we can communicate with
    private val sessionCallback: MediaSessionCompat.Callback = object : MediaSessionCompat.Callback() {
        // Replays the item stored by onPlayFromMediaId; with no item or no audio URL it only logs.
        // If the player is ready it reports PLAYING with the duration, otherwise CONNECTING with
        // no duration. In both cases start() runs before audioPlayer.start.
        override fun onPlay() {
            Log.d(TAG, "session callback: onPlay")
            val podcast = currentPodcast
            val audioUrl = podcast?.audioUrl
            if (podcast != null && audioUrl != null) {
                if (audioPlayer.isPrepared) {
                    mediaSession?.setMetadata(getMediaSessionMetadata(audioPlayer.duration))
                    val playbackState = PlaybackStateCompat.Builder()
                        .setState(PlaybackStateCompat.STATE_PLAYING, if (audioPlayer.position == 0L) audioPlayer.position else -1, 1.0f)
                        .setActions(getMediaSessionActions(PlaybackStateCompat.STATE_PLAYING))
                        .build()
                    mediaSession?.setPlaybackState(playbackState)
                    start()
                } else {
                    mediaSession?.setMetadata(getMediaSessionMetadata())
                    val playbackState = PlaybackStateCompat.Builder()
                        .setState(PlaybackStateCompat.STATE_CONNECTING, -1, 1.0f)
                        .setActions(getMediaSessionActions(PlaybackStateCompat.STATE_CONNECTING))
                        .build()
                    mediaSession?.setPlaybackState(playbackState)
                    start()
                }
                // WMTExoPlayer resumes the current item when the uuid matches, or the URL when
                // there is no uuid, preparing it again if it is idle after a stop. Any other item
                // is loaded fresh.
                audioPlayer.start(audioUrl, podcast.mediaId)
            } else {
                Log.d(TAG, "session callback: onPlay - no current podcast")
            }
        }

        // mediaId is not read; the item comes from the AudioItem parcelable under the extras key
        // audioitem. A missing item makes this do nothing. An item with no audio URL still
        // replaces currentPodcast but does not play.
        override fun onPlayFromMediaId(mediaId: String?, extras: Bundle?) {
            Log.d(TAG, "session callback: onPlayFromMediaId")
            val podcast = extras?.getParcelable<AudioItem>("audioitem")
            if (podcast != null) {
                currentPodcast = podcast
                Log.d(TAG, "session callback: onPlayFromMediaId -> ${currentPodcast?.coverImgUrl}")
                val audioUrl = podcast.audioUrl
                if (audioUrl != null) {
                    if (audioPlayer.isPrepared) {
                        mediaSession?.setMetadata(getMediaSessionMetadata(audioPlayer.duration))
                        val playbackState = PlaybackStateCompat.Builder()
                            .setState(PlaybackStateCompat.STATE_PLAYING, if (audioPlayer.position == 0L) audioPlayer.position else -1, 1.0f)
                            .setActions(getMediaSessionActions(PlaybackStateCompat.STATE_PLAYING))
                            .build()
                        mediaSession?.setPlaybackState(playbackState)
                        start()
                    } else {
                        mediaSession?.setMetadata(getMediaSessionMetadata())
                        val playbackState = PlaybackStateCompat.Builder()
                            .setState(PlaybackStateCompat.STATE_CONNECTING, -1, 1.0f)
                            .setActions(getMediaSessionActions(PlaybackStateCompat.STATE_CONNECTING))
                            .build()
                        mediaSession?.setPlaybackState(playbackState)
                        start()
                    }
                    audioPlayer.start(audioUrl, podcast.mediaId)
                }
            }
        }

        // Publishes PAUSED with the exact position, pauses the player, then posts the play-button
        // notification. stopForeground(false) leaves the foreground state but keeps that
        // notification on screen.
        override fun onPause() {
            Log.d(TAG, "session callback: onPause")
            val playbackState = PlaybackStateCompat.Builder()
                .setState(PlaybackStateCompat.STATE_PAUSED, audioPlayer.position, 1.0f)
                .setActions(getMediaSessionActions(PlaybackStateCompat.STATE_PAUSED))
                .build()
            mediaSession?.setMetadata(getMediaSessionMetadata(audioPlayer.duration))
            mediaSession?.setPlaybackState(playbackState)
            audioPlayer.pause()
            showPausedNotification()
            // Take the service out of the foreground, retain the notification
            stopForeground(false)
        }

        // Close, dismiss and the cancel button all reach this handler through ACTION_STOP
        // media-button intents.
        override fun onStop() {
            Log.d(TAG, "session callback: onStop")
            stopPlayer()
        }

        // The position is in milliseconds and goes straight to ExoPlayer.
        override fun onSeekTo(pos: Long) {
            Log.d(TAG, "session callback: seek to $pos")
            audioPlayer.seekTo(pos)
        }

        // Fast-forward and rewind each jump 30 s, the seek increment WMTExoPlayer sets on
        // ExoPlayer.
        override fun onFastForward() {
            audioPlayer.fastForward()
        }

        override fun onRewind() {
            audioPlayer.rewind()
        }
    }

    /**
     * Builds the paused-state notification with Play and Close actions, showing only Play in
     * compact view. It is posted with notify because the service is no longer in the foreground.
     * It reads the session's metadata, which onPause sets just before calling it.
     */
    private fun showPausedNotification() {
        // Given a media session and its context (usually the component containing the session)
        // Create a NotificationCompat.Builder
        mediaSession?.let {
            // Creating a channel that already exists only updates its name and description, so
            // repeating this on every build is allowed.
            createNotificationChannel()
            val mediaController = it.controller
            val mediaMetadata = mediaController.metadata
            val description = mediaMetadata.description

            // This channel id literal must match the one createNotificationChannel registers.
            notifBuilder = NotificationCompat.Builder(baseContext, "gamecocks_live_audio_player").apply {
                // Add the metadata for the currently playing track
                setContentTitle(description.title)
                // Enable launching the player by clicking the notification
                setContentIntent(mediaController.sessionActivity)
                // Dismissing the notification sends ACTION_STOP, which ends playback through
                // onStop.
                setDeleteIntent(getDeleteIntent())
                setVisibility(NotificationCompat.VISIBILITY_PUBLIC)
                setSmallIcon(R.drawable.logo_dark_bg)

                // Add a play button
                addAction(NotificationCompat.Action(R.drawable.ic_play_white,
                "Play",
                    MediaButtonReceiver.buildMediaButtonPendingIntent(baseContext, PlaybackStateCompat.ACTION_PLAY_PAUSE)))

                // Add a close button
                addAction(NotificationCompat.Action(R.drawable.ic_round_close,
                    "Close",
                    MediaButtonReceiver.buildMediaButtonPendingIntent(baseContext, PlaybackStateCompat.ACTION_STOP)))

                // Take advantage of MediaStyle features
                setStyle(androidx.media.app.NotificationCompat.MediaStyle()
                    .setMediaSession(it.sessionToken)
                    .setShowActionsInCompactView(0)
                    // Add a cancel button
                    .setShowCancelButton(true)
                    .setCancelButtonIntent(getDeleteIntent()))
                // The subtitle appears as content text only when the metadata carries a display
                // description.
                description.description?.let { text ->
                    setContentText(text)
                }

            }
            // Cover art loaded earlier is reused here. If it arrives after this build,
            // updateNotificationCoverArt patches it in.
            val coverArt = bmpCoverArt
            if (coverArt != null) {
                notifBuilder?.setLargeIcon(coverArt)
            }
            val newNotification = notifBuilder?.build()
            playerNotification = newNotification
            // then notify the user
            NotificationManagerCompat.from(this).apply {
                // notificationId is a unique int for each notification that you must define
                playerNotification?.let { notify(NOTIF_ID, it) }
            }
        }
    }

    /**
     * Playing-state twin of showPausedNotification: it offers Pause instead of Play and posts
     * through startForeground, which a service started with startForegroundService must call
     * promptly.
     */
    private fun startAsForegroundService() {
        // Given a media session and its context (usually the component containing the session)
        // Create a NotificationCompat.Builder
        mediaSession?.let {
            createNotificationChannel()
            val mediaController = it.controller
            val mediaMetadata = mediaController.metadata
            val description = mediaMetadata.description

            notifBuilder = NotificationCompat.Builder(this, "gamecocks_live_audio_player").apply {
                // Add the metadata for the currently playing track
                setContentTitle(description.title)
                // Enable launching the player by clicking the notification
                setContentIntent(mediaController.sessionActivity)
                setDeleteIntent(getDeleteIntent())
                setVisibility(NotificationCompat.VISIBILITY_PUBLIC)
                setSmallIcon(R.drawable.logo_dark_bg)

                // Add a pause button
                addAction(NotificationCompat.Action(R.drawable.ic_pause_white,
                    "Pause",
                    MediaButtonReceiver.buildMediaButtonPendingIntent(baseContext, PlaybackStateCompat.ACTION_PLAY_PAUSE)))

                // Add a close button
                addAction(NotificationCompat.Action(R.drawable.ic_round_close,
                    "Close",
                    MediaButtonReceiver.buildMediaButtonPendingIntent(baseContext, PlaybackStateCompat.ACTION_STOP)))

                // Take advantage of MediaStyle features
                setStyle(androidx.media.app.NotificationCompat.MediaStyle()
                    .setMediaSession(it.sessionToken)
                    .setShowActionsInCompactView(0)
                    // Add a cancel button
                    .setShowCancelButton(true)
                    .setCancelButtonIntent(getDeleteIntent()))
                description.description?.let { text ->
                    setContentText(text)
                }

            }
            val coverArt = bmpCoverArt
            if (coverArt != null) {
                notifBuilder?.setLargeIcon(coverArt)
            }
            val newNotification = notifBuilder?.build()
            playerNotification = newNotification
            if (newNotification != null) {
                startForeground(NOTIF_ID, newNotification)
            }
        }
    }

    private fun createNotificationChannel() {
        val name = "Gamecocks Audio Player"
        val descriptionText = "Audio player notifications for Gamecocks app"
        // Low importance keeps this player notification silent.
        val importance = NotificationManager.IMPORTANCE_LOW
        val mChannel = NotificationChannel("gamecocks_live_audio_player", name, importance)
        mChannel.description = descriptionText
        // Register the channel with the system
        val notificationManager =
            getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        notificationManager.createNotificationChannel(mChannel)
    }

    /**
     * Every call returns a media-button intent for ACTION_STOP, which MediaButtonReceiver routes
     * to the session's onStop.
     */
    private fun getDeleteIntent(): PendingIntent {
        return MediaButtonReceiver.buildMediaButtonPendingIntent(baseContext, PlaybackStateCompat.ACTION_STOP)
    }

    /**
     * Maps a session state to the transport actions clients may offer. PLAYING allows pause, stop,
     * seek, fast-forward and rewind, and PAUSED swaps pause for play. CONNECTING allows only stop.
     * Any other state, including STOPPED and ERROR, allows play, seek, fast-forward and rewind,
     * but not stop.
     */
    private fun getMediaSessionActions(state: Int) : Long {
        return when (state) {
            PlaybackStateCompat.STATE_PLAYING ->
                PlaybackStateCompat.ACTION_PAUSE or PlaybackStateCompat.ACTION_STOP or
                        PlaybackStateCompat.ACTION_SEEK_TO or
                        PlaybackStateCompat.ACTION_FAST_FORWARD or PlaybackStateCompat.ACTION_REWIND
            PlaybackStateCompat.STATE_PAUSED ->
                PlaybackStateCompat.ACTION_PLAY or
                        PlaybackStateCompat.ACTION_STOP or PlaybackStateCompat.ACTION_SEEK_TO or
                        PlaybackStateCompat.ACTION_FAST_FORWARD or PlaybackStateCompat.ACTION_REWIND
            PlaybackStateCompat.STATE_CONNECTING ->
                PlaybackStateCompat.ACTION_STOP
            else ->
                PlaybackStateCompat.ACTION_PLAY or PlaybackStateCompat.ACTION_SEEK_TO or
                        PlaybackStateCompat.ACTION_FAST_FORWARD or PlaybackStateCompat.ACTION_REWIND
        }
    }
}
