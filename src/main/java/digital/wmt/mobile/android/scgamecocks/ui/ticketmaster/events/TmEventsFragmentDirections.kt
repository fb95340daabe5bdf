/*
 * Exposes app-wide navigation actions from this screen's directions class. Each companion function
 * forwards its arguments unchanged to NavigationDirections and returns the resulting
 * NavDirections. The private constructor leaves the companion functions as the only way to use it.
 */
package digital.wmt.mobile.android.scgamecocks.ui.ticketmaster.events

import androidx.navigation.NavDirections
import digital.wmt.mobile.android.scgamecocks.NavigationDirections

class TmEventsFragmentDirections private constructor() {
  companion object {
    /**
     * When the caller omits newsId, -1L is forwarded.
     */
    public fun actionGlobalWebViewFragment(
        title: String?,
        url: String?,
        imageUrl: String?,
        newsId: Long = -1L
    ): NavDirections = NavigationDirections.actionGlobalWebViewFragment(title, url, imageUrl, newsId)

    public fun actionGlobalVideosFragment(title: String): NavDirections =
        NavigationDirections.actionGlobalVideosFragment(title)

    /**
     * The "Settings" default applies only when the argument is omitted; an explicit null is
     * forwarded as null.
     */
    public fun actionGlobalSettingsFragment(title: String? = "Settings"): NavDirections =
        NavigationDirections.actionGlobalSettingsFragment(title)

    public fun actionGlobalSelroDorDialog(): NavDirections = NavigationDirections.actionGlobalSelroDorDialog()

    public fun actionGlobalPageFragment(id: String): NavDirections =
        NavigationDirections.actionGlobalPageFragment(id)

    /**
     * isOnboarding defaults to true, so callers outside onboarding must pass false.
     */
    public fun actionGlobalMyTeamsFragment(title: String, isOnboarding: Boolean = true): NavDirections =
        NavigationDirections.actionGlobalMyTeamsFragment(title, isOnboarding)
  }
}
