/*
 * Stand-in for the ticketing vendor SDK (tickets): the modules a host may add under an order, with
 * the constructors this project calls.
 */
package com.dranotix.tickets.event_tickets

import android.content.Context

abstract class TicketsSDKModule

class MoreTicketActionsModule(val eventId: String) : TicketsSDKModule()

class DirectionsModule(context: Context, val latitude: Double?, val longitude: Double?) : TicketsSDKModule() {
    fun build(): TicketsSDKModule = this
}

class NAMWebPageSettings(context: Context, val source: String)

class SeatUpgradesModule(context: Context, val NAMSettings: NAMWebPageSettings, val eventId: String) : TicketsSDKModule()
