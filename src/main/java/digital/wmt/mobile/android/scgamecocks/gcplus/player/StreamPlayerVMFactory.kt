/*
 * Builds a StreamPlayerViewModel from the stored slug and application, whatever class is
 * requested, and casts the result to T.
 */
package digital.wmt.mobile.android.scgamecocks.gcplus.player

import android.app.Application
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class StreamPlayerVMFactory(
    private val slug: String,
    val application: Application
) : ViewModelProvider.NewInstanceFactory() {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return StreamPlayerViewModel(slug, application) as T
    }
}
