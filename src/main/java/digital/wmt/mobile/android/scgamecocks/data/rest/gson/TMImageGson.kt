/*
 * Holds one image's size, ratio, URL and fallback flag, all nullable.
 */
package digital.wmt.mobile.android.scgamecocks.data.rest.gson

class TMImageGson {
    var height: Int? = null
    var width: Int? = null
    var ratio: String? = null
    var url: String? = null
    var fallback: Boolean? = null
}
