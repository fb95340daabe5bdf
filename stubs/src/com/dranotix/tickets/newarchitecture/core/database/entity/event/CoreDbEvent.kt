/*
 * Stand-in for the ticketing vendor SDK (tickets database): the `event` row the SDK's
 * EventDao_Impl reads and writes.
 */
package com.dranotix.tickets.newarchitecture.core.database.entity.event

data class CoreDbEvent(val id: String?)
