/*
 * Holds a push-notification location in mutable, nullable fields. fromGson builds it from the REST
 * topic object and flattens the nested address object into separate address, lat and lon values.
 */
package digital.wmt.mobile.android.scgamecocks.data.model

import digital.wmt.mobile.android.scgamecocks.data.rest.gson.LocationAddressGson
import digital.wmt.mobile.android.scgamecocks.data.rest.gson.LocationTopicGson

data class PushLocation(
        var id: Long? = null,
        var topicName: String? = null,
        var locationName: String? = null,
        var locationAddress: String? = null,
        var lat: Double? = null,
        var lon: Double? = null,
        var radius: Double? = null
) {
    companion object {
        /**
         * If the address, coordinates or radius are missing, they become an empty string or 0.0,
         * so only id, topicName and locationName can stay null.
         */
        fun fromGson(gson: LocationTopicGson): PushLocation {
            return PushLocation(
                    id = gson.id,
                    topicName = gson.topic_name,
                    locationName = gson.location_name,
                    locationAddress = gson.location_address?.address ?: "",
                    lat = gson.location_address?.lat ?: 0.0,
                    lon = gson.location_address?.long ?: 0.0,
                    radius =  gson.radius ?: 0.0
            )
        }
    }
}
