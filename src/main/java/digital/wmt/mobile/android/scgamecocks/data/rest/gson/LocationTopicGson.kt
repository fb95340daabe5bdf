/*
 * Named place with an address and a radius, tied to a topic name.
 */
package digital.wmt.mobile.android.scgamecocks.data.rest.gson

class LocationTopicGson {

    var id: Long? = null
    var location_address: LocationAddressGson? = null
    var location_name: String? = null
    var radius: Double? = null
    var topic_name: String? = null
}
