/*
 * Provides the navigation actions available from the episode screen, each carrying its destination
 * id and its arguments. Two local actions pack the slug into a Bundle: one reopens the episode
 * screen and one goes to the player. The remaining four delegate to NavigationPaidDirections.
 */
package digital.wmt.mobile.android.scgamecocks.gcplus.episode

import android.os.Bundle

import androidx.navigation.NavDirections

import digital.wmt.mobile.android.scgamecocks.NavigationPaidDirections
import digital.wmt.mobile.android.scgamecocks.R

/**
 * The private constructor leaves only the companion factories as entry points.
 */
class PlusEpisodeFragmentDirections private constructor() {
  private data class ActionPlusEpisodeFragmentSelf(
    val slug: String
  ) : NavDirections {
    override val actionId: Int = R.id.action_plusEpisodeFragment_self

    /**
     * A new Bundle is built on each read, so a caller can modify it without affecting the action.
     */
    override val arguments: Bundle get() {
      val result = Bundle()
      result.putString("slug", this.slug)
      return result
    }
  }

  private data class ActionPlusEpisodeFragmentToPlusPlayerFragment(
    val slug: String
  ) : NavDirections {
    override val actionId: Int = R.id.action_plusEpisodeFragment_to_plusPlayerFragment

    override val arguments: Bundle get() {
      val result = Bundle()
      result.putString("slug", this.slug)
      return result
    }
  }

  companion object {
    fun actionPlusEpisodeFragmentSelf(slug: String): NavDirections =
        ActionPlusEpisodeFragmentSelf(slug)

    fun actionPlusEpisodeFragmentToPlusPlayerFragment(slug: String): NavDirections =
        ActionPlusEpisodeFragmentToPlusPlayerFragment(slug)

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
