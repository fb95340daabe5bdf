/*
 * Exposes the global navigation actions available from the settings screen. Each one forwards its
 * arguments unchanged to NavigationDirections, so the returned NavDirections match those built
 * from other screens. The defaults repeat the global ones: newsId -1L, title "Settings" and
 * isOnboarding true.
 */
package digital.wmt.mobile.android.scgamecocks.ui.settings

import androidx.navigation.NavDirections

import digital.wmt.mobile.android.scgamecocks.NavigationDirections

class SettingsFragmentDirections private constructor() {
  companion object {
    public fun actionGlobalWebViewFragment(
        title: String?,
        url: String?,
        imageUrl: String?,
        newsId: Long = -1L
    ): NavDirections = NavigationDirections.actionGlobalWebViewFragment(title, url, imageUrl,
        newsId)

    public fun actionGlobalVideosFragment(title: String): NavDirections =
        NavigationDirections.actionGlobalVideosFragment(title)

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
