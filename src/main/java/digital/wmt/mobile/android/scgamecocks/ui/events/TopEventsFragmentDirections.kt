/*
 * Builds the NavDirections the top-events screen navigates with: one local action to event
 * details, plus global actions forwarded to NavigationDirections. Callers use only the companion
 * functions, because the private constructor prevents instances and the concrete direction class
 * is private. Each direction pairs an action id from R with its arguments Bundle.
 */
package digital.wmt.mobile.android.scgamecocks.ui.events

import android.os.Bundle

import androidx.navigation.NavDirections

import digital.wmt.mobile.android.scgamecocks.NavigationDirections
import digital.wmt.mobile.android.scgamecocks.R

class TopEventsFragmentDirections private constructor() {
  private data class ActionTopEventsFragmentToEventDetailsFragment(
    val title: String?,
    val eventId: Long = -1
  ) : NavDirections {
    override val actionId: Int = R.id.action_topEventsFragment_to_eventDetailsFragment

    /**
     * A fresh Bundle is built on every read, and eventId is written even when it is left at -1.
     */
    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putLong("eventId", this.eventId)
        result.putString("title", this.title)
        return result
      }
  }

  companion object {
    fun actionTopEventsFragmentToEventDetailsFragment(title: String?, eventId: Long = -1):
        NavDirections = ActionTopEventsFragmentToEventDetailsFragment(title, eventId)

    /**
     * Each global function passes its parameters straight through, so the defaults declared here
     * (newsId -1, title "Settings", isOnboarding true) are applied before NavigationDirections is
     * called.
     */
    fun actionGlobalWebViewFragment(
      title: String?,
      url: String?,
      imageUrl: String?,
      newsId: Long = -1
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
