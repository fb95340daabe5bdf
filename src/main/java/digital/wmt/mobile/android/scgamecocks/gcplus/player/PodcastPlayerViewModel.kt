/*
 * Plays a podcast as a queue of audio items in one ExoPlayer and shows its state to the UI through
 * LiveData. Construction registers the view model as the player listener and loads the podcast on
 * the IO dispatcher. The episode list is flattened, cut so it begins at the requested episode, and
 * handed to the player on the main thread. Player callbacks then post the playback state and the
 * current item, and once playback is ready the caption state is worked out. The UI attaches a
 * PlayerView, toggles captions and mute, and pauses; onCleared releases the player.
 */
package digital.wmt.mobile.android.scgamecocks.gcplus.player

import android.app.Application
import android.util.Log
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
import digital.wmt.mobile.android.scgamecocks.gcplus.rest.PodcastEpisodeGson
import digital.wmt.mobile.android.scgamecocks.gcplus.rest.PodcastGson
import digital.wmt.mobile.android.scgamecocks.utils.Prefs
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class PodcastPlayerViewModel(
    private val slug: String,
    private val episodeId: Long,
    application: Application
) : AndroidViewModel(application), Player.Listener {

    companion object {
        const val TAG = "PodcastPlayerViewModel"
    }

    private var podcast: PodcastGson? = null
    val playbackState = MutableLiveData<Int>()
    val episodeDetails = MutableLiveData<MediaItem>()
    /**
     * Volume to restore on unmute; it is written only when toggleMuted mutes a non-zero volume.
     */
    private var savedVolume: Float = 0f

    private val repo = PaidVideoRepository(application.applicationContext)

    private val prefs = Prefs.getPrefs(application.applicationContext)
    /**
     * 1 means captions are shown, 0 means hidden and -1 means no text renderer was found;
     * checkSubs, showSubs and hideSubs set it.
     */
    val subsState = MutableLiveData<Int>()
    /**
     * Read once at construction; defaults to false when the preferences object is null.
     */
    var subtitlesPref = prefs?.getBoolean("showSubs", false) ?: false

    private val trackSelector = DefaultTrackSelector(application.applicationContext)

    /**
     * Shares trackSelector so that checkSubs can read the renderers this player maps; seek steps
     * are 15 000 ms each way.
     */
    private val exoPlayer = ExoPlayer
        .Builder(application.applicationContext)
        .setSeekForwardIncrementMs(15 * 1000)
        .setSeekBackIncrementMs(15 * 1000)
        .setTrackSelector(trackSelector)
        .build()

    init {
        exoPlayer.addListener(this)
        exoPlayer.addAnalyticsListener(EventLogger(trackSelector))

        viewModelScope.launch(Dispatchers.IO) {
            loadPodcastDetails()
        }
    }

    private suspend fun loadPodcastDetails() {
        // An empty slug leaves the player with no items, so nothing plays.
        if (slug != "") {
            podcast = repo.getPodcastDetails(slug)
            podcast?.let { prepareAndPlay(it) }
        }
    }

    private suspend fun prepareAndPlay(pod: PodcastGson) {
        var episodes = ArrayList<PodcastEpisodeGson>()
        val seasons = pod.getSeasons()
        // Seasons are joined in the order getSeasons returns them; without seasons, all episodes
        // are sorted by their order field.
        if (seasons.isNotEmpty()) {
            seasons.forEach {
                episodes.addAll(pod.getEpisodesForSeason(it))
            }
        } else {
            // no season info, just start at first episode
            episodes.addAll(pod.getAllEpisodes().sortedBy { it.order })
        }

        var startEpisode = 0
        // if episodeId is supplied, start at the correct episode
        if (episodeId > 0L) {
            val startItem = episodes.firstOrNull { it.id == episodeId }
            if (startItem != null) {
                val index = episodes.indexOf(startItem)
                if (index >= 0)
                    startEpisode = index
            }
        }

        val mediaItems = ArrayList<MediaItem>()
        // Episodes before the start index are not queued, so skipping back cannot reach them.
        for (ix in startEpisode until episodes.size) {

            val episode = episodes.getOrNull(ix)
            if (episode == null)
                continue

            val title = episode.title
            val album = pod.title
            val url = episode.audio?.data?.stream_url?.trim() ?: ""
            // Episodes whose trimmed stream URL is empty or missing are dropped, so queue
            // positions may not match episode indices.
            if (url != "") {

                val metadata = MediaMetadata.Builder()
                    .setTitle(title)
                    .setAlbumTitle(album)
                    .build()

                val mediaItem = MediaItem.Builder()
                    .setUri(url)
                    .setMediaMetadata(metadata)
                    .build()

                mediaItems.add(mediaItem)
            }
        }

        // start stream
        viewModelScope.launch(Dispatchers.Main) {
            exoPlayer.setMediaItems(mediaItems)
            exoPlayer.playWhenReady = true
            exoPlayer.prepare()
        }
    }

    override fun onPlaybackStateChanged(state: Int) {
        val playbackstate: String = when (state) {
            Player.STATE_IDLE -> "Idle"
            Player.STATE_BUFFERING -> "Buffering"
            Player.STATE_READY -> "Ready"
            Player.STATE_ENDED -> "Ended"
            else -> "Unknown"
        }
        Log.d(TAG, playbackstate)

        // 3 is Player.STATE_READY; mapped track info is available once tracks are selected, so
        // captions are checked here.
        if (state == 3) {
            checkSubs()
        }
        // postValue lets observers update on the main thread, whichever thread runs the callback.
        playbackState.postValue(state)
    }

    override fun onMediaItemTransition(mediaItem: MediaItem?, reason: Int) {
        episodeDetails.postValue(mediaItem)
    }

    private fun checkSubs() {
        // check to see if caption renderer present
        val mapped: MappingTrackSelector.MappedTrackInfo? = trackSelector.currentMappedTrackInfo
        var textRendererIndex = -1
        if (mapped != null) {
            // Stops at the first text renderer; -1 remains when mapping is not yet available or no
            // text renderer exists.
            for (i in 0 until mapped.rendererCount) {
                if (mapped.getRendererType(i) == C.TRACK_TYPE_TEXT) {
                    Log.d("CCFeature", "track #$i: subtitles")
                    textRendererIndex = i
                    break
                }
            }
        }

        // English text tracks are preferred whether or not captions end up shown.
        exoPlayer.trackSelectionParameters = exoPlayer.trackSelectionParameters
            .buildUpon()
            .setPreferredTextLanguage("en")
            .build()

        //determine if subtitles should be shown based on user preference
        if (textRendererIndex > -1) {
            if (subtitlesPref) {
                subsState.postValue(1)
                showSubs()
            } else {
                subsState.postValue(0)
                hideSubs()
            }
        } else {
            subsState.postValue(-1)
        }
    }

    private fun showSubs() {
        exoPlayer.trackSelectionParameters = exoPlayer.trackSelectionParameters.buildUpon()
            .setDisabledTrackTypes(setOf())
            .build()
        subsState.postValue(1)
    }

    private fun hideSubs() {
        exoPlayer.trackSelectionParameters = exoPlayer.trackSelectionParameters.buildUpon()
            .setDisabledTrackTypes(setOf(C.TRACK_TYPE_TEXT))
            .build()
        subsState.postValue(0)
    }

    fun toggleSubtitles(): Boolean {
        // hide captions if showing, embedded hls captions
        val state = subsState.value
        // Only a state of 0 turns captions on; 1, -1 or an unset value disables text tracks.
        // Returns true when captions are now shown.
        return if (state == 0) {
            showSubs()
            true
        } else {
            hideSubs()
            false
        }
    }

    fun onPause() {
        if (exoPlayer.isPlaying)
            exoPlayer.pause()
    }

    fun toggleMuted(): Boolean {
        //determine muted state
        val volume = exoPlayer.volume
        // Example: a volume of 0.8 is saved and set to 0, and the call returns true; the next call
        // restores 0.8 and returns false.
        val muted = if (volume > 0f) {
            savedVolume = volume
            exoPlayer.volume = 0f
            true
        } else {
            exoPlayer.volume = savedVolume
            false
        }
        return muted
    }

    fun setupPlayerView(playerView: PlayerView) {
        // The view uses the same player instance, which this view model keeps owning and
        // releasing.
        playerView.player = exoPlayer
    }

    override fun onCleared() {
        //release player and listener
        exoPlayer.removeListener(this)
        exoPlayer.release()

        super.onCleared()
    }
}
