package digital.wmt.mobile.android.scgamecocks.gcplus.newreleases

import android.app.Application

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import digital.wmt.mobile.android.scgamecocks.gcplus.repo.PaidVideoRepository
import digital.wmt.mobile.android.scgamecocks.gcplus.rest.WMTPaidVideo
import digital.wmt.mobile.android.scgamecocks.utils.Response

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Newest videos first, one page at a time. Every value posted to videos holds all pages loaded so
 * far; an empty page ends the paging.
 */
class NewReleasesViewModel(application: Application) : AndroidViewModel(application) {

    private val repoVideo = PaidVideoRepository(application.applicationContext)

    private val loadedVideos = arrayListOf<WMTPaidVideo>()
    private var lastLoadedPage = 0
    private var hasMoreVideos = true

    private val _videos = MutableLiveData<Response<List<WMTPaidVideo>>>()
    val videos: LiveData<Response<List<WMTPaidVideo>>> = _videos

    /**
     * True while a page request runs, so the list does not ask for the same page twice.
     */
    @Volatile
    var isLoading = false
        private set

    init {
        loadMoreVideos()
    }

    fun loadMoreVideos() {
        if (isLoading || !hasMoreVideos) return
        isLoading = true
        // The loading state carries the pages so far, so the list stays on screen.
        _videos.value = Response.loading(ArrayList(loadedVideos))
        viewModelScope.launch(Dispatchers.IO) {
            val page = lastLoadedPage + 1
            val pageVideos = repoVideo.getNewVideos(page)
            if (pageVideos.isNotEmpty()) {
                loadedVideos.addAll(pageVideos)
                lastLoadedPage = page
            } else {
                hasMoreVideos = false
            }
            _videos.postValue(Response.success(ArrayList(loadedVideos)))
            isLoading = false
        }
    }
}
