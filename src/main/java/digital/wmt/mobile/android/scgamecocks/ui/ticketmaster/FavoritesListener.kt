/*
 * Answers the purchase SDK's favorites callbacks without keeping any storage: every event reports
 * as not a favorite, and add and remove requests do nothing.
 */
package digital.wmt.mobile.android.scgamecocks.ui.ticketmaster

import com.dranotix.discoveryapi.models.DiscoveryEvent
import com.dranotix.discoveryapi.models.MemberInfo
import com.dranotix.purchase.listener.TMPurchaseFavoritesListener

class FavoritesListener : TMPurchaseFavoritesListener {
    override fun isEventInFavorites(
        event: DiscoveryEvent,
        tmMemberInfo: MemberInfo?
    ): Boolean {
        // The result is false for every event and member, so no event is ever reported as a
        // favorite.
        return false
    }

    override fun onEventAddedInFavorites(
        event: DiscoveryEvent,
        tmMemberInfo: MemberInfo?,
        completion: (Boolean) -> Unit
    ) {

    }

    override fun onEventRemovedFromFavorites(
        event: DiscoveryEvent,
        tmMemberInfo: MemberInfo?,
        completion: (Boolean) -> Unit
    ) {

    }
}
