/*
 * Pairs a top-level message with optional details from AuthHogsErrorDataGson.
 */
package digital.wmt.mobile.android.scgamecocks.gcplus.rest

data class AuthHogsErrorGson(
    var message: String? = null,
    var data: AuthHogsErrorDataGson? = null
)
