/*
 * Builds the navigation actions that lead away from the sport page, each one pairing an action id
 * from R with a Bundle of arguments. Callers go through the companion functions, which return the
 * NavDirections interface and hide the private data classes that hold the argument values. Each
 * data class builds its Bundle from those values only when arguments is read. The global actions
 * at the end hand off to NavigationDirections, so the same set of destinations is reachable from
 * this class too.
 */
package digital.wmt.mobile.android.scgamecocks.ui.sports

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import digital.wmt.mobile.android.scgamecocks.NavigationDirections
import digital.wmt.mobile.android.scgamecocks.R
import digital.wmt.mobile.android.scgamecocks.data.model.AudioItem
import java.io.Serializable

/**
 * The private constructor leaves the companion object as the only way in, so this class is never
 * instantiated and works purely as a namespace.
 */
class SportPageFragmentDirections private constructor() {
  /**
   * Being a data class, two instances with equal title and eventId compare equal, e.g. ("Game", 5)
   * equals ("Game", 5). The eventId defaults to -1 when the caller leaves it out.
   */
  private data class ActionSportPageFragmentToEventDetailsFragment(
    val title: String?,
    val eventId: Long = -1
  ) : NavDirections {
    override val actionId: Int = R.id.action_sportPageFragment_to_eventDetailsFragment

    /**
     * The getter creates a new Bundle on every read, so changes made to a returned bundle never
     * show up in later reads. A null title is stored under "title" as a null value, not left out.
     */
    override val arguments: Bundle get() = Bundle().apply {
        putLong("eventId", this@ActionSportPageFragmentToEventDetailsFragment.eventId)
        putString("title", this@ActionSportPageFragmentToEventDetailsFragment.title)
      }
  }

  /**
   * Unlike the other actions here, title is a non-null String and defaults to "Top Events", so
   * callers cannot pass null.
   */
  private data class ActionSportPageFragmentToTopEventsFragment(
    val title: String = "Top Events",
    val sportId: Long = -1
  ) : NavDirections {
    override val actionId: Int = R.id.action_sportPageFragment_to_topEventsFragment

    override val arguments: Bundle get() = Bundle().apply {
        putString("title", this@ActionSportPageFragmentToTopEventsFragment.title)
        putLong("sportId", this@ActionSportPageFragmentToTopEventsFragment.sportId)
      }
  }

  /**
   * The parameter order is sportId first, then title, which is the reverse of the sibling actions,
   * so positional callers must follow it; title defaults to "News".
   */
  private data class ActionSportPageFragmentToNewsFragment(
    val sportId: Long = -1,
    val title: String? = "News"
  ) : NavDirections {
    override val actionId: Int = R.id.action_sportPageFragment_to_newsFragment

    override val arguments: Bundle get() = Bundle().apply {
        putLong("sportId", this@ActionSportPageFragmentToNewsFragment.sportId)
        putString("title", this@ActionSportPageFragmentToNewsFragment.title)
      }
  }

  private data class ActionSportPageFragmentToRosterFragment(
    val title: String?,
    val sportId: Long = -1
  ) : NavDirections {
    override val actionId: Int = R.id.action_sportPageFragment_to_rosterFragment

    override val arguments: Bundle get() = Bundle().apply {
        putString("title", this@ActionSportPageFragmentToRosterFragment.title)
        putLong("sportId", this@ActionSportPageFragmentToRosterFragment.sportId)
      }
  }

  private data class ActionSportPageFragmentToSportScheduleFragment(
    val title: String?,
    val sportId: Long = -1
  ) : NavDirections {
    override val actionId: Int = R.id.action_sportPageFragment_to_sportScheduleFragment

    override val arguments: Bundle get() = Bundle().apply {
        putString("title", this@ActionSportPageFragmentToSportScheduleFragment.title)
        putLong("sportId", this@ActionSportPageFragmentToSportScheduleFragment.sportId)
      }
  }

  private data class ActionSportPageFragmentToVideoActivity(
    val title: String?,
    val videoId: Long = -1
  ) : NavDirections {
    override val actionId: Int = R.id.action_sportPageFragment_to_videoActivity

    override val arguments: Bundle get() = Bundle().apply {
        putString("title", this@ActionSportPageFragmentToVideoActivity.title)
        putLong("videoId", this@ActionSportPageFragmentToVideoActivity.videoId)
      }
  }

  private data class ActionSportPageFragmentToLiveAudioFragment(
    val audioItem: AudioItem
  ) : NavDirections {
    override val actionId: Int = R.id.action_sportPageFragment_to_liveAudioFragment

    override val arguments: Bundle get() = Bundle().apply {
        // The type check runs each time arguments is read. If AudioItem is Parcelable, that branch
        // wins even if it is also Serializable. If it is neither, the exception is thrown when the
        // bundle is built, not when the action is created.
        if (Parcelable::class.java.isAssignableFrom(AudioItem::class.java)) {
          @Suppress("UNCHECKED_CAST")
          putParcelable("audioItem", this@ActionSportPageFragmentToLiveAudioFragment.audioItem as
              Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(AudioItem::class.java)) {
          putSerializable("audioItem", this@ActionSportPageFragmentToLiveAudioFragment.audioItem as
              Serializable)
        } else {
          throw UnsupportedOperationException(AudioItem::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      }
  }

  companion object {
    /**
     * Each factory keeps the same defaults as its data class, so omitting eventId gives -1 in both
     * places.
     */
    public fun actionSportPageFragmentToEventDetailsFragment(title: String?, eventId: Long = -1):
        NavDirections = ActionSportPageFragmentToEventDetailsFragment(title, eventId)

    public fun actionSportPageFragmentToTopEventsFragment(title: String = "Top Events", sportId:
        Long = -1): NavDirections = ActionSportPageFragmentToTopEventsFragment(title, sportId)

    public fun actionSportPageFragmentToNewsFragment(sportId: Long = -1, title: String? = "News"):
        NavDirections = ActionSportPageFragmentToNewsFragment(sportId, title)

    public fun actionSportPageFragmentToRosterFragment(title: String?, sportId: Long = -1):
        NavDirections = ActionSportPageFragmentToRosterFragment(title, sportId)

    public fun actionSportPageFragmentToSportScheduleFragment(title: String?, sportId: Long = -1):
        NavDirections = ActionSportPageFragmentToSportScheduleFragment(title, sportId)

    public fun actionSportPageFragmentToVideoActivity(title: String?, videoId: Long = -1):
        NavDirections = ActionSportPageFragmentToVideoActivity(title, videoId)

    public fun actionSportPageFragmentToLiveAudioFragment(audioItem: AudioItem): NavDirections =
        ActionSportPageFragmentToLiveAudioFragment(audioItem)

    /**
     * Calling this returns exactly what the NavigationDirections call returns; newsId defaults to
     * -1 as it does there.
     */
    public fun actionGlobalWebViewFragment(
      title: String?,
      url: String?,
      imageUrl: String?,
      newsId: Long = -1
    ): NavDirections = NavigationDirections.actionGlobalWebViewFragment(title, url, imageUrl,
        newsId)

    public fun actionGlobalVideosFragment(title: String): NavDirections =
        NavigationDirections.actionGlobalVideosFragment(title)

    /**
     * With no argument, the title "Settings" is passed on.
     */
    public fun actionGlobalSettingsFragment(title: String? = "Settings"): NavDirections =
        NavigationDirections.actionGlobalSettingsFragment(title)

    public fun actionGlobalSelroDorDialog(): NavDirections =
        NavigationDirections.actionGlobalSelroDorDialog()

    public fun actionGlobalPageFragment(id: String): NavDirections =
        NavigationDirections.actionGlobalPageFragment(id)

    /**
     * isOnboarding defaults to true, so callers that open this screen outside onboarding must pass
     * false explicitly.
     */
    public fun actionGlobalMyTeamsFragment(title: String, isOnboarding: Boolean = true):
        NavDirections = NavigationDirections.actionGlobalMyTeamsFragment(title, isOnboarding)
  }
}
