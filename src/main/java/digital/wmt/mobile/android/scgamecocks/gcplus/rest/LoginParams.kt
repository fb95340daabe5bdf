/*
 * Carries the email, password and sign strings together as one login value.
 */
package digital.wmt.mobile.android.scgamecocks.gcplus.rest

data class LoginParams(
    var email: String,
    var password: String,
    var sign: String,
)
