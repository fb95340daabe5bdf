/*
 * Mutable data class that holds a category's items and ids, with a page counter that starts at 1
 * and a scroll offset that starts at 0.
 */
package digital.wmt.mobile.android.scgamecocks.gcplus.rest

data class WMTPaidCategory(
    var id: Long,
    var title: String? = null,
    var label: String? = null,
    var items: List<WmtPaidItem>? = null,
    var sort: Int = 0,
    var categories: List<Long>? = null,
    var lastLoadedPage: Int = 1,
    var lastScrollPos: Int = 0
)
