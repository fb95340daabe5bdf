/*
 * Builds the navigation directions the downloads screen uses: one local action to the episode
 * screen that carries a slug, plus global actions taken directly from NavigationPaidDirections.
 * The private constructor means callers use only the companion functions.
 */
package digital.wmt.mobile.android.scgamecocks.gcplus.downloads

import android.os.Bundle
import androidx.navigation.NavDirections
import digital.wmt.mobile.android.scgamecocks.NavigationPaidDirections
import digital.wmt.mobile.android.scgamecocks.R

class WMTPaidDownloadsFragmentDirections private constructor() {
  /**
   * As a data class, two instances with the same slug are equal.
   */
  private data class ActionWMTPaidDownloadsFragmentToPlusEpisodeFragment(
    val slug: String
  ) : NavDirections {
    override val actionId: Int = R.id.action_WMTPaidDownloadsFragment_to_plusEpisodeFragment

    /**
     * Builds a new Bundle on each read, with the slug stored under the key "slug".
     */
    override val arguments: Bundle get() {
      val result = Bundle()
      result.putString("slug", this.slug)
      return result
    }
  }

  companion object {
    fun actionGlobalWMTPaidWebPageFragment(url: String):
        NavDirections = NavigationPaidDirections.actionGlobalWMTPaidWebPageFragment(url)

    fun actionGlobalPaidProfileFragment(): NavDirections =
        NavigationPaidDirections.actionGlobalPaidProfileFragment()

    fun actionGlobalWMTPaidSearchFragment(): NavDirections =
        NavigationPaidDirections.actionGlobalWMTPaidSearchFragment()

    fun actionGlobalWMTPaidStartFragment(): NavDirections =
        NavigationPaidDirections.actionGlobalWMTPaidStartFragment()

    fun actionWMTPaidDownloadsFragmentToPlusEpisodeFragment(slug: String): NavDirections =
        ActionWMTPaidDownloadsFragmentToPlusEpisodeFragment(slug)
  }
}
