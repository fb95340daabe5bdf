/*
 * Holds the email messages as a nullable array of strings.
 */
package digital.wmt.mobile.android.scgamecocks.gcplus.rest

data class AuthHogsErrorDataGson(
    var email : Array<String> ? = null
)
