/*
 * Builds a SportPageViewModel from the stored sport slug and Application, returning it for
 * whatever modelClass is requested.
 */
package digital.wmt.mobile.android.scgamecocks.ui.sports

import android.app.Application
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class SportPageVMFactory(private val sportSlug: String, val application: Application) : ViewModelProvider.NewInstanceFactory() {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return SportPageViewModel(sportSlug, application) as T
    }
}
