/*
 * Holds one presale's URL, description, name, and start and end date-time strings, all nullable.
 */
package digital.wmt.mobile.android.scgamecocks.data.rest.gson

class TMPresaleItemGson {
    var url: String? = null
    var description: String? = null
    var startDateTime: String? = null
    var endDateTime: String? = null
    var name: String? = null
}
