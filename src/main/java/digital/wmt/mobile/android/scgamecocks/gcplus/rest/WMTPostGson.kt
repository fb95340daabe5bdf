/*
 * Nullable holder for a post record; categories reuse the video category wrapper, and
 * access_granted starts false.
 */
package digital.wmt.mobile.android.scgamecocks.gcplus.rest

class WMTPostGson {
    var id: Long? = null
    var image: ImageDataGson? = null
    var slug: String? = null
    var published_at: String? = null
    var title: String? = null
    var categories: WMTPaidVideoCategoriesData? = null
    var access_type: String? = null
    var access_granted: Boolean? = false
}
