/*
 * Video details of a news item: source, type and URL.
 */
package digital.wmt.mobile.android.scgamecocks.data.rest.gson

class NewsVideoData {

    var source: VideoSource? = null
    var type: String? = null
    var url: String? = null
}
