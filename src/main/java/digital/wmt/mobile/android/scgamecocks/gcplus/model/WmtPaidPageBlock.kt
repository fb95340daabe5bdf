/*
 * Base block for a page, holding a type string, a sort position and a view type. The companion
 * lists the known type strings and view type numbers, and equality uses only id, type and sort.
 */
package digital.wmt.mobile.android.scgamecocks.gcplus.model

open class WmtPaidPageBlock(
    var id: Long,
    var type: String?,
    var sort: Int,
    var viewType: Int
) {

    override fun equals(other: Any?): Boolean {
        // viewType is left out, so two blocks that differ only in view type are equal.
        return if (other is WmtPaidPageBlock) id == other.id && type == other.type && sort == other.sort else false
    }

    override fun hashCode(): Int {
        // Hashes the same three fields that equals compares, so equal blocks always get equal
        // hashes.
        return 31 * (id.hashCode() + (type?.hashCode() ?: 0) + sort.hashCode())
    }

    companion object {
        const val TypeAllAccess = "all-access"
        const val TypeAppsFeatured = "apps-featured"
        const val TypeBest = "best"
        const val TypeCard = "card"
        const val TypeStream = "stream"
        const val TypeGrid = "grid"
        const val TypeCardSlider = "card-slider"
        const val TypeGridPagination = "grid-pagination"
        const val TypeRoad = "road"
        const val TypePodcasts = "podcasts"
        const val TypeVideo = "video"
        const val TypeTextWithVideo = "text-with-video"

        const val ViewTypeSingleVideo = 0
        const val ViewTypeVideoRow = 1
        const val ViewTypeCover = 2
        const val ViewTypeCardSlider = 3
        const val ViewTypeStream = 4
    }
}
