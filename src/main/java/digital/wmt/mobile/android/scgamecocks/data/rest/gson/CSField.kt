/*
 * One field of a CSBlock, with a loosely typed value plus optional image, link, button and price
 * data.
 */
package digital.wmt.mobile.android.scgamecocks.data.rest.gson

class CSField {

    var field: String? = null

    var value: Any? = null

    var image: CSImage? = null

    var title: String? = null
    var link: String? = null
    var button_title: String? = null
    var button_link: String? = null
    var price: String? = null

    /**
     * Skips value entirely and compares images only by url. As a result, two null images count as
     * equal, and so does a null image against one whose url is null.
     */
    fun isEqual(obj: CSField): Boolean {
        return field == obj.field
                && image?.url == obj.image?.url
                && title == obj.title
                && link == obj.link
                && button_title == obj.button_title
                && button_link == obj.button_link
                && price == obj.price
    }
}
