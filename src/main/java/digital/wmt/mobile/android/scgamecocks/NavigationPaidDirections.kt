/*
 * Builds navigation directions for global actions that lead into paid-section destinations,
 * through factories on the companion object, since the class itself cannot be created. Only the
 * web-page action carries an argument, the URL, while the start-fragment factory hands off to
 * PlusNavGraphDirections.
 */
package digital.wmt.mobile.android.scgamecocks

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

class NavigationPaidDirections private constructor() {
  private data class ActionGlobalWMTPaidWebPageFragment(
    val url: String
  ) : NavDirections {
    override val actionId: Int = R.id.action_global_WMTPaidWebPageFragment

    /**
     * A new Bundle is built on every read, and the destination must read the URL under the same
     * "url" key.
     */
    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("url", this.url)
        return result
      }
  }

  companion object {
    fun actionGlobalWMTPaidWebPageFragment(url: String): NavDirections =
        ActionGlobalWMTPaidWebPageFragment(url)

    fun actionGlobalPaidProfileFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_global_paidProfileFragment)

    fun actionGlobalWMTPaidSearchFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_global_WMTPaidSearchFragment)

    fun actionGlobalWMTPaidStartFragment(): NavDirections =
        PlusNavGraphDirections.actionGlobalWMTPaidStartFragment()
  }
}
