/*
 * Holds one stream's access, schedule, status, URL and preview data, all nullable.
 */
package digital.wmt.mobile.android.scgamecocks.gcplus.rest

class StreamGson {
    var access_granted: Boolean? = null
    var access_type: String? = null
    var categories: WMTPaidVideoCategoriesData? = null
    var description: String? = null
    /**
     * Times are kept as raw strings; no date parsing happens here.
     */
    var ends_at: String? = null
    var id: Long? = null
    var preview: ImageDataGson? = null
    var published_at: String? = null
    var slug: String? = null
    var starts_at: String? = null
    var status: String? = null
    var stream_url: String? = null
    var title: String? = null
}
