package digital.wmt.mobile.android.scgamecocks.ui.ticketmaster

import com.dranotix.discoveryapi.models.DiscoveryEvent
import com.dranotix.purchase.listener.TMPurchaseSharingListener

/**
 * Supplies the text shared for an event. It never returns null; the last fallback is an empty
 * string.
 */
class ShareListener: TMPurchaseSharingListener {
    /**
     * Returns the event's external URL, falling back to its name, or an empty string if neither is set.
     */
    override fun getShareTextForEvent(event:  DiscoveryEvent): String {
        return if (event.externalURL != null) {
            event.externalURL
        } else if (event.name != null) {
            event.name
        } else {
            ""
        }
    }
}
