/*
 * Settings for a video block, adding one video string.
 */
package digital.wmt.mobile.android.scgamecocks.gcplus.rest

class VideoContentSettingsGson : BlockContentSettingsGeneralGson() {
    var video: String? = null
}
