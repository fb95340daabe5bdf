/*
 * Mutable holder for one video record, with every field nullable. It has two image sources,
 * preview and preview_url, and readers try preview.data.url first. A non-null article makes
 * getItems treat the record as an article.
 */
package digital.wmt.mobile.android.scgamecocks.gcplus.rest

class WMTPaidVideoGson {
    var id: Long? = null
    var preview_url: String? = null
    var slug: String? = null
    var title: String? = null
    var published_at: String? = null
    var stream_url: String? = null
    var embed_url: String? = null
    var captions_url: String? = null
    var duration_string: String? = null
    var access_type: String? = null
    var preview: ImageDataGson? = null
    var article: String? = null
    var categories: WMTPaidVideoCategoriesData? = null
    var content: ContentGson? = null
    var access_granted: Boolean? = false
    var message: String? = null
}
