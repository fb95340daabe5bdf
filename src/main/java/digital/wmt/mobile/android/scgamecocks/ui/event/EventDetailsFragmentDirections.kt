/*
 * Exposes the app-wide navigation actions from the event details screen. Every factory passes its
 * arguments unchanged to NavigationDirections and returns the NavDirections it gets back.
 */
package digital.wmt.mobile.android.scgamecocks.ui.event

import androidx.navigation.NavDirections
import digital.wmt.mobile.android.scgamecocks.NavigationDirections

class EventDetailsFragmentDirections private constructor() {
    companion object {
        /**
         * newsId defaults to -1 when the caller has none.
         */
        fun actionGlobalWebViewFragment(
            title: String?,
            url: String?,
            imageUrl: String?,
            newsId: Long = -1L
        ): NavDirections = NavigationDirections.actionGlobalWebViewFragment(title, url, imageUrl,
            newsId)

        fun actionGlobalVideosFragment(title: String): NavDirections =
                NavigationDirections.actionGlobalVideosFragment(title)

        /**
         * Callers may omit the title, which then defaults to "Settings". Passing null explicitly
         * forwards null.
         */
        fun actionGlobalSettingsFragment(title: String? = "Settings"): NavDirections =
                NavigationDirections.actionGlobalSettingsFragment(title)

        fun actionGlobalSelroDorDialog(): NavDirections =
                NavigationDirections.actionGlobalSelroDorDialog()

        fun actionGlobalPageFragment(id: String): NavDirections =
                NavigationDirections.actionGlobalPageFragment(id)

        /**
         * isOnboarding defaults to true, so callers outside onboarding must pass false.
         */
        fun actionGlobalMyTeamsFragment(title: String, isOnboarding: Boolean = true): NavDirections =
                NavigationDirections.actionGlobalMyTeamsFragment(title, isOnboarding)
    }
}
