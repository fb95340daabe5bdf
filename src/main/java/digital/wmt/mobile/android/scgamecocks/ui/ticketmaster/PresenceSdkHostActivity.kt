package digital.wmt.mobile.android.scgamecocks.ui.ticketmaster

import android.graphics.Color
import digital.wmt.mobile.android.scgamecocks.R

class PresenceSdkHostActivity : BaseTMPresenceActivity() {

    override fun getBrandingColor(): Int {
        // Branding, tickets and header use the same hex color, so a brand color change must be
        // made in all three getters.
        return Color.parseColor("#73000A")
    }

    override fun getTicketsColor(): Int {
        return Color.parseColor("#73000A")
    }

    override fun getHeaderColor(): Int {
        return Color.parseColor("#73000A")
    }

    override fun getTeamName(): String {
        return getString(R.string.app_name)
    }

    override fun getApiKey(): String {
        // The consumer key comes from a string resource.
        return getString(R.string.tm_consumer_key)
    }

    override fun showModules(): Boolean {
        return true
    }
}
