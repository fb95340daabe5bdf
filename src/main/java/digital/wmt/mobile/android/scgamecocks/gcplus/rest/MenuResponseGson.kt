/*
 * Holds an optional array of menu sections under a single data field.
 */
package digital.wmt.mobile.android.scgamecocks.gcplus.rest

class MenuResponseGson {
    var data: Array<MenuSectionGson>? = null
}
