/*
 * Extends the general block settings with optional video, image and text.
 */
package digital.wmt.mobile.android.scgamecocks.gcplus.rest

class AppsFeaturedContentSettingsGson : BlockContentSettingsGeneralGson() {

    var video: String? = null

    var image: Long? = null

    var text: String? = null


}
