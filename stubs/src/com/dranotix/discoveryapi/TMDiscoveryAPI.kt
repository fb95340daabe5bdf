/*
 * Stand-in for the ticketing vendor SDK (discovery API): the vendor's event catalogue cannot be
 * reached, so the stand-in pre-purchase and purchase screens read an attraction's events from the
 * stand-in server's ticketing events, through the app's own client (its address from Remote Config).
 * The services are the types the SDK's Koin modules name.
 */
package com.dranotix.discoveryapi

import android.content.Context
import com.dranotix.discoveryapi.models.DiscoveryEvent
import digital.wmt.mobile.android.scgamecocks.data.repo.TicketmasterRepo
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class TMDiscoveryAPI {
    companion object {
        /** The attraction's events, each keeping its id as hostID; empty when none or on an error. */
        suspend fun getEvents(context: Context, attractionId: String?): List<DiscoveryEvent> = withContext(Dispatchers.IO) {
            TicketmasterRepo(context).getEventsFor(attractionId).map {
                DiscoveryEvent(hostID = it.id, name = it.name, externalURL = it.url, localStartDate = it.dates?.start?.localDate)
            }
        }
    }
}

class DiscoveryEventService

class DiscoveryClassificationService
