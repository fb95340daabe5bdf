/*
 * One block entry with nullable id, type, sort and nested content.
 */
package digital.wmt.mobile.android.scgamecocks.gcplus.rest

class BlockGson {
    var id: Long? = null
    var type: String? = null
    var content: BlockContentGson? = null
    var sort: Int? = null
}
