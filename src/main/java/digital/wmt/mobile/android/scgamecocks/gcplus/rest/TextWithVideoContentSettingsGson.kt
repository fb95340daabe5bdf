/*
 * Settings for a text-with-video block: content text plus video string.
 */
package digital.wmt.mobile.android.scgamecocks.gcplus.rest

class TextWithVideoContentSettingsGson : BlockContentSettingsGeneralGson() {
    var content: String? = null
    var video: String? = null
}
