/*
 * Holds one parsed road entry: nested inner item, sort and uid.
 */
package digital.wmt.mobile.android.scgamecocks.gcplus.rest

class RoadItemGson {
    var item: RoadInnerItemGson? = null
    var sort: Int? = null
    var uid: String? = null
}
