/*
 * Describes one link entry with a title, icon, target url and button label, built from a CSField
 * and compared field by field.
 */
package digital.wmt.mobile.android.scgamecocks.data.model

import digital.wmt.mobile.android.scgamecocks.data.rest.gson.CSField

data class LinkBlockItem(
        var title: String? = null,
        var iconUrl: String? = null,
        var url: String? = null,
        var btnTitle: String? = null
) {
    companion object {
        /**
         * Copies the four values straight across; a field with no image leaves iconUrl null.
         */
        fun fromCSField(field: CSField): LinkBlockItem {
            return LinkBlockItem().apply {
                title = field.title
                iconUrl = field.image?.url
                url = field.button_link
                btnTitle = field.button_title
            }
        }
    }

    /**
     * A null argument gives false; otherwise all four fields must match, with two nulls counting
     * as equal.
     */
    fun isEqual(other: LinkBlockItem?): Boolean {
        return if (other != null) {
            title == other.title
                    && iconUrl == other.iconUrl
                    && url == other.url
                    && btnTitle == other.btnTitle
        } else false
    }
}
