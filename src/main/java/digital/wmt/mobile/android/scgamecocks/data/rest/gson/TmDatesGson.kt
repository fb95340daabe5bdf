/*
 * Pairs a start date with a nullable timezone string.
 */
package digital.wmt.mobile.android.scgamecocks.data.rest.gson

class TmDatesGson {
    var start: TmDateGson? = null
    var timezone: String? = null
}
