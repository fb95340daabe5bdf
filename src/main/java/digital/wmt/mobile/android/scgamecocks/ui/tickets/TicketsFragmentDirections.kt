/*
 * Builds the navigation actions the tickets screen can take, as NavDirections objects for a
 * NavController. Only the attractions action is defined here, carrying its title in a Bundle.
 * Every other action forwards its arguments unchanged to NavigationDirections. The private
 * constructor leaves the companion functions as the only way to get an action.
 */
package digital.wmt.mobile.android.scgamecocks.ui.tickets

import android.os.Bundle
import androidx.navigation.NavDirections
import digital.wmt.mobile.android.scgamecocks.NavigationDirections
import digital.wmt.mobile.android.scgamecocks.R

class TicketsFragmentDirections private constructor() {
  private data class ActionTicketsFragmentToFragmentTmAttractions(
    val title: String? = "Buy Tickets"
  ) : NavDirections {
    override val actionId: Int = R.id.action_ticketsFragment_to_fragmentTmAttractions

    /**
     * The Bundle is rebuilt on each read under the key "title", holding this instance's title,
     * which may be null.
     */
    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("title", this@ActionTicketsFragmentToFragmentTmAttractions.title)
        return result
      }
  }

  companion object {
    fun actionTicketsFragmentToFragmentTmAttractions(title: String? = "Buy Tickets"): NavDirections
        = ActionTicketsFragmentToFragmentTmAttractions(title)

    /**
     * newsId defaults to -1 when the caller has no news item; it is passed through as given.
     */
    fun actionGlobalWebViewFragment(
      title: String?,
      url: String?,
      imageUrl: String?,
      newsId: Long = -1L
    ): NavDirections = NavigationDirections.actionGlobalWebViewFragment(title, url, imageUrl, newsId)

    fun actionGlobalVideosFragment(title: String): NavDirections =
        NavigationDirections.actionGlobalVideosFragment(title)

    fun actionGlobalSettingsFragment(title: String? = "Settings"): NavDirections =
        NavigationDirections.actionGlobalSettingsFragment(title)

    fun actionGlobalSelroDorDialog(): NavDirections = NavigationDirections.actionGlobalSelroDorDialog()

    fun actionGlobalPageFragment(id: String): NavDirections =
        NavigationDirections.actionGlobalPageFragment(id)

    fun actionGlobalMyTeamsFragment(title: String, isOnboarding: Boolean = true): NavDirections =
        NavigationDirections.actionGlobalMyTeamsFragment(title, isOnboarding)
  }
}
