/*
 * Supplies the argument-free global action to the paid start destination, which
 * NavigationPaidDirections reuses.
 */
package digital.wmt.mobile.android.scgamecocks

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

class PlusNavGraphDirections private constructor() {
  companion object {
    fun actionGlobalWMTPaidStartFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_global_WMTPaidStartFragment)
  }
}
