/*
 * Holds a user's id, name, email, role, profile id and token, all nullable.
 */
package digital.wmt.mobile.android.scgamecocks.gcplus.rest

data class AuthHogsDataGson(
    var id: Long ? = null,
    var name: String ? = null,
    var email : String ? = null,
    var role : String ? = null,
    var profile_id : Long ? = null,
    var token : String ? = null
)
