/*
 * Supplies the tickets screen with its menu list and sponsor logo as LiveData. The menu follows
 * the config repository's observed ticket items, with the buy and manage entries placed first. The
 * logo is read once on an IO coroutine when the view model is created.
 */
package digital.wmt.mobile.android.scgamecocks.ui.tickets

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import digital.wmt.mobile.android.scgamecocks.data.model.MenuItem
import digital.wmt.mobile.android.scgamecocks.data.repo.ConfigRepository
import digital.wmt.mobile.android.scgamecocks.utils.Constants
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class TicketsViewModel(application: Application) : AndroidViewModel(application) {
    private val repoConfig = ConfigRepository(application.applicationContext)

    val menuItems = MediatorLiveData<List<MenuItem>>()

    val sponsorLogo = MutableLiveData<String?>()

    init {
        loadSponsorLogo()
        val source = repoConfig.observeTicketsMenuItems()
        // Each emission rebuilds the list from scratch, so the two fixed entries appear once, and
        // items with a null or blank link are dropped; three items with one blank link yield four
        // entries.
        menuItems.addSource(source) { items ->
            val result = ArrayList<MenuItem>()
            result.add(MenuItem(Constants.MENU_ITEM_BUY_TICKETS, "Buy Tickets", "buy_tickets", null, 0, "tickets_menu"))
            result.add(MenuItem(Constants.MENU_ITEM_MANAGE_TICKETS, "Manage My Tickets", "manage_tickets", null, 0, "tickets_menu"))
            items.forEach {
                if (!it.link.isNullOrBlank()) {
                    result.add(it)
                }
            }
            menuItems.postValue(result)
        }
    }

    private fun loadSponsorLogo() {
        viewModelScope.launch(Dispatchers.IO) {
            val data = repoConfig.getAppConfig()?.topBarSponsorLogo
            // postValue is needed off the main thread; null is posted when no app config exists.
            sponsorLogo.postValue(data)
        }
    }
}
