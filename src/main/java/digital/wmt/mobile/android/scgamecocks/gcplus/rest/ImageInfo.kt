package digital.wmt.mobile.android.scgamecocks.gcplus.rest

/**
 * Image entry of a preview or cover; url stays null when absent.
 */
class ImageInfo {
    var url: String? = null
}
