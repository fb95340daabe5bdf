/*
 * Builds the NavDirections used to leave the paid More screen. One action is local and carries a
 * page name and an optional title in a Bundle; the rest forward to the global actions in
 * NavigationPaidDirections. The private constructor means callers only use the companion
 * functions.
 */
package digital.wmt.mobile.android.scgamecocks.gcplus.more

import android.os.Bundle
import androidx.navigation.NavDirections
import digital.wmt.mobile.android.scgamecocks.NavigationPaidDirections
import digital.wmt.mobile.android.scgamecocks.R

class WmtPaidMoreFragmentDirections private constructor() {
  /**
   * Being a data class, two instances with the same page and title compare equal.
   */
  private data class ActionWmtPaidMoreFragmentToWmtPaidPageFragment(
    val page: String,
    val title: String?
  ) : NavDirections {
    override val actionId: Int = R.id.action_wmtPaidMoreFragment_to_wmtPaidPageFragment

    /**
     * A new Bundle is built on every read; a null title is stored as null under "title", and both
     * keys must match the destination's declared arguments.
     */
    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("page", this.page)
        result.putString("title", this.title)
        return result
      }
  }

  companion object {
    fun actionWmtPaidMoreFragmentToWmtPaidPageFragment(page: String, title: String?): NavDirections
        = ActionWmtPaidMoreFragmentToWmtPaidPageFragment(page, title)

    /**
     * Global actions are delegated, so their IDs and arguments come from NavigationPaidDirections.
     */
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
