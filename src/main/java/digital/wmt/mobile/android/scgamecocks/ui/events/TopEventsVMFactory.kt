/*
 * Lets a ViewModelProvider build a TopEventsViewModel from a sport id and Application, which the
 * no-argument factory cannot pass.
 */
package digital.wmt.mobile.android.scgamecocks.ui.events

import android.app.Application

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class TopEventsVMFactory(
  private val sportId: Long,
  val application: Application
) : ViewModelProvider.NewInstanceFactory() {
  @Suppress("UNCHECKED_CAST")
  override fun <T : ViewModel> create(modelClass: Class<T>): T {
    // modelClass is not checked; every call returns a new TopEventsViewModel cast to T.
    return TopEventsViewModel(sportId, application) as T
  }
}
