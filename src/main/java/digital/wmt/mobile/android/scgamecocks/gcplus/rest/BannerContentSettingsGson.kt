/*
 * Banner settings adding nullable text, price, link, button, image and status to the inherited
 * hide flag; image is a Long, while the others are strings.
 */
package digital.wmt.mobile.android.scgamecocks.gcplus.rest

class BannerContentSettingsGson : BlockContentSettingsGeneralGson() {
    var text: String? = null

    // Price
    var price: String? = null

    // Link
    var link: String? = null

    // Button
    var button: String? = null

    // Image
    var image: Long? = null

    // Status
    var status: String? = null
}
