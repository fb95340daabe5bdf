/*
 * Backs a paid-content screen. On creation it checks the user's account, then loads the named
 * page's blocks into LiveData that observers read as blocks and loading. A failed check clears the
 * blocks and calls logout. A successful logout removes the stored token and paid user id, then
 * emits the error message once through logout. A failed logout emits null. Repository calls run on
 * IO, and the check's callbacks run on Main.
 */
package digital.wmt.mobile.android.scgamecocks.gcplus.home

import android.app.Application
import android.content.SharedPreferences
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import digital.wmt.mobile.android.scgamecocks.gcplus.model.WmtPaidPageBlock
import digital.wmt.mobile.android.scgamecocks.gcplus.repo.PagesRepository
import digital.wmt.mobile.android.scgamecocks.gcplus.repo.PaidAuthRepository
import digital.wmt.mobile.android.scgamecocks.utils.Prefs
import digital.wmt.mobile.android.scgamecocks.utils.SingleLiveEvent
import digital.wmt.mobile.android.scgamecocks.utils.Utils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class PaidPageViewModel(val pageName: String, application: Application) :
    AndroidViewModel(application) {
    private val repo: PagesRepository = PagesRepository(application.applicationContext)
    private val repoAuth: PaidAuthRepository = PaidAuthRepository(application.applicationContext)
    internal val prefs: SharedPreferences? = Prefs.getPrefs(application.applicationContext)

    val blocks = MutableLiveData<List<WmtPaidPageBlock>>()
    val loading = MutableLiveData<Boolean>()
    val logout = SingleLiveEvent<String>()

    init {
        // An empty page name skips the check and the load, so loading stays unset and blocks never
        // emits.
        if (pageName != "") {
            loading.postValue(true)
            checkUserDevice(
                onSuccess = {
                    loadContent()
                },
                onFail = { errMsg ->
                    blocks.postValue(listOf())
                    loading.postValue(false)

                    // log out with error message
                    repoAuth.logout(
                        onSuccess = {
                            prefs?.edit()?.remove("prefUserToken")?.commit()
                            Utils.removePaidUserId(prefs)
                            logout.postValue(errMsg ?: "Unknown error")
                        },
                        onFail = { logout.postValue(null) })
                })
        }
    }

    private fun loadContent() {
        viewModelScope.launch(Dispatchers.IO) {
            // postValue is needed because this body runs on an IO thread, not Main.
            loading.postValue(true)

            val page = repo.getPage(pageName)
            val result = arrayListOf<WmtPaidPageBlock>()

            // A null page or null block list posts an empty list, so observers get a list either
            // way.
            page?.blocks?.let { result.addAll(it) }
            blocks.postValue(result)
            loading.postValue(false)
        }
    }

    private fun checkUserDevice(onSuccess: () -> Unit, onFail: (String) -> Unit) {
        viewModelScope.launch(Dispatchers.IO) {
            val res = repoAuth.getUserAccount()
            res.data?.let {
                it.email?.run {
                    // The email is stored as the paid user id only when the account has one.
                    Utils.setPaidUserId(this, prefs)
                }

                viewModelScope.launch(Dispatchers.Main) {
                    onSuccess()
                }

                // Returning here stops a successful lookup from also reaching the failure callback
                // below.
                return@launch
            }
            viewModelScope.launch(Dispatchers.Main) {
                // Code 102 maps to the device message, while any other code or a missing error
                // response gives the generic text.
                onFail(when (res.errorResponse?.code) {
                    102 -> "Device not found"
                    else -> "Unknown error"
                })
            }
        }
    }
}
