/*
 * Builds the navigation actions that leave the splash screen. The first carries no arguments, the
 * second packs a title and an onboarding flag into a Bundle, and the third hands the same pair to
 * the graph-wide global action. The private constructor and private data class mean callers only
 * obtain NavDirections through the companion factories.
 */
package digital.wmt.mobile.android.scgamecocks.ui.splash

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import digital.wmt.mobile.android.scgamecocks.NavGraphDirections
import digital.wmt.mobile.android.scgamecocks.R

class SplashFragmentDirections private constructor() {
  private data class ActionSplashFragmentToMyTeamsFragment(
    public val title: String,
    public val isOnboarding: Boolean = true
  ) : NavDirections {
    public override val actionId: Int = R.id.action_splashFragment_to_myTeamsFragment

    public override val arguments: Bundle
      get() {
        // A fresh Bundle is built on each read, so changes made to a returned Bundle do not
        // persist.
        val result = Bundle()
        result.putString("title", this.title)
        result.putBoolean("is_onboarding", this.isOnboarding)
        return result
      }
  }

  public companion object {
    public fun actionSplashFragmentToNavigation(): NavDirections =
        ActionOnlyNavDirections(R.id.action_splashFragment_to_navigation)

    public fun actionSplashFragmentToMyTeamsFragment(title: String, isOnboarding: Boolean = true):
        NavDirections = ActionSplashFragmentToMyTeamsFragment(title, isOnboarding)

    public fun actionGlobalMyTeamsFragment(title: String, isOnboarding: Boolean = true):
        NavDirections = NavGraphDirections.actionGlobalMyTeamsFragment(title, isOnboarding)
  }
}
