/*
 * Describes one home-block entry, used by ShopsBlock; every field is nullable and defaults to
 * null.
 */
package digital.wmt.mobile.android.scgamecocks.data.model

data class SimpleBlockItem(var title: String? = null,
                           var iconUrl: String? = null,
                           var url: String? = null,
                           var blockTitle: String? = null,
                           var price: String? = null) {

    /**
     * Compares all five fields with Kotlin ==, so two nulls match.
     */
    fun isEqual(other: SimpleBlockItem): Boolean {
        return this.title == other.title
                && this.iconUrl == other.iconUrl
                && this.url == other.url
                && this.blockTitle == other.blockTitle
                && this.price == other.price
    }
}
