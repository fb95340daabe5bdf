/*
 * Label and value profile entry; show_on_roster_page arrives as a string.
 */
package digital.wmt.mobile.android.scgamecocks.data.rest.gson

class ProfileFieldGson {

    var label: String? = null
    var show_on_roster_page: String? = null
    var value: String? = null
}
