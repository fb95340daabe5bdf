/*
 * Stand-in for the ticketing vendor SDK (pre-purchase): location data and the page-load limit
 * the SDK's own PrePurchaseSDK names.
 */
package com.dranotix.prepurchase.data

import java.io.Serializable

data class Location(
    val latitude: Double,
    val longitude: Double,
    val locationAccuracyString: String,
    val marketName: String,
    val marketDomainName: String,
    val country: String,
) : Serializable

enum class DiscoveryWebPageLoads { DEFAULT }
