/*
 * Holds one team's score and secondary score, identified by team_number; absent keys stay null.
 */
package digital.wmt.mobile.android.scgamecocks.data.rest.gson

class GameScoreGson {
    var team_number: Int? = null
    var score: Int? = null
    var secondary_score: Int? = null
}
