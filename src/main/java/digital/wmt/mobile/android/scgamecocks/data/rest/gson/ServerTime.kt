/*
 * Holds the server's reported time, timezone and GMT offset, all as unparsed strings.
 */
package digital.wmt.mobile.android.scgamecocks.data.rest.gson

class ServerTime {
    var time: String? = null
    var timezone: String? = null
    var gmt_offset: String? = null
}
