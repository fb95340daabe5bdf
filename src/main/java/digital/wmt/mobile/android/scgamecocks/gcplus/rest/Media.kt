/*
 * Describes one media file by id, names, extension, type, path and url, each nullable and null by
 * default.
 */
package digital.wmt.mobile.android.scgamecocks.gcplus.rest

class Media {
    var filename: String? = null
    var id: Long? = null
    var original_extension: String? = null
    var original_name: String? = null
    var path: String? = null
    var type: String? = null
    var url: String? = null
}
