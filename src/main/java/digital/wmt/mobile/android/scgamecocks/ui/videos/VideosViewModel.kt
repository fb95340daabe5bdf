/*
 * Holds the state behind a paged, filterable list of video blocks and publishes it through
 * LiveData, which background coroutines fill with postValue. Construction reads the app config for
 * the ads URL and ad spacing, publishes sports and video categories, then loads the first page.
 * Changing the category or sport filter clears the cache and reloads page one, while loadMore
 * appends the next page. Both load paths lock the same mutex, so a reload and an append never
 * interleave on the shared cache, page counter and hasMoreItems flag.
 */
package digital.wmt.mobile.android.scgamecocks.ui.videos

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import digital.wmt.mobile.android.scgamecocks.data.model.SingleNewsBlock
import digital.wmt.mobile.android.scgamecocks.data.model.Sport
import digital.wmt.mobile.android.scgamecocks.data.repo.ConfigRepository
import digital.wmt.mobile.android.scgamecocks.data.repo.NewsRepository
import digital.wmt.mobile.android.scgamecocks.data.rest.gson.VideoCategoryGson
import digital.wmt.mobile.android.scgamecocks.utils.SortOrder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

// Sport filter modes: all sports, the user's selected sports, or one chosen sport
private const val SPORT_SELECTION_MODE_NONE = -2
private const val SPORT_SELECTION_MODE_CUSTOM = -1
private const val SPORT_SELECTION_MODE_SINGLE = 0

class VideosViewModel(application: Application) : AndroidViewModel(application) {
    private val repoNews: NewsRepository
    private val repoConfig: ConfigRepository

    // Used for pagination of news when scrolling down the list
    private var newsBlocksCount: Int = 5
    /**
     * Page number of the most recent fetch; initLoad resets it to 1 and loadMore advances it.
     */
    private var lastLoadedPage: Long = 1
    /**
     * Set false once a fetch returns no blocks, which stops loadMore until the next reload.
     */
    private var hasMoreItems: Boolean = true

    val sports = MutableLiveData<List<Sport>>()
    val videoCategories = MutableLiveData<List<VideoCategoryGson>>()
    val adsUrl = MutableLiveData<String>()
    val news = MutableLiveData<List<SingleNewsBlock>>()
    val loadingStatus = MutableLiveData<Boolean>()
    val sponsorLogo = MutableLiveData<String>()

    /**
     * All blocks loaded across pages, in fetch order; observers get a copy made with toList, not
     * this list.
     */
    private val cachedNews = arrayListOf<SingleNewsBlock>()
    private val newsMutex = Mutex()

    private var sportSelectionMode = SPORT_SELECTION_MODE_NONE
    private var selectedSport: Sport? = null
    private var selectedCategory: VideoCategoryGson? = null
    private val sortOrder: SortOrder = SortOrder.Desc

    init {
        repoConfig = ConfigRepository(application.applicationContext)
        repoNews = NewsRepository(application.applicationContext)
        // Marks loading before the config and first page arrive.
        loadingStatus.postValue(true)
        loadSponsorLogo()
        viewModelScope.launch(Dispatchers.IO) {
            // Gives observers an empty category list before the repository call finishes.
            videoCategories.postValue(emptyList())
            val config = repoConfig.getAppConfig()
            adsUrl.postValue(config?.adsUrl)
            newsBlocksCount = config?.newsBlocksCount ?: 5
            // A zero count would make the ad-slot modulo in the load methods divide by zero, so it
            // falls back to 5.
            if(newsBlocksCount == 0) newsBlocksCount = 5
            sports.postValue(
                repoConfig.getSports()
            )
            videoCategories.postValue(
                repoNews.getVideoCategories()
            )
            // Runs after sports and categories are posted, using the filters as they are then set.
            initLoad()
        }
    }

    private fun loadSponsorLogo() {
        viewModelScope.launch(Dispatchers.IO) {
            val config = repoConfig.getAppConfig()
            sponsorLogo.postValue(config?.topBarSponsorLogo)
        }
    }

    /**
     * Position 0 means no category; position n maps to category n-1, e.g. position 3 picks index
     * 2. An out-of-range position yields null, the same as no category, and a reload happens only
     * when the id changes.
     */
    fun selectVideoCategory(position: Int) {
        viewModelScope.launch(Dispatchers.IO) {
            val selectedCategory = if(position > 0) {
                videoCategories.value?.getOrNull(position - 1)
            } else null
            if (selectedCategory?.id != this@VideosViewModel.selectedCategory?.id) {
                this@VideosViewModel.selectedCategory = selectedCategory
                initLoad()
            }
        }
    }

    /**
     * Reloads from page one under the mutex, replacing the cache with the first page for the
     * current sport and category filters.
     */
    private suspend fun initLoad() = newsMutex.withLock {
            loadingStatus.postValue(true)
            cachedNews.clear()
            lastLoadedPage = 1
            hasMoreItems = true
            val data = repoNews.getVideos(
                lastLoadedPage,
                getSportIds(),
                sortOrder,
                getVideoCatIds()
            )
            cachedNews.addAll(data)
            // Every fifth block by default gets an ad slot: with a count of 5, indexes 4, 9 and 14
            // are flagged.
            cachedNews.forEachIndexed { index, block ->
                block.hasAdView = ((index + 1) % newsBlocksCount) == 0
            }
            news.postValue(cachedNews.toList())
            hasMoreItems = data.isNotEmpty()
            loadingStatus.postValue(false)
    }

    fun loadMore() {
        viewModelScope.launch(Dispatchers.IO) {
          newsMutex.withLock {
            val lastLoadedPage = lastLoadedPage + 1
            // Proceeds only if the next page is beyond the page of the last cached block (1 if the
            // cache is empty) and the previous fetch was not empty. Example: after page 1 is
            // loaded, next page 2 is greater than 1, so it loads.
            if (lastLoadedPage > (cachedNews.lastOrNull()?.page ?: 1) && hasMoreItems) {
                loadingStatus.postValue(true)
                // Stores the advanced page number before fetching, so the next call asks for the
                // page after it.
                lastLoadedPage.let { this@VideosViewModel.lastLoadedPage = it }
                val data = repoNews.getVideos(
                    lastLoadedPage,
                    getSportIds(),
                    sortOrder,
                    getVideoCatIds()
                )
                cachedNews.addAll(data)
                // Flags are recomputed over the whole list because positions continue across
                // pages.
                cachedNews.forEachIndexed { index, block ->
                    block.hasAdView = ((index + 1) % newsBlocksCount) == 0
                }
                hasMoreItems = data.isNotEmpty()
                news.postValue(cachedNews.toList())
                loadingStatus.postValue(false)
            }
          }
        }
    }

    /**
     * Empty when no category is selected, otherwise holds the one selected id.
     */
    private fun getVideoCatIds(): List<Long> = ArrayList<Long>().apply {
        selectedCategory?.id?.run { add(this) }
    }

    fun selectSportAtPosition(position: Int) {
        viewModelScope.launch(Dispatchers.IO) {
            sports.value?.run {
                // Shifts the spinner position: 0 becomes -2 (all sports), 1 becomes -1 (user's
                // selected sports), and 2 and up index the sports list. Nothing happens while
                // sports has no value.
                when (val index = position - 2) {
                    -2 -> {
                        if (SPORT_SELECTION_MODE_NONE != sportSelectionMode) {
                            sportSelectionMode = SPORT_SELECTION_MODE_NONE
                            initLoad()
                        }
                    }
                    -1 -> {
                        if (SPORT_SELECTION_MODE_CUSTOM != sportSelectionMode) {
                            sportSelectionMode = SPORT_SELECTION_MODE_CUSTOM
                            initLoad()
                        }
                    }
                    else -> {
                        val modeChanged = sportSelectionMode != SPORT_SELECTION_MODE_SINGLE
                        sportSelectionMode = SPORT_SELECTION_MODE_SINGLE
                        getOrNull(index)?.run {
                            // Reloads when coming from another mode or when a different sport id is chosen.
                            if (modeChanged || id != selectedSport?.id) {
                                selectedSport = this
                                initLoad()
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Reverse of the position mapping in selectSportAtPosition; a selected sport missing from the
     * list gives 0.
     */
    fun getSelectedSportPos() = when (sportSelectionMode) {
        SPORT_SELECTION_MODE_NONE -> 0
        SPORT_SELECTION_MODE_CUSTOM -> 1
        else -> selectedSport?.run {
            sports.value?.indexOf(this)?.run {
                if (this == -1) 0
                else this + 2
            } ?: 0
        } ?: 0
    }

    /**
     * All-sports mode adds no ids; custom mode reads locally stored sports whose is_selected flag
     * is true.
     */
    private suspend fun getSportIds(): List<Long> = arrayListOf<Long>().apply {
        when (sportSelectionMode) {
            SPORT_SELECTION_MODE_SINGLE -> {
                selectedSport?.run { addAll(listOf(id)) }
            }
            SPORT_SELECTION_MODE_CUSTOM -> {
                addAll(
                    repoConfig.getSportsLocal()
                        .filter { it.localInfo?.is_selected == true }
                        .map { it.sport.id }
                )
            }
        }
    }
}
