/*
 * Roster response: a list of people plus pagination metadata.
 */
package digital.wmt.mobile.android.scgamecocks.data.rest.gson

class RosterGson {

    var data: List<PersonGson>? = null
    var meta: Meta? = null
}
