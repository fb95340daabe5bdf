/*
 * Builds a CPViewModel from the page name and application, ignoring modelClass and always
 * returning that type cast to T.
 */
package digital.wmt.mobile.android.scgamecocks.ui.pages

import android.app.Application

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class CpViewModelFactory(
    private val pageName: String,
    val application: Application,
) : ViewModelProvider.NewInstanceFactory() {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return (CPViewModel(pageName, application) as T)
    }
}
