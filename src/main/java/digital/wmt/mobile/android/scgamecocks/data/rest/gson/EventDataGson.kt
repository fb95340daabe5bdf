/*
 * Wraps a single-event response whose event sits under the data key.
 */
package digital.wmt.mobile.android.scgamecocks.data.rest.gson

class EventDataGson {
    var data: EventGson? = null
}
