/*
 * Holds a feed response: a list of items under data and a Meta object under meta.
 */
package digital.wmt.mobile.android.scgamecocks.data.rest.gson

class FeedGson {
    var meta: Meta? = null
    var data: List<FeedItemGson>? = null
}
