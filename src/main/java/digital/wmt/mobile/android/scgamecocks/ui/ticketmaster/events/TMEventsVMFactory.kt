/*
 * Builds the events view model from an attraction id and the application, which the default
 * no-argument factory cannot supply.
 */
package digital.wmt.mobile.android.scgamecocks.ui.ticketmaster.events

import android.app.Application

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class TMEventsVMFactory(private val attractionId: String, val application: Application) : ViewModelProvider.NewInstanceFactory() {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // Ignores modelClass, and the cast is unchecked, so every request gets this view model.
        return TmEventsViewModel(attractionId, application) as T
    }
}
