/*
 * Holds a single optional AuthHogsDataGson under data, null by default.
 */
package digital.wmt.mobile.android.scgamecocks.gcplus.rest

data class AuthHogsGson(
    var data: AuthHogsDataGson? = null
)
