/*
 * Creates SportScheduleViewModel with a fixed sport id and Application, which the no-argument
 * NewInstanceFactory cannot supply; create ignores modelClass and casts the result to T.
 */
package digital.wmt.mobile.android.scgamecocks.ui.schedule

import android.app.Application

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class SportScheduleVMFactory(private val sportId : Long, val application: Application) :
    ViewModelProvider.NewInstanceFactory() {
override fun <T : ViewModel> create(modelClass: Class<T>): T {
    return SportScheduleViewModel(sportId, this.application) as T
}
}
