/*
 * Holds one attraction bound from JSON: name, type, description and url text, is_test as an Int,
 * its upcoming events and an array of images.
 */
package digital.wmt.mobile.android.scgamecocks.data.rest.gson

class TMAttractionGson {
    var id: String? = null
    var description: String? = null
    var is_test: Int? = null
    var name: String? = null
    var type: String? = null
    var url: String? = null
    var locale: String? = null
    var additional_info: String? = null
    var upcoming_events: TmUpcomingEventsGson? = null
    var images: Array<TMImageGson>? = null
}
