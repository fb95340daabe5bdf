/*
 * Backs the settings screen: mirrors stored preferences into LiveData, loads the policy and terms
 * links, and tracks sign-in state across the tickets SDK, Firebase Auth and AuthRepository.
 * Construction builds the TMAuthentication client on the main scope; when that coroutine completes
 * it calls updateUserData, which fetches member details and publishes a loading, success or error
 * Response plus the extension list. signIn trades an SDK token and member email for a custom
 * Firebase token. signOut logs out of the tickets SDK and then, after a pause, out of Firebase.
 * The model listens for preference changes from init until onCleared.
 */
package digital.wmt.mobile.android.scgamecocks.ui.settings

import android.app.Application
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.provider.Settings
import android.util.Log
import androidx.compose.material.darkColors
import androidx.compose.material.lightColors
import androidx.compose.ui.graphics.Color
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.UserProfileChangeRequest
import com.google.firebase.ktx.Firebase
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.ktx.remoteConfig
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.dranotix.authenticationsdk.AuthSource
import com.dranotix.authenticationsdk.TMAuthentication
import com.dranotix.authenticationsdk.TMXDeploymentEnvironment
import com.dranotix.authenticationsdk.TMXDeploymentRegion
import com.dranotix.tickets.ticketssdk.TicketsColors
import com.dranotix.tickets.ticketssdk.TicketsSDKClient
import com.dranotix.tickets.ticketssdk.TicketsSDKSingleton
import com.dranotix.tickets.util.TMTicketsBrandingColor
import digital.wmt.mobile.android.scgamecocks.R
import digital.wmt.mobile.android.scgamecocks.data.model.SfExtensionJson
import digital.wmt.mobile.android.scgamecocks.data.repo.AuthRepository
import digital.wmt.mobile.android.scgamecocks.data.repo.ConfigRepository
import digital.wmt.mobile.android.scgamecocks.utils.Prefs
import digital.wmt.mobile.android.scgamecocks.utils.Response
import digital.wmt.mobile.android.scgamecocks.utils.Utils
import io.sentry.android.core.SentryLogcatAdapter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class SettingsViewModel(application: Application) : AndroidViewModel(application), SharedPreferences.OnSharedPreferenceChangeListener {
    /**
     * May be null. Every read below then falls back to the same default passed to
     * SharedPreferences, and writes are skipped.
     */
    private val prefs: SharedPreferences? = Prefs.getPrefs(application.applicationContext)
    private val repo: ConfigRepository = ConfigRepository(application.applicationContext)
    private val repoAuth: AuthRepository = AuthRepository(application.applicationContext)
    private val remoteConfig: FirebaseRemoteConfig = Firebase.remoteConfig
    private val tmConsumerKey = application.getString(R.string.tm_consumer_key)
    private val appName = application.getString(R.string.app_name)
    /**
     * Device identifier sent along with the member email to AuthRepository and Utils when the
     * member's profile is linked.
     */
    private val androidId = Settings.Secure.getString(application.contentResolver, Settings.Secure.ANDROID_ID)
    /**
     * Stays null until the init coroutine builds it. Every use goes through ?., so calls made
     * before then see no tokens and no member info.
     */
    private var tmAuthentication: TMAuthentication? = null
    private var tmIsConfigured = false
    /**
     * The one brand color, parsed once into an ARGB int and reused for the tickets, branding,
     * header and authentication themes.
     */
    private val redColor = android.graphics.Color.parseColor("#73000A")

    val homeFilterPref = MutableLiveData<HomeFilterPref>()
    val videoAutoplayPref = MutableLiveData<VideoAutoplayPref>()
    val notificationsPref = MutableLiveData<Boolean>()
    val locationServicesPref = MutableLiveData<Boolean>()
    val policyUrl = MutableLiveData<String?>()
    val termsUrl = MutableLiveData<String?>()
    /**
     * Holds loading, success or error. Success data combines the SDK login flags, the Firebase
     * user and the member info.
     */
    val currentUser: MutableLiveData<Response<WMTUserData?>> = MutableLiveData<Response<WMTUserData?>>()
    val loginError = MutableLiveData<String>()
    /**
     * Null while user data reloads or when no email is known; otherwise a list of label and URL
     * pairs, which may be empty.
     */
    val emailSfExtension = MutableLiveData<List<Pair<String, String?>>?>()

    /**
     * The light and dark themes are identical: primary, primaryVariant and secondary all take the
     * single color passed in.
     */
    private fun createTicketsColors(color: Int): TicketsColors {
        return TicketsColors(
                lightColors(primary = Color(color), primaryVariant = Color(color), secondary = Color(color)),
                darkColors(primary = Color(color), primaryVariant = Color(color), secondary = Color(color))
        )
    }

    private fun setupTicketsColors(context: Context) {
        TMTicketsBrandingColor.setTicketColor(context, redColor)
        TMTicketsBrandingColor.setBrandingColor(context, redColor)
        TMTicketsBrandingColor.setHeaderColor(context, redColor)
    }

    /**
     * Same single-color light and dark theme as createTicketsColors, built in the authentication
     * SDK's type.
     */
    private fun createTMAuthenticationColors(color: Int): TMAuthentication.ColorTheme {
        return TMAuthentication.ColorTheme(
                lightColors(primary = Color(color), primaryVariant = Color(color), secondary = Color(color)),
                darkColors(primary = Color(color), primaryVariant = Color(color), secondary = Color(color))
        )
    }

    /**
     * Configures the US region, the production environment and quick login. build is called in
     * init with the application context.
     */
    private fun createTMAuthenticationBuilder(): TMAuthentication.Builder {
        return TMAuthentication.Builder()
                .apiKey(tmConsumerKey)
                .clientName(appName)
                .modernAccountsAutoQuickLogin(true)
                .colors(createTMAuthenticationColors(redColor))
                .region(TMXDeploymentRegion.US)
                .environment(TMXDeploymentEnvironment.Production)
    }

    /**
     * If a context is given, logs out of the tickets SDK at once. Then, after a one-second wait on
     * the IO dispatcher, it signs out of Firebase and refreshes user data on the main thread. A
     * null context skips only the SDK logout.
     */
    fun signOut(context: Context?) {
        Log.d(TAG, "signOut")
        context?.let {
            TicketsSDKSingleton.logout(it)
        }
        viewModelScope.launch(Dispatchers.IO) {
            Thread.sleep(1000)
            viewModelScope.launch(Dispatchers.Main) {
                FirebaseAuth.getInstance().signOut()
                updateUserData()
            }
        }
    }

    /**
     * Builds the label and URL list on the IO dispatcher. Each extension name returned by repoAuth
     * is matched to the first entry with the same extension in the "sf_data_extensions" remote
     * config JSON. Matches without a label are skipped, and every {{email}} in the URL is replaced
     * with the email. For example, contacts [a, b] with a config entry only for b yield a single
     * pair for b.
     */
    private fun updateSfExtension(userEmail: String?) {
        viewModelScope.launch(Dispatchers.IO) {
            // A null email posts null rather than an empty list.
            if (userEmail == null) {
                emailSfExtension.postValue(null)
                return@launch
            }
            val sfDataExtensions = mutableListOf<Pair<String, String?>>()
            try {
                val sfContacts = repoAuth.findContactInSfDataExtension(userEmail)
                val sfDataExtensionsJsonString = remoteConfig.getString("sf_data_extensions")
                val sfDataExtensionsJson: List<SfExtensionJson> = Gson().fromJson(
                        sfDataExtensionsJsonString,
                        object : TypeToken<List<SfExtensionJson>>() {}.type
                )
                for (item in sfContacts) {
                    val jsonItem = sfDataExtensionsJson.firstOrNull { x -> x.extension == item }
                    if (jsonItem != null) {
                        jsonItem.label?.let {
                            sfDataExtensions.add(Pair(it, jsonItem.url?.replace("{{email}}", userEmail)))
                        }
                    }
                }
            } catch (e: Exception) {
                // Any exception is printed, and the pairs gathered up to that point are still
                // posted below.
                e.printStackTrace()
            }
            emailSfExtension.postValue(sfDataExtensions)
        }
    }

    /**
     * With no error, it clears loginError, posts loading and clears the extension list on the
     * caller's thread, then fetches member details on the IO dispatcher. With an error string, it
     * skips the fetch and posts the message, an error Response and a null list. Only postValue is
     * used, so callers on any thread are fine.
     */
    internal fun updateUserData(loginError: String? = null) {
        Log.d(TAG, "updateUserData")
        if (loginError == null) {
            this.loginError.postValue(null)
            currentUser.postValue(Response.loading(null))
            emailSfExtension.postValue(null)
            // The Firebase user is read before the coroutine starts, so the snapshot reflects
            // sign-in state at the moment of the call.
            val firebaseUser = FirebaseAuth.getInstance().currentUser
            viewModelScope.launch(Dispatchers.IO) {
                // A null client and a failed fetch both give null and lead to the error branch
                // below.
                val memberInfo = tmAuthentication?.fetchUserDetails()?.getOrNull()
                if (memberInfo != null) {
                    val data = WMTUserData(
                            signedInToTMMain = tmAuthentication?.getToken(AuthSource.HOST) != null,
                            signedInToTmSchool = tmAuthentication?.getToken(AuthSource.ARCHTICS) != null,
                            signedInToFirebase = firebaseUser != null,
                            user = firebaseUser,
                            memberInfo = memberInfo
                    )
                    val email = memberInfo.hostMember?.email
                    // Without a host member email, success is posted without any repository
                    // update; the extension lookup then relies on data.getEmail().
                    if (memberInfo.hostMember == null || email == null) {
                        currentUser.postValue(Response.success(data))
                        updateSfExtension(data.getEmail())
                    } else {
                        val firstName = memberInfo.hostMember?.firstName?.trim() ?: ""
                        val lastName = memberInfo.hostMember?.lastName?.trim() ?: ""
                        // The user id is looked up and the stored record updated on this IO
                        // coroutine, before the profile update that needs the id is sent to the
                        // main thread.
                        val sfUserId = repoAuth.getSfUserIdByEmail(email)
                        repoAuth.updateSfEmailForTmUser(memberInfo.hostMember, sfUserId, email, androidId)
                        viewModelScope.launch(Dispatchers.Main) {
                            // Notifications count as enabled when unset, the same default that
                            // updateNotificationsPref uses.
                            val notificationsEnabled = prefs?.getBoolean("prefNotifications", true) ?: true
                            Utils.updateSalesforceMPProfile(email, firstName, lastName, sfUserId, androidId, notificationsEnabled)
                        }
                        // Success is posted without waiting for the main-thread profile update to
                        // run.
                        currentUser.postValue(Response.success(data))
                        updateSfExtension(data.getEmail())
                    }
                } else {
                    // The error Response carries no data, and the failure is logged through
                    // SentryLogcatAdapter.
                    currentUser.postValue(Response.error(null))
                    emailSfExtension.postValue(null)
                    SentryLogcatAdapter.e(TAG, "Cannot get member info")
                }
            }
        } else {
            this.loginError.postValue(loginError)
            currentUser.postValue(Response.error(null))
            emailSfExtension.postValue(null)
        }
    }

    /**
     * Both links are posted only when a config is returned; a null config leaves the earlier
     * values unchanged.
     */
    private fun updateConfigLinks() {
        viewModelScope.launch(Dispatchers.IO) {
            val config = repo.getAppConfig()
            if (config != null) {
                policyUrl.postValue(config.privacyPolicyUrl)
                termsUrl.postValue(config.termsOfUseUrl)
            }
        }
    }

    /**
     * commit writes synchronously on the calling thread. locationServicesPref is not re-posted,
     * because the preference listener ignores this key.
     */
    fun setLocationServicesState(state: Boolean) {
        Log.d(TAG, "setLocationServicesState: ${state}")
        prefs?.edit()?.putBoolean("prefLocationServices", state)?.commit()
    }

    private fun updateLocationServicesPref() {
        val locationServices = prefs?.getBoolean("prefLocationServices", false) ?: false
        locationServicesPref.postValue(locationServices)
    }

    /**
     * Saves the flag, then loads the app config on IO to get the default topic. It subscribes or
     * unsubscribes on the main thread. A null config passes a null topic to Utils, and
     * notificationsPref is not re-posted.
     */
    fun setNotificationsState(state: Boolean) {
        Log.d(TAG, "setNotificationsState: ${state}")
        prefs?.edit()?.putBoolean("prefNotifications", state)?.commit()
        viewModelScope.launch(Dispatchers.IO) {
            val config = repo.getAppConfig()
            val defaultTopic = config?.defaultTopic
            viewModelScope.launch(Dispatchers.Main) {
                if (state) {
                    Utils.subscribeToChannel(defaultTopic)
                } else {
                    Utils.unsubscribeFromChannel(defaultTopic)
                }
            }
        }
    }

    private fun updateNotificationsPref() {
        val notificationsState = prefs?.getBoolean("prefNotifications", true) ?: true
        notificationsPref.postValue(notificationsState)
    }

    /**
     * The stored int defaults to the MyTeams code. Only that code maps to MyTeams; any other
     * number, for example 0 or 5, becomes TopNewsMyTeams.
     */
    private fun updateHomeFilter() {
        val filter = prefs?.getInt("prefHomeFilter", HomeFilterPref.MyTeams.value) ?: HomeFilterPref.MyTeams.value
        homeFilterPref.postValue(if (filter == HomeFilterPref.MyTeams.value) HomeFilterPref.MyTeams else HomeFilterPref.TopNewsMyTeams)
    }

    /**
     * An unset value defaults to WiFiOnly, code 1. Codes 0 and 2 map to On and Off, and any other
     * number, for example 7, falls back to WiFiOnly.
     */
    private fun updateVideoAutoplay() {
        val autoplay = prefs?.getInt("prefVideoAutoplay", VideoAutoplayPref.WiFiOnly.value) ?: VideoAutoplayPref.WiFiOnly.value
        val modified = when {
            autoplay == VideoAutoplayPref.Off.value -> VideoAutoplayPref.Off
            autoplay == VideoAutoplayPref.On.value -> VideoAutoplayPref.On
            else -> VideoAutoplayPref.WiFiOnly
        }
        videoAutoplayPref.postValue(modified)
    }

    /**
     * Only the home filter and video autoplay keys are re-read here. Changes to other keys,
     * including the notification and location flags, are not re-posted by this listener.
     */
    override fun onSharedPreferenceChanged(prefs: SharedPreferences?, key: String?) {
        Log.d("SettingsViewModel", "onSharedPreferenceChanged: ${key}")
        if (key == "prefHomeFilter") {
            updateHomeFilter()
        } else if (key == "prefVideoAutoplay") {
            updateVideoAutoplay()
        }
    }

    override fun onCleared() {
        // Removes the listener added at the end of init, so no callbacks reach a cleared model.
        prefs?.unregisterOnSharedPreferenceChangeListener(this)
        super.onCleared()
    }

    /**
     * Delegates to TicketsSDKSingleton for the login intent; nothing in this model changes here.
     */
    fun getSignInIntent(activity: FragmentActivity): Intent {
        Log.d(TAG, "signInTmTeam")
        return TicketsSDKSingleton.getLoginIntent(activity)
    }

    /**
     * Runs on IO. It picks an SDK token, preferring HOST, and then fetches member details. The
     * member email and token are exchanged through repoAuth for a custom token, which signs into
     * Firebase on the main thread with the display name set from first and last name. A missing
     * token, email or custom token, or a failed Firebase sign-in, each end in
     * updateUserData("Login failed").
     */
    fun signIn() {
        viewModelScope.launch(Dispatchers.IO) {
            var tmMemberToken: String? = null
            try {
                tmMemberToken = tmAuthentication?.getToken(AuthSource.HOST)
                if (tmMemberToken == null) {
                    // A later source overwrites an earlier one, so when two sources return tokens,
                    // the one listed last in AuthSource.values() wins.
                    for (source in AuthSource.values()) {
                        val token = tmAuthentication?.getToken(source)
                        if (token != null) {
                            tmMemberToken = token
                        }
                    }
                }
            } catch (e: Exception) {
                // A token error is printed, and whatever token was found before the throw is kept.
                e.printStackTrace()
            }
            var memberFirstName = ""
            var memberLastName = ""
            var memberEmail: String? = null
            val userDetails = tmAuthentication?.fetchUserDetails()
            val memberInfo = userDetails?.getOrNull()
            val memberDetails = memberInfo?.hostMember
            if (memberDetails != null) {
                memberFirstName = memberDetails.firstName?.trim() ?: ""
                memberLastName = memberDetails.lastName?.trim() ?: ""
                memberEmail = memberDetails.email
            } else {
                // No host member fails the sign-in here, before the token check below.
                viewModelScope.launch(Dispatchers.Main) {
                    updateUserData("Login failed")
                }
                return@launch
            }
            if (tmMemberToken != null && memberEmail != null) {
                val customToken = repoAuth.getTmToken(memberEmail, tmMemberToken)
                if (customToken != null) {
                    viewModelScope.launch(Dispatchers.Main) {
                        FirebaseAuth.getInstance().signInWithCustomToken(customToken)
                                .addOnCompleteListener { task ->
                                    if (task.isSuccessful) {
                                        Log.d("SplashViewModel", "signed in w/token successfully")
                                        val user = FirebaseAuth.getInstance().currentUser
                                        user?.let { firebaseUser ->
                                            val request = UserProfileChangeRequest.Builder()
                                                    .setDisplayName("$memberFirstName $memberLastName".trim())
                                                    .build()
                                            // The profile update is not awaited, so the
                                            // updateUserData call that follows may run before the
                                            // new display name is saved.
                                            firebaseUser.updateProfile(request)
                                            Log.d("SplashViewModel", "${firebaseUser.email} | ${firebaseUser.displayName} | ${firebaseUser.uid}")
                                        }
                                        updateUserData()
                                    } else {
                                        Log.d("SplashViewModel", "cannot sign in w/token: ${task.exception?.message}")
                                        updateUserData("Login failed")
                                    }
                                }
                    }
                } else {
                    // This runs on the IO coroutine, and updateUserData with an error only posts
                    // values, so no switch to the main thread is needed.
                    updateUserData("Login failed")
                }
            } else {
                updateUserData("Login failed")
            }
        }
    }

    /**
     * Builds the authentication client on viewModelScope's main dispatcher. Only when it has a
     * configuration does it create the tickets client, store it in TicketsSDKSingleton and apply
     * the branding colors. invokeOnCompletion calls updateUserData whether the coroutine finishes
     * normally, fails or is cancelled.
     */
    init {
        viewModelScope.launch {
            tmAuthentication = createTMAuthenticationBuilder().build(application.applicationContext)
            if (tmAuthentication?.configuration != null) {
                val ticketsClient = TicketsSDKClient.Builder()
                        .authenticationSDKClient(tmAuthentication!!)
                        .colors(createTicketsColors(redColor))
                        .build(application.applicationContext)
                TicketsSDKSingleton.ticketsSdkClient = ticketsClient
                setupTicketsColors(application.applicationContext)
            }
        }.invokeOnCompletion {
            updateUserData()
        }
        // These run at once, without waiting for the client, and read only config and preferences.
        // The preference listener is registered last, so the initial values come from these calls.
        updateConfigLinks()
        updateNotificationsPref()
        updateLocationServicesPref()
        updateHomeFilter()
        updateVideoAutoplay()
        prefs?.registerOnSharedPreferenceChangeListener(this)
    }

    companion object {
        const val TAG = "SettingsViewModel"
    }
}

// Parses JSON into the reified generic type T
inline fun <reified T> Gson.fromJson(json: String) = fromJson<T>(json, object : TypeToken<T>() {}.type)
