/*
 * Holds a titled win, loss and tie record; the counts and streak are Ints, while the percentage
 * stays text.
 */
package digital.wmt.mobile.android.scgamecocks.data.rest.gson

class SportRecordGson {
    var type: String? = null
    var title: String? = null
    var wins: Int? = null
    var loses: Int? = null
    var ties: Int? = null
    var pct: String? = null
    var streak: Int? = null
    var content: String? = null
}
