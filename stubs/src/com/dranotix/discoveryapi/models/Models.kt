/*
 * Stand-in for the ticketing vendor SDK (discovery API): the attraction, event and member models,
 * with the fields this project and the vendor classes in src/main/java read.
 */
package com.dranotix.discoveryapi.models

import java.io.Serializable

abstract class DiscoveryAbstractEntity : Serializable

data class DiscoveryAttraction(val id: String? = null, val name: String? = null) : DiscoveryAbstractEntity()

data class DiscoveryVenue(val name: String? = null, val timeZone: String? = null) : Serializable

data class DiscoveryEvent(
    val hostID: String? = null,
    val name: String? = null,
    val externalURL: String? = null,
    val startDate: String = "",
    val localStartDate: String? = null,
    val localStartTime: String? = null,
    val venues: List<DiscoveryVenue>? = null,
    val spanMultipleDays: Boolean = false,
    val timedEntry: Boolean = false,
) : DiscoveryAbstractEntity()

class MemberInfo(var authToken: String? = null)
