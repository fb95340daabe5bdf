/*
 * Builds the navigation actions the sport schedule screen can fire. There is one screen-specific
 * action to event details, carried by a private NavDirections data class. The rest are global
 * actions that only forward their arguments to NavigationDirections. A NavController reads
 * actionId from the returned object to pick the destination and reads arguments to get the Bundle.
 */
package digital.wmt.mobile.android.scgamecocks.ui.schedule

import android.os.Bundle

import androidx.navigation.NavDirections

import digital.wmt.mobile.android.scgamecocks.NavigationDirections

class SportScheduleFragmentDirections private constructor() {
  companion object {
    /**
     * eventId defaults to -1L when no event is given, and that value is still written into the
     * Bundle, so the destination always receives an eventId key.
     */
    public fun actionSportScheduleFragmentToEventDetailsFragment(title: String?,
        eventId: Long = -1L): NavDirections =
        ActionSportScheduleFragmentToEventDetailsFragment(title, eventId)

    public fun actionGlobalWebViewFragment(
        title: String?,
        url: String?,
        imageUrl: String?,
        newsId: Long = -1L
    ): NavDirections = NavigationDirections.actionGlobalWebViewFragment(title, url, imageUrl,
        newsId)

    public fun actionGlobalVideosFragment(title: String): NavDirections =
        NavigationDirections.actionGlobalVideosFragment(title)

    public fun actionGlobalSettingsFragment(title: String? = "Settings"): NavDirections =
        NavigationDirections.actionGlobalSettingsFragment(title)

    public fun actionGlobalSelroDorDialog(): NavDirections =
        NavigationDirections.actionGlobalSelroDorDialog()

    public fun actionGlobalPageFragment(id: String): NavDirections =
        NavigationDirections.actionGlobalPageFragment(id)

    public fun actionGlobalMyTeamsFragment(title: String, isOnboarding: Boolean = true):
        NavDirections = NavigationDirections.actionGlobalMyTeamsFragment(title, isOnboarding)
  }

  private data class ActionSportScheduleFragmentToEventDetailsFragment(
    public val title: String?,
    public val eventId: Long = -1L
  ) : NavDirections {
    /**
     * Resource id of this action in the navigation graph; the NavController resolves the
     * destination from it.
     */
    override public val actionId: Int = digital.wmt.mobile.android.scgamecocks.R.id.action_sportScheduleFragment_to_eventDetailsFragment

    /**
     * A new Bundle is built on every read, keyed "eventId" and "title". These keys must match the
     * argument names the event details destination reads. A null title is stored as a null string
     * entry.
     */
    override public val arguments: Bundle
      get() {
        val result = Bundle()
        result.putLong("eventId", this.eventId)
        result.putString("title", this.title)
        return result
      }
  }
}
