/*
 * Builds the NavDirections objects used to leave the paid home screen. Each companion factory
 * wraps its arguments in a private data class. That class's actionId names a navigation action,
 * and its arguments getter packs the values into a new Bundle on every read. Callers only see the
 * NavDirections interface and pass it to a NavController, which uses actionId to choose the
 * destination and the Bundle as its arguments. The four global actions build nothing of their own
 * and return what NavigationPaidDirections produces for the same call.
 */
package digital.wmt.mobile.android.scgamecocks.gcplus.home

import android.os.Bundle

import androidx.navigation.NavDirections

import digital.wmt.mobile.android.scgamecocks.R

class WmtPaidHomeFragmentDirections private constructor() {
  /**
   * As a data class, two instances holding the same slug compare equal, and the slug is the only
   * argument sent.
   */
  private data class ActionWmtPaidHomeFragmentToPlusEpisodeFragment(
    val slug: String
  ) : NavDirections {
    override val actionId: Int = R.id.action_wmtPaidHomeFragment_to_plusEpisodeFragment

    override val arguments: Bundle
      get() {
        val result = Bundle()
        // The destination reads the value back under this key, so the key string must agree on
        // both sides.
        result.putString("slug", this.slug)
        return result
      }
  }

  private data class ActionWmtPaidHomeFragmentToStreamFragment(
    val slug: String
  ) : NavDirections {
    override val actionId: Int = R.id.action_wmtPaidHomeFragment_to_streamFragment

    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("slug", this.slug)
        return result
      }
  }

  private data class ActionWmtPaidHomeFragmentToPlusPlayerFragment(
    val slug: String
  ) : NavDirections {
    override val actionId: Int = R.id.action_wmtPaidHomeFragment_to_plusPlayerFragment

    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("slug", this.slug)
        return result
      }
  }

  private data class ActionWmtPaidHomeFragmentToPodcastFragment(
    val slug: String,
    val title: String?
  ) : NavDirections {
    override val actionId: Int = R.id.action_wmtPaidHomeFragment_to_podcastFragment

    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("slug", this.slug)
        // title is nullable, and putString stores a null under the key, so the "title" key is
        // present in the Bundle even when no title is given.
        result.putString("title", this.title)
        return result
      }
  }

  companion object {
    public fun actionWmtPaidHomeFragmentToPlusEpisodeFragment(slug: String): NavDirections =
        ActionWmtPaidHomeFragmentToPlusEpisodeFragment(slug)

    public fun actionWmtPaidHomeFragmentToStreamFragment(slug: String): NavDirections =
        ActionWmtPaidHomeFragmentToStreamFragment(slug)

    public fun actionWmtPaidHomeFragmentToPlusPlayerFragment(slug: String): NavDirections =
        ActionWmtPaidHomeFragmentToPlusPlayerFragment(slug)

    public fun actionWmtPaidHomeFragmentToPodcastFragment(slug: String, title: String?):
        NavDirections = ActionWmtPaidHomeFragmentToPodcastFragment(slug, title)

    /**
     * These global actions can be fired from any destination in the graph, so they forward to the
     * shared NavigationPaidDirections factories.
     */
    public fun actionGlobalWMTPaidWebPageFragment(url: String): NavDirections =
        digital.wmt.mobile.android.scgamecocks.NavigationPaidDirections.Companion.actionGlobalWMTPaidWebPageFragment(url)

    public fun actionGlobalPaidProfileFragment(): NavDirections =
        digital.wmt.mobile.android.scgamecocks.NavigationPaidDirections.Companion.actionGlobalPaidProfileFragment()

    public fun actionGlobalWMTPaidSearchFragment(): NavDirections =
        digital.wmt.mobile.android.scgamecocks.NavigationPaidDirections.Companion.actionGlobalWMTPaidSearchFragment()

    public fun actionGlobalWMTPaidStartFragment(): NavDirections =
        digital.wmt.mobile.android.scgamecocks.NavigationPaidDirections.Companion.actionGlobalWMTPaidStartFragment()
  }
}
