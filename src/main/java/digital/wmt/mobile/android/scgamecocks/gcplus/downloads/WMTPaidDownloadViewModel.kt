/*
 * Keeps a LiveData list of paid downloads in step with ExoPlayer's DownloadManager. On creation it
 * registers as a listener, reads the whole download index on the IO dispatcher, and starts a timer
 * that repeats that full read every four seconds. Between reads, listener callbacks patch a copy
 * of the cached list and post it. Each entry's title, cover URL and duration are parsed from JSON
 * stored in the download request's data, with the request id as the title fallback. When the view
 * model is cleared, the timer is cancelled and the listener is removed.
 */
package digital.wmt.mobile.android.scgamecocks.gcplus.downloads

import android.app.Application
import android.util.Log

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.google.android.exoplayer2.offline.Download
import com.google.android.exoplayer2.offline.DownloadManager
import com.google.android.exoplayer2.scheduler.Requirements
import com.google.android.exoplayer2.util.Util
import com.google.gson.JsonParser

import digital.wmt.mobile.android.scgamecocks.gcplus.model.WMTPaidDownload

import java.util.Timer
import java.util.TimerTask

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import kotlin.math.roundToInt

class WMTPaidDownloadViewModel(application: Application) : AndroidViewModel(application), DownloadManager.Listener {
    /**
     * Written with postValue from IO coroutines and listener callbacks, so observers get the value
     * on the main thread and may see only the latest of several quick posts.
     */
    val downloads = MutableLiveData<List<WMTPaidDownload>>()

    private val mDownloadManager: DownloadManager = WMTDownloadUtil.getDownloadManager(application.applicationContext)

    /**
     * Last known list, used as the base that listener callbacks edit; both full reloads and
     * callbacks replace its contents wholesale.
     */
    private val cachedDownloads = arrayListOf<WMTPaidDownload>()

    /**
     * Runs on the Timer's own thread and only launches a coroutine, so the timer thread does no
     * index I/O itself.
     */
    private val timerTask = object : TimerTask() {
        override fun run() {
            loadAllDownloads()
        }
    }

    private val timer = Timer()

    /**
     * Milliseconds, used as both the first delay and the repeat interval, so the first timed
     * reload comes 4 s after creation.
     */
    private val updatePeriod = 4000L

    init {
        mDownloadManager.addListener(this)
        loadAllDownloads()
        timer.schedule(timerTask, updatePeriod, updatePeriod)
    }

    fun removeDownload(item: WMTPaidDownload) {
        mDownloadManager.removeDownload(item.slug)
    }

    override fun onCleared() {
        timer.cancel()
        mDownloadManager.removeListener(this)
        super.onCleared()
    }

    /**
     * Lists every download in the seven states passed below, builds a fresh list, stores it in the
     * cache on the main thread, then posts it.
     */
    private fun loadAllDownloads() {
        viewModelScope.launch(Dispatchers.IO) {
            val cursor = mDownloadManager.downloadIndex.getDownloads(Download.STATE_DOWNLOADING, Download.STATE_COMPLETED, Download.STATE_FAILED, Download.STATE_QUEUED,
                    Download.STATE_REMOVING, Download.STATE_RESTARTING, Download.STATE_STOPPED)

            val list = arrayListOf<WMTPaidDownload>()
            // An empty cursor leaves the list empty, and that empty list is still cached and
            // posted, which clears the screen.
            if (cursor.moveToFirst()) {
                do {
                    val download = cursor.download
                    val id = download.request.id
                    // Title, cover and duration come from the JSON in the request data; the id is the fallback title
                    var title = id
                    var imageUrl: String? = null
                    var duration = ""

                    try {
                        val json = Util.fromUtf8Bytes(download.request.data)
                        if (json != "") {
                            val meta = JsonParser().parse(json)
                            if (meta.isJsonObject) {
                                // A missing key yields null, and calling asString on it throws: no
                                // title means the outer catch keeps the id as the title. If the
                                // title exists but imageUrl is missing, the inner catch keeps the
                                // title while both imageUrl and duration stay at their defaults.
                                title = meta.asJsonObject["title"].asString
                                try {
                                    imageUrl = meta.asJsonObject["imageUrl"].asString
                                    duration = meta.asJsonObject["duration"].asString
                                } catch (e: Exception) {
                                    e.printStackTrace()
                                }
                            }
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                    Log.d("Downloads", download.request.id + ": " + download.contentLength)
                    list.add(WMTPaidDownload(download.request.id, download.state, title, imageUrl, download.percentDownloaded.roundToInt(), download.bytesDownloaded, duration))
                } while (cursor.moveToNext())
            }
            cursor.close()
            // The cache is updated on the main thread; the postValue that follows is safe from any
            // thread.
            withContext(Dispatchers.Main) {
                cachedDownloads.clear()
                cachedDownloads.addAll(list)
            }
            downloads.postValue(list)
        }
    }

    override fun onInitialized(downloadManager: DownloadManager) {

    }

    /**
     * Builds one entry the same way loadAllDownloads does, replaces the cached entry with the same
     * slug or appends it, then posts and caches the result. For example, a cache of [a, b] with a
     * change for c becomes [a, b, c].
     */
    override fun onDownloadChanged(downloadManager: DownloadManager, download: Download, finalException: Exception?) {
        val id = download.request.id
        // Works on a copy so that the list handed to postValue is not the one cleared and refilled
        // afterwards.
        val currentList = ArrayList(cachedDownloads)
        var title = download.request.id

        var imageUrl: String? = null
        var duration = ""
        try {
            val json = Util.fromUtf8Bytes(download.request.data)
            val meta = if (json != "") JsonParser().parse(json) else null
            if (meta != null && meta.isJsonObject) {
                title = meta.asJsonObject["title"].asString
                try {
                    imageUrl = meta.asJsonObject["imageUrl"].asString
                    duration = meta.asJsonObject["duration"].asString
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

        } catch (e: Exception) {
            e.printStackTrace()
        }
        val download = WMTPaidDownload(download.request.id, download.state, title, imageUrl, download.percentDownloaded.roundToInt(), download.bytesDownloaded, duration)
        val find = currentList.find { it.slug == id }
        if (find != null) {
            val indexOf = currentList.indexOf(find)
            // find came from this same list, so the index is found in practice; the check only
            // guards the assignment.
            if (indexOf > -1)
                currentList[indexOf] = download
        } else
            currentList.add(download)
        downloads.postValue(currentList)
        cachedDownloads.clear()
        cachedDownloads.addAll(currentList)
    }

    override fun onIdle(downloadManager: DownloadManager) {

    }

    /**
     * Drops the entry whose slug matches the removed request id; if none matches, an unchanged
     * copy is still posted and cached.
     */
    override fun onDownloadRemoved(downloadManager: DownloadManager, download: Download) {
        val id = download.request.id
        val currentList = ArrayList(cachedDownloads)
        val find = currentList.find { it.slug == id }
        if (find != null) {
            currentList.remove(find)
        }
        downloads.postValue(currentList)
        cachedDownloads.clear()
        cachedDownloads.addAll(currentList)
    }

    override fun onDownloadsPausedChanged(downloadManager: DownloadManager, downloadsPaused: Boolean) {

    }

    override fun onWaitingForRequirementsChanged(downloadManager: DownloadManager, waitingForRequirements: Boolean) {

    }

    override fun onRequirementsStateChanged(downloadManager: DownloadManager, requirements: Requirements, notMetRequirements: Int) {

    }
}
