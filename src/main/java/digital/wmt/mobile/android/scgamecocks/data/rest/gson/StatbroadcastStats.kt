/*
 * Holds a stats entry's id, sport, date and last-modified time, with the score both as text and as
 * an SBScoreGson object.
 */
package digital.wmt.mobile.android.scgamecocks.data.rest.gson

class StatbroadcastStats {
    var score: String? = null
    var id: String? = null
    var lastModified: String? = null
    var scoreObject: SBScoreGson? = null
    var sport: String? = null
    var date: String? = null
}
