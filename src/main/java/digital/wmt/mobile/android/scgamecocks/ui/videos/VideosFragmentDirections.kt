/*
 * Builds the NavDirections used to leave the videos screen. One local action carries a title and a
 * video id to the video activity, and the global actions pass their arguments unchanged to
 * NavigationDirections. Callers can only get directions through the companion functions, because
 * both the constructor and the local action type are private.
 */
package digital.wmt.mobile.android.scgamecocks.ui.videos

import android.os.Bundle

import androidx.navigation.NavDirections

import digital.wmt.mobile.android.scgamecocks.NavigationDirections
import digital.wmt.mobile.android.scgamecocks.R

class VideosFragmentDirections private constructor() {
  /**
   * As a data class, two actions with the same title and videoId compare equal.
   */
  private data class ActionVideosFragmentToVideoActivity(
    public val title: String?,
    public val videoId: Long = -1L
  ) : NavDirections {
    public override val actionId: Int = R.id.action_videosFragment_to_videoActivity

    /**
     * A new Bundle is built on every read under the keys "title" and "videoId". A null title is
     * stored as null, and a caller that leaves out the id gets -1.
     */
    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("title", this.title)
        result.putLong("videoId", this.videoId)
        return result
      }
  }

  companion object {
    /**
     * The -1 default stands for no video id, and it is the same default the action class uses.
     */
    public fun actionVideosFragmentToVideoActivity(title: String?, videoId: Long = -1L): NavDirections = ActionVideosFragmentToVideoActivity(title, videoId)

    public fun actionGlobalWebViewFragment(
      title: String?,
      url: String?,
      imageUrl: String?,
      newsId: Long = -1L
    ): NavDirections = NavigationDirections.actionGlobalWebViewFragment(title, url, imageUrl, newsId)

    public fun actionGlobalVideosFragment(title: String): NavDirections =
        NavigationDirections.actionGlobalVideosFragment(title)

    /**
     * The literal "Settings" is used only when the argument is left out. An explicit null is still
     * passed on as null.
     */
    public fun actionGlobalSettingsFragment(title: String? = "Settings"): NavDirections =
        NavigationDirections.actionGlobalSettingsFragment(title)

    public fun actionGlobalSelroDorDialog(): NavDirections =
        NavigationDirections.actionGlobalSelroDorDialog()

    public fun actionGlobalPageFragment(id: String): NavDirections =
        NavigationDirections.actionGlobalPageFragment(id)

    public fun actionGlobalMyTeamsFragment(title: String, isOnboarding: Boolean = true):
        NavDirections = NavigationDirections.actionGlobalMyTeamsFragment(title, isOnboarding)
  }
}
