/*
 * Reads string parameters from Firebase Remote Config: service base URLs and keys. Each getter
 * looks up one fixed parameter name on the shared Firebase instance. The result reflects whatever
 * config was last activated, so a call made before a fetch is activated gets the in-app default or
 * the library's static default.
 */
package digital.wmt.mobile.android.scgamecocks.utils

import com.google.firebase.ktx.Firebase
import com.google.firebase.remoteconfig.ktx.remoteConfig

object RemoteConfigUtil {
    const val FlavorProduction = "production"
    const val FlavorDev = "wmtTest"

    /**
     * Parameter names must match the keys defined in Remote Config exactly; if a name does not
     * match, the getter returns the default instead of failing.
     */
    private const val FRC_BASE_URL = "baseUrlProd"
    private const val FRC_BASE_URL_DEV = "baseUrlDevGC"

    private const val FRC_ARTICLES_BASE_URL = "plusArticlesUrlProd"
    private const val FRC_ARTICLES_BASE_URL_DEV = "plusArticlesUrlDevGC"

    private const val FRC_BASE_URL_PLUS = "plusApiUrlProd"
    private const val FRC_BASE_URL_PLUS_DEV = "plusApiUrlDevGC"

    private const val FRC_PLUS_SECRET_KEY = "plusSecretKeyProd"
    private const val FRC_PLUS_SECRET_KEY_DEV = "plusSecretKeyDevGC"

    private const val FRC_TM_SECRET = "tmSecret"
    private const val FRC_TM_SECRET_DEV = "tmSecretDevGC"

    /**
     * The value is read at call time, so the result can change after a later activation.
     */
    fun getBaseUrl(): String {
        return Firebase.remoteConfig.getString(FRC_BASE_URL)
    }

    fun getPlusBaseUrl(): String {
        return Firebase.remoteConfig.getString(FRC_BASE_URL_PLUS)
    }

    fun getArticlesBaseUrl(): String {
        return Firebase.remoteConfig.getString(FRC_ARTICLES_BASE_URL)
    }

    fun getPlusSecretKey(): String {
        return Firebase.remoteConfig.getString(FRC_PLUS_SECRET_KEY)
    }

    fun getTmSecret(): String {
        return Firebase.remoteConfig.getString(FRC_TM_SECRET)
    }
}
