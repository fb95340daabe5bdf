/*
 * A home block for a single featured event, holding its titles, image, link and button text.
 */
package digital.wmt.mobile.android.scgamecocks.data.model

class FeaturedEventBlock(
    index: Int,
    val blockTitle: String?,
    val eventTitle: String?,
    val imageUrl: String?,
    var destinationUrl: String?,
    val showTitle: Boolean = true,
    val buttonTitle: String?
) : HomeBlock(
    index,
    HomeBlockType.FeaturedEvent
) {
    /**
     * Compares only the displayed fields, not index; for other block kinds it falls back to the
     * base check.
     */
    override fun isEqual(other: HomeBlock?): Boolean {
        if (other == null || other !is FeaturedEventBlock) return super.isEqual(other)

        return blockTitle == other.blockTitle &&
                eventTitle == other.eventTitle &&
                imageUrl == other.imageUrl &&
                destinationUrl == other.destinationUrl &&
                showTitle == other.showTitle &&
                buttonTitle == other.buttonTitle
    }
}
