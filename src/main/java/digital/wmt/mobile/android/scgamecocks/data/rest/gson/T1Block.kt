/*
 * Holds one nullable url, which stays null until something assigns it.
 */
package digital.wmt.mobile.android.scgamecocks.data.rest.gson

class T1Block {
    var url: String? = null
}
