/*
 * Runs a paged video search on the IO dispatcher and publishes loading and success states through
 * results. searchFor cancels any running job, clears the cache and loads page 1. loadMore appends
 * the next page, but only if there is a non-empty query, more results are expected and no job is
 * active. cachedResults gathers every page loaded so far. hasMoreResults turns false after a null
 * response or an empty page. Both calls read the user token from prefs; without one they post
 * success with an empty list or the cached list.
 */
package digital.wmt.mobile.android.scgamecocks.gcplus.search

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import digital.wmt.mobile.android.scgamecocks.gcplus.rest.WMTPaidRestClient
import digital.wmt.mobile.android.scgamecocks.gcplus.rest.WMTPaidVideo
import digital.wmt.mobile.android.scgamecocks.utils.Prefs
import digital.wmt.mobile.android.scgamecocks.utils.Response
import digital.wmt.mobile.android.scgamecocks.utils.Utils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

class SearchViewModel(application: Application) : AndroidViewModel(application) {

    private val client = WMTPaidRestClient(application.applicationContext)
    private val prefs = Prefs.getPrefs(application.applicationContext)
    private val userAgent = Utils.getFullUA(application.applicationContext)

    private var lastQuery: String? = null
    private var lastLoadedPage = -1
    private var hasMoreResults = true
    private val cachedResults = arrayListOf<WMTPaidVideo>()
    /**
     * This is the single running search or load. Keeping it lets a new search cancel the old one
     * and blocks loadMore from overlapping.
     */
    private var searchJob: Job? = null

    val results = MutableLiveData<Response<List<WMTPaidVideo>>>()

    fun searchFor(query: String) {
        // The old job is cancelled first, so a slow earlier request cannot add its results after
        // the cache is cleared.
        searchJob?.cancel()
        cachedResults.clear()
        lastQuery = null
        results.postValue(Response.loading(emptyList()))
        lastQuery = query
        searchJob = viewModelScope.launch(Dispatchers.IO) {
            val token = getUserToken() ?: run {
                cachedResults.addAll(emptyList())
                results.postValue(Response.success(emptyList()))
                return@launch
            }

            val newResults = arrayListOf<WMTPaidVideo>()
            lastLoadedPage = 1
            val response = client.searchVideos(token, query, 1, userAgent)?.getItems(1, true)
            // If a newer searchFor cancelled this job during the request, it returns here and
            // posts nothing stale.
            if (!isActive) return@launch
            if (response != null) {
                newResults.addAll(response.filterIsInstance<WMTPaidVideo>())
                // An empty first page means no further pages are requested.
                hasMoreResults = newResults.isNotEmpty()
            } else {
                hasMoreResults = false
            }
            cachedResults.addAll(newResults)
            results.postValue(Response.success(newResults))
        }
    }

    fun loadMore() {
        val query = lastQuery
        if (query == null || !hasMoreResults) return
        if (query == "") return
        // This blocks a second page load, and any load, while the first search is still running.
        if (searchJob?.isActive == true) return
        // A copy of the cache is posted, so observers keep showing the current items while the
        // next page loads.
        results.postValue(Response.loading(ArrayList(cachedResults)))
        searchJob = viewModelScope.launch(Dispatchers.IO) {
            val token = getUserToken() ?: run {
                results.postValue(Response.success(ArrayList(cachedResults)))
                return@launch
            }

            // The list starts as a copy of all earlier pages, so the value posted at the end is
            // the whole list and not just the new page.
            val newResults = arrayListOf<WMTPaidVideo>().apply {
                addAll(cachedResults)
            }
            // The counter moves forward before the request: after searchFor it is 1, so the first
            // loadMore asks for page 2. A failed page still uses up the number, but hasMoreResults
            // is then false, so no further page is requested until the next search.
            lastLoadedPage += 1
            val response = client.searchVideos(token, query, lastLoadedPage, userAgent)?.getItems(lastLoadedPage, true)
            if (!isActive) return@launch
            if (response != null) {
                // Only the newly loaded page decides whether more pages follow
                val pageResults = response.filterIsInstance<WMTPaidVideo>()
                newResults.addAll(pageResults)
                cachedResults.addAll(pageResults)
                hasMoreResults = pageResults.isNotEmpty()
            } else {
                hasMoreResults = false
            }
            results.postValue(Response.success(newResults))
        }
    }

    /**
     * This gives null when prefs is null or no token is stored under that key.
     */
    private fun getUserToken(): String? = prefs?.getString("prefUserToken", null)
}
