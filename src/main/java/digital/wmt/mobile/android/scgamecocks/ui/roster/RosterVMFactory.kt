/*
 * Passes the sportId and Application that RosterViewModel takes as constructor arguments,
 * returning a RosterViewModel from create.
 */
package digital.wmt.mobile.android.scgamecocks.ui.roster

import android.app.Application

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class RosterVMFactory(private val sportId: Long, val application: Application) :
    ViewModelProvider.NewInstanceFactory() {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return RosterViewModel(sportId,application) as T
    }
}
