/*
 * The base type for home page blocks; it compares blocks by their position index and type.
 */
package digital.wmt.mobile.android.scgamecocks.data.model

open class HomeBlock(
    var index: Int = 0,
    val type: HomeBlockType = HomeBlockType.None
) {

    open fun isEqual(other: HomeBlock?): Boolean {
        return other != null &&
                this.index == other.index &&
                this.type == other.type;
    }
}
