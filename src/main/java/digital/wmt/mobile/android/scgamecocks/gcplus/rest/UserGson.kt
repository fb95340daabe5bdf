/*
 * Wraps a user's details under a single nullable data field.
 */
package digital.wmt.mobile.android.scgamecocks.gcplus.rest

data class UserGson(
    var data: UserDataGson? = null
)
