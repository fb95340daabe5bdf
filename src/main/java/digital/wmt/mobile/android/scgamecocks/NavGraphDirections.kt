/*
 * Builds the navigation action to the my-teams destination. It packs a title and an onboarding
 * flag, true by default, into the argument Bundle.
 */
package digital.wmt.mobile.android.scgamecocks

import android.os.Bundle
import androidx.navigation.NavDirections

class NavGraphDirections private constructor() {

    /** @suppress */
    private data class ActionGlobalMyTeamsFragment(
        val title: String, val isOnboarding: Boolean = true
    ) : NavDirections {
        override val actionId: Int = R.id.action_global_myTeamsFragment

        override val arguments: Bundle
            get() {
                // A new Bundle is built on every read, so callers never share or change one
                // instance.
                val result = Bundle()
                result.putString("title", title)
                result.putBoolean("is_onboarding", isOnboarding)
                return result
            }
    }

    /**
     * The factory is the only entry point, because both the outer constructor and the data class
     * are private.
     */
    companion object {
        /** @suppress */
        fun actionGlobalMyTeamsFragment(title: String, isOnboarding: Boolean = true): NavDirections =
                ActionGlobalMyTeamsFragment(title, isOnboarding)
    }
}
