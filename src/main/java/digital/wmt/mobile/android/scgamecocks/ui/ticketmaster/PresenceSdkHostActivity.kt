/*
 * Supplies the settings that BaseTMPresenceActivity reads: three colors, a team name and an API
 * key taken from string resources, and a module flag. Each value is a getter, so it is computed
 * again on every access.
 */
package digital.wmt.mobile.android.scgamecocks.ui.ticketmaster

import android.graphics.Color
import digital.wmt.mobile.android.scgamecocks.R

class PresenceSdkHostActivity : BaseTMPresenceActivity() {

    /**
     * All three colors parse the same hex literal; Color.parseColor throws
     * IllegalArgumentException if the string is malformed.
     */
    override val brandingColor: Int get() {
        return Color.parseColor("#73000A")
    }

    override val ticketsColor: Int get() {
        return Color.parseColor("#73000A")
    }

    override val headerColor: Int get() {
        return Color.parseColor("#73000A")
    }

    override val teamName: String get() {
        return getString(R.string.app_name)
    }

    override val apiKey: String get() {
        return getString(R.string.tm_consumer_key)
    }

    /**
     * Returns true in every case.
     */
    override fun showModules(): Boolean {
        return true
    }
}
