/*
 * Loads one podcast by slug on an IO coroutine when created, and exposes it as LiveData together
 * with the episode list for the chosen season. The init block fills allSeasons and allEpisodes
 * from the repository, then posts loading followed by success. A screen with seasons calls
 * selectSeasonAt to post the filtered episodes, and uses getSelectedSeasonPosition to restore the
 * chosen index.
 */
package digital.wmt.mobile.android.scgamecocks.gcplus.podcasts

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import digital.wmt.mobile.android.scgamecocks.gcplus.repo.PaidVideoRepository
import digital.wmt.mobile.android.scgamecocks.gcplus.rest.PodcastEpisodeGson
import digital.wmt.mobile.android.scgamecocks.gcplus.rest.PodcastGson
import digital.wmt.mobile.android.scgamecocks.gcplus.rest.PodcastSeasonGson
import digital.wmt.mobile.android.scgamecocks.utils.Response
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class PodcastViewModel(val slug: String, application: Application) : AndroidViewModel(application) {

    private val repo = PaidVideoRepository(application.applicationContext)

    val podcast = MutableLiveData<Response<PodcastGson?>>()
    val episodes = MutableLiveData<List<PodcastEpisodeGson>>()

    private val allSeasons = arrayListOf<PodcastSeasonGson>()
    private val allEpisodes = arrayListOf<PodcastEpisodeGson>()
    private var selectedSeason: PodcastSeasonGson? = null

    init {
        viewModelScope.launch(Dispatchers.IO) {
            // With an empty slug, success is posted with no podcast and nothing is loaded, so
            // episodes is never posted.
            if (slug == "") {
                podcast.postValue(Response.success(null))
            } else {
                podcast.postValue(Response.loading(null))
                val podcast = repo.getPodcastDetails(slug)
                allSeasons.clear()
                podcast?.getSeasons()?.let { allSeasons.addAll(it) }
                selectedSeason =
                    if (podcast?.getSeasons().isNullOrEmpty()) null else podcast?.getSeasons()?.first()
                allEpisodes.clear()
                podcast?.getAllEpisodes()?.let { allEpisodes.addAll(it) }
                // Without seasons no spinner selects one, so the whole list is posted here.
                if (podcast != null && allSeasons.isEmpty()) episodes.postValue(allEpisodes)
                // Posted after the lists are filled, so an observer reacting to success finds the
                // seasons ready. A null repository result still posts success, just with null
                // data.
                this@PodcastViewModel.podcast.postValue(Response.success(podcast))
            }
        }
    }

    fun hasAccess(): Boolean {
        // Returns false while loading, when the data is null, or when access_granted is false or
        // null.
        return podcast.value?.mData?.access_granted == true
    }

    fun selectSeasonAt(position: Int): PodcastSeasonGson? {
        // A position outside the list, such as -1, clears the season and posts every episode. Any
        // other position posts only the episodes whose season id matches, sorted by order.
        selectedSeason = allSeasons.getOrNull(position)
        if (selectedSeason == null) {
            episodes.postValue(allEpisodes)
        } else {
            episodes.postValue(allEpisodes.filter { it.season?.data?.id == selectedSeason?.id }
                .sortedBy { it.order })
        }
        return selectedSeason
    }

    fun getSelectedSeasonPosition(): Int {
        selectedSeason?.let {
            // indexOf returns -1 when the season is not in the list, and coerceAtLeast turns that
            // into 0, the same value returned when nothing is selected.
            return allSeasons.indexOf(it).coerceAtLeast(0)
        }
        return 0
    }

}
