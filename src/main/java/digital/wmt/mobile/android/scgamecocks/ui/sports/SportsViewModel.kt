/*
 * Exposes the sports list and sponsor logo to the sports screen as LiveData. On creation it starts
 * a one-off fetch of the app config on the IO dispatcher for the logo. It also subscribes to the
 * repository's sports stream and re-posts each emission. Both values are set with postValue
 * because they are written off the main thread.
 */
package digital.wmt.mobile.android.scgamecocks.ui.sports

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import digital.wmt.mobile.android.scgamecocks.data.model.SportLocal
import digital.wmt.mobile.android.scgamecocks.data.repo.ConfigRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class SportsViewModel(application: Application) : AndroidViewModel(application) {
    private val repo = ConfigRepository(application.applicationContext)
    val sports = MediatorLiveData<List<SportLocal>>()
    val sponsorLogo = MutableLiveData<String?>()
    init {
        loadSponsorLogo()
        val src = repo.observeSports()
        // Re-publish each stored sports list as a fresh copy on the IO dispatcher
        sports.addSource(src) {
            viewModelScope.launch(Dispatchers.IO) {
                // ArrayList(it) makes each post a new list instance rather than the repository's
                // own object.
                var s = ArrayList(it)
                sports.postValue(s)
            }
        }
    }

    private fun loadSponsorLogo() {
        viewModelScope.launch(Dispatchers.IO) {
            var config = repo.getAppConfig()
            // A missing config posts null, so observers must handle a null logo.
            sponsorLogo.postValue(config?.topBarSponsorLogo)
        }
    }

}
