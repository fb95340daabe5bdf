/*
 * Builds the NavDirections used to leave the new-releases screen. The one local action packs the
 * video slug into a fresh Bundle each time its arguments are read. The global actions forward to
 * NavigationPaidDirections, so callers here need only this class.
 */
package digital.wmt.mobile.android.scgamecocks.gcplus.newreleases

import android.os.Bundle
import androidx.navigation.NavDirections
import digital.wmt.mobile.android.scgamecocks.NavigationPaidDirections
import digital.wmt.mobile.android.scgamecocks.R

/**
 * The private constructor leaves the companion factories as the only way to use this class.
 */
class NewReleasesFragmentDirections private constructor() {
  private data class ActionNewReleasesFragmentToPlusEpisodeFragment(
    val slug: String
  ) : NavDirections {
    override val actionId: Int = R.id.action_newReleasesFragment_to_plusEpisodeFragment

    override val arguments: Bundle
      get() {
        val result = Bundle()
        // The key must match the argument name the episode destination reads its slug from.
        result.putString("slug", this.slug)
        return result
      }
  }

  companion object {
    fun actionNewReleasesFragmentToPlusEpisodeFragment(slug: String): NavDirections =
        ActionNewReleasesFragmentToPlusEpisodeFragment(slug)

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
