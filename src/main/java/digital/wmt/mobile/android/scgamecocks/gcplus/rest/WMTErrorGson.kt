/*
 * Holds a nullable error code and message read from JSON.
 */
package digital.wmt.mobile.android.scgamecocks.gcplus.rest

class WMTErrorGson {
    var code: Int? = null
    var message: String? = null
}
