/*
 * Paging counters for a list response: current page, page size and totals.
 */
package digital.wmt.mobile.android.scgamecocks.data.rest.gson

class PaginationGson {

    var count: Long? = null
    var current_page: Long? = null
    var per_page: Long? = null
    var total: Long? = null
    var total_pages: Long? = null
}
