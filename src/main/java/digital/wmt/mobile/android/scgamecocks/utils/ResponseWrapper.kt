/*
 * Carries a result with an optional numeric response code and error message.
 */
package digital.wmt.mobile.android.scgamecocks.utils

data class ResponseWrapper<T>(var data: T, var responseCode: Int?, var errorMsg: String?)
