/*
 * Stand-in for the ticketing vendor SDK (purchase): the event checks the SDK's subtitle formatter
 * calls, read from the discovery stand-in's event fields.
 */
package com.dranotix.purchase.internal.extension

import com.dranotix.discoveryapi.models.DiscoveryEvent

fun DiscoveryEvent.isStartDateMissing() = localStartDate.isNullOrBlank()

fun DiscoveryEvent.hasMultipleDatesAndTimes() = spanMultipleDays

fun DiscoveryEvent.isTimedEntry() = timedEntry
