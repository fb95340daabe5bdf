package digital.wmt.mobile.android.scgamecocks

import android.app.Application
import com.google.firebase.FirebaseApp
import com.google.firebase.ktx.Firebase
import com.google.firebase.remoteconfig.ktx.remoteConfig

class App : Application() {

    override fun onCreate() {
        super.onCreate()
        FirebaseApp.initializeApp(this)
        // Every REST client reads its base URL from Remote Config, so the defaults load first.
        Firebase.remoteConfig.setDefaultsAsync(R.xml.remote_config_defaults)
    }
}
