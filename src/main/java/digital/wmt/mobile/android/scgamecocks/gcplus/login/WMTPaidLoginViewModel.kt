/*
 * Reads the stored splash URL once, on the IO dispatcher, when the view model is created, and
 * publishes it through splashUrl for the login fragment to observe.
 */
package digital.wmt.mobile.android.scgamecocks.gcplus.login

import android.app.Application
import android.content.SharedPreferences
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import digital.wmt.mobile.android.scgamecocks.utils.Prefs
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class WMTPaidLoginViewModel(application: Application) : AndroidViewModel(application) {
    private val prefs: SharedPreferences? = Prefs.getPrefs(application.applicationContext)

    val splashUrl = MutableLiveData<String?>()

    init {
        viewModelScope.launch(Dispatchers.IO) {
            var splashUrlTmp: String? = null
            try {
                splashUrlTmp = prefs?.getString("prefSplashUrl", null)
                // A stored empty string is treated the same as a missing value.
                if (splashUrlTmp == "") splashUrlTmp = null
            } catch (e: Exception) {
                e.printStackTrace()
            }
            // postValue is used because this runs off the main thread, and it also posts null
            // after a missing key or a caught exception.
            splashUrl.postValue(splashUrlTmp)
        }
    }
}
