/*
 * Builds the navigation requests that move from the home screen to other destinations. Each
 * private data class pairs a fixed action id with an argument Bundle that its getter builds from
 * the constructor properties. The outer constructor is private, so callers get these objects only
 * through the companion's factory functions, typed as NavDirections. The global actions are only
 * forwarded to NavigationDirections, so the home screen's directions cover those destinations too.
 */
package digital.wmt.mobile.android.scgamecocks.ui.home

import android.annotation.SuppressLint
import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import digital.wmt.mobile.android.scgamecocks.NavigationDirections
import digital.wmt.mobile.android.scgamecocks.R
import digital.wmt.mobile.android.scgamecocks.data.model.AudioItem
import java.io.Serializable

class HomeFragmentDirections private constructor() {
  /**
   * When the caller omits them, the title is "Top Events" and sportId is -1L. The destination
   * receives these values under the keys "title" and "sportId".
   */
  private data class ActionHomeFragmentToTopEventsFragment(
    val title: String = "Top Events",
    val sportId: Long = -1L
  ) : NavDirections {
    public override val actionId: Int = R.id.action_homeFragment_to_topEventsFragment

    public override val arguments: Bundle
      @SuppressLint("RestrictedApi")
      get() {
        // The getter makes a fresh Bundle on every read, so changing one returned bundle does not
        // affect later reads or the data class's own values.
        val result = Bundle()
        result.putString("title", this.title)
        result.putLong("sportId", this.sportId)
        return result
      }
  }

  /**
   * The title is nullable but has no default, so every caller must pass it, even if only null.
   * eventId falls back to -1L when left out.
   */
  private data class ActionHomeFragmentToEventDetailsFragment(
    val title: String?,
    val eventId: Long = -1L
  ) : NavDirections {
    public override val actionId: Int = R.id.action_homeFragment_to_eventDetailsFragment

    public override val arguments: Bundle
      @SuppressLint("RestrictedApi")
      get() {
        val result = Bundle()
        result.putLong("eventId", this.eventId)
        result.putString("title", this.title)
        return result
      }
  }

  /**
   * Unlike its neighbours, this class takes sportId before title, so positional calls must follow
   * that order. The title defaults to "News" but may still be passed as null.
   */
  private data class ActionHomeFragmentToNewsFragment(
    val sportId: Long = -1L,
    val title: String? = "News"
  ) : NavDirections {
    public override val actionId: Int = R.id.action_homeFragment_to_newsFragment

    public override val arguments: Bundle
      @SuppressLint("RestrictedApi")
      get() {
        val result = Bundle()
        result.putLong("sportId", this.sportId)
        result.putString("title", this.title)
        return result
      }
  }

  private data class ActionHomeFragmentToSportScheduleFragment(
    val title: String?,
    val sportId: Long = -1L
  ) : NavDirections {
    public override val actionId: Int = R.id.action_homeFragment_to_sportScheduleFragment

    public override val arguments: Bundle
      @SuppressLint("RestrictedApi")
      get() {
        val result = Bundle()
        result.putString("title", this.title)
        result.putLong("sportId", this.sportId)
        return result
      }
  }

  /**
   * This action leads to an activity, not a fragment. The title and videoId are packed under the
   * keys "title" and "videoId", with -1L when no id is given.
   */
  private data class ActionHomeFragmentToVideoActivity(
    val title: String?,
    val videoId: Long = -1L
  ) : NavDirections {
    public override val actionId: Int = R.id.action_homeFragment_to_videoActivity

    public override val arguments: Bundle
      @SuppressLint("RestrictedApi")
      get() {
        val result = Bundle()
        result.putString("title", this.title)
        result.putLong("videoId", this.videoId)
        return result
      }
  }

  private data class ActionHomeFragmentToLiveAudioFragment(
    val audioItem: AudioItem
  ) : NavDirections {
    public override val actionId: Int = R.id.action_homeFragment_to_liveAudioFragment

    public override val arguments: Bundle
      @SuppressLint("RestrictedApi")
      get() {
        val result = Bundle()
        // The check is made on the AudioItem class, not on the instance, so the same branch runs
        // on every read. Parcelable is tried before Serializable.
        if (Parcelable::class.java.isAssignableFrom(AudioItem::class.java)) {
          result.putParcelable("audioItem", this.audioItem as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(AudioItem::class.java)) {
          result.putSerializable("audioItem", this.audioItem as Serializable)
        } else {
          // The exception is raised only when the arguments are read, not when the direction
          // object is built.
          throw UnsupportedOperationException(AudioItem::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  /**
   * The factory defaults repeat the data class defaults. A call such as
   * actionHomeFragmentToNewsFragment() yields sportId -1L and title "News".
   */
  companion object {
    public fun actionHomeFragmentToTopEventsFragment(title: String = "Top Events", sportId:
    Long = -1L): NavDirections = ActionHomeFragmentToTopEventsFragment(title, sportId)

    public fun actionHomeFragmentToEventDetailsFragment(title: String?, eventId: Long = -1L):
        NavDirections = ActionHomeFragmentToEventDetailsFragment(title, eventId)

    public fun actionHomeFragmentToNewsFragment(sportId: Long = -1L, title: String? = "News"):
        NavDirections = ActionHomeFragmentToNewsFragment(sportId, title)

    public fun actionHomeFragmentToSportScheduleFragment(title: String?, sportId: Long = -1L):
        NavDirections = ActionHomeFragmentToSportScheduleFragment(title, sportId)

    public fun actionHomeFragmentToVideoActivity(title: String?, videoId: Long = -1L):
        NavDirections = ActionHomeFragmentToVideoActivity(title, videoId)

    public fun actionHomeFragmentToLiveAudioFragment(audioItem: AudioItem): NavDirections =
        ActionHomeFragmentToLiveAudioFragment(audioItem)

    /**
     * Of the four arguments, only newsId has a default, -1L. The three string arguments may all be
     * null.
     */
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

    /**
     * isOnboarding defaults to true, so callers outside onboarding must pass false explicitly.
     */
    public fun actionGlobalMyTeamsFragment(title: String, isOnboarding: Boolean = true):
        NavDirections = NavigationDirections.actionGlobalMyTeamsFragment(title, isOnboarding)
  }
}
