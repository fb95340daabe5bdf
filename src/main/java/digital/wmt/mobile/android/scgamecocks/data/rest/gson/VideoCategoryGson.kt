/*
 * Holds a video category's id, name, slug and sort order, all nullable.
 */
package digital.wmt.mobile.android.scgamecocks.data.rest.gson

class VideoCategoryGson {
    var id: Long? = null
    var name: String? = null
    var slug: String? = null
    var sort: Int? = null
}
