/*
 * Holds a player's profile for one season, bound from JSON; every field except the Long season id
 * is kept as nullable text, stats included.
 */
package digital.wmt.mobile.android.scgamecocks.data.rest.gson

class SeasonProfileGson {
    var rbi: String? = null
    var bt: String? = null
    var jersey_number: String? = null
    var experience: String? = null
    var photo: String? = null
    var batting: String? = null
    var high_school: String? = null
    var hr: String? = null
    var season_id: Long? = null
    var hometown: String? = null
    var height: String? = null
    var weight: String? = null
    var year: String? = null
    var runs: String? = null
    var position: String? = null
}
