/*
 * Lists the global navigation actions reachable from the live audio screen. Each forwards its
 * arguments unchanged to NavigationDirections and returns the resulting NavDirections.
 */
package digital.wmt.mobile.android.scgamecocks.ui.audio

import androidx.navigation.NavDirections

import digital.wmt.mobile.android.scgamecocks.NavigationDirections

/**
 * The private constructor leaves the companion functions as the only entry points.
 */
class LiveAudioFragmentDirections private constructor() {
  companion object {
    /**
     * newsId defaults to -1 and is passed through as is.
     */
    fun actionGlobalWebViewFragment(
      title: String?,
      url: String?,
      imageUrl: String?,
      newsId: Long = -1
    ): NavDirections = NavigationDirections.actionGlobalWebViewFragment(title, url, imageUrl,
        newsId)

    fun actionGlobalVideosFragment(title: String): NavDirections =
        NavigationDirections.actionGlobalVideosFragment(title)

    /**
     * The title defaults to "Settings", but an explicit null is forwarded unchanged.
     */
    fun actionGlobalSettingsFragment(title: String? = "Settings"): NavDirections =
        NavigationDirections.actionGlobalSettingsFragment(title)

    fun actionGlobalSelroDorDialog(): NavDirections = NavigationDirections.actionGlobalSelroDorDialog()

    fun actionGlobalPageFragment(id: String): NavDirections =
        NavigationDirections.actionGlobalPageFragment(id)

    /**
     * isOnboarding defaults to true, so callers outside onboarding must pass false.
     */
    fun actionGlobalMyTeamsFragment(title: String, isOnboarding: Boolean = true): NavDirections =
        NavigationDirections.actionGlobalMyTeamsFragment(title, isOnboarding)
  }
}
