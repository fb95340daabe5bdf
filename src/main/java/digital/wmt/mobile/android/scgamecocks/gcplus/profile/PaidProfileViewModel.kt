/*
 * Loads the user's account once, when the view model is created, and exposes it as LiveData for
 * the profile screen. A background coroutine tied to the view model's lifetime posts a loading
 * state, then a success state wrapping the repository's data.
 */
package digital.wmt.mobile.android.scgamecocks.gcplus.profile

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import digital.wmt.mobile.android.scgamecocks.gcplus.repo.PaidAuthRepository
import digital.wmt.mobile.android.scgamecocks.gcplus.repo.UserAccount
import digital.wmt.mobile.android.scgamecocks.utils.Response
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * A custom ViewModel for the profile screen to control the data loading
 */
class PaidProfileViewModel(application: Application) : AndroidViewModel(application) {
    val account = MutableLiveData<Response<UserAccount?>>()
    private val repo: PaidAuthRepository = PaidAuthRepository(application.applicationContext)
    init {
        loadUserProfile()
    }


    private fun loadUserProfile() {
        viewModelScope.launch(Dispatchers.IO) {
            // postValue is used rather than setValue because this block runs on an IO thread, not
            // the main thread.
            account.postValue(Response.loading(null))
            val apiResponses = repo.getUserAccount()
            account.postValue(Response.success(apiResponses.data))
        }
    }

}
