/*
 * Wraps a nullable array of events, null until assigned.
 */
package digital.wmt.mobile.android.scgamecocks.data.rest.gson

class TmEventsDataEmbedded {
    var events: Array<TmEventGson>? = null
}
