/*
 * Address with latitude and longitude, nested inside a location topic.
 */
package digital.wmt.mobile.android.scgamecocks.data.rest.gson

class LocationAddressGson {

    var address: String? = null
    var lat: Double? = null
    var long: Double? = null
}
