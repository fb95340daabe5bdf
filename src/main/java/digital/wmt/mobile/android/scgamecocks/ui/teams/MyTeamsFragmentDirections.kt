/*
 * Creates the argument-free action from the teams picker to the navigation graph, which the picker
 * uses when onboarding finishes.
 */
package digital.wmt.mobile.android.scgamecocks.ui.teams

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import digital.wmt.mobile.android.scgamecocks.R

class MyTeamsFragmentDirections private constructor() {
  public companion object {
    public fun actionMyTeamsFragmentToNavigation(): NavDirections =
        ActionOnlyNavDirections(R.id.action_myTeamsFragment_to_navigation)
  }
}
