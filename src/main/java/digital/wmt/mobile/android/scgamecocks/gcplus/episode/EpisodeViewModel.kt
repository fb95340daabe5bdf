/*
 * Loads one episode by slug and tracks its local download. When the model is created, it fetches
 * the video and its recommendations if the network is up, or reads a completed download if
 * offline, and posts the results from IO coroutines. Download state is posted three ways: from an
 * immediate index scan, from a repeating timer scan and from DownloadManager callbacks, each
 * matched on the slug as request id. onCleared stops the timer and detaches the listener.
 */
package digital.wmt.mobile.android.scgamecocks.gcplus.episode

import android.app.Application
import android.content.Context
import android.net.ConnectivityManager

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.google.android.exoplayer2.offline.Download
import com.google.android.exoplayer2.offline.DownloadManager

import digital.wmt.mobile.android.scgamecocks.gcplus.downloads.WMTDownloadUtil
import digital.wmt.mobile.android.scgamecocks.gcplus.model.WMTPaidDownload
import digital.wmt.mobile.android.scgamecocks.gcplus.repo.PaidVideoRepository
import digital.wmt.mobile.android.scgamecocks.gcplus.rest.ResponseWrapper
import digital.wmt.mobile.android.scgamecocks.gcplus.rest.WMTPaidVideo
import digital.wmt.mobile.android.scgamecocks.utils.Response
import digital.wmt.mobile.android.scgamecocks.utils.Utils

import java.util.Timer
import java.util.TimerTask

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class EpisodeViewModel(
    private val slug: String,
    application: Application
): AndroidViewModel(application), DownloadManager.Listener {

    /**
     * Moves from loading to success; the offline path leaves it at loading when no completed
     * download exists.
     */
    val video = MutableLiveData<Response<ResponseWrapper<WMTPaidVideo>?>>()
    val recommendations = MutableLiveData<List<WMTPaidVideo>>()

    private val repo = PaidVideoRepository(
        application.applicationContext
    )

    private val mDownloadManager: DownloadManager = WMTDownloadUtil.getDownloadManager(
        application.applicationContext
    )

    private val connMgr = application.applicationContext.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

    /**
     * Holds null when the index has no download for this slug or the download was removed.
     */
    val download = MutableLiveData<WMTPaidDownload>()

    private val timerTask: TimerTask = object : TimerTask() {
        override fun run() {
            updateLocalDownload()
        }
    }

    /**
     * Runs timerTask every 4000 ms, starting 4000 ms after init, on the timer's own thread.
     */
    private val timer = Timer()
    private val updatePeriod: Long = 4_000;

    init {
        // An empty slug skips all loading, the listener and the timer, so video and download are
        // never posted.
        if (slug != "") {
            if (Utils.isNetworkAvailable(connMgr)) {
                viewModelScope.launch(Dispatchers.IO) {
                    video.postValue(Response.loading(null))

                    val response = repo.getVideo(slug)

                    video.postValue(Response.success(response))

                    val data = response.data
                    // Recommendations are requested only when the response carries data; otherwise
                    // the list keeps no value.
                    if (data != null) {
                        recommendations.postValue(
                            repo.getRecommendationsFor(data)
                        )
                    }
                }
            } else {
                // Offline: fall back to a completed local download of this episode
                viewModelScope.launch(Dispatchers.IO) {
                    video.postValue(Response.loading(null))

                    // Looks up the download by slug; a missing or not yet completed download
                    // leaves the chain null, so nothing is posted.
                    mDownloadManager.downloadIndex
                        .getDownload(slug)
                        ?.takeIf { it.state == Download.STATE_COMPLETED }
                        ?.run {
                            WMTPaidDownload.fromDownload(this).getHogsVideo()
                        }
                        ?.let { video ->
                            ResponseWrapper(video)
                        }?.apply {
                            video.postValue(Response.success(this))
                        }
                }
            }

            // Seeds the download state at once instead of waiting a full period for the first
            // timer tick.
            updateLocalDownload()

            mDownloadManager.addListener(this)
            timer.schedule(timerTask, updatePeriod, updatePeriod)
        }
    }

    private fun updateLocalDownload() {
        viewModelScope.launch(Dispatchers.IO) {
            mDownloadManager.downloadIndex.getDownloads(
                Download.STATE_DOWNLOADING,
                Download.STATE_COMPLETED,
                Download.STATE_FAILED,
                Download.STATE_QUEUED,
                Download.STATE_REMOVING,
                Download.STATE_RESTARTING,
                Download.STATE_STOPPED
            ).use {
                // Walks the cursor until it finds a download whose request id equals the slug; the
                // use block closes the cursor even on the early return.
                if (it.moveToFirst()) {
                    do {
                        val cursorDownload = it.download
                        if (cursorDownload.request.id == slug) {
                            val download = WMTPaidDownload.fromDownload(cursorDownload)

                            this@EpisodeViewModel.download.postValue(download)

                            return@launch
                        }
                    } while (it.moveToNext())
                }

                // Reached only when no row matched, including when the cursor is empty.
                this@EpisodeViewModel.download.postValue(null)
            }
        }
    }

    /**
     * Reads the slug from the last posted response, so it is null while loading, when offline
     * without a completed download, or when the response has no data.
     */
    fun getSlug() : String? {
        return video.value?.mData?.data?.slug
    }

    override fun onIdle(downloadManager: DownloadManager) {}

    override fun onDownloadChanged(
        downloadManager: DownloadManager,
        download: Download,
        finalException: Exception?
    ) {
        // The manager reports every download, so only events for this slug are forwarded.
        if (download.request.id == slug) {
            this.download.postValue(
                WMTPaidDownload.fromDownload(download)
            )
        }
    }

    override fun onDownloadRemoved(
        downloadManager: DownloadManager,
        download: Download
    ) {
        if (download.request.id == slug) {
            this.download.postValue(null)
        }
    }

    override fun onCleared() {
        timer.cancel()
        mDownloadManager.removeListener(this)

        super.onCleared()
    }
}
