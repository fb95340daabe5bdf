/*
 * Mutable page record whose fields, including its list of blocks, all start as null until they are
 * set.
 */
package digital.wmt.mobile.android.scgamecocks.gcplus.model

class WmtPaidPage {
    var id: Long? = null
    var slug: String? = null
    var title: String? = null
    var status: String? = null
    var publishedAt: String? = null
    var blocks: List<WmtPaidPageBlock>? = null
}
