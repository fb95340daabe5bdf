/*
 * Paid article item that adds only a categories list to WmtPaidItem and forwards the rest in the
 * base parameter order.
 */
package digital.wmt.mobile.android.scgamecocks.gcplus.rest

class WmtPaidArticle(
    slug: String,
    title: String? = null,
    description: String? = null,
    imageUrl: String? = null,
    datePublished: String? = null,
    contentWasRequested: Boolean = false,
    sort: Int = 0,
    page: Int = -1,
    id: Long? = null,
    accessType: String? = null,
    accessGranted: Boolean = false,
    var categories: List<WMTPaidVideoCategory>? = null,
    imageMediaItem: Long? = null
) : WmtPaidItem(slug, title, description, imageUrl, datePublished, contentWasRequested, sort, page, id, accessType, accessGranted, imageMediaItem) {

    /**
     * Returns a new article with the same values, and the categories list reference is shared.
     */
    override fun copy() = WmtPaidArticle(slug, title, description, imageUrl, datePublished, contentWasRequested, sort, page, id, accessType, accessGranted,
        categories, imageMediaItem)
}
