/*
 * Holds a page id and block list, both nullable, read by getPage.
 */
package digital.wmt.mobile.android.scgamecocks.gcplus.rest

class HomePageGson {
    var id: Long? = null
    var blocks: BlocksDataGson? = null
}
