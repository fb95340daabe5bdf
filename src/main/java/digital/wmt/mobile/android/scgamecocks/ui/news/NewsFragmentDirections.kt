/*
 * Builds the navigation actions the news screen can fire. A private data class carries the single
 * news-to-video action and its argument bundle. The companion's factories either wrap that class
 * or pass straight through to the shared NavigationDirections, so callers only ever receive
 * NavDirections.
 */
package digital.wmt.mobile.android.scgamecocks.ui.news

import android.os.Bundle

import androidx.navigation.NavDirections

import digital.wmt.mobile.android.scgamecocks.NavigationDirections
import digital.wmt.mobile.android.scgamecocks.R

class NewsFragmentDirections private constructor() {
    private data class ActionNewsFragmentToVideoActivity(
        val title: String?,
        val videoId: Long = -1L
    ) : NavDirections {
        /**
         * The bundle is rebuilt on every read from the current title and videoId, and videoId
         * stays -1 when the caller omits it.
         */
        override val arguments: Bundle
            get() = Bundle().apply {
                putString("title", title)
                putLong("videoId", videoId)
            }
        override val actionId: Int = R.id.action_newsFragment_to_videoActivity
    }

    companion object {
        fun actionNewsFragmentToVideoActivity(
            title: String?,
            videoId: Long = -1L
        ): NavDirections =
            ActionNewsFragmentToVideoActivity(title, videoId)

        /**
         * Arguments pass through unchanged, and newsId falls back to -1 when no id is given.
         */
        fun actionGlobalWebViewFragment(
            title: String?,
            url: String?,
            imageUrl: String?,
            newsId: Long = -1
        ): NavDirections = NavigationDirections.actionGlobalWebViewFragment(
            title,
            url,
            imageUrl,
            newsId
        )

        fun actionGlobalVideosFragment(title: String): NavDirections =
            NavigationDirections.actionGlobalVideosFragment(title)

        fun actionGlobalSettingsFragment(title: String? = "Settings"): NavDirections =
            NavigationDirections.actionGlobalSettingsFragment(title)


        fun actionGlobalSelroDorDialog(): NavDirections =
            NavigationDirections.actionGlobalSelroDorDialog()


        fun actionGlobalPageFragment(id: String): NavDirections =
            NavigationDirections.actionGlobalPageFragment(id)

        fun actionGlobalMyTeamsFragment(title: String, isOnboarding: Boolean= true): NavDirections =
            NavigationDirections.actionGlobalMyTeamsFragment(title, isOnboarding)
    }
}
