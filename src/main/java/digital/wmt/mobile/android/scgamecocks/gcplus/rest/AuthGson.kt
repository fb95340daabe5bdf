/*
 * Carries a token, user, message and errors, each null unless set.
 */
package digital.wmt.mobile.android.scgamecocks.gcplus.rest

data class AuthGson(
    var token: String ? = null,
    var user: UserGson? = null,
    var message : String ? = null,
    var errors: AuthErrorGson ? = null
)
