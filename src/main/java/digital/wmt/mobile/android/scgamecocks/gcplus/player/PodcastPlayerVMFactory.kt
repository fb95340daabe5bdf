package digital.wmt.mobile.android.scgamecocks.gcplus.player

import android.app.Application
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class PodcastPlayerVMFactory(
    private val slug: String,
    private val episodeId: Long,
    private val application: Application
) : ViewModelProvider.NewInstanceFactory() {
    /**
     * modelClass is ignored. Every request returns a PodcastPlayerViewModel for this slug and
     * episode.
     */
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        @Suppress("unchecked_cast")
        return PodcastPlayerViewModel(slug, episodeId, application) as T
    }
}
