/*
 * Describes a user profile with ids, name, email and role, all nullable.
 */
package digital.wmt.mobile.android.scgamecocks.gcplus.rest

class ProfileGson {
    var email: String? = null
    var id: Long? = null
    var name: String? = null
    var profile_id: Long? = null
    var role: String? = null

}
