/*
 * Holds a user's id, name and email, each nullable, defaulting null.
 */
package digital.wmt.mobile.android.scgamecocks.gcplus.rest

data class UserDataGson(
    var id: Long? = null,
    var name: String? = null,
    var email: String? = null
)
