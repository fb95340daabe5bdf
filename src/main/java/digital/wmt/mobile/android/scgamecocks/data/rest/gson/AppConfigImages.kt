/*
 * Splash and logo image strings for AppConfigGson.images. Any of them may be null.
 */
package digital.wmt.mobile.android.scgamecocks.data.rest.gson

class AppConfigImages {

    var splash_image: String? = null
    var logo_image: String? = null
    var logo_image_small: String? = null

}
