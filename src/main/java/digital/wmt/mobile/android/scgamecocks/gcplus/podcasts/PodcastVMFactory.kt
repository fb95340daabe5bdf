/*
 * Creates a PodcastViewModel with the given slug and application, returning it cast to whatever
 * class is requested.
 */
package digital.wmt.mobile.android.scgamecocks.gcplus.podcasts

import android.app.Application
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class PodcastVMFactory(private val slug: String, private val application: Application) :
    ViewModelProvider.NewInstanceFactory() {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return PodcastViewModel(slug, application) as T
    }
}
