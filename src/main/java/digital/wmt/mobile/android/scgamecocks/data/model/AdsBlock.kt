/*
 * A HomeBlock fixed to HomeBlockType.Ad that keeps its position index and a mutable ads URL.
 */
package digital.wmt.mobile.android.scgamecocks.data.model

class AdsBlock(
    index: Int,
    var adsUrl: String
): HomeBlock(index, HomeBlockType.Ad) {
}
