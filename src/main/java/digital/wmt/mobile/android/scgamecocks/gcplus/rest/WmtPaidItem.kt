/*
 * Base type for paid items. It holds the shared fields as mutable properties and defines value
 * equality over them, while subclasses override copy to keep their own type and fields.
 */
package digital.wmt.mobile.android.scgamecocks.gcplus.rest

open class WmtPaidItem(
    var slug: String,
    var title: String?,
    var description: String? = null,
    var imageUrl: String? = null,
    var datePublished: String? = null,
    var contentWasRequested: Boolean = false,
    var sort: Int = 0,
    var page: Int = -1,
    var id: Long? = null,
    var accessType: String? = null,
    var accessGranted: Boolean = false,
    var imageMediaItem: Long? = null
) {
    /**
     * Subclasses override this so that a copy keeps its concrete type.
     */
    open fun copy() = WmtPaidItem(slug, title, description, imageUrl, datePublished, contentWasRequested, sort, page, id, accessType, accessGranted, imageMediaItem)

    /**
     * Adds each field's hash, with null counting as 0, then multiplies the sum by 31 once, and Int
     * overflow wraps. imageMediaItem is left out, so equal items still hash alike.
     */
    override fun hashCode(): Int {
        var result = id?.hashCode() ?: 0
        result += slug.hashCode()
        result += title?.hashCode() ?: 0
        result += description?.hashCode() ?: 0
        result += imageUrl?.hashCode() ?: 0
        result += datePublished?.hashCode() ?: 0
        result += contentWasRequested.hashCode()
        result += sort.hashCode()
        result += page.hashCode()
        result += accessType?.hashCode() ?: 0
        result += accessGranted.hashCode()
        result = 31 * result
        return result
    }

    /**
     * Compares only the base fields. A video and an article with matching base values are
     * therefore equal, and fields such as streamUrl are ignored. Because the fields are vars,
     * changing one after storing the item in a hash set changes its hash.
     */
    override fun equals(other: Any?): Boolean {
        return other is WmtPaidItem &&
                id == other.id &&
                slug == other.slug &&
                title == other.title &&
                description == other.description &&
                imageUrl == other.imageUrl &&
                datePublished == other.datePublished &&
                contentWasRequested == other.contentWasRequested &&
                sort == other.sort &&
                page == other.page &&
                accessType == other.accessType &&
                accessGranted == other.accessGranted &&
                imageMediaItem == other.imageMediaItem
    }
}
