/*
 * Top-level holder pairing a Meta block with a nullable list of events.
 */
package digital.wmt.mobile.android.scgamecocks.data.rest.gson

class TMEventsDataGson {
    var meta: Meta? = null
    var data: List<TmEventGson>? = null
}
