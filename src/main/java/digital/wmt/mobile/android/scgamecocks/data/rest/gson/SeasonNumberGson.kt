/*
 * Pairs a season id with a number; both stay null until JSON binding sets them.
 */
package digital.wmt.mobile.android.scgamecocks.data.rest.gson

class SeasonNumberGson {
    var season_id: Long? = null
    var number: Int? = null
}
