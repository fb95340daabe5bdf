/*
 * Groups error messages by field; each field may hold several messages.
 */
package digital.wmt.mobile.android.scgamecocks.gcplus.rest

data class AuthErrorGson(
    var email : Array<String> ? = null,
    var password : Array<String> ? = null,
    var name : Array<String> ? = null
)
