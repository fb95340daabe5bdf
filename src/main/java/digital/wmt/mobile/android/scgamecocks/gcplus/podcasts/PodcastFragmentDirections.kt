/*
 * Builds the navigation actions that leave the podcast screen. One goes to the player screen and
 * carries slug and episodeId in a Bundle, and four global actions are delegated to
 * NavigationPaidDirections. The private constructor leaves only the companion functions for
 * callers.
 */
package digital.wmt.mobile.android.scgamecocks.gcplus.podcasts

import android.os.Bundle
import androidx.navigation.NavDirections
import digital.wmt.mobile.android.scgamecocks.NavigationPaidDirections
import digital.wmt.mobile.android.scgamecocks.R

class PodcastFragmentDirections private constructor() {
    private data class ActionPodcastFragmentToPodcastPlayerFragment(
    val slug: String, val episodeId: Long = -1
) :
    NavDirections {
    override val actionId: Int = R.id.action_podcastFragment_to_podcastPlayerFragment

    override val arguments: Bundle get() {
        val result = Bundle()
        result.putString("slug", this.slug)
        result.putLong("episodeId", this.episodeId)
        return result
    }
}

companion object {
    /**
     * When the caller gives no episode, episodeId defaults to -1. It is always written to the
     * bundle, so the player receives -1 rather than a missing key.
     */
    fun actionPodcastFragmentToPodcastPlayerFragment(slug: String, episodeId: Long = -1):
            NavDirections = ActionPodcastFragmentToPodcastPlayerFragment(slug, episodeId)

    fun actionGlobalWMTPaidWebPageFragment(url: String):
            NavDirections = NavigationPaidDirections.actionGlobalWMTPaidWebPageFragment(url)

    fun actionGlobalPaidProfileFragment():
            NavDirections = NavigationPaidDirections.actionGlobalPaidProfileFragment()

    fun actionGlobalWMTPaidSearchFragment():
            NavDirections = NavigationPaidDirections.actionGlobalWMTPaidSearchFragment()

    fun actionGlobalWMTPaidStartFragment():
            NavDirections = NavigationPaidDirections.actionGlobalWMTPaidStartFragment()
}
}
