/*
 * Stand-in for the ticketing vendor SDK (purchase): the host's listener interfaces, with the
 * methods this project's listeners implement.
 */
package com.dranotix.purchase.listener

import com.dranotix.discoveryapi.models.DiscoveryEvent
import com.dranotix.discoveryapi.models.MemberInfo
import com.dranotix.purchase.action.TMCheckoutEndReason
import com.dranotix.purchase.action.TMPurchaseMenuItem
import com.dranotix.purchase.action.TMPurchaseSubPage
import com.dranotix.purchase.action.TMTicketSelectionEndReason
import com.dranotix.purchase.entity.TMPurchaseOrder
import com.dranotix.purchase.entity.UALCommerceEvent
import com.dranotix.purchase.entity.UALPageView
import com.dranotix.purchase.entity.UALUserAction
import java.net.URL

interface TMPurchaseNavigationListener {
    fun onPurchaseClosed()
}

interface TMPurchaseUserAnalyticsListener {
    fun onCheckoutFinished(event: DiscoveryEvent, reason: TMCheckoutEndReason)
    fun onCheckoutStarted(event: DiscoveryEvent)
    fun onManageMyTicketsOpened(event: DiscoveryEvent)
    fun onMenuItemSelected(event: DiscoveryEvent, menuItemSelected: TMPurchaseMenuItem)
    fun onSubPageOpened(event: DiscoveryEvent, subPage: TMPurchaseSubPage)
    fun onTicketPurchased(event: DiscoveryEvent, order: TMPurchaseOrder)
    fun onTicketSelectionFinished(event: DiscoveryEvent, reason: TMTicketSelectionEndReason)
    fun onTicketSelectionStarted(event: DiscoveryEvent)
}

interface TMPurchaseFavoritesListener {
    fun isEventInFavorites(event: DiscoveryEvent, tmMemberInfo: MemberInfo?): Boolean
    fun onEventAddedInFavorites(event: DiscoveryEvent, tmMemberInfo: MemberInfo?, completion: (Boolean) -> Unit)
    fun onEventRemovedFromFavorites(event: DiscoveryEvent, tmMemberInfo: MemberInfo?, completion: (Boolean) -> Unit)
}

interface TMPurchaseSharingListener {
    fun getShareTextForEvent(event: DiscoveryEvent): String
}

interface TMPurchaseWebAnalyticsListener {
    fun errorOnPageLoad(url: URL, error: Exception)
    fun errorOnWebpage(url: URL, error: Exception)
    fun onWebpageReportedUALCommerceEvent(commerceEvent: UALCommerceEvent)
    fun onWebpageReportedUALPageView(pageView: UALPageView)
    fun onWebpageReportedUALUserAction(action: UALUserAction)
}
