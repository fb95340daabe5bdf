/*
 * Stand-in for the ticketing vendor SDK (tickets): the host's delegate for extra modules under an
 * order, with the order fields this project reads.
 */
package com.dranotix.tickets

import androidx.lifecycle.LiveData
import com.dranotix.tickets.event_tickets.TicketsSDKModule

interface TicketsModuleDelegate {
    fun getCustomModulesLiveData(order: Order): LiveData<List<TicketsSDKModule>>

    data class Order(val eventId: String, val orderInfo: OrderInfo, val tickets: List<Ticket>)
    data class OrderInfo(val latLng: LatLng?)
    data class LatLng(val latitude: Double, val longitude: Double)
    data class Ticket(val source: String?)
}
