/*
 * Carries account profile fields, each one nullable and null by default.
 */
package digital.wmt.mobile.android.scgamecocks.gcplus.rest

class AccountGson {
    var birth_full_date: String? = null
    var birth_date: String? = null
    /**
     * Affiliations are held as an array of AffiliationGson objects, not as plain strings.
     */
    var affiliations: Array<AffiliationGson>? = null
    var zip: String? = null
    var email: String? = null
    var last_name: String? = null
    var first_name: String? = null
    var media_id: Long? = null
    var user_id: Long? = null
    var username: String? = null
    var phone: String? = null
    var name: String? = null
    var id: Long? = null
}
