/*
 * Holds one user's profile fields; every property is nullable and mutable, and none has a default.
 */
package digital.wmt.mobile.android.scgamecocks.gcplus.repo

data class UserAccount(

    var username : String?,
    var email : String?,
    var firstName : String?,
    var lastName : String?,
    var phone : String?,
    var affiliations: List<String>?,
    var imageUrl: String?

)
