/*
 * Holds optional article, podcast, stream and video strings for one item.
 */
package digital.wmt.mobile.android.scgamecocks.gcplus.rest

class RoadInnerItemGson {

    var article: String? = null
    var podcast: String? = null
    var stream: String? = null
    var video: String? = null

}
