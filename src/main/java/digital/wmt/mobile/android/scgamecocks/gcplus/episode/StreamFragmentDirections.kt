/*
 * Builds NavDirections for leaving the stream screen. Two private data classes each pair an action
 * id with a Bundle that holds the slug under "slug". The companion returns them typed only as
 * NavDirections, so callers can reach them only through these factory methods. The four global
 * actions are passed straight to NavigationPaidDirections, and the private constructor keeps the
 * outer class from being instantiated.
 */
package digital.wmt.mobile.android.scgamecocks.gcplus.episode

import android.os.Bundle

import androidx.navigation.NavDirections

import digital.wmt.mobile.android.scgamecocks.NavigationPaidDirections
import digital.wmt.mobile.android.scgamecocks.R

class StreamFragmentDirections private constructor() {
    /**
     * As a data class, two instances with the same slug compare equal.
     */
    private data class ActionStreamFragmentToStreamPlayerFragment(
        val slug: String
    ) : NavDirections {
        override val actionId: Int = R.id.action_streamFragment_to_streamPlayerFragment

        /**
         * The getter builds a new Bundle on each read, so changes made to one returned bundle
         * never reach the next.
         */
        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putString("slug", this.slug)
                return result
            }
    }

    private data class ActionStreamFragmentToPlusEpisodeFragment(
        val slug: String
    ) : NavDirections {
        override val actionId: Int = R.id.action_streamFragment_to_plusEpisodeFragment

        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putString("slug", this.slug)
                return result
            }
    }

    companion object {
        fun actionStreamFragmentToStreamPlayerFragment(slug: String): NavDirections =
                ActionStreamFragmentToStreamPlayerFragment(slug)

        fun actionStreamFragmentToPlusEpisodeFragment(slug: String): NavDirections =
                ActionStreamFragmentToPlusEpisodeFragment(slug)

        /**
         * Delegates unchanged to NavigationPaidDirections; this class adds no ids or arguments of
         * its own here.
         */
        fun actionGlobalWMTPaidWebPageFragment(url: String):
        NavDirections = NavigationPaidDirections.actionGlobalWMTPaidWebPageFragment(url)

        fun actionGlobalPaidProfileFragment(): NavDirections =
            NavigationPaidDirections.actionGlobalPaidProfileFragment()

        fun actionGlobalWMTPaidSearchFragment(): NavDirections =
                NavigationPaidDirections.actionGlobalWMTPaidSearchFragment()

        fun actionGlobalWMTPaidStartFragment(): NavDirections =
            NavigationPaidDirections.actionGlobalWMTPaidStartFragment()
    }
}
