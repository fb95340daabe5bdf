/*
 * Holds an event start's local date as a nullable string.
 */
package digital.wmt.mobile.android.scgamecocks.data.rest.gson

class TmDateGson {
    var localDate: String? = null
}
