/*
 * Groups category ids, road items and content types as optional arrays.
 */
package digital.wmt.mobile.android.scgamecocks.gcplus.rest

class RoadInnerContentGson {

    var categories: Array<Long>? = null
    var items: Array<RoadItemGson>? = null
    var type: Array<InnerContentTypeGson>? = null

}
