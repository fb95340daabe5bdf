/*
 * Carries an item's option type and any child items, which makes FeedItemGson recursive.
 */
package digital.wmt.mobile.android.scgamecocks.data.rest.gson

class FeedOptions {
    var type: String? = null
    var children: List<FeedItemGson>? = null
}
