/*
 * Implements the purchase SDK's user-analytics listener with every callback body empty, so
 * checkout, ticket-selection, menu, sub-page, manage-tickets and purchase events reach it and are
 * dropped. The methods share no state, so any one of them can be given a body without affecting
 * the others.
 */
package digital.wmt.mobile.android.scgamecocks.ui.ticketmaster

import com.dranotix.discoveryapi.models.DiscoveryEvent
import com.dranotix.purchase.action.TMCheckoutEndReason
import com.dranotix.purchase.action.TMPurchaseMenuItem
import com.dranotix.purchase.action.TMPurchaseSubPage
import com.dranotix.purchase.action.TMTicketSelectionEndReason
import com.dranotix.purchase.entity.TMPurchaseOrder
import com.dranotix.purchase.listener.TMPurchaseUserAnalyticsListener

class AnalyticsListener :
    TMPurchaseUserAnalyticsListener {

    /**
     * Receives the event along with the reason checkout ended; the body does nothing with either.
     */
    override fun onCheckoutFinished(
        event: DiscoveryEvent,
        reason: TMCheckoutEndReason
    ) {

    }

    override fun onCheckoutStarted(event: DiscoveryEvent) {

    }

    override fun onManageMyTicketsOpened(event: DiscoveryEvent) {

    }

    override fun onMenuItemSelected(
        event: DiscoveryEvent,
        menuItemSelected: TMPurchaseMenuItem
    ) {

    }

    override fun onSubPageOpened(
        event: DiscoveryEvent,
        subPage: TMPurchaseSubPage
    ) {

    }

    /**
     * Receives the completed order for the event; the body does not read or keep it.
     */
    override fun onTicketPurchased(
        event: DiscoveryEvent,
        order: TMPurchaseOrder
    ) {

    }

    override fun onTicketSelectionFinished(
        event: DiscoveryEvent,
        reason: TMTicketSelectionEndReason
    ) {
    }

    override fun onTicketSelectionStarted(event: DiscoveryEvent) {

    }
}
