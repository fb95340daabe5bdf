/*
 * Creates the news view model from a sport id and the application; modelClass is not consulted, so
 * every call returns a NewsViewModel cast to T.
 */
package digital.wmt.mobile.android.scgamecocks.ui.news

import android.app.Application

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

@Suppress("UNCHECKED_CAST")
class NewsVMFactory(private val sportId: Long, val application: Application) :
    ViewModelProvider.NewInstanceFactory() {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return NewsViewModel(sportId, application) as T
    }
}
