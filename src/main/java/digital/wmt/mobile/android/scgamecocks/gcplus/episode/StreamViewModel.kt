/*
 * Loads one stream by slug on an IO coroutine as soon as the view model is created. It posts a
 * loading state and then a success state to video. If a stream is found, it fetches
 * recommendations for the same slug into recommendations. getSlug reads the slug from the loaded
 * data rather than the constructor argument.
 */
package digital.wmt.mobile.android.scgamecocks.gcplus.episode

import android.app.Application
import android.util.Log

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.google.android.exoplayer2.offline.DownloadManager

import digital.wmt.mobile.android.scgamecocks.gcplus.repo.PaidVideoRepository
import digital.wmt.mobile.android.scgamecocks.gcplus.rest.StreamGson
import digital.wmt.mobile.android.scgamecocks.gcplus.rest.WMTPaidVideo
import digital.wmt.mobile.android.scgamecocks.utils.Response

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class StreamViewModel(private val slug: String, application: Application)
    : AndroidViewModel(application), DownloadManager.Listener {

    val video = MutableLiveData<Response<StreamGson?>>()
    val recommendations = MutableLiveData<List<WMTPaidVideo>>()

    private val repo = PaidVideoRepository(application.applicationContext)

    // Slug of the loaded stream, not the one requested
    fun getSlug(): String? = video.value?.mData?.slug

    companion object{
        const val TAG = "StreamViewModel"
    }

    init {
        Log.d(TAG, "slug=$slug")
        // An empty slug skips loading completely, so video keeps no value at all instead of a
        // loading state.
        if (slug.isNotEmpty()) {
            viewModelScope.launch(Dispatchers.IO) {
                // postValue is needed because this block runs off the main thread.
                video.postValue(Response.loading(null))
                val res = repo.getStream(slug)
                // A null result is still posted as success, so observers see success with null
                // data when no stream came back.
                video.postValue(Response.success(res))
                if (res != null) {
                    val recs = repo.getRecommendationsFor(slug)
                    recommendations.postValue(recs)
                }
            }
        }
    }
}
