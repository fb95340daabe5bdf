package digital.wmt.mobile.android.scgamecocks.gcplus.webpages

import android.os.Bundle
import androidx.navigation.NavDirections
import digital.wmt.mobile.android.scgamecocks.R

/**
 * The private constructor means only the companion factory below creates directions.
 */
class WMTPaidWebPageFragmentDirections private constructor() {
  private data class ActionWMTPaidWebPageFragmentToPlusEpisodeFragment(
    val slug: String
  ) : NavDirections {
    override val actionId: Int = R.id.action_WMTPaidWebPageFragment_to_plusEpisodeFragment

    override val arguments: Bundle
      get() {
        val result = Bundle()
        // The key must match the argument name the episode destination reads.
        result.putString("slug", this.slug)
        return result
      }
  }

  companion object {
    fun actionWMTPaidWebPageFragmentToPlusEpisodeFragment(slug: String): NavDirections =
        ActionWMTPaidWebPageFragmentToPlusEpisodeFragment(slug)
  }
}
