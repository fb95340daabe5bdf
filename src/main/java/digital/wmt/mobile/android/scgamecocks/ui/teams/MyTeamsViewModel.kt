/*
 * Keeps a live copy of the repository's sports list and saves a user's edits to it. Each
 * repository emission is copied into a new list and posted to `sports`. `updateSports` runs on the
 * IO dispatcher. It takes every sport off its push channel, resubscribes only the selected sports
 * that have notifications enabled, and replaces the push tags with their codes. It then stores the
 * local info and calls `onFinished` on the main thread.
 */
package digital.wmt.mobile.android.scgamecocks.ui.teams

import android.app.Application
import android.content.SharedPreferences
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.viewModelScope
import com.salesforce.marketingcloud.sfmcsdk.SFMCSdk
import digital.wmt.mobile.android.scgamecocks.data.model.SportLocal
import digital.wmt.mobile.android.scgamecocks.data.model.SportLocalInfo
import digital.wmt.mobile.android.scgamecocks.data.repo.ConfigRepository
import digital.wmt.mobile.android.scgamecocks.utils.Prefs
import digital.wmt.mobile.android.scgamecocks.utils.Utils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class MyTeamsViewModel(
    application: Application
) : AndroidViewModel(application) {
    val repo: ConfigRepository = ConfigRepository(application.applicationContext)
    val sports = MediatorLiveData<List<SportLocal>>()
    private val prefs: SharedPreferences? = Prefs.getPrefs(application.applicationContext)

    init {
        // Each emission is copied on the IO dispatcher, so `postValue` is required rather than
        // `setValue`.
        sports.addSource(repo.observeSports()) {
            viewModelScope.launch(Dispatchers.IO) {
                sports.postValue(ArrayList<SportLocal>().apply {
                    addAll(it)
                })
            }
        }
    }

    fun updateSports(items: List<SportLocal>, onFinished: () -> Unit) {
        viewModelScope.launch(Dispatchers.IO) {
            val sportInfos = ArrayList<SportLocalInfo>()
            val unsubbedTopics = ArrayList<String>()
            val unsubbedTopicsCodes = ArrayList<String>()
            val subbedTopics = ArrayList<String>()
            val subbedTopicsCodes = ArrayList<String>()
            // Every item's topic is unsubscribed, and the topics that pass the check below are
            // resubscribed afterwards. For example, with A selected and enabled and B selected but
            // disabled, both are unsubscribed, only A's topic is subscribed again, and the tags
            // become A's code.
            items.forEach {
                it.sport.topic?.let { topic -> unsubbedTopics.add(topic) }
                it.sport.code?.let { code -> unsubbedTopicsCodes.add(code) }
                it.localInfo?.let { info -> sportInfos.add(info) }
                // The `== true` comparisons treat a null `localInfo` or null flags as not
                // subscribed.
                if (it.localInfo?.notifications_enabled == true && it.localInfo?.is_selected == true) {
                    it.sport.code?.let { code -> subbedTopicsCodes.add(code) }
                    it.sport.topic?.let { topic -> subbedTopics.add(topic) }
                }
                Utils.unsubscribeFromChannel(it.sport.topic)
            }
            subbedTopics.forEach {
                Utils.subscribeToChannel(it)
            }
            // Push tags are replaced by the codes of selected sports with notifications enabled
            SFMCSdk.requestSdk { sdk ->
                sdk.mp {
                    with(it.registrationManager.edit()) {
                        clearTags()
                        addTags(subbedTopicsCodes)
                        commit()
                    }
                }
            }
            // Only items with a non-null `localInfo` are saved.
            repo.updateSportsLocalInfo(sportInfos)
            // The callback is moved to the main thread because the surrounding work runs on IO.
            viewModelScope.launch(Dispatchers.Main) {
                onFinished()
            }
        }
    }
}
