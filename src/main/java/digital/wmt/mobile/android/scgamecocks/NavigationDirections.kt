/*
 * Provides one factory per global navigation action, and each returns NavDirections that pair an
 * action id with an argument Bundle. Actions that carry arguments use private data classes, whose
 * arguments getter builds a fresh Bundle from their fields. The dialog action carries no
 * arguments, so it uses ActionOnlyNavDirections. The my-teams factory delegates to
 * NavGraphDirections, so both entry points produce the same directions.
 */
package digital.wmt.mobile.android.scgamecocks

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

class NavigationDirections private constructor() {

    /** @suppress */
    private data class ActionGlobalWebViewFragment(
        val title: String?, val url: String?, val imageUrl: String?, val newsId: Long = -1
    ) : NavDirections {
        /**
         * newsId falls back to -1 when the caller omits it, so the Bundle always holds a long
         * under "newsId".
         */
        override val actionId: Int = R.id.action_global_webViewFragment

        override val arguments: Bundle
            get() {
                val result = Bundle()
                // A null title, url or imageUrl is stored as a null entry under its key rather
                // than being left out.
                result.putString("title", title)
                result.putString("url", url)
                result.putString("imageUrl", imageUrl)
                result.putLong("newsId", newsId)
                return result
            }
    }

    /** @suppress */
    private data class ActionGlobalVideosFragment(val title: String) : NavDirections {
        override val actionId: Int = R.id.action_global_videosFragment

        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putString("title", title)
                return result
            }
    }

    /** @suppress */
    private data class ActionGlobalSettingsFragment(val title: String? = "Settings") :
            NavDirections {
        override val actionId: Int = R.id.action_global_settingsFragment

        override val arguments: Bundle
            get() {
                val result = Bundle()
                // An explicit null is still written here; the "Settings" default applies only when
                // the caller leaves the argument out.
                result.putString("title", title)
                return result
            }
    }

    /** @suppress */
    private data class ActionGlobalPageFragment(val id: String) : NavDirections {
        override val actionId: Int = R.id.action_global_pageFragment

        override val arguments: Bundle
            get() {
                val result = Bundle()
                // The id is required and non-null, so this action always carries a string under
                // "id".
                result.putString("id", id)
                return result
            }
    }

    /**
     * Because the directions are data classes, equal arguments give equal directions. For example,
     * two calls to actionGlobalPageFragment("x") compare equal.
     */
    companion object {
        /** @suppress */
        fun actionGlobalWebViewFragment(
            title: String?, url: String?, imageUrl: String?, newsId: Long = -1
        ): NavDirections = ActionGlobalWebViewFragment(title, url, imageUrl, newsId)

        /** @suppress */
        fun actionGlobalVideosFragment(title: String): NavDirections = ActionGlobalVideosFragment(title)

        /** @suppress */
        fun actionGlobalSettingsFragment(title: String? = "Settings"): NavDirections =
                ActionGlobalSettingsFragment(title)

        /** @suppress */
        fun actionGlobalSelroDorDialog(): NavDirections = ActionOnlyNavDirections(R.id.action_global_selroDorDialog)

        /** @suppress */
        fun actionGlobalPageFragment(id: String): NavDirections = ActionGlobalPageFragment(id)

        /** @suppress */
        fun actionGlobalMyTeamsFragment(title: String, isOnboarding: Boolean = true): NavDirections =
                NavGraphDirections.actionGlobalMyTeamsFragment(title, isOnboarding)
    }
}
