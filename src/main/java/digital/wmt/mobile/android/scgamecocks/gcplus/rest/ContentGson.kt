package digital.wmt.mobile.android.scgamecocks.gcplus.rest

/**
 * Content part of a video; description stays null when absent.
 */
class ContentGson {
    var description: String? = null
}
