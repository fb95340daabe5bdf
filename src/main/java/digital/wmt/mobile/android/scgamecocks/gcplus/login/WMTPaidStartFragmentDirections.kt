/*
 * Builds the NavDirections that leave the start fragment, each with no arguments, for
 * WMTPaidStartFragment to pass to navigate. The private constructor leaves the companion functions
 * as the only entry points.
 */
package digital.wmt.mobile.android.scgamecocks.gcplus.login

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import digital.wmt.mobile.android.scgamecocks.PlusNavGraphDirections
import digital.wmt.mobile.android.scgamecocks.R

class WMTPaidStartFragmentDirections private constructor() {
  companion object {
    fun actionWMTPaidStartFragmentToNavigationPaid(): NavDirections =
        ActionOnlyNavDirections(R.id.action_WMTPaidStartFragment_to_navigationPaid)

    fun actionWMTPaidStartFragmentToWMTPaidLoginFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_WMTPaidStartFragment_to_WMTPaidLoginFragment)

    /**
     * Hands off to the graph-wide directions instead of wrapping a local action ID.
     */
    fun actionGlobalWMTPaidStartFragment(): NavDirections =
        PlusNavGraphDirections.actionGlobalWMTPaidStartFragment()
  }
}
