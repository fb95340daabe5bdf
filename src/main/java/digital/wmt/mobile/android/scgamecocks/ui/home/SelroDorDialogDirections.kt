/*
 * Exposes global navigation actions, each passing its arguments unchanged to the matching
 * NavigationDirections factory and returning the resulting NavDirections. The private constructor
 * means the companion functions are the only entry points. Omitted arguments take defaults before
 * they are passed on: newsId becomes -1L, the settings title becomes "Settings" and isOnboarding
 * becomes true.
 */
package digital.wmt.mobile.android.scgamecocks.ui.home

import androidx.navigation.NavDirections
import digital.wmt.mobile.android.scgamecocks.NavigationDirections

class SelroDorDialogDirections private constructor() {
  companion object {
    public fun actionGlobalWebViewFragment(
      title: String?,
      url: String?,
      imageUrl: String?,
      newsId: Long = -1L,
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
