/*
 * Stand-in for the ticketing vendor SDK (tickets): the web page helper whose saved state the SDK's
 * TMLoginApi clears. The stand-in shows no vendor web pages, so it keeps no state.
 */
package com.dranotix.tickets.customui

object TmxWebURLHelper {
    @JvmStatic
    fun clearSavedState() {}
}
