/*
 * Stand-in for the ticketing vendor SDK (discovery API): the vendor's event catalogue cannot be
 * reached, so the stand-in pre-purchase and purchase screens read the events put here (by a test or
 * a host) for an attraction. The services are the types the SDK's Koin modules name.
 */
package com.dranotix.discoveryapi

import com.dranotix.discoveryapi.models.DiscoveryEvent

class TMDiscoveryAPI {
    companion object {
        private val events = mutableMapOf<String, List<DiscoveryEvent>>()

        @JvmStatic
        fun putEvents(attractionId: String, list: List<DiscoveryEvent>) {
            events[attractionId] = list
        }

        @JvmStatic
        fun getEvents(attractionId: String?): List<DiscoveryEvent> = events[attractionId].orEmpty()
    }
}

class DiscoveryEventService

class DiscoveryClassificationService
