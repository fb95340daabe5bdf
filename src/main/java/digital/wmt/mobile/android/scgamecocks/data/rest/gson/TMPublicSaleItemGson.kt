/*
 * Public sale window as date-time strings, plus nullable startTBD and startTBA flags.
 */
package digital.wmt.mobile.android.scgamecocks.data.rest.gson

class TMPublicSaleItemGson {
    var startDateTime: String? = null
    var startTBD: Boolean? = null
    var startTBA: Boolean? = null
    var endDateTime: String? = null
}
