/*
 * Holds image file metadata that Gson fills whenever a CSField image or value is parsed.
 */
package digital.wmt.mobile.android.scgamecocks.data.rest.gson

class CSImage {
    // File Fields
    var height: Long? = null
    var width: Long? = null
    var filename: String? = null
    var mime_type: String? = null
    var url: String? = null
    var description: String? = null
}
