/*
 * Holds the state of a video screen: it fetches a video block and recommendations based on its
 * sport from the news repository on IO coroutines, and publishes them through LiveData. It also
 * hands the video's source URL to one ExoPlayer that lives as long as the view model. The init
 * block registers the view model as the player's listener and loads the constructor id, and
 * selectVideo later swaps in other videos. Player calls are dispatched to Main. A generation
 * counter lets only the newest selection publish results or reconfigure the player.
 */
package digital.wmt.mobile.android.scgamecocks.ui.videos

import android.app.Application
import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.Player
import digital.wmt.mobile.android.scgamecocks.data.model.SingleVideoBlock
import digital.wmt.mobile.android.scgamecocks.data.repo.NewsRepository
import digital.wmt.mobile.android.scgamecocks.ui.settings.VideoAutoplayPref
import digital.wmt.mobile.android.scgamecocks.utils.Prefs
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * videoId is a var because loadVideoForId overwrites it, and the recommendation filter reads it
 * back.
 */
class VideoViewModel(private var videoId: Long, application: Application):
    AndroidViewModel(application),Player.Listener {

    /**
     * Set only by loadVideoForId; its sportId seeds that load's recommendation query.
     */
    private var originalVideo: SingleVideoBlock? = null
    val video = MutableLiveData<SingleVideoBlock?>()
    val recommendations = MutableLiveData<List<SingleVideoBlock>>()
    /**
     * Receives ExoPlayer state changes from the listener, plus BUFFERING and READY posted by
     * selectVideo around its fetch.
     */
    val playbackState = MutableLiveData<Int>()
    internal val repoNews:NewsRepository = NewsRepository(application.applicationContext)

    /**
     * Released in onCleared, so exoplayer must not be used after the view model is cleared.
     */
    private val player = ExoPlayer.Builder(application.applicationContext)
        .build()
    val exoplayer:ExoPlayer
        get() = player
    private val autoPlayPref = Prefs.getVideoAutoplay(application.applicationContext)
    /**
     * Null if the service is absent or of another type, in which case the Wi-Fi check reports
     * false.
     */
    private val connMgr = application.applicationContext?.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager


    internal var lastVideo: SingleVideoBlock? = null

    // Bumped on every selection so that results of an earlier selection are dropped.
    @Volatile
    private var selectGeneration = 0

    override fun onPlaybackStateChanged(state: Int) {
        playbackState.postValue(state)
    }

    fun playWhenReady() {}

    init {
        // Registered before the first load so state changes from that prepare reach playbackState.
        player.addListener(this)

        loadVideoForId(videoId)
    }
    fun loadVideoForId(vid:Long) {
        videoId = vid
        // Runs off the main thread, so every LiveData update here uses postValue.
        viewModelScope.launch(Dispatchers.IO) {
            originalVideo = repoNews.getVideo(videoId)
            video.postValue(originalVideo)
            val recommendedSports = mutableListOf<Long>()
            originalVideo?.let {
                // At most one sport id is sent; with no sportId the list stays empty.
                if (it.sportId != null) recommendedSports.add(it.sportId!!)
            }
            // the current video is left out of its own recommendations
            val rec = repoNews.getRecommendations(recommendedSports, emptyList())
                .filter { it.videoId != videoId }
            recommendations.postValue(rec)
            originalVideo?.videoSourceUrl?.let {
                // An empty URL skips player setup and leaves the previous media item in place.
                if (it != "") {
                    // ExoPlayer must be used from its application thread, so this work is moved
                    // back to Main.
                    viewModelScope.launch(Dispatchers.Main) {
                        player.setMediaItem(MediaItem.fromUri(it))
                        player.playWhenReady = shouldPlayWhenReady()
                        player.prepare()
                    }
                }
            }
        }
    }
    fun selectVideo(item: SingleVideoBlock) {

        if (player.isPlaying) player.pause()
        // Incremented on the caller's thread before launching. For example, selecting A then B
        // gives them generations 1 and 2, and A's coroutine exits at its next check.
        val gen = ++selectGeneration
        viewModelScope.launch(Dispatchers.IO) {
            // A null videoId ends the work, but the bumped generation still cancels any earlier
            // selection.
            val vid = item.videoId?:return@launch
            playbackState.postValue(Player.STATE_BUFFERING)
            val block = repoNews.getVideo(vid)
            // Checked after each repository call, because a newer selection may have started
            // during it.
            if (gen != selectGeneration) return@launch
            lastVideo = block
            playbackState.postValue(Player.STATE_READY)
            video.postValue(block)

            val recommendedSports = mutableListOf<Long>()
            block?.let {
                if (it.sportId != null) recommendedSports.add(it.sportId!!)
            }
            val rec = repoNews.getRecommendations(recommendedSports, emptyList())
                .filter { it.videoId != vid }
            if (gen != selectGeneration) return@launch
            recommendations.postValue(rec)

            block?.videoSourceUrl?.let {
                if (it != "") {
                    viewModelScope.launch(Dispatchers.Main) {
                    // Checked again on Main, since a selection can arrive between the IO post and
                    // this dispatch.
                    if (gen != selectGeneration) return@launch
                    if (player.isPlaying) {
                        player.pause()
                    }

                        player.setMediaItem(MediaItem.fromUri(it))
                        player.playWhenReady = shouldPlayWhenReady()
                        player.prepare()
                    }
                }
            }
        }
    }

    /**
     * On and Off are fixed; any other preference value autoplays only on Wi-Fi.
     */
    private fun shouldPlayWhenReady(): Boolean {
        return when(autoPlayPref) {
            VideoAutoplayPref.On -> true
            VideoAutoplayPref.Off -> false
            else -> hasWiFiConnected()
        }
    }
    private fun hasWiFiConnected():Boolean {
        val activeNetwork = connMgr?.activeNetwork
        return when(null != activeNetwork) {
            // True only when the active network reports Wi-Fi transport; missing capabilities give
            // false.
            true -> connMgr?.getNetworkCapabilities(activeNetwork)?.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) ?: false
            false -> false
        }
    }
    override fun onCleared() {
        player.release()
        super.onCleared()
    }
}
