/*
 * Describes one menu entry with its ids, title, icon and link, each nullable and null until set.
 */
package digital.wmt.mobile.android.scgamecocks.gcplus.rest

class MenuItemGson {
    var icon: String? = null
    var id: Long? = null
    var link: String? = null
    var menu_id: Long? = null
    var menu_item_id: Long? = null
    var title: String? = null
}
