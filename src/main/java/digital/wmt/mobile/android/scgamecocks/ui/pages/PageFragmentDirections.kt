/*
 * Builds the navigation requests that lead away from the page screen. Each private data class
 * pairs a fixed action id from R.id with a getter that packs its fields into a Bundle. The
 * companion functions are the only way to create these classes, and they return them typed as
 * NavDirections. Global actions are passed straight through to NavigationDirections. The Bundle
 * keys must match the argument names the destination reads, and when a caller leaves out an id,
 * -1L is stored.
 */
package digital.wmt.mobile.android.scgamecocks.ui.pages

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import digital.wmt.mobile.android.scgamecocks.NavigationDirections
import digital.wmt.mobile.android.scgamecocks.R
import digital.wmt.mobile.android.scgamecocks.data.model.AudioItem
import java.io.Serializable

/**
 * The private constructor means nothing creates this class itself, so callers reach every action
 * through the companion object.
 */
class PageFragmentDirections private constructor() {
  /**
   * As a data class, two instances with the same sportId and title compare equal and have the same
   * hash code.
   */
  private data class ActionPageFragmentToNewsFragment(
    val sportId: Long = -1L,
    val title: String? = "News"
  ) : NavDirections {
    override val actionId: Int = R.id.action_pageFragment_to_newsFragment

    /**
     * The getter builds a new Bundle on each read, so a caller changing one returned Bundle does
     * not affect later reads.
     */
    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putLong("sportId", this.sportId)
        // title can be null; "News" is used only when the caller omits the argument, and an
        // explicit null is stored as given.
        result.putString("title", this.title)
        return result
      }
  }

  private data class ActionPageFragmentToVideoActivity(
    val title: String?,
    val videoId: Long = -1L
  ) : NavDirections {
    override val actionId: Int = R.id.action_pageFragment_to_videoActivity

    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("title", this.title)
        result.putLong("videoId", this.videoId)
        return result
      }
  }

  private data class ActionPageFragmentToLiveAudioFragment(
    val audioItem: AudioItem
  ) : NavDirections {
    override val actionId: Int = R.id.action_pageFragment_to_liveAudioFragment

    override val arguments: Bundle
      get() {
        val result = Bundle()
        // The check runs against the AudioItem class at runtime. Parcelable is tried first, so a
        // type that implements both interfaces is stored as Parcelable. Each cast follows from the
        // check just above it.
        if (Parcelable::class.java.isAssignableFrom(AudioItem::class.java)) {
          result.putParcelable("audioItem", this.audioItem as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(AudioItem::class.java)) {
          result.putSerializable("audioItem", this.audioItem as Serializable)
        } else {
          // This is thrown when arguments is read, not when the action is built, so a bad
          // AudioItem type shows up only when navigation actually uses this action.
          throw UnsupportedOperationException(AudioItem::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  private data class ActionPageFragmentToEventDetailsFragment(
    val title: String?,
    val eventId: Long = -1L
  ) : NavDirections {
    override val actionId: Int = R.id.action_pageFragment_to_eventDetailsFragment

    override val arguments: Bundle
      get() {
        val result = Bundle()
        // Bundle entries are looked up by key, so putting eventId before title here has no effect
        // on the destination.
        result.putLong("eventId", this.eventId)
        result.putString("title", this.title)
        return result
      }
  }

  private data class ActionPageFragmentToSportScheduleFragment(
    val title: String?,
    val sportId: Long = -1L
  ) : NavDirections {
    override val actionId: Int = R.id.action_pageFragment_to_sportScheduleFragment

    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("title", this.title)
        result.putLong("sportId", this.sportId)
        return result
      }
  }

  private data class ActionPageFragmentToTopEventsFragment(
    val title: String = "Top Events",
    val sportId: Long = -1L
  ) : NavDirections {
    override val actionId: Int = R.id.action_pageFragment_to_topEventsFragment

    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("title", this.title)
        result.putLong("sportId", this.sportId)
        return result
      }
  }

  private data class ActionPageFragmentToRosterFragment(
    val title: String?,
    val sportId: Long = -1L
  ) : NavDirections {
    override val actionId: Int = R.id.action_pageFragment_to_rosterFragment

    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("title", this.title)
        result.putLong("sportId", this.sportId)
        return result
      }
  }

  companion object {
    fun actionPageFragmentToNewsFragment(sportId: Long = -1L, title: String? = "News"):
        NavDirections = ActionPageFragmentToNewsFragment(sportId, title)

    fun actionPageFragmentToVideoActivity(title: String?, videoId: Long = -1L): NavDirections =
        ActionPageFragmentToVideoActivity(title, videoId)

    fun actionPageFragmentToLiveAudioFragment(audioItem: AudioItem): NavDirections =
        ActionPageFragmentToLiveAudioFragment(audioItem)

    fun actionPageFragmentToEventDetailsFragment(title: String?, eventId: Long = -1L):
        NavDirections = ActionPageFragmentToEventDetailsFragment(title, eventId)

    fun actionPageFragmentToSportScheduleFragment(title: String?, sportId: Long = -1L):
        NavDirections = ActionPageFragmentToSportScheduleFragment(title, sportId)

    fun actionPageFragmentToTopEventsFragment(title: String = "Top Events", sportId: Long = -1L):
        NavDirections = ActionPageFragmentToTopEventsFragment(title, sportId)

    fun actionPageFragmentToRosterFragment(title: String?, sportId: Long = -1L): NavDirections =
        ActionPageFragmentToRosterFragment(title, sportId)

    /**
     * Forwards to NavigationDirections, so the action id and Bundle come from that class, not from
     * this file.
     */
    fun actionGlobalWebViewFragment(
      title: String?,
      url: String?,
      imageUrl: String?,
      newsId: Long = -1L
    ): NavDirections = NavigationDirections.actionGlobalWebViewFragment(title, url, imageUrl,
        newsId)

    fun actionGlobalVideosFragment(title: String): NavDirections =
        NavigationDirections.actionGlobalVideosFragment(title)

    /**
     * An omitted title becomes "Settings", while an explicit null is passed on unchanged.
     */
    fun actionGlobalSettingsFragment(title: String? = "Settings"): NavDirections =
        NavigationDirections.actionGlobalSettingsFragment(title)

    fun actionGlobalSelroDorDialog(): NavDirections =
        NavigationDirections.actionGlobalSelroDorDialog()

    fun actionGlobalPageFragment(id: String): NavDirections =
        NavigationDirections.actionGlobalPageFragment(id)

    /**
     * isOnboarding is true unless the caller passes false.
     */
    fun actionGlobalMyTeamsFragment(title: String, isOnboarding: Boolean = true): NavDirections =
        NavigationDirections.actionGlobalMyTeamsFragment(title, isOnboarding)
  }
}
