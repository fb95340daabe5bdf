/*
 * Builds the navigation actions that leave the login screen, either to the paid area or, through
 * the graph's global action, to the paid start screen.
 */
package digital.wmt.mobile.android.scgamecocks.gcplus.login

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import digital.wmt.mobile.android.scgamecocks.PlusNavGraphDirections
import digital.wmt.mobile.android.scgamecocks.R

class WMTPaidLoginFragmentDirections private constructor() {
    companion object {
        fun actionWMTPaidLoginFragmentToNavigationPaid() : NavDirections = ActionOnlyNavDirections(R.id.action_WMTPaidLoginFragment_to_navigationPaid)

        fun actionGlobalWMTPaidStartFragment() : NavDirections = PlusNavGraphDirections.actionGlobalWMTPaidStartFragment()
    }
}
