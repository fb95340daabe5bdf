/*
 * Plays paid videos in an ExoPlayer held by this ViewModel, and moves on to recommended videos one
 * after another. Init starts loadVideoDetails on the IO scope. With a network connection it
 * fetches the video and its recommendations, builds a slug queue, preloads the next entry and
 * hands the current video to prepareAndPlay. Without a network it plays a completed offline
 * download instead. The player's callbacks come back into this class: READY applies the subtitle
 * preference, ENDED starts the countdown that advances the queue, and isPlaying drives periodic
 * analytics. slug, currentPositionInQueue, nextVideoEntity and stopTimerFired are changed from
 * both IO and main-scope coroutines.
 */
package digital.wmt.mobile.android.scgamecocks.gcplus.player

import android.annotation.SuppressLint
import android.app.Application
import android.content.Context
import android.net.ConnectivityManager
import android.net.Uri
import android.provider.MediaStore
import android.util.Log
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.google.android.exoplayer2.C
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.offline.Download
import com.google.android.exoplayer2.offline.DownloadManager
import com.google.android.exoplayer2.source.BaseMediaSource
import com.google.android.exoplayer2.source.DefaultMediaSourceFactory
import com.google.android.exoplayer2.source.MergingMediaSource
import com.google.android.exoplayer2.source.SingleSampleMediaSource
import com.google.android.exoplayer2.source.hls.HlsMediaSource
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector
import com.google.android.exoplayer2.ui.PlayerView
import com.google.android.exoplayer2.upstream.cache.Cache
import com.google.android.exoplayer2.upstream.cache.CacheDataSource
import com.google.android.exoplayer2.util.EventLogger
import com.google.android.exoplayer2.util.MimeTypes
import digital.wmt.mobile.android.scgamecocks.gcplus.downloads.WMTDownloadUtil
import digital.wmt.mobile.android.scgamecocks.gcplus.repo.PaidVideoRepository
import digital.wmt.mobile.android.scgamecocks.gcplus.rest.WMTPaidVideo
import digital.wmt.mobile.android.scgamecocks.utils.Analytics
import digital.wmt.mobile.android.scgamecocks.utils.Response
import digital.wmt.mobile.android.scgamecocks.utils.SingleLiveEvent
import digital.wmt.mobile.android.scgamecocks.utils.Utils
import digital.wmt.mobile.android.scgamecocks.utils.launchPeriodic
import kotlin.Pair
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.channels.TickerMode
import kotlinx.coroutines.channels.ticker

/**
 * Registered as a listener on its own player in init; slug is reassigned to the next queued
 * video's slug before each autoplay reload.
 */
class PaidPlayerViewModel(
	private var slug: String,
	private val application: Application,
) : AndroidViewModel(application), Player.Listener {
	companion object {
		const val TAG = "PlayerViewModel"
		/**
		 * Interval between Analytics.logPlayback calls while the player is playing.
		 */
		private const val PERIOD_SEND_EVENT_MS: Long = 1000
	}

	/**
	 * Not tied to viewModelScope, so onCleared cancels it explicitly.
	 */
	private val ioScope = CoroutineScope(Dispatchers.IO)
	private val repoVideo: PaidVideoRepository = PaidVideoRepository(application.applicationContext)
	private var currentVideoEntity: WMTPaidVideo? = null
	private var nextVideoEntity: WMTPaidVideo? = null
	/**
	 * Holds the volume from before muting; if unmuting happens before any mute, the volume is set
	 * back to this initial 0f.
	 */
	private var savedVolume = 0f
	private val trackSelector = DefaultTrackSelector(application.applicationContext)
	private val downloadCache: Cache
	private val cacheFactory: CacheDataSource.Factory
	internal val exoPlayer: ExoPlayer
	private val connMgr: ConnectivityManager
	/**
	 * Set by a user skip so the delayed auto-advance in showNextVideoTimerScreen does not load a
	 * second time; that coroutine resets it to false after its wait.
	 */
	private var stopTimerFired = false
	private val mDownloadManager: DownloadManager

	/**
	 * Index 0 is the first loaded video, followed by recommended slugs; entries are fetched by
	 * position in preloadNextVideoEntity.
	 */
	private val videoQueue = arrayListOf<String?>()
	/**
	 * -1 means no queue has been built yet, which is the only case where
	 * loadVideoWithRecommendations rebuilds it.
	 */
	private var currentPositionInQueue = -1

	/**
	 * Only the first successful prepareAndPlay sends the video-start analytics event; autoplayed
	 * videos do not.
	 */
	private var firstTimeLoad = true
	private var periodicEventSenderJob: Job? = null

	var subtitlesPref: Boolean = false
	/**
	 * 1 means subtitles are shown, 0 hidden, and -1 that no text renderer was found.
	 */
	val subsState = MutableLiveData<Int>()

	/**
	 * Replaced with a fresh ticker in startTicker, because a cancelled channel cannot be iterated
	 * again.
	 */
	private var tickerChannel = ticker(delayMillis = 1000, initialDelayMillis = 0, mode = TickerMode.FIXED_DELAY)
	private val tickerJob = Job()
	private val ioTickerScope = CoroutineScope(Dispatchers.IO + tickerJob)
	val videoEntity = MutableLiveData<Response<WMTPaidVideo?>>()
	val playbackState = MutableLiveData<Int>()
	@Suppress("MemberVisibilityCanBePrivate")
	val nextVideoEntityEvent = SingleLiveEvent<WMTPaidVideo?>()
	/**
	 * Carries the tick count (counting up from 0) and the title of the upcoming video for the
	 * countdown UI.
	 */
	val updateNextVideoTicker = MutableLiveData<Pair<Int, String>>()
	val endOfQueueEvent = SingleLiveEvent<Int>()

	init {
		downloadCache = WMTDownloadUtil.getDownloadCache(application.applicationContext)
		// Reads cached spans from the download cache and anything else from the HTTP upstream, so
		// downloaded videos play from disk and streams do not fill the cache.
		cacheFactory = CacheDataSource.Factory()
			.setCache(downloadCache)
			.setUpstreamDataSourceFactory(WMTDownloadUtil.getHttpDataSourceFactory(application.applicationContext))
			.setCacheWriteDataSinkFactory(null) // Disable writing.
		// Building the default media source factory on cacheFactory is what lets the offline path
		// in loadVideoDetails play a download through setMediaItem.
		exoPlayer = ExoPlayer.Builder(application.applicationContext)
			.setMediaSourceFactory(DefaultMediaSourceFactory(cacheFactory))
			.setTrackSelector(trackSelector)
			.build()
		connMgr = application.applicationContext.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
		mDownloadManager = WMTDownloadUtil.getDownloadManager(application.applicationContext)

		exoPlayer.addListener(this)
		exoPlayer.addAnalyticsListener(EventLogger(trackSelector))

		// Loading begins as soon as the ViewModel exists; results arrive through videoEntity and
		// the player.
		ioScope.launch { loadVideoDetails() }
	}

	/**
	 * Posts ten ticks one second apart, the first at once: counter values 0 to 9 are posted, and
	 * after posting 9 the counter is 10, so the loop breaks and the ticker is stopped from
	 * viewModelScope.
	 */
	private fun startTicker() {
		Log.d("TickerSec", "startTicker")
		tickerChannel.cancel()
		tickerChannel = ticker(delayMillis = 1000, initialDelayMillis = 0, mode = TickerMode.FIXED_DELAY)
		var counter = 0
		ioTickerScope.launch {
			for (event in tickerChannel) {
				val timeLeft = counter++
				val nextUpVideoName = nextVideoEntity?.title ?: "Video"
				updateNextVideoTicker.postValue(Pair(timeLeft, nextUpVideoName))
				Log.d(TAG, "$timeLeft - ticker")
				if (counter > 9) {
					break
				}
			}
			viewModelScope.launch {
				Log.d(TAG, "stopping ticker")
				stopTicker()
			}
		}
	}

	/**
	 * Cancelling the channel also ends the for loop in a running startTicker coroutine.
	 */
	internal fun stopTicker() {
		try {
			tickerChannel.cancel()
			Log.d("TickerSec", "stopped ticker")
		} catch (e: Exception) {
			e.printStackTrace()
		}
	}

	fun onPause() {
		if (exoPlayer.isPlaying) {
			exoPlayer.pause()
		}
	}

	/**
	 * Returns true when this call muted the player and false when it restored the saved volume.
	 */
	fun toggleMuted(): Boolean {
		val volume = exoPlayer.volume
		return if (volume > 0f) {
			savedVolume = volume
			exoPlayer.volume = 0f
			true
		} else {
			exoPlayer.volume = savedVolume
			false
		}
	}

	/**
	 * Called on every transition to READY, so the renderer is set from subtitlesPref again each
	 * time; a null mapped track info (no tracks mapped yet) counts as no subtitles.
	 */
	private fun checkSubs() {
		var subsRendererIndex = -1
		val info = trackSelector.currentMappedTrackInfo
		if (info != null) {
			for (r in 0 until info.rendererCount) {
				if (info.getRendererType(r) == C.TRACK_TYPE_TEXT) {
					subsRendererIndex = r
					Log.d("CCFeature", "track #$subsRendererIndex: subtitles")
					break
				}
			}
		}
		if (subsRendererIndex > -1) {
			if (subtitlesPref) {
				subsState.postValue(1)
				showSubs()
			} else {
				subsState.postValue(0)
				hideSubs()
			}
		} else {
			// no subs are available
			subsState.postValue(-1)
		}
	}

	private fun showSubs() {
		var subsRendererIndex = -1
		var info = trackSelector.currentMappedTrackInfo
		if (info != null) {
			for (r in 0 until info.rendererCount) {
				if (info.getRendererType(r) == C.TRACK_TYPE_TEXT) {
					subsRendererIndex = r
					Log.d("CCFeature", "track #$subsRendererIndex: subtitles")
					break
				}
			}
		}
		if (subsRendererIndex > -1) {
			// Re-enables the first text renderer; clearSelectionOverrides removes manual overrides
			// so the default-flagged caption track can be picked.
			trackSelector.setParameters(trackSelector.buildUponParameters().setRendererDisabled(subsRendererIndex, false).clearSelectionOverrides().build())
			subsState.postValue(1)
		} else {
			Log.d("CCFeature", "subtitles track not found")
		}
	}

	private fun hideSubs() {
		var subsRendererIndex = -1
		var info = trackSelector.currentMappedTrackInfo
		if (info != null) {
			for (r in 0 until info.rendererCount) {
				if (info.getRendererType(r) == C.TRACK_TYPE_TEXT) {
					subsRendererIndex = r
					Log.d("CCFeature", "track #$subsRendererIndex: subtitles")
					break
				}
			}
		}
		if (subsRendererIndex > -1) {
			// Disabling the renderer turns off all text output without removing the side-loaded
			// caption source.
			trackSelector.setParameters(trackSelector.buildUponParameters().setRendererDisabled(subsRendererIndex, true).clearSelectionOverrides().build())
			subsState.postValue(0)
		} else {
			Log.d("CCFeature", "subtitles track not found")
		}
	}

	/**
	 * Any subsState other than 0, including -1 and a not-yet-delivered value, counts as shown, so
	 * that toggle calls hideSubs and returns false even when no text renderer exists; postValue
	 * lands later on the main thread, so a quick second toggle may read the old value.
	 */
	fun toggleSubtitles(): Boolean {
		//We can use the sub state to determine if subs are available and what their present state is
		val subsShown = (subsState.value != 0)
		if (subsShown) {
			hideSubs()
			return false
		} else {
			showSubs()
			return true
		}
	}

	/**
	 * An empty slug does nothing, which is how autoplay ends once nextVideoEntity is null.
	 * Offline, the slug is the download id, and only a completed download plays; with none,
	 * nothing is posted.
	 */
	private suspend fun loadVideoDetails() {
		if (this.slug != "") {
			if (Utils.isNetworkAvailable(connMgr)) {
				loadVideoWithRecommendations()
			} else {
				val download = mDownloadManager.downloadIndex.getDownload(slug)
				if (download != null && download.state == Download.STATE_COMPLETED) {
					viewModelScope.launch {
						val mediaItem: MediaItem = download.request.toMediaItem()
						// No metadata is available offline, so the UI gets a success carrying
						// null.
						videoEntity.postValue(Response.success(null))
						exoPlayer.setMediaItem(mediaItem)
						exoPlayer.playWhenReady = true
						exoPlayer.prepare()
					}
				}
			}
		}
	}

	/**
	 * Load the video and populate the queue with "recommended" videos
	 */
	private suspend fun loadVideoWithRecommendations() {
		// notify UI that loading has commenced
		videoEntity.postValue(Response.loading(null))
		// A null result or data leaves v null; playback is then skipped, but the queue position
		// still becomes 0.
		val c = repoVideo.getVideo(this.slug)
		val v = c?.data
		currentVideoEntity = v

		// need to load recommended videos here to populate video queue (for autoplay / continuous play)
		if (currentPositionInQueue == -1) { // load recommendations only when this is the first video in the queue
			videoQueue.clear()
			if (v != null) {
				v.slug?.let {
					videoQueue.add(it)
				}
			}
			currentPositionInQueue = 0
			if (v != null) {
				val recommendedList: List<WMTPaidVideo> = repoVideo.getRecommendationsFor(v)
				if (recommendedList.isNotEmpty()) {
					for (rv in recommendedList) {
						// Skips a recommendation that repeats the current video, so it is not
						// queued twice.
						if (rv.slug != v.slug) {
							videoQueue.add(rv.slug)
						}
					}
				}
			}
		}

		// notify UI with data
		videoEntity.postValue(Response.success(v))
		// Runs before playback so the next title is ready for the countdown screen.
		preloadNextVideoEntity()
		viewModelScope.launch {
			nextVideoEntityEvent.postValue(null)
			if (v != null) prepareAndPlay(v, null)
		}
	}

	/**
	 * Fetches queue[position + 1]. For example, position 0 with queue [a, b, c] loads b. If there
	 * is no next slug, nextVideoEntity becomes null, which ends the queue.
	 */
	private suspend fun preloadNextVideoEntity() {
		// A position of -1 or an empty queue leaves nextVideoEntity unchanged.
		if (currentPositionInQueue > -1 && videoQueue.isNotEmpty()) {
			val nextId = videoQueue.getOrNull(currentPositionInQueue + 1)
			nextVideoEntity = nextId?.let { repoVideo.getVideo(it)?.data }
		}
	}

	/**
	 * Returns without changes while the player is already playing. A null media source is reported
	 * as end of queue. setMediaSource with start position 0 replaces whatever was loaded before.
	 */
	internal fun prepareAndPlay(video: WMTPaidVideo, localInfo: MediaStore.Video?) {
		if (exoPlayer.isPlaying) {
			return
		}
		val mediaSource: BaseMediaSource? = getMediaSource(video)
		if (mediaSource == null) {
			endOfQueueEvent.postValue(1)
		} else {
			if (firstTimeLoad) {
				sendVideoViewEvent(video.slug, video.title ?: "")
				firstTimeLoad = false
			}
			exoPlayer.playWhenReady = true
			exoPlayer.setMediaSource(mediaSource, 0)
			exoPlayer.prepare()
		}
	}

	private fun sendVideoViewEvent(vid: String?, title: String) {
		Analytics.logVideoStartEvent(vid, title, application.applicationContext)
	}

	/**
	 * Returns null only when parsing the stream URL throws. The stream is always treated as HLS;
	 * when captionsUrl is set, a WebVTT track tagged English and flagged as default is merged
	 * alongside it.
	 */
	private fun getMediaSource(video: WMTPaidVideo): BaseMediaSource? {
		val videoUrl = video.streamUrl
		Log.d(TAG, "Video stream: $videoUrl")
		val streamUri: Uri = try {
			Uri.parse(videoUrl)
		} catch (e: Exception) {
			e.printStackTrace()
			return null
		}
		val subsConfig: MediaItem.SubtitleConfiguration? = video.captionsUrl?.let { url ->
			val subsUri: Uri = Uri.parse(url)
			val ssBuilder = MediaItem.SubtitleConfiguration.Builder(subsUri)
			ssBuilder.setMimeType(MimeTypes.TEXT_VTT).setLanguage("en").setSelectionFlags(C.SELECTION_FLAG_DEFAULT).build()
		}
		val mediaItemBuilder = MediaItem.Builder().setUri(streamUri)
		val item = mediaItemBuilder.build()
		val mediaSource = if (subsConfig != null) {
			// build manifest and include subtitles
			val videoSource = HlsMediaSource.Factory(cacheFactory).createMediaSource(item)
			val subtitleSource = SingleSampleMediaSource.Factory(cacheFactory).createMediaSource(subsConfig, 0)
			MergingMediaSource(videoSource, subtitleSource)
		} else {
			// build manifest without subtitles
			HlsMediaSource.Factory(cacheFactory).createMediaSource(item)
		}
		return mediaSource
	}

	@SuppressLint("NullSafeMutableLiveData")
	override fun onPlaybackStateChanged(state: Int) {
		Log.d(
			TAG, when (state) {
				Player.STATE_IDLE -> "Idle"
				Player.STATE_BUFFERING -> "Buffering"
				Player.STATE_READY -> "Ready"
				Player.STATE_ENDED -> "Ended"
				else -> "Unknown"
			}
		)
		when (state) {
			Player.STATE_ENDED -> {
				currentVideoEntity?.title?.let { title ->
					Analytics.logVideoStopEvent(slug, title, exoPlayer.duration / 1000, application.applicationContext)
				}
				showNextVideoTimerScreen()
			}
			Player.STATE_READY -> {
				checkSubs()
			}
		}
		// Posted after the state-specific handling, for every state, including the unnamed ones.
		playbackState.postValue(state)
	}

	/**
	 * Every change cancels the old analytics job; a new one is started only while playing, with
	 * the title captured at that moment.
	 */
	override fun onIsPlayingChanged(isPlaying: Boolean) {
		periodicEventSenderJob?.cancel()
		if (isPlaying) {
			val videoTitle = currentVideoEntity?.title ?: ""
			periodicEventSenderJob = viewModelScope.launchPeriodic(PERIOD_SEND_EVENT_MS) {
				Analytics.logPlayback(slug, videoTitle, application.applicationContext)
			}
		}
	}

	/**
	 * User skip: the flag keeps the pending timer coroutine from reloading, and a null
	 * nextVideoEntity leaves the slug empty, so loadVideoDetails does nothing.
	 */
	fun stopTimerPlayNextVideo() {
		stopTimerFired = true
		stopTicker()
		nextVideoEntityEvent.postValue(null)
		slug = nextVideoEntity?.slug ?: ""
		ioScope.launch { loadVideoDetails() }
	}

	/**
	 * Without a network the countdown is skipped and end of queue is reported at once. Otherwise
	 * the queue is advanced first, then after 10000 ms, about the length of the ten-tick
	 * countdown, the next video loads unless a skip set stopTimerFired.
	 */
	private fun showNextVideoTimerScreen() {
		if (Utils.isNetworkAvailable(connMgr)) { // show timer with next episode art
			startTicker()
			ioScope.launch { // play next episode if timer expires
				handleNextVideo()
				delay(10000)
				if (!stopTimerFired) {
					stopTicker()
					nextVideoEntityEvent.postValue(null)
					slug = nextVideoEntity?.slug ?: ""
					// play next episode
					loadVideoDetails()
				}
				stopTimerFired = false
			}
		} else {
			endOfQueueEvent.postValue(1)
		}
	}

	/**
	 * Example with queue [a, b, c]: when a ends, b is posted and the position goes from 0 to 1;
	 * when c ends, next is null, preloading index 3 finds nothing, the position becomes 3 and end
	 * of queue is posted.
	 */
	private suspend fun handleNextVideo() {
		if (nextVideoEntity != null) {
			nextVideoEntityEvent.postValue(nextVideoEntity)
			currentPositionInQueue++ // increment for next-next video
		} else {
			preloadNextVideoEntity()
			currentPositionInQueue++ // increment for next-next video
			if (nextVideoEntity != null) {
				nextVideoEntityEvent.postValue(nextVideoEntity)
			} else {
				endOfQueueEvent.postValue(1)
			}
		}
	}

	/**
	 * The view only borrows the player; onCleared releases it.
	 */
	fun setupPlayerView(playerView: PlayerView) {
		playerView.player = exoPlayer
	}

	private fun updateVideoBookmark(slug: String, position: Long) {
		// reads playback progress; the bookmark itself is not stored
		exoPlayer.duration
		exoPlayer.currentPosition
	}

	/**
	 * The stop event needs both a slug and a title, so offline playback without metadata logs
	 * none. The listener is removed before release so this object gets no more callbacks.
	 */
	override fun onCleared() {
		// stop playback event
		val watchDuration = exoPlayer.currentPosition
		val videoTitle = currentVideoEntity?.title ?: ""
		if (slug != "" && videoTitle != "") {
			updateVideoBookmark(slug, watchDuration / 1000)
			Analytics.logVideoStopEvent(slug, videoTitle, watchDuration / 1000, application.applicationContext)
		}
		ioScope.cancel()
		stopTicker()
		exoPlayer.removeListener(this)
		exoPlayer.release()
		super.onCleared()
	}
}
