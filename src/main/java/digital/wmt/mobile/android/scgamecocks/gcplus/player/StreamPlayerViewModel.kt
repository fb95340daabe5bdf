/*
 * Loads the details of one stream by its slug on an IO coroutine when the view model is created.
 * It publishes loading and then success through videoEntity, and then starts the player on the
 * main thread. The class listens to its own player. When playback reaches READY it applies the
 * subtitle preference, when it reaches ENDED it logs a stop event, and while it is playing it logs
 * a playback event once per second. subsState links the subtitle methods to the UI. onCleared logs
 * how far the user watched, releases the player and cancels the IO scope.
 */
package digital.wmt.mobile.android.scgamecocks.gcplus.player

import android.app.Application
import android.net.Uri
import android.util.Log
import androidx.annotation.VisibleForTesting
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.google.android.exoplayer2.C
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.MediaMetadata
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector
import com.google.android.exoplayer2.trackselection.MappingTrackSelector
import com.google.android.exoplayer2.ui.PlayerView
import com.google.android.exoplayer2.util.EventLogger
import digital.wmt.mobile.android.scgamecocks.gcplus.repo.PaidVideoRepository
import digital.wmt.mobile.android.scgamecocks.gcplus.rest.StreamGson
import digital.wmt.mobile.android.scgamecocks.utils.Analytics
import digital.wmt.mobile.android.scgamecocks.utils.Response
import digital.wmt.mobile.android.scgamecocks.utils.SingleLiveEvent
import digital.wmt.mobile.android.scgamecocks.utils.launchPeriodic
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

/**
 * ViewModel for video playback.
 */
class StreamPlayerViewModel(slug: String, application: Application) : AndroidViewModel(application),
    Player.Listener {

    companion object {
        const val TAG = "StreamPlayerViewModel"
        /**
         * Interval, in milliseconds, between playback analytics events while the player is
         * playing.
         */
        private const val PERIOD_SEND_EVENT_MS = 1000L
    }

    private var slug = slug
    private var application = application
    /**
     * This scope is not tied to the view model lifecycle, so onCleared cancels it by hand.
     */
    private val ioScope = CoroutineScope(Dispatchers.IO)

    private val repoVideo = PaidVideoRepository(application.applicationContext)

    private val trackSelector = DefaultTrackSelector(application.applicationContext)

    /**
     * The player is built with this trackSelector, so that changing the selector's renderer
     * parameters turns subtitles on or off for this player.
     */
    private val exoPlayer: ExoPlayer =
        ExoPlayer.Builder(application.applicationContext).setTrackSelector(trackSelector).build()

    /**
     * Set to false after the first stream is prepared, so the start event is logged at most once
     * in the view model's lifetime.
     */
    private var firstTimeLoad = true

    private var currentVideoEntity: StreamGson? = null

    /**
     * 1 means subtitles are shown, 0 means hidden, and -1 means no text renderer was found. Values
     * are posted, so value can lag behind the latest call.
     */
    val subsState = MutableLiveData<Int>()

    val videoEntity = MutableLiveData<Response<StreamGson?>>()

    val playbackState = MutableLiveData<Int>()

    /**
     * checkSubs reads this on every READY state, so it needs to be set before playback becomes
     * ready to affect the first check.
     */
    var subtitlesPref = false

    /**
     * Posts 1 when prepareAndPlay cannot build a media item for the stream.
     */
    val endOfQueueEvent = SingleLiveEvent<Int>()

    /**
     * Example: at volume 0.8 the first toggleMuted stores 0.8 and mutes. The next call restores
     * 0.8.
     */
    private var savedVolume = 0f

    fun onPause() {
        if (exoPlayer.isPlaying) {
            exoPlayer.pause()
        }
    }

    /**
     * The listener is added before loading starts, so the state changes caused by prepare reach
     * this class.
     */
    init {
        exoPlayer.addListener(this)
        exoPlayer.addAnalyticsListener(EventLogger(trackSelector))
        ioScope.launch { loadVideoDetails() }
    }

    /**
     * Returns true when the call muted the player and false when it restored the saved volume.
     */
    fun toggleMuted(): Boolean {
        val curVol = exoPlayer.volume
        return if (curVol > 0) {
            savedVolume = curVol
            exoPlayer.volume = 0f
            true
        } else {
            exoPlayer.volume = savedVolume
            false
        }
    }

    /**
     * Finds the first text renderer and applies subtitlesPref to it. The index stays -1 when there
     * is none or when the tracks are not mapped yet (mappedTrackInfo is null).
     */
    private fun checkSubs(){
        val mappedTrackInfo: MappingTrackSelector.MappedTrackInfo? = trackSelector.currentMappedTrackInfo
        var trackNum = -1
        if (mappedTrackInfo != null) {
            // Only the first text renderer is used. The loop breaks as soon as it finds one.
            for (i in 0 until mappedTrackInfo.rendererCount){
                if (mappedTrackInfo.getRendererType(i) == C.TRACK_TYPE_TEXT){
                    Log.d("CCFeature", "track #$i: subtitles")
                    trackNum = i
                    break
                }
            }
        }
        if (trackNum > -1){
            if (subtitlesPref){
                subsState.postValue(1)
                showSubs()
            }else{
                subsState.postValue(0)
                hideSubs()
            }
        }else{
            subsState.postValue(-1)
        }
    }

    /**
     * Enables the text renderer and clears selection overrides, so the selector picks a text track
     * by its default parameters.
     */
    private fun showSubs(){
        val mappedTrackInfo: MappingTrackSelector.MappedTrackInfo? = trackSelector.currentMappedTrackInfo
        var trackNum = -1
        if (mappedTrackInfo != null) {
            for (i in 0 until mappedTrackInfo.rendererCount){
                if (mappedTrackInfo.getRendererType(i) == C.TRACK_TYPE_TEXT){
                    Log.d("CCFeature", "track #$i: subtitles")
                    trackNum = i
                    break
                }
            }
        }
        if (trackNum > -1){
            trackSelector.setParameters(
                trackSelector.buildUponParameters().setRendererDisabled(trackNum, false)
                    .clearSelectionOverrides().build()
            )
            subsState.postValue(1)
        }else{
            Log.d("CCFeature", "subtitles track not found")
        }
    }

    /**
     * Disables the text renderer, which hides subtitles while keeping them available to show
     * again.
     */
    private fun hideSubs(){
        val mappedTrackInfo: MappingTrackSelector.MappedTrackInfo? = trackSelector.currentMappedTrackInfo
        var trackNum = -1
        if (mappedTrackInfo != null) {
            for (i in 0 until mappedTrackInfo.rendererCount){
                if (mappedTrackInfo.getRendererType(i) == C.TRACK_TYPE_TEXT){
                    Log.d("CCFeature", "track #$i: subtitles")
                    trackNum = i
                    break
                }
            }
        }
        if (trackNum > -1){
            trackSelector.setParameters(
                trackSelector.buildUponParameters().setRendererDisabled(trackNum, true)
                    .clearSelectionOverrides().build()
            )
            subsState.postValue(0)
        }else{
            Log.d("CCFeature", "subtitles track not found")
        }
    }

    /**
     * Any subsState value other than 0 (1, -1 or not yet posted) leads to hideSubs. When -1 it
     * only logs that no track was found.
     */
    fun toggleSubtitles(): Boolean{
        if (subsState.value == 0){
            showSubs()
            return true
        }else{
            hideSubs()
            return false
        }
    }

    /**
     * With an empty slug nothing is loaded, and videoEntity keeps no value.
     */
    private suspend fun loadVideoDetails() {
        if (slug != "") {
            loadVideoWithRecommendations()
        }
    }

    private suspend fun loadVideoWithRecommendations() {
        // Order: loading, fetch, cache in currentVideoEntity, success. Success is posted even when
        // the repository returns null.
        videoEntity.postValue(Response.loading(null))
        val video = repoVideo.getStream(slug)

        currentVideoEntity = video
        videoEntity.postValue(Response.success(video))

        // The player has to be driven from the main thread
        viewModelScope.launch {
            // A null stream posts success with null but starts no playback and posts no
            // endOfQueueEvent.
            if (video != null) {
                prepareAndPlay(video)
            }
        }
    }

    @VisibleForTesting
    fun prepareAndPlay(video: StreamGson) {
        // A playing stream is never replaced. The call returns before touching the media item.
        if (exoPlayer.isPlaying){
            return
        }
        getMediaItem(video)?.let {
            // Set first, so the start event below reads this stream's item.
            exoPlayer.setMediaItem(it)
            if (firstTimeLoad) {
                exoPlayer.currentMediaItem?.let { data ->
                    sendVideoViewEvent(
                        data.mediaId,
                        data.mediaMetadata.title?.toString() ?: ""
                    )
                }

                firstTimeLoad = false
            }
            // playWhenReady is set before prepare, so playback starts as soon as buffering reaches
            // READY.
            exoPlayer.playWhenReady = true
            exoPlayer.prepare()
        } ?: run {
            endOfQueueEvent.postValue(1)
        }
    }

    private fun sendVideoViewEvent(vid: String, title: String) {
        Analytics.logVideoStartEvent(vid, title, application.applicationContext)
    }

    /**
     * A URL that fails to parse returns null, which prepareAndPlay reports through
     * endOfQueueEvent.
     */
    private fun getMediaItem(video: StreamGson): MediaItem? {
        val videoUrl = video.stream_url

        Log.d(TAG, "Video stream: $videoUrl")

        val uri = try {
            Uri.parse(videoUrl)
        } catch (exc: Exception) {
            exc.printStackTrace()
            return null
        }

        // The slug and title are the ids the start and playback events report.
        return MediaItem.Builder().setUri(uri).setMediaId(slug)
            .setMediaMetadata(MediaMetadata.Builder().setTitle(video.title).build()).build()
    }

    /**
     * Logs a readable state name, runs the actions for READY or ENDED, and only then posts the raw
     * state to observers.
     */
    override fun onPlaybackStateChanged(state: Int) {
        val stateStr = when (state) {
            ExoPlayer.STATE_IDLE -> "Idle"
            ExoPlayer.STATE_BUFFERING -> "Buffering"
            ExoPlayer.STATE_READY -> "Ready"
            ExoPlayer.STATE_ENDED -> "Ended"
            else -> "Unknown"
        }

        Log.d(TAG, stateStr)

        when (state) {
            ExoPlayer.STATE_READY -> {
                // This runs on every change to READY, including after rebuffering, so
                // subtitlesPref is applied again each time.
                checkSubs()
            }
            ExoPlayer.STATE_ENDED -> {
                // Duration is sent in whole seconds. For example, 125,400 ms is sent as 125.
                // Nothing is logged when the cached stream has no title.
                currentVideoEntity?.title?.let { title ->
                    Analytics.logVideoStopEvent(
                        slug,
                        title,
                        exoPlayer.duration / 1000,
                        application.applicationContext
                    )
                }
            }
        }

        playbackState.postValue(state)
    }

    private var periodicEventSenderJob: Job? = null

    /**
     * The old job is always cancelled first, so at most one periodic sender runs and pausing stops
     * the events. The media id and title are read once, when playback starts.
     */
    override fun onIsPlayingChanged(isPlaying: Boolean) {
        periodicEventSenderJob?.cancel()
        if (isPlaying) {
            exoPlayer.currentMediaItem?.let { data ->
                val mid = data.mediaId
                val mtitle = data.mediaMetadata.title?.toString() ?: ""
                periodicEventSenderJob = viewModelScope.launchPeriodic(
                    PERIOD_SEND_EVENT_MS
                ) {
                    // The media id reported here is the slug, set in getMediaItem.
                    Analytics.logPlayback(mid, mtitle, application.applicationContext)
                }
            }
        }
    }

    fun setupPlayerView(playerView: PlayerView) {
        playerView.player = exoPlayer
    }

    /**
     * Logs the position reached in seconds. For example, 90,500 ms is logged as 90. This is
     * skipped when the slug or the cached title is empty.
     */
    override fun onCleared() {
        // Log the user viewing the video as they leave the screen
        val curPos = exoPlayer.currentPosition
        val title = currentVideoEntity?.title ?: ""
        if (slug != "" && title != "") {
            Analytics.logVideoStopEvent(
                slug,
                title,
                curPos / 1000,
                application.applicationContext
            )
        }

        // The listener is removed before release, so the player sends no more callbacks to this
        // class.
        exoPlayer.removeListener(this)
        exoPlayer.release()
        // Cancels a load still in progress, because ioScope is not cancelled with the view model.
        ioScope.cancel()
        super.onCleared()
    }
}
