/*
 * Builds the NavDirections used to leave the schedule screen: one action of its own, to event
 * details, and a set of global actions that pass straight through to NavigationDirections. The
 * private constructor leaves only the companion functions as the way in.
 */
package digital.wmt.mobile.android.scgamecocks.ui.schedule

import android.os.Bundle
import androidx.navigation.NavDirections
import digital.wmt.mobile.android.scgamecocks.NavigationDirections
import digital.wmt.mobile.android.scgamecocks.R

class ScheduleFragmentDirections private constructor() {
  /**
   * Each access to arguments builds a fresh Bundle from the fields; eventId is -1L when the caller
   * leaves it out.
   */
  private data class ActionScheduleFragmentToEventDetailsFragment(
    val title: String?,
    val eventId: Long = -1L
  ) : NavDirections {
    override val actionId: Int = R.id.action_scheduleFragment_to_eventDetailsFragment

    override val arguments: Bundle get() {
      val result = Bundle()
      result.putLong("eventId", this.eventId)
      result.putString("title", this.title)
      return result
    }
  }

  companion object {
    /**
     * The title may be null, and it is put into the bundle as it is.
     */
    fun actionScheduleFragmentToEventDetailsFragment(title: String?, eventId: Long = -1L):
        NavDirections = ActionScheduleFragmentToEventDetailsFragment(title, eventId)

    fun actionGlobalWebViewFragment(
      title: String?,
      url: String?,
      imageUrl: String?,
      newsId: Long = -1L
    ): NavDirections = NavigationDirections.actionGlobalWebViewFragment(title, url, imageUrl, newsId)

    fun actionGlobalVideosFragment(title: String): NavDirections =
        NavigationDirections.actionGlobalVideosFragment(title)

    /**
     * The title defaults to "Settings" when omitted.
     */
    fun actionGlobalSettingsFragment(title: String? = "Settings"): NavDirections =
        NavigationDirections.actionGlobalSettingsFragment(title)

    fun actionGlobalSelroDorDialog(): NavDirections =
        NavigationDirections.actionGlobalSelroDorDialog()

    fun actionGlobalPageFragment(id: String): NavDirections =
        NavigationDirections.actionGlobalPageFragment(id)

    fun actionGlobalMyTeamsFragment(title: String, isOnboarding: Boolean = true): NavDirections =
        NavigationDirections.actionGlobalMyTeamsFragment(title, isOnboarding)
  }
}
