/*
 * Exposes the global navigation actions reachable from the roster screen. Each method only
 * forwards its arguments to NavigationDirections, so the defaults declared here (newsId -1L,
 * settings title "Settings", isOnboarding true) apply whenever a caller omits them.
 */
package digital.wmt.mobile.android.scgamecocks.ui.roster

import androidx.navigation.NavDirections

import digital.wmt.mobile.android.scgamecocks.NavigationDirections

/**
 * The private constructor leaves the class as a namespace, so actions are only reached through the
 * companion object.
 */
class RosterFragmentDirections private constructor() {
    companion object {
        fun actionGlobalWebViewFragment(
            title: String?,
            url: String?,
            imageUrl: String?,
            newsId: Long = -1L,
        ): NavDirections = NavigationDirections.actionGlobalWebViewFragment(
            title, url, imageUrl, newsId)

        fun actionGlobalVideosFragment(
            title: String,
        ): NavDirections = NavigationDirections.actionGlobalVideosFragment(
            title)

        fun actionGlobalSettingsFragment(
            title: String? = "Settings",
        ): NavDirections = NavigationDirections.actionGlobalSettingsFragment(
            title)

        fun actionGlobalSelroDorDialog(): NavDirections = NavigationDirections.actionGlobalSelroDorDialog(
        )

        fun actionGlobalPageFragment(
            id: String,
        ): NavDirections = NavigationDirections.actionGlobalPageFragment(
            id)

        fun actionGlobalMyTeamsFragment(
            title: String,
            isOnboarding: Boolean = true,
        ): NavDirections = NavigationDirections.actionGlobalMyTeamsFragment(
            title, isOnboarding)
    }
}
