/*
 * Holds one game's scoreboard as nullable strings filled by JSON binding: home and visitor names,
 * ids, score, hits and errors, plus game state such as inning, outs, period and clock.
 */
package digital.wmt.mobile.android.scgamecocks.data.rest.gson

class SBScoreGson {
    var visid:String? = null

    var homehits:String? = null

    var date:String? = null

    var visscore:String? = null

    var status:String? = null

    var visname:String? = null

    var homeerrors:String? = null

    var runner:String? = null

    var inn:String? = null

    var outs:String? = null

    var type:String? = null

    var sport:String? = null

    /**
     * Completion arrives as text rather than a Boolean, so callers must compare or parse it
     * themselves.
     */
    var completed:String? = null

    var clock:String? = null

    var homename:String? = null

    var vishits:String? = null

    var homeid:String? = null

    var viserrors:String? = null

    var period:String? = null

    var homescore:String? = null

}
