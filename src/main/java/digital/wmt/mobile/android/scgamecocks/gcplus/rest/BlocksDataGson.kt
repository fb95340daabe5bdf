/*
 * Wraps an array of blocks under data, which stays null unless set.
 */
package digital.wmt.mobile.android.scgamecocks.gcplus.rest

class BlocksDataGson {
    var data: Array<BlockGson>? = null
}
