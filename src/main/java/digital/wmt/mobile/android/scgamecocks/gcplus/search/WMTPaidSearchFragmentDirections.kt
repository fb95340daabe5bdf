/*
 * Builds the NavDirections used to leave the search screen. The one local action packs a video
 * slug into its arguments Bundle. The global actions pass through to NavigationPaidDirections, so
 * callers reach every route from this one class. The private constructor leaves only the companion
 * functions usable.
 */
package digital.wmt.mobile.android.scgamecocks.gcplus.search

import android.os.Bundle
import androidx.navigation.NavDirections
import digital.wmt.mobile.android.scgamecocks.NavigationPaidDirections
import digital.wmt.mobile.android.scgamecocks.R

class WMTPaidSearchFragmentDirections private constructor() {
    /**
     * Being a data class, two instances with the same slug compare equal, and callers see only the
     * NavDirections type.
     */
    private data class ActionWMTPaidSearchFragmentToPlusEpisodeFragment(
        val slug: String
    ) : NavDirections {
        override val actionId: Int = R.id.action_WMTPaidSearchFragment_to_plusEpisodeFragment

        override val arguments: Bundle
            get() {
                val result = Bundle()
                // The key "slug" must match the argument name the destination reads.
                result.putString("slug", this.slug)
                return result
            }
    }

    companion object {
        fun actionWMTPaidSearchFragmentToPlusEpisodeFragment(slug: String): NavDirections =
            ActionWMTPaidSearchFragmentToPlusEpisodeFragment(slug)

        fun actionGlobalWMTPaidWebPageFragment(url: String): NavDirections =
            NavigationPaidDirections.actionGlobalWMTPaidWebPageFragment(url)

        fun actionGlobalPaidProfileFragment(): NavDirections =
            NavigationPaidDirections.actionGlobalPaidProfileFragment()

        fun actionGlobalWMTPaidSearchFragment(): NavDirections =
            NavigationPaidDirections.actionGlobalWMTPaidSearchFragment()

        fun actionGlobalWMTPaidStartFragment(): NavDirections =
            NavigationPaidDirections.actionGlobalWMTPaidStartFragment()
    }
}
