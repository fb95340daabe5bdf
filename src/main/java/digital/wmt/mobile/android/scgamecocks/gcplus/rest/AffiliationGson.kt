/*
 * Describes one affiliation by label, sort, uid and value, all nullable.
 */
package digital.wmt.mobile.android.scgamecocks.gcplus.rest

class AffiliationGson {
    var label: String? = null
    var sort: Int? = null
    var uid: String? = null
    var value: String? = null
}
