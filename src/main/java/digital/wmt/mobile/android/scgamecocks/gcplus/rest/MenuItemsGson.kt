/*
 * Holds an optional array of menu entries under a single data field.
 */
package digital.wmt.mobile.android.scgamecocks.gcplus.rest

class MenuItemsGson {
    var data: Array<MenuItemGson>? = null
}
