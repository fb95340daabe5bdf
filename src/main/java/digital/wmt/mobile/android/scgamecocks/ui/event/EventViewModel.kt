/*
 * Loads one event and its sport on the IO dispatcher as soon as the view model is built, publishes
 * both through LiveData, and then fetches the first Twitter feed page for that sport.
 * loadMoreTwitterFeed appends later pages to the shared feedData list. Both feed paths hold
 * feedMutex, so the list and the paging fields change under one lock. Every update posts a fresh
 * TwitterFeed that holds a copy of the list and the last scroll position saved by the view.
 */
package digital.wmt.mobile.android.scgamecocks.ui.event

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import digital.wmt.mobile.android.scgamecocks.data.model.Sport
import digital.wmt.mobile.android.scgamecocks.data.model.SportEvent
import digital.wmt.mobile.android.scgamecocks.data.repo.EventsRepository
import digital.wmt.mobile.android.scgamecocks.data.rest.gson.FeedItemGson
import digital.wmt.mobile.android.scgamecocks.utils.Status
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

class EventViewModel(
    private val eventId: Long,
    application: Application
) : AndroidViewModel(application) {
    private val repoEvents = EventsRepository(application.applicationContext)

    val sport            = MutableLiveData<Sport>()

    val event            = MutableLiveData<SportEvent>()
    val loadingStatus    = MutableLiveData<Status>()

    var analyticsSent = false

    // Twitter Feed
    val twitterFeed                       = MutableLiveData<TwitterFeed>()
    val loadingTwitterStatus              = MutableLiveData<Status>()

    /**
     * Set to false once a page comes back null, without data, or empty; after that,
     * loadMoreTwitterFeed returns without requesting anything.
     */
    private var feedHasMoreResults        = true
    /**
     * Last page requested; the first page is 1, so the first loadMoreTwitterFeed call asks for
     * page 2.
     */
    private var feedCurrentPage           = 1L
    private val feedData                  = arrayListOf<FeedItemGson>()
    private val feedMutex                 = Mutex()
    /**
     * Stays -1 until init has read the event's sport, and stays -1 if the event has no sport;
     * either way, feed loads are blocked.
     */
    private var sportId                   = -1L
    /**
     * Only stored here; it reaches the view with the next TwitterFeed that gets posted.
     */
    private var savedScrollPositionForTwitter = 0

    init {
        viewModelScope.launch(Dispatchers.IO) {
            loadingStatus.postValue(Status.LOADING)
            // rtn.first is the event, and rtn.second carries the sport; either can be null, and
            // null is posted as is.
            val rtn   = repoEvents.getEventWithSport(eventId)
            val sport = rtn.second?.sport
            this@EventViewModel.sport.postValue(sport)
            event.postValue(rtn.first)
            loadingStatus.postValue(Status.SUCCESS)
            val sportId = sport?.id ?: -1
            this@EventViewModel.sportId = sportId
            feedMutex.withLock { loadTwitterFeed(sportId) }
        }
    }

    private suspend fun loadTwitterFeed(sportId: Long, page: Long = 1L) {
        // Resets paging and clears the list so this always starts a fresh feed; feedCurrentPage
        // goes back to 1 whatever page is passed.
        feedHasMoreResults = true
        feedCurrentPage = 1

        feedData.clear()

        // With no sport there is nothing to fetch, so the view gets ERROR and an empty list.
        if(sportId <= -1) {
            loadingTwitterStatus.postValue(Status.ERROR)
            twitterFeed.postValue(TwitterFeed(feedData.toList(), savedScrollPositionForTwitter))
            return
        }

        loadingTwitterStatus.postValue(Status.LOADING)
        twitterFeed.postValue(TwitterFeed(feedData.toList(), savedScrollPositionForTwitter))

        repoEvents.getTwitterFeed(page, sportId).let {
            // A missing or empty page still ends as SUCCESS below, with whatever items were
            // already in the list.
            if(it == null || it.data == null || it.data?.size==0) {
                feedHasMoreResults = false
            }

            it?.data.let { gsonFeed -> if(gsonFeed!=null) { feedData.addAll(gsonFeed) } }
            loadingTwitterStatus.postValue(Status.SUCCESS)
            twitterFeed.postValue(TwitterFeed(feedData.toList(), savedScrollPositionForTwitter))
        }
    }

    fun loadMoreTwitterFeed() {
        viewModelScope.launch(Dispatchers.IO) { feedMutex.withLock {
            // Leaving early inside withLock still releases the mutex, because withLock unlocks in
            // a finally block.
            if(sportId <= -1 || !feedHasMoreResults) { return@launch }

            feedCurrentPage += 1

            loadingTwitterStatus.postValue(Status.LOADING)
            repoEvents.getTwitterFeed(feedCurrentPage, sportId).let {
                if(it == null || it.data == null || it.data?.size==0) {
                    feedHasMoreResults = false
                }

                it?.data.let { gsonFeed -> if(gsonFeed!=null) { feedData.addAll(gsonFeed) } }
                loadingTwitterStatus.postValue(Status.SUCCESS)
                // Posts a copy of feedData each time, so the list keeps its size while the view
                // reads it, wrapped with the latest saved scroll position.
                twitterFeed.postValue(TwitterFeed(feedData.toList(), savedScrollPositionForTwitter))
            }
        } }
    }

    fun setTwitterListPosition(position: Int) {
        savedScrollPositionForTwitter = position
    }
}
