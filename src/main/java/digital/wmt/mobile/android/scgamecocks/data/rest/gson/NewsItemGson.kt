/*
 * Single-article response that wraps one NewsGson under data.
 */
package digital.wmt.mobile.android.scgamecocks.data.rest.gson

class NewsItemGson {

    var data: NewsGson? = null
}
