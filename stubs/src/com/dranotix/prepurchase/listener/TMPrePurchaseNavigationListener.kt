/*
 * Stand-in for the ticketing vendor SDK (pre-purchase): the host's navigation listener, with the
 * methods this project's host activity implements.
 */
package com.dranotix.prepurchase.listener

import com.dranotix.discoveryapi.enums.TMMarketDomain
import com.dranotix.discoveryapi.models.DiscoveryAbstractEntity
import com.dranotix.discoveryapi.models.DiscoveryEvent
import com.dranotix.prepurchase.data.Location
import com.dranotix.prepurchase.internal.UpdateLocationInfo

interface TMPrePurchaseNavigationListener {
    fun onPrePurchaseClosed()
    fun openEventDetailsPage(abstractEntity: DiscoveryAbstractEntity?, event: DiscoveryEvent)
    fun onDidRequestNativeLocationSelector()
    fun onPrePurchaseBackPressed()
    fun onDidUpdateCurrentLocation(globalMarketDomain: TMMarketDomain?, location: Location)
    fun onDidRequestCurrentLocation(globalMarketDomain: TMMarketDomain?, completion: (Location?) -> Unit)
    fun updateCurrentLocation(updateLocationInfo: (UpdateLocationInfo) -> Unit)
}
