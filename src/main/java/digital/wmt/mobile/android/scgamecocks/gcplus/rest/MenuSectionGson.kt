/*
 * Describes one menu section: its id, name, target, an Int active flag and its nested items.
 */
package digital.wmt.mobile.android.scgamecocks.gcplus.rest

class MenuSectionGson {
    var active: Int? = null
    var id: Long? = null
    var items: MenuItemsGson? = null
    var name: String? = null
    var target: String? = null
}
