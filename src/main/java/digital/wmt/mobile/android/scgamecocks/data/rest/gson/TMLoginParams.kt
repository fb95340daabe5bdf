/*
 * Login request values; all three are non-null, and equality compares all three.
 */
package digital.wmt.mobile.android.scgamecocks.data.rest.gson

data class TMLoginParams(var email: String, var token: String, var sign: String)
