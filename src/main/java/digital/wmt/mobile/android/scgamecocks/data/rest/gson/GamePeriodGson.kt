/*
 * Holds a game period's type, status and current value as plain strings taken from JSON.
 */
package digital.wmt.mobile.android.scgamecocks.data.rest.gson

class GamePeriodGson {
    var type: String? = null
    var status: String? = null
    var current: String? = null
}
