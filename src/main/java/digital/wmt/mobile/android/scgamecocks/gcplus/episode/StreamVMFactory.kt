/*
 * Creates a StreamViewModel for a given slug and Application whatever modelClass asks for, so the
 * unchecked cast only holds when StreamViewModel is requested.
 */
package digital.wmt.mobile.android.scgamecocks.gcplus.episode

import android.app.Application

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class StreamVMFactory(private val slug: String, private val application: Application) :
    ViewModelProvider.NewInstanceFactory() {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        @Suppress("unchecked_cast")
        return StreamViewModel(slug, application) as T
    }
}
