/*
 * Fetches Ticketmaster attractions, and the events for one attraction, through the rest client.
 * Each method copies the client's results into a new list. On an exception it prints the stack
 * trace and returns whatever that list holds.
 */
package digital.wmt.mobile.android.scgamecocks.data.repo

import android.content.Context
import digital.wmt.mobile.android.scgamecocks.data.rest.WMTRestClient
import digital.wmt.mobile.android.scgamecocks.data.rest.gson.TMAttractionGson
import digital.wmt.mobile.android.scgamecocks.data.rest.gson.TmEventGson

class TicketmasterRepo(context: Context) {
    private val restClient = WMTRestClient()

    suspend fun getAttractions(): List<TMAttractionGson> {
        val events = mutableListOf<TMAttractionGson>()
        try {
            events.addAll(restClient.getAllAttractions())
        } catch (e: Exception) {
            e.printStackTrace()
        }

        return events
    }

    suspend fun getEventsFor(attractionId: String?): List<TmEventGson> {
        val events = mutableListOf<TmEventGson>()

        // A null id skips the network call and returns an empty list.
        if (attractionId == null) return events

        try {
            events.addAll(restClient.getAllEventsFor(attractionId))
        } catch (e: Exception) {
            e.printStackTrace()
        }

        return events
    }
}
