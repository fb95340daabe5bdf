/*
 * Holds two nullable integer counts, _total and ticketmaster.
 */
package digital.wmt.mobile.android.scgamecocks.data.rest.gson

class TmUpcomingEventsGson {
    var _total: Int? = null
    var ticketmaster: Int? = null
}
