/*
 * Holds one social account name and its link, both nullable.
 */
package digital.wmt.mobile.android.scgamecocks.data.rest.gson

class SocialAccount {
    var account: String? = null
    var link: String? = null
}
