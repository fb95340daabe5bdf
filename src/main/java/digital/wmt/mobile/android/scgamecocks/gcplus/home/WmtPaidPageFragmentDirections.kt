/*
 * Builds Navigation-component directions for leaving the paid home page. Each private data class
 * pairs one fixed action id with a Bundle of string arguments. The companion object's factory
 * functions hand these out typed only as NavDirections. The global actions are passed through to
 * NavigationPaidDirections, so callers get local and shared destinations from one object.
 */
package digital.wmt.mobile.android.scgamecocks.gcplus.home

import android.os.Bundle
import androidx.navigation.NavDirections
import digital.wmt.mobile.android.scgamecocks.NavigationPaidDirections
import digital.wmt.mobile.android.scgamecocks.R

/**
 * The private constructor means this class is never instantiated; only its companion functions are
 * called.
 */
class WmtPaidPageFragmentDirections private constructor() {
  private data class ActionWmtPaidPageFragmentToPlusEpisodeFragment(
    public val slug: String,
  ) : NavDirections {
    public override val actionId: Int = R.id.action_wmtPaidPageFragment_to_plusEpisodeFragment

    /**
     * A new Bundle is built on every read, keyed "slug", so the target destination must read that
     * same key.
     */
    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("slug", this.slug)
        return result
      }
  }

  private data class ActionWmtPaidPageFragmentToStreamFragment(
    public val slug: String,
  ) : NavDirections {
    public override val actionId: Int = R.id.action_wmtPaidPageFragment_to_streamFragment

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("slug", this.slug)
        return result
      }
  }

  private data class ActionWmtPaidPageFragmentToPlusPlayerFragment(
    public val slug: String,
  ) : NavDirections {
    public override val actionId: Int = R.id.action_wmtPaidPageFragment_to_plusPlayerFragment

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("slug", this.slug)
        return result
      }
  }

  /**
   * Title is nullable; putString still stores the "title" key with a null value when title is
   * null.
   */
  private data class ActionWmtPaidPageFragmentToPodcastFragment(
    public val slug: String,
    public val title: String?,
  ) : NavDirections {
    public override val actionId: Int = R.id.action_wmtPaidPageFragment_to_podcastFragment

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("slug", this.slug)
        result.putString("title", this.title)
        return result
      }
  }

  /**
   * The factories expose only NavDirections, keeping the data classes private; two directions
   * built with equal arguments compare equal because they are data classes.
   */
  public companion object {
    public fun actionWmtPaidPageFragmentToPlusEpisodeFragment(slug: String): NavDirections =
        ActionWmtPaidPageFragmentToPlusEpisodeFragment(slug)

    public fun actionWmtPaidPageFragmentToStreamFragment(slug: String): NavDirections =
        ActionWmtPaidPageFragmentToStreamFragment(slug)

    public fun actionWmtPaidPageFragmentToPlusPlayerFragment(slug: String): NavDirections =
        ActionWmtPaidPageFragmentToPlusPlayerFragment(slug)

    public fun actionWmtPaidPageFragmentToPodcastFragment(slug: String, title: String?):
        NavDirections = ActionWmtPaidPageFragmentToPodcastFragment(slug, title)

    /**
     * Forwards the url unchanged to the shared graph-level action.
     */
    public fun actionGlobalWMTPaidWebPageFragment(url: String):
        NavDirections = NavigationPaidDirections.actionGlobalWMTPaidWebPageFragment(url)

    public fun actionGlobalPaidProfileFragment(): NavDirections =
        NavigationPaidDirections.actionGlobalPaidProfileFragment()

    public fun actionGlobalWMTPaidSearchFragment(): NavDirections =
        NavigationPaidDirections.actionGlobalWMTPaidSearchFragment()

    public fun actionGlobalWMTPaidStartFragment(): NavDirections =
        NavigationPaidDirections.actionGlobalWMTPaidStartFragment()
  }
}
