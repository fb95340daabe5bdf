/*
 * Loads the menu once, when the view model is created, and exposes it through the menu LiveData.
 * On the IO dispatcher it posts a loading state with an empty list, then a success holding what
 * getMenu returns.
 */
package digital.wmt.mobile.android.scgamecocks.gcplus.more

import android.app.Application

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import digital.wmt.mobile.android.scgamecocks.gcplus.repo.PaidVideoRepository
import digital.wmt.mobile.android.scgamecocks.gcplus.rest.MenuItemGson
import digital.wmt.mobile.android.scgamecocks.utils.Response

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class WMTPaidMoreViewModel(application: Application) :
    AndroidViewModel(application) {

    private val repoVideo = PaidVideoRepository(application.applicationContext)
    val menu = MutableLiveData<Response<List<MenuItemGson>>>()

    init {
        viewModelScope.launch(Dispatchers.IO) {
            menu.postValue(Response.loading(emptyList()))
            // postValue is needed off the main thread. If getMenu throws, no success is posted and
            // the loading state remains.
            menu.postValue(Response.success(repoVideo.getMenu()))
        }
    }
}
