/*
 * Podcast subtype of WmtPaidItem. It passes every shared field straight to the base constructor
 * and adds its own stream, embed, captions and duration strings plus a list of
 * WMTPaidVideoCategory. Overriding copy keeps the podcast type and these extra fields when an item
 * is duplicated.
 */
package digital.wmt.mobile.android.scgamecocks.gcplus.rest

class WMTPaidPodcast(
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
    imageMediaItem: Long? = null,
    var streamUrl: String? = null,
    var embedUrl: String? = null,
    var captionsUrl: String? = null,
    var durationString: String? = null,
    var categories: List<WMTPaidVideoCategory>? = null
): WmtPaidItem(
    slug,
    title,
    description,
    imageUrl,
    datePublished,
    contentWasRequested,
    sort,
    page,
    id,
    accessType,
    accessGranted,
    imageMediaItem
) {
    /**
     * Builds a new WMTPaidPodcast from the current base and subclass values, so the copy stays a
     * podcast. The categories list is passed by reference, so the copy and the original point to
     * the same list.
     */
    override fun copy(): WMTPaidPodcast {
        return WMTPaidPodcast(
            super.slug,
            super.title,
            super.description,
            super.imageUrl,
            super.datePublished,
            super.contentWasRequested,
            super.sort,
            super.page,
            super.id,
            super.accessType,
            super.accessGranted,
            super.imageMediaItem,
            streamUrl,
            embedUrl,
            captionsUrl,
            durationString,
            categories
        )
    }
}
