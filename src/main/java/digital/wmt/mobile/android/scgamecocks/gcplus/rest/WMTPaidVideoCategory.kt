/*
 * Plain mutable holder of a category's id, title and slug.
 */
package digital.wmt.mobile.android.scgamecocks.gcplus.rest

class WMTPaidVideoCategory {
    var id: Long? = null
    var title: String? = null
    var slug: String? = null
}
