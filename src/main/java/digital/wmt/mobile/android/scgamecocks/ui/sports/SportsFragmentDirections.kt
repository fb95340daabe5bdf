/*
 * Builds the navigation actions the sports screen can fire. One action is local: it opens the
 * sport page and carries the slug and optional title in a Bundle. The other actions pass straight
 * through to NavigationDirections, so callers reach shared destinations through this same object.
 * The private constructor leaves the companion functions as the only entry point.
 */
package digital.wmt.mobile.android.scgamecocks.ui.sports

import android.os.Bundle
import androidx.navigation.NavDirections
import digital.wmt.mobile.android.scgamecocks.NavigationDirections
import digital.wmt.mobile.android.scgamecocks.R

class SportsFragmentDirections private constructor() {
  private data class ActionSportsFragmentToSportPageFragment(
    public val sportSlug: String,
    public val title: String?
  ) : NavDirections {
    public override val actionId: Int = R.id.action_sportsFragment_to_sportPageFragment

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        // These keys must match the argument names the sport page reads; a null title is stored as
        // a null string.
        result.putString("sportSlug", this.sportSlug)
        result.putString("title", this.title)
        return result
      }
  }

  public companion object {
    public fun actionSportsFragmentToSportPageFragment(sportSlug: String, title: String?):
        NavDirections = ActionSportsFragmentToSportPageFragment(sportSlug, title)

    public fun actionGlobalWebViewFragment(
      title: String?,
      url: String?,
      imageUrl: String?,
      newsId: Long = -1L
    ): NavDirections = NavigationDirections.actionGlobalWebViewFragment(title, url, imageUrl,
        newsId)

    public fun actionGlobalVideosFragment(title: String): NavDirections =
        NavigationDirections.actionGlobalVideosFragment(title)

    /**
     * An omitted title becomes "Settings", but an explicit null is still passed on as null.
     */
    public fun actionGlobalSettingsFragment(title: String? = "Settings"): NavDirections =
        NavigationDirections.actionGlobalSettingsFragment(title)

    public fun actionGlobalSelroDorDialog(): NavDirections =
        NavigationDirections.actionGlobalSelroDorDialog()

    public fun actionGlobalPageFragment(id: String): NavDirections =
        NavigationDirections.actionGlobalPageFragment(id)

    public fun actionGlobalMyTeamsFragment(title: String, isOnboarding: Boolean = true):
        NavDirections = NavigationDirections.actionGlobalMyTeamsFragment(title, isOnboarding)
  }
}
