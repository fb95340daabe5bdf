/*
 * One news article: title, excerpt, permalink, the date in several forms, an image, news and sport
 * categories, and an optional video.
 */
package digital.wmt.mobile.android.scgamecocks.data.rest.gson

import digital.wmt.mobile.android.scgamecocks.data.model.Sport

class NewsGson {

    var categories: Array<NewsCategory>? = null
    var date: String? = null
    var date_formatted: String? = null
    var date_gmt: String? = null
    var excerpt: String? = null
    var id: Long? = null
    var image: ImageGson? = null
    var permalink: String? = null
    var post_format: String? = null
    var sport_categories: Array<Sport>? = null
    var title: String? = null
    /**
     * The video details sit one level down, in video.data.
     */
    var video: NewsVideoDataGson? = null
}
