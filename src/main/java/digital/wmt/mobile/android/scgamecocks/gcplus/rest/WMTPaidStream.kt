/*
 * Represents one live stream as a WmtPaidItem with its own stream and embed URLs, categories, and
 * start and end times.
 */
package digital.wmt.mobile.android.scgamecocks.gcplus.rest

/**
 * Plain parameters go to the superclass; the var parameters become this class's own mutable
 * properties.
 */
class WMTPaidStream(slug: String,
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
                    var streamUrl: String? = null,
                    var embedUrl: String? = null,
                    var categories: List<WMTPaidVideoCategory>? = null,
                    imageMediaItem: Long? = null,
                    var startsAt: String? = null,
                    var endsAt: String? = null,
) : WmtPaidItem(slug, title, description, imageUrl, datePublished, contentWasRequested, sort, page, id, accessType, accessGranted, imageMediaItem) {

    /**
     * Arguments must follow the constructor's positional order, so a new constructor parameter
     * needs adding here too. The categories list is passed by reference, so the copy and the
     * original share it.
     */
    override fun copy(): WMTPaidStream {
        return WMTPaidStream(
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
            streamUrl,
            embedUrl,
            categories,
            imageMediaItem,
            startsAt,
            endsAt
        )
    }
}
