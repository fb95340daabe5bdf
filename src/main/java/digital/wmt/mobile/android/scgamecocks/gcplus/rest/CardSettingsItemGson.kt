/*
 * Holds nullable podcast, article, stream and video strings for one card.
 */
package digital.wmt.mobile.android.scgamecocks.gcplus.rest

class CardSettingsItemGson {
    var podcast: String? = null
    var article: String? = null
    var stream: String? = null
    var video: String? = null
}
