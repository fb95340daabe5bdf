/*
 * Records split by venue (home, away, neutral), plus conference, overall and streak, each held as
 * a SportRecordGson.
 */
package digital.wmt.mobile.android.scgamecocks.data.rest.gson

class RecordsGson {

    var away: SportRecordGson? = null
    var conference: SportRecordGson? = null
    var home: SportRecordGson? = null
    var neutral: SportRecordGson? = null
    var overall: SportRecordGson? = null
    var streak: SportRecordGson? = null
}
