/*
 * Builds the navigation actions available from the attractions screen: one local action to the
 * events screen that carries a title and attraction id in a Bundle, plus wrappers that forward to
 * the matching global actions in NavigationDirections with the same arguments and defaults.
 * Callers pass the returned NavDirections to a NavController. The private constructor means only
 * the companion functions are used.
 */
package digital.wmt.mobile.android.scgamecocks.ui.ticketmaster.attractions

import android.os.Bundle

import androidx.navigation.NavDirections

import digital.wmt.mobile.android.scgamecocks.NavigationDirections
import digital.wmt.mobile.android.scgamecocks.R

class FragmentTmAttractionsDirections private constructor() {
    private data class ActionFragmentTmAttractionsToTmEventsFragment(
        val title: String?,
        val attractionId: String?
    ) : NavDirections {
        /**
         * This id selects which action in the navigation graph is followed.
         */
        override val actionId: Int = R.id.action_fragmentTmAttractions_to_tmEventsFragment

        /**
         * A new Bundle is built on every read, under the keys "title" and "attractionId", which
         * the destination must read back; null values are stored as nulls.
         */
        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putString("title", this.title)
                result.putString("attractionId", this.attractionId)
                return result
            }
    }

    companion object {
        fun actionFragmentTmAttractionsToTmEventsFragment(title: String?, attractionId: String?):
                NavDirections = ActionFragmentTmAttractionsToTmEventsFragment(title, attractionId)

        /**
         * newsId defaults to -1 and is passed through unchanged.
         */
        fun actionGlobalWebViewFragment(
            title: String?,
            url: String?,
            imageUrl: String?,
            newsId: Long = -1
        ): NavDirections = NavigationDirections.actionGlobalWebViewFragment(title, url, imageUrl, newsId)

        fun actionGlobalVideosFragment(title: String): NavDirections =
            NavigationDirections.actionGlobalVideosFragment(title)

        fun actionGlobalSettingsFragment(title: String? = "Settings"): NavDirections =
            NavigationDirections.actionGlobalSettingsFragment(title)

        fun actionGlobalSelroDorDialog(): NavDirections = NavigationDirections.actionGlobalSelroDorDialog()

        fun actionGlobalPageFragment(id: String): NavDirections = NavigationDirections.actionGlobalPageFragment(id)

        fun actionGlobalMyTeamsFragment(title: String, isOnboarding: Boolean = true):
                NavDirections = NavigationDirections.actionGlobalMyTeamsFragment(title, isOnboarding)
    }
}
