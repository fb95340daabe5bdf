/*
 * Loads attractions once, when the view model is created, and exposes them as LiveData: first a
 * loading state with an empty list, then success with the repository's list ordered by upcoming
 * event count, highest first. The work runs on an IO scope that onCleared cancels.
 */
package digital.wmt.mobile.android.scgamecocks.ui.ticketmaster.attractions

import android.app.Application

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData

import digital.wmt.mobile.android.scgamecocks.data.repo.TicketmasterRepo
import digital.wmt.mobile.android.scgamecocks.data.rest.gson.TMAttractionGson
import digital.wmt.mobile.android.scgamecocks.utils.Response

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

class TmAttractionsViewModel(application: Application) : AndroidViewModel(application) {
    private val ioScope = CoroutineScope(Dispatchers.IO)
    private val repo = TicketmasterRepo(application.applicationContext)
    val attractions = MutableLiveData<Response<List<TMAttractionGson>>>()

    init {
        ioScope.launch {
            // postValue is used because this runs off the main thread.
            attractions.postValue(Response.loading(emptyList()))
            // Attractions without upcoming_events sort as 0, after those that have events.
            val sortedAttractions=repo.getAttractions().sortedByDescending { it.upcoming_events?._total ?: 0 }
            attractions.postValue(Response.success(sortedAttractions))
        }
    }

    override fun onCleared() {
        super.onCleared()
        ioScope.cancel()
    }
}
