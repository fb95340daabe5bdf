/*
 * Holds the uid and token returned by a login; both start null.
 */
package digital.wmt.mobile.android.scgamecocks.data.rest.gson

class TMLoginResponse {
    var uid: String? = null
    var token: String? = null
}
