/*
 * Holds a sponsor logo's id, enabled flag and url, all nullable until bound.
 */
package digital.wmt.mobile.android.scgamecocks.data.rest.gson

class SponsorLogo {
    var id: Long? = null
    var enabled: Boolean? = null
    var url: String? = null
}
