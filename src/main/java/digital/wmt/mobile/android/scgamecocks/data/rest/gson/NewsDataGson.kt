/*
 * One page of news items together with its pagination metadata.
 */
package digital.wmt.mobile.android.scgamecocks.data.rest.gson

class NewsDataGson {

    var data: List<NewsGson>? = null
    var meta: Meta? = null
}
