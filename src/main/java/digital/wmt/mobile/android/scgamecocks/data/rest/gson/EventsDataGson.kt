/*
 * Wraps a list of events under data, with a Meta object beside it under meta.
 */
package digital.wmt.mobile.android.scgamecocks.data.rest.gson

class EventsDataGson {
    var data: List<EventGson>? = null
    var meta: Meta? = null
}
