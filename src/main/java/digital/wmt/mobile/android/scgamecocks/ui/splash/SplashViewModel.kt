/*
 * Drives the splash screen: on creation it posts the logo and splash URLs cached in shared
 * preferences, refreshes app config and seasons through ConfigRepository, then posts the values
 * again as success. A shared counter drives loadingStatus until the view reports each image ready.
 * In parallel it builds a TMAuthentication client and, once that build ends, sends the host
 * member's email, names and notification preference to AuthRepository and Utils. signIn uses the
 * same client to get a token and user details, trades them through AuthRepository for a custom
 * token, signs in to Firebase and repeats that profile update. Until the client build finishes,
 * tmAuthentication is null and every auth path takes its failure branch.
 */
package digital.wmt.mobile.android.scgamecocks.ui.splash

import android.app.Application
import android.content.SharedPreferences
import android.graphics.Color
import android.provider.Settings
import android.util.Log
import androidx.compose.material.darkColors
import androidx.compose.material.lightColors
import androidx.compose.ui.graphics.Color as ComposeColor
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.UserProfileChangeRequest
import com.dranotix.authenticationsdk.AuthSource
import com.dranotix.authenticationsdk.TMAuthentication
import com.dranotix.authenticationsdk.TMXDeploymentEnvironment
import com.dranotix.authenticationsdk.TMXDeploymentRegion
import digital.wmt.mobile.android.scgamecocks.R
import digital.wmt.mobile.android.scgamecocks.data.repo.AuthRepository
import digital.wmt.mobile.android.scgamecocks.data.repo.ConfigRepository
import digital.wmt.mobile.android.scgamecocks.utils.Prefs
import digital.wmt.mobile.android.scgamecocks.utils.Response
import digital.wmt.mobile.android.scgamecocks.utils.Status
import digital.wmt.mobile.android.scgamecocks.utils.Utils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.util.concurrent.atomic.AtomicInteger

class SplashViewModel(application: Application) : AndroidViewModel(application) {
    /**
     * Each image URL is posted twice from an IO thread: first as loading with the cached value,
     * then as success after the config refresh.
     */
    val logoUrl: MutableLiveData<Response<String?>>
    val splashUrl: MutableLiveData<Response<String?>>
    val sponsorLogo: MutableLiveData<Response<String?>>
    /**
     * True whenever loadingCounter is non-zero, so it stays true until every hold taken in init
     * has been released.
     */
    val loadingStatus: MutableLiveData<Boolean>
    private val repo: ConfigRepository
    private val repoAuth: AuthRepository
    /**
     * Counts outstanding loading holds; setLoading guards it with a lock so the count and its post
     * stay paired.
     */
    private val loadingCounter: AtomicInteger
    private val prefs: SharedPreferences?
    internal val androidId: String?

    private var tmAuthentication: TMAuthentication? = null
    var wasGoingHome = false

    /**
     * Resources are read once at construction and only feed the TMAuthentication builder.
     */
    private val tmApiKey = application.applicationContext.getString(R.string.tm_consumer_key)
    private val teamName = application.applicationContext.getString(R.string.app_name)
    /**
     * The same color fills all six light and dark theme slots in createTMAuthenticationColors.
     */
    private val redColor: Int = Color.parseColor("#73000A")

    companion object {
        const val TAG = "SplashViewModel"
    }

    init {
        repo = ConfigRepository(application.applicationContext)
        repoAuth = AuthRepository(application.applicationContext)
        logoUrl = MutableLiveData()
        splashUrl = MutableLiveData()
        sponsorLogo = MutableLiveData()
        loadingStatus = MutableLiveData()
        loadingCounter = AtomicInteger(0)
        prefs = Prefs.getPrefs(application.applicationContext)
        androidId = Settings.Secure.getString(application.contentResolver, Settings.Secure.ANDROID_ID)

        // Runs on the main dispatcher. invokeOnCompletion fires even if the build failed or was
        // cancelled; setupSalesforceIdentity then stops quietly because tmAuthentication is still
        // null.
        viewModelScope.launch {
            tmAuthentication = createTMAuthenticationBuilder().build(application.applicationContext)
        }.invokeOnCompletion {
            setupSalesforceIdentity()
        }

        // Takes four holds and releases one, leaving three for setLogoReady, setSponsorLogoReady
        // and setSplashReady to release. With no early ready calls, the count runs 1, 2, 3, 4,
        // then 3, then down to 0 as the views report.
        viewModelScope.launch(Dispatchers.IO) {
            setLoading(true)
            var logo = prefs?.getString("prefLogoUrl", null)
            var splash = prefs?.getString("prefSplashUrl", null)

            logoUrl.postValue(Response.loading(logo))
            splashUrl.postValue(Response.loading(splash))

            // Before the refresh this config may be null, so the sponsor logo can first be posted
            // as loading with null.
            val config = repo.getAppConfig()
            sponsorLogo.postValue(Response.loading(config?.topBarSponsorLogo))

            // Both updates return before the second config read and the preference re-reads below,
            // so those reads see whatever the updates stored.
            repo.updateAppConfig()
            repo.updateSeasons()

            setLoading(true)
            val config2 = repo.getAppConfig()
            sponsorLogo.postValue(Response.success(config2?.topBarSponsorLogo))

            logo = prefs?.getString("prefLogoUrl", null)
            splash = prefs?.getString("prefSplashUrl", null)

            setLoading(true)
            logoUrl.postValue(Response.success(logo))
            setLoading(true)
            splashUrl.postValue(Response.success(splash))

            setLoading(false)
        }
    }

    /**
     * These getters read LiveData.value, which postValue sets later on the main thread, so they
     * can lag the most recent post.
     */
    val isLogoLoading: Boolean get() {
        return logoUrl.value?.mStatus == Status.LOADING
    }


    val isSponsorLogoLoading: Boolean get() {
        return sponsorLogo.value?.mStatus == Status.LOADING
    }

    val isSplashLoading: Boolean get() {
        return splashUrl.value?.mStatus == Status.LOADING
    }

    private fun createTMAuthenticationBuilder(): TMAuthentication.Builder {
        return TMAuthentication.Builder()
            .apiKey(tmApiKey)
            .clientName(teamName)
            .modernAccountsAutoQuickLogin(true)
            .colors(createTMAuthenticationColors(redColor))
            .region(TMXDeploymentRegion.US)
            .environment(TMXDeploymentEnvironment.Production)
    }

    /**
     * Builds a theme where primary, primaryVariant and secondary are the one given color in both
     * light and dark palettes.
     */
    private fun createTMAuthenticationColors(color: Int): TMAuthentication.ColorTheme {
        return TMAuthentication.ColorTheme(
                lightColors(
                        primary = ComposeColor(color),
                        primaryVariant = ComposeColor(color),
                        secondary = ComposeColor(color)
                ), darkColors(
                primary = ComposeColor(color),
                primaryVariant = ComposeColor(color),
                secondary = ComposeColor(color)
        )
        )
    }

    /**
     * Each missing step (token, user details, host member, email) calls onFail directly on the IO
     * thread, while onSuccess runs on the main thread. Callers that touch the UI in onFail must
     * switch threads themselves, as signIn does.
     */
    internal fun updateSalesforceIdentity(onSuccess: () -> Unit, onFail: () -> Unit) {
        viewModelScope.launch(Dispatchers.IO) {
            // The token value is discarded; only a null result aborts.
            tmAuthentication?.getToken(AuthSource.HOST) ?: return@launch onFail()
            val userDetails = tmAuthentication?.fetchUserDetails()?.getOrNull() ?: return@launch onFail()
            val profile = userDetails.hostMember ?: return@launch onFail()

            val email = profile.email ?: return@launch onFail()
            val fname = profile.firstName?.trim() ?: ""
            val lname = profile.lastName?.trim() ?: ""
            // With no preferences or no stored value, notifications count as enabled.
            val prefNotifications = prefs?.getBoolean("prefNotifications", true) ?: true
            // The looked-up id is passed on unchecked to both the repository update and the
            // profile call.
            val sfId = repoAuth.getSfUserIdByEmail(email)
            repoAuth.updateSfEmailForTmUser(profile, sfId, email, androidId)

            viewModelScope.launch(Dispatchers.Main) {
                Utils.updateSalesforceMPProfile(email, fname, lname, sfId, androidId, prefNotifications)
                onSuccess()
            } ?: onFail()
        }
    }

    /**
     * Same steps as updateSalesforceIdentity, but with no callbacks: any missing value simply ends
     * the coroutine.
     */
    private fun setupSalesforceIdentity() {
        viewModelScope.launch(Dispatchers.IO) {
            tmAuthentication?.getToken(AuthSource.HOST) ?: return@launch
            val userDetails = tmAuthentication?.fetchUserDetails()?.getOrNull() ?: return@launch
            val profile = userDetails.hostMember ?: return@launch

            val email = profile.email ?: return@launch
            val fname = profile.firstName?.trim() ?: ""
            val lname = profile.lastName?.trim() ?: ""
            val prefNotifications = prefs?.getBoolean("prefNotifications", true) ?: true
            val sfId = repoAuth.getSfUserIdByEmail(email)
            repoAuth.updateSfEmailForTmUser(profile, sfId, email, androidId)

            viewModelScope.launch(Dispatchers.Main) {
                Utils.updateSalesforceMPProfile(email, fname, lname, sfId, androidId, prefNotifications)
            }
        }
    }

    private suspend fun setLoading(isLoading: Boolean) {
        // The count and its post go together: holds and releases run on several IO threads, and the
        // last post must carry the last count. postValue lets this run off the main thread; several
        // quick posts can merge, so observers may see only the latest value.
        val count = synchronized(loadingCounter) {
            when (isLoading) {
                true -> loadingCounter.incrementAndGet()
                else -> loadingCounter.decrementAndGet()
            }.also { loadingStatus.postValue(it != 0) }
        }
        Log.d(TAG, "Is Loading: ${count != 0} | $count")
    }

    /**
     * Each ready call releases one of the three holds left by init. Extra calls push the count
     * below zero, which loadingStatus still reports as loading.
     */
    fun setLogoReady() {
        Log.d(TAG, "Set logo ready")
        viewModelScope.launch(Dispatchers.IO) { setLoading(false) }
    }

    fun setSponsorLogoReady() {
        Log.d(TAG, "Set sponsor logo ready")
        viewModelScope.launch(Dispatchers.IO) { setLoading(false) }
    }

    fun setSplashReady() {
        Log.d(TAG, "Set splash ready")
        viewModelScope.launch(Dispatchers.IO) { setLoading(false) }
    }

    /**
     * Flow: host token (or the fallback loop), host member details, custom token from getTmToken,
     * Firebase sign-in, display name update, then updateSalesforceIdentity. Every failure reaches
     * onFail on the main thread, and the message names the step that failed.
     */
    fun signIn(onSuccess: () -> Unit, onFail: (String?) -> Unit) {
        viewModelScope.launch(Dispatchers.IO) {
            var token: String? = null
            try {
                token = tmAuthentication?.getToken(AuthSource.HOST)
                if (token == null) {
                    // No host token: try every auth source, keeping the last one that yields a token
                    for (source in AuthSource.values()) {
                        val result = tmAuthentication?.getToken(source)
                        if (result != null) token = result
                    }
                }
            } catch (e: Exception) {
                // An exception stops the source loop but not the sign-in; token keeps any value
                // found before the throw.
                e.printStackTrace()
            }

            // These are vars changed inside a lambda, so Kotlin cannot smart-cast them later;
            // hence the !! after the null check.
            var email: String? = null
            var displayName: String? = null
            // A null host member fails the sign-in here, before the token check below.
            tmAuthentication?.fetchUserDetails()?.getOrNull()?.hostMember?.let { user ->
                email = user.email
                val fName = user.firstName?.trim() ?: ""
                val lName = user.lastName?.trim() ?: ""
                // First name "Ann" with no last name gives "Ann " and trims to "Ann"; if both
                // names are missing, the result is an empty string.
                displayName = "$fName $lName".trim()
            } ?: run {
                viewModelScope.launch(Dispatchers.Main) { onFail("Cannot get valid user") }
                return@launch
            }

            when {
                token == null || email == null -> viewModelScope.launch(Dispatchers.Main) {
                    onFail("Cannot get valid token")
                }
                else -> {
                    // A null custom token from the repository ends in the same "Cannot get valid
                    // token" failure as a missing host token.
                    repoAuth.getTmToken(email!!, token!!)?.let { tmToken ->
                        viewModelScope.launch(Dispatchers.Main) {
                            // Firebase's Task API is started on the main thread, and its
                            // completion listener also runs there by default.
                            val task = FirebaseAuth.getInstance().signInWithCustomToken(tmToken)
                            task.addOnCompleteListener { task ->
                                if (task.isSuccessful) {
                                    Log.d(TAG, "signed in w/token successfully")
                                    val user = FirebaseAuth.getInstance().currentUser
                                    user?.let {
                                        val profile = UserProfileChangeRequest.Builder()
                                            .setDisplayName(displayName)
                                            .build()
                                        // The profile update is not awaited; sign-in success does
                                        // not depend on it.
                                        user.updateProfile(profile)
                                        Log.d(TAG, "${user.email} | ${user.displayName} | ${user.uid}")
                                    }
                                    // This failure lambda runs on the IO thread inside
                                    // updateSalesforceIdentity, so it is posted back to main and
                                    // reports an empty message.
                                    updateSalesforceIdentity(onSuccess) {
                                        viewModelScope.launch(Dispatchers.Main) { onFail("") }
                                    }
                                } else {
                                    Log.d(TAG, "cannot sign in w/token: ${task.exception?.message}")
                                    // The message may be null when the task has no exception.
                                    onFail(task.exception?.message)
                                }
                            }
                        }
                    } ?: viewModelScope.launch(Dispatchers.Main) {
                        onFail("Cannot get valid token")
                    }
                }
            }
        }
    }
}
