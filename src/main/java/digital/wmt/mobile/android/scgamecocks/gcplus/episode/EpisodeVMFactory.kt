/*
 * Builds an EpisodeViewModel for one slug and application, and returns it as whatever view model
 * type the provider asks for.
 */
package digital.wmt.mobile.android.scgamecocks.gcplus.episode

import android.app.Application

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class EpisodeVMFactory(
    private val slug: String,
    private val application: Application
) : ViewModelProvider.NewInstanceFactory() {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return EpisodeViewModel(slug, application) as T
    }
}
