/*
 * Image reference with its alt text, used by a news item.
 */
package digital.wmt.mobile.android.scgamecocks.data.rest.gson

class ImageGson {

    var alt: String? = null
    var image: String? = null
}
