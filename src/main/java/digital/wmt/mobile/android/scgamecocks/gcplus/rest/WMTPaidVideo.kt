/*
 * Paid video item that adds stream, embed and captions URLs, a duration string and categories to
 * WmtPaidItem, and passes the shared values to the base constructor. This constructor takes
 * imageUrl before description, which is the reverse of the base order, so positional callers must
 * follow this order.
 */
package digital.wmt.mobile.android.scgamecocks.gcplus.rest

class WMTPaidVideo(
    slug: String,
    title: String? = null,
    imageUrl: String? = null,
    datePublished: String? = null,
    contentWasRequested: Boolean = false,
    sort: Int = 0,
    page: Int = -1,
    id: Long? = null,
    accessType: String? = null,
    accessGranted: Boolean = false,
    description: String? = null,
    var streamUrl: String? = null,
    var embedUrl: String? = null,
    var captionsUrl: String? = null,
    var durationString: String? = null,
    var categories: List<WMTPaidVideoCategory>? = null,
    imageMediaItem: Long? = null
) : WmtPaidItem(slug, title, description, imageUrl, datePublished, contentWasRequested, sort, page, id, accessType, accessGranted, imageMediaItem) {

    /**
     * Builds a new video from the current values; the categories list reference is shared with the
     * copy rather than duplicated.
     */
    override fun copy() = WMTPaidVideo(slug, title, imageUrl, datePublished, contentWasRequested, sort, page, id, accessType, accessGranted,
        description, streamUrl, embedUrl, captionsUrl, durationString, categories, imageMediaItem)
}
