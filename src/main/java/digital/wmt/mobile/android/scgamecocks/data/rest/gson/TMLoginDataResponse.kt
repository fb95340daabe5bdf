/*
 * Wraps a login response under a data field that starts null.
 */
package digital.wmt.mobile.android.scgamecocks.data.rest.gson

class TMLoginDataResponse {
    var data: TMLoginResponse? = null
}
