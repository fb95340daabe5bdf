/*
 * Gives the video screen its own directions entry point. Each companion function passes its
 * arguments unchanged to the matching global action in NavigationDirections and returns that
 * NavDirections. The private constructor means it is used only through the companion.
 */
package digital.wmt.mobile.android.scgamecocks.ui.videos

import androidx.navigation.NavDirections
import digital.wmt.mobile.android.scgamecocks.NavigationDirections

class VideoActivityDirections private constructor() {
  companion object {
    /**
     * newsId defaults to -1 when the caller has no article id.
     */
    fun actionGlobalWebViewFragment(
      title: String?,
      url: String?,
      imageUrl: String?,
      newsId: Long = -1L
    ): NavDirections = NavigationDirections.actionGlobalWebViewFragment(title,
        url, imageUrl, newsId)

    fun actionGlobalVideosFragment(title: String): NavDirections =
        NavigationDirections.actionGlobalVideosFragment(title)

    /**
     * With no argument the settings screen gets the title "Settings"; passing null explicitly
     * forwards null.
     */
    fun actionGlobalSettingsFragment(title: String? = "Settings"): NavDirections =
        NavigationDirections.actionGlobalSettingsFragment(title)

    fun actionGlobalSelroDorDialog(): NavDirections = NavigationDirections.actionGlobalSelroDorDialog()

    fun actionGlobalPageFragment(id: String): NavDirections =
        NavigationDirections.actionGlobalPageFragment(id)

    /**
     * isOnboarding defaults to true unless the caller passes false.
     */
    fun actionGlobalMyTeamsFragment(title: String, isOnboarding: Boolean = true): NavDirections =
        NavigationDirections.actionGlobalMyTeamsFragment(title, isOnboarding)
  }
}
