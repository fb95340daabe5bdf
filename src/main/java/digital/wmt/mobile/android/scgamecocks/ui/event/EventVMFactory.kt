/*
 * Creates an EventViewModel bound to one event ID and the Application; the unchecked cast returns
 * it for any requested class.
 */
package digital.wmt.mobile.android.scgamecocks.ui.event

import android.app.Application
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class EventVMFactory(private val eventId: Long, val application: Application): ViewModelProvider.NewInstanceFactory() {
  override fun <T : ViewModel> create(modelClass: Class<T>): T {
    @Suppress("UNCHECKED_CAST")
    return EventViewModel(eventId, application) as T
  }
}
