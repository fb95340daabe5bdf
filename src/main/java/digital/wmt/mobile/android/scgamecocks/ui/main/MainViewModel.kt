/*
 * Backs the main screen with drawer menu items from ConfigRepository, a sponsor logo value and a
 * gameday label built from preferences. It also lazily creates a Salesforce chat client and reuses
 * it afterwards. Label and logo work runs on the IO dispatcher and publishes through postValue.
 * Chat failures reach callers through the onError callback. A session that ends because no agents
 * are available is reported through chatErrorEvent instead, since this class listens to the chat
 * client's session events.
 */
package digital.wmt.mobile.android.scgamecocks.ui.main

import android.app.Application
import android.content.Context
import android.content.SharedPreferences
import android.util.Log
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.salesforce.android.chat.core.ChatConfiguration
import com.salesforce.android.chat.core.SessionInfoListener
import com.salesforce.android.chat.core.SessionStateListener
import com.salesforce.android.chat.core.model.ChatEndReason
import com.salesforce.android.chat.core.model.ChatSessionInfo
import com.salesforce.android.chat.core.model.ChatSessionState
import com.salesforce.android.chat.ui.ChatUI
import com.salesforce.android.chat.ui.ChatUIClient
import com.salesforce.android.chat.ui.ChatUIConfiguration
import digital.wmt.mobile.android.scgamecocks.App
import digital.wmt.mobile.android.scgamecocks.data.model.MenuItem
import digital.wmt.mobile.android.scgamecocks.data.repo.ConfigRepository
import digital.wmt.mobile.android.scgamecocks.utils.Prefs
import digital.wmt.mobile.android.scgamecocks.utils.SingleLiveEvent
import io.sentry.android.core.SentryLogcatAdapter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class MainViewModel(application: Application) : AndroidViewModel(application), SessionStateListener, SessionInfoListener {

    companion object {
        const val TAG = "MainViewModel"
        const val CHAT_ERR_MSG = "Something went wrong"
    }

    private val repoConfig: ConfigRepository = ConfigRepository(application.applicationContext)
    /**
     * This is null when the application is not an App or has no chat configuration, and
     * openLiveChat then always reports an error.
     */
    private val chatConfig: ChatConfiguration? = (application as? App)?.chatConfiguration
    private var chatClient: ChatUIClient? = null
    private val prefs: SharedPreferences? = Prefs.getPrefs(application.applicationContext)

    val drawerMenuItems: LiveData<List<MenuItem>> = repoConfig.observeMenuItems()
    val sponsorLogo = MutableLiveData<String?>()
    val gamedayLabel = MutableLiveData<String?>()
    val chatErrorEvent = SingleLiveEvent<String>()

    var topInset: Int = 0
    var bottomInset: Int = 0

    /**
     * The label is posted once on creation without the screen asking for it.
     */
    init {
        updateGamedayLabel()
    }

    fun updateGamedayLabel() {
        viewModelScope.launch(Dispatchers.IO) {
            // The preferences below are read only after updateAppConfig returns.
            repoConfig.updateAppConfig()
            // A missing or blank label falls back to the default text
            val label = prefs?.getString("prefGamedayLabel", "")
                ?.takeIf { it.isNotBlank() }
                ?: "Gameday"
            // Example: enabled with a label of "  " gives "Gameday". Disabled or missing
            // preferences give null whatever the label is.
            val gamedayLabel = if (prefs?.getBoolean("prefGamedayEnabled", false) == true)
                label
            else null
            // The label is qualified because the local val shadows the LiveData field.
            this@MainViewModel.gamedayLabel.postValue(gamedayLabel)
        }
    }

    fun loadSponsorLogo() {
        viewModelScope.launch(Dispatchers.IO) {
            // A null config or a null logo posts null.
            sponsorLogo.postValue(repoConfig.getAppConfig()?.topBarSponsorLogo)
        }
    }

    fun openLiveChat(applicationContext: Context, onClientReady: (ChatUIClient) -> Unit, onError: (String) -> Unit) {
        chatConfig?.let {
            val client = chatClient
            // Reusing the cached client keeps the session listeners from being registered more
            // than once.
            if (client != null) {
                onClientReady(client)
            } else {
                ChatUI.configure(ChatUIConfiguration.create(it))
                    .createClient(applicationContext)
                    .onError { _, throwable ->
                        SentryLogcatAdapter.e(TAG, "Cannot create chat client: ${throwable.message}")
                        onError(CHAT_ERR_MSG)
                    }.onResult { _, chatClient ->
                        this@MainViewModel.chatClient = chatClient
                        this@MainViewModel.chatClient?.addSessionInfoListener(this@MainViewModel)
                        this@MainViewModel.chatClient?.addSessionStateListener(this@MainViewModel)
                        this@MainViewModel.chatClient?.let {
                            onClientReady(it)
                        } ?: onError(CHAT_ERR_MSG)
                    }
            }
        } ?: run {
            onError(CHAT_ERR_MSG)
            SentryLogcatAdapter.e(TAG, "Salesforce chat is not configured")
        }
    }

    override fun onSessionStateChange(state: ChatSessionState?) {
        Log.d(TAG, "onSessionStateChange: ${state?.name}")
    }

    override fun onSessionEnded(reason: ChatEndReason?) {
        Log.d(TAG, "onSessionEnded -> ${reason?.name}")
        // The enum name is compared as a string. A null reason yields false, so no event is
        // posted.
        if (reason?.name.equals("NoAgentsAvailable")) {
            chatErrorEvent.postValue("No agents available")
        }
    }

    override fun onSessionInfoReceived(info: ChatSessionInfo?) {
        Log.d(TAG, "onSessionInfoReceived -> sessionId: ${info?.sessionId}, visitorId: ${info?.visitorId}")
    }

}
