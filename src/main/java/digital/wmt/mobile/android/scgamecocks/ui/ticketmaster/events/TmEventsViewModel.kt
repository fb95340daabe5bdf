/*
 * Fetches one attraction's Ticketmaster events once, when the view model is built, and publishes
 * them through the events LiveData. Observers first get a loading state with an empty list, then
 * success with the list sorted by start date. The fetch runs on the IO dispatcher in
 * viewModelScope, so clearing the view model cancels it.
 */
package digital.wmt.mobile.android.scgamecocks.ui.ticketmaster.events

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import digital.wmt.mobile.android.scgamecocks.data.repo.TicketmasterRepo
import digital.wmt.mobile.android.scgamecocks.data.rest.gson.TmEventGson
import digital.wmt.mobile.android.scgamecocks.utils.Response
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class TmEventsViewModel(private val attractionId: String, application: Application) :
  AndroidViewModel(application) {

  private val repo = TicketmasterRepo(application.applicationContext)

  val events: MutableLiveData<Response<List<TmEventGson>>> = MutableLiveData()

  init {
    viewModelScope.launch(Dispatchers.IO) {
      // postValue is used rather than setValue because this code runs off the main thread.
      events.postValue(Response.loading(emptyList()))

      // Events for the attraction, ordered by start date
      val countryCenterEvents =
        repo.getEventsFor(attractionId).sortedBy { it.getStartDate() }

      events.postValue(Response.success(countryCenterEvents))
    }
  }

}
