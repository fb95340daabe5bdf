/*
 * Builds a VideoViewModel from the given videoId and application whatever modelClass is requested,
 * returning it through an unchecked cast.
 */
package digital.wmt.mobile.android.scgamecocks.ui.videos

import android.app.Application
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class VideoVMFactory(
  private val videoId: Long,
  val application: Application
) : ViewModelProvider.NewInstanceFactory() {

  override fun <T : ViewModel> create(modelClass: Class<T>): T {
    @Suppress("UNCHECKED_CAST")
    return VideoViewModel(videoId, application) as T
  }
}
