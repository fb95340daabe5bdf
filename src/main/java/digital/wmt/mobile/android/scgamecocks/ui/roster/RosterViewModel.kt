/*
 * Loads coaches, players and other staff for one sport into three LiveData lists and reports
 * whether any load is still running. When sportId is above -1, init starts three independent IO
 * coroutines. Each clears its list, fetches from RosterRepository and posts the result, wrapping
 * that work in changeLoadingStatus(true) and changeLoadingStatus(false). Those calls adjust a
 * shared counter under a mutex and publish loadingStatus as counter > 0, so the flag stays true
 * until all three loads finish.
 */
package digital.wmt.mobile.android.scgamecocks.ui.roster

import android.app.Application

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import digital.wmt.mobile.android.scgamecocks.data.model.RosterComparator
import digital.wmt.mobile.android.scgamecocks.data.model.RosterPerson
import digital.wmt.mobile.android.scgamecocks.data.repo.RosterRepository

import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

class RosterViewModel(private val sportId: Long, application: Application) : AndroidViewModel(application) {
    val coaches = MutableLiveData<List<RosterPerson>>()
    val roster = MutableLiveData<List<RosterPerson>>()
    val staff = MutableLiveData<List<RosterPerson>>()
    val loadingStatus = MutableLiveData<Boolean>()

    private val repoRoster = RosterRepository(application.applicationContext)

    private val loadingLock = Mutex()

    init {
        // Skip loading when no real sportId was passed
        if (sportId > -1L)
        {
            viewModelScope.launch(Dispatchers.IO) {
                changeLoadingStatus(true)
                // Gives observers an empty list while the request is in flight.
                coaches.postValue(listOf())
                val response = repoRoster.getCoaches(sportId)
                coaches.postValue(response)
                changeLoadingStatus(false)
            }
            viewModelScope.launch(Dispatchers.IO) {
                changeLoadingStatus(true)
                roster.postValue(listOf())
                // Only players are sorted with RosterComparator; coaches and staff keep the
                // repository's order.
                val response = repoRoster.getRoster(sportId).sortedWith(RosterComparator())
                roster.postValue(response)
                changeLoadingStatus(false)
            }
            viewModelScope.launch(Dispatchers.IO) {
                changeLoadingStatus(true)
                staff.postValue(listOf())
                val response = repoRoster.getOtherStaff(sportId)
                staff.postValue(response)
                changeLoadingStatus(false)
            }
        }
    }

    private fun changeLoadingStatus(isLoading: Boolean)
    {
        // UNDISPATCHED starts the block in the calling thread up to its first suspension, so the
        // lock attempt begins before this method returns instead of being queued on IO.
        viewModelScope.launch(Dispatchers.IO, CoroutineStart.UNDISPATCHED) {

            // Lock so that concurrent requests don't corrupt the counter
            loadingLock.withLock {
                if(isLoading) {
                    loadingCounter++
                } else {
                    loadingCounter--
                }

                // Sanity check: Ensure loadingCounter can't go less than zero
                if(loadingCounter < 0) loadingCounter = 0
            }

            // Publish the new loading status, derived from the counter, on the main thread
            viewModelScope.launch(Dispatchers.Main) {
                // Example: when two loads have started and one has ended, the counter is 1 and
                // true is posted. After the third load ends, it reaches 0 and false is posted.
                smthLoading = loadingCounter > 0
                loadingStatus.postValue(smthLoading)
            }
        }
    }

    var smthLoading = false

    /**
     * Counts loads begun but not yet finished; it is only changed while loadingLock is held.
     */
    private var loadingCounter = 0

    companion object {
        const val TAG = "RosterViewModel"
    }
}
