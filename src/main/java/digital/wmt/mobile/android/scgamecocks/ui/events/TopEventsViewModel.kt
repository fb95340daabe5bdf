/*
 * Loads top events page by page, for all sports or for one sport, and exposes the accumulated
 * list, a loading status and an ads URL as LiveData. Construction reads the app config and then
 * loads page 1. loadNextPage appends later pages until a page comes back empty. loadMutex is taken
 * before each load coroutine starts and released when it completes. While any load runs,
 * loadNextPage returns at once, so the page counter and cache are never advanced by two loads
 * together.
 */
package digital.wmt.mobile.android.scgamecocks.ui.events

import android.app.Application

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import digital.wmt.mobile.android.scgamecocks.data.model.SingleEventBlock
import digital.wmt.mobile.android.scgamecocks.data.repo.ConfigRepository
import digital.wmt.mobile.android.scgamecocks.data.repo.EventsRepository
import digital.wmt.mobile.android.scgamecocks.utils.Status

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex

class TopEventsViewModel(
  private val sportId: Long,
  application: Application) : AndroidViewModel(application) {
  private val repoEvents = EventsRepository(getApplication<Application>().applicationContext)
  private val repoConfig = ConfigRepository(getApplication<Application>().applicationContext)
  private var lastLoadedPage = 1L
  private val cachedItems = arrayListOf<SingleEventBlock>()
  private var hasMoreItems = true
  // Held while a page load runs, so only one load touches the paging state at a time.
  private val loadMutex = Mutex()
  /**
   * Comes from the config's eventBlocksCount, falling back to 10 when the config or the value is
   * missing, or when the value is 0.
   */
  var adsEventBlocks: Int = 10

  val topEvents = MutableLiveData<List<SingleEventBlock>>()
  val loadingStatus = MutableLiveData<Status>()

  val adsUrl = MutableLiveData<String>()

  init {
    // Locking before the launch makes a loadNextPage call made right after construction return
    // until page 1 has loaded.
    loadMutex.tryLock()
    // The completion handler unlocks whether the coroutine finishes normally, fails or is
    // cancelled.
    viewModelScope.launch(Dispatchers.IO) {
      val config = repoConfig.getAppConfig()
      adsEventBlocks = if (config?.eventBlocksCount != null) {
        config.eventBlocksCount
      } else {
        10
      }
      if (adsEventBlocks == 0) adsEventBlocks = 10
      adsUrl.postValue(config?.adsUrl)
      loadingStatus.postValue(Status.LOADING)
      lastLoadedPage = 1L
      hasMoreItems = true
      cachedItems.clear()
      // With sportId -1 (the argument default), this fetches top events across all sports.
      val data = if (sportId <= -1) {
        repoEvents.getTopEvents(lastLoadedPage)
      } else {
        repoEvents.getTopEventsForSport(lastLoadedPage, sportId)
      }
      cachedItems.addAll(data)
      // An empty first page leaves hasMoreItems false, so loadNextPage never fetches.
      hasMoreItems = (data.isNotEmpty())
      topEvents.postValue(data)
      loadingStatus.postValue(Status.SUCCESS)
    }.invokeOnCompletion { loadMutex.unlock() }
  }

  fun loadNextPage() {
    // A call made while a load holds the mutex is dropped, not queued.
    if (!loadMutex.tryLock()) return
    viewModelScope.launch(Dispatchers.IO) {
      val temp = lastLoadedPage + 1L
      // Only fetch when the next page lies past the page of the last cached block
      if (temp > (cachedItems.lastOrNull()?.page ?: 1) && hasMoreItems) {
        loadingStatus.postValue(Status.LOADING)
        // The counter advances before the fetch, so an empty page still moves it forward.
        lastLoadedPage = temp
        val data = if (sportId <= -1) {
          repoEvents.getTopEvents(lastLoadedPage)
        } else {
          repoEvents.getTopEventsForSport(lastLoadedPage, sportId)
        }
        // For example, if page 3 returns no blocks, hasMoreItems becomes false and every later
        // call skips fetching.
        hasMoreItems = (data.isNotEmpty())
        cachedItems.addAll(data)
        // Posts a copy, so observers get a snapshot rather than the list that later loads keep
        // appending to.
        topEvents.postValue(cachedItems.toList())
        loadingStatus.postValue(Status.SUCCESS)
      }
    }.invokeOnCompletion { loadMutex.unlock() }
  }
}
