package digital.wmt.mobile.android.scgamecocks

import android.app.Application
import com.salesforce.android.chat.core.ChatConfiguration
import com.google.firebase.FirebaseApp
import com.google.firebase.ktx.Firebase
import com.google.firebase.remoteconfig.ktx.remoteConfig

class App : Application() {

    /** Live chat is configured only where a chat deployment exists; none does here. */
    val chatConfiguration: ChatConfiguration? = null

    override fun onCreate() {
        super.onCreate()
        FirebaseApp.initializeApp(this)
        // Every REST client reads its base URL from Remote Config, so the defaults load first.
        Firebase.remoteConfig.setDefaultsAsync(R.xml.remote_config_defaults)
        // The light show's CUE data, by the client key
        com.selrodor.live.CUEController.fetchCueTheme(this, getString(R.string.cue_client_api_key))
    }
}
