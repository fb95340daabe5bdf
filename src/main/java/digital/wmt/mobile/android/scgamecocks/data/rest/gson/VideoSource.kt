/*
 * Holds a video's name, image, stream and captions URLs, and a Long duration.
 */
package digital.wmt.mobile.android.scgamecocks.data.rest.gson

class VideoSource {
    var name: String? = null
    var image_url: String? = null
    var stream_url: String? = null
    var captions_url: String? = null
    var duration: Long? = null
}
