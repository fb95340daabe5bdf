/*
 * Settings for a stream block, adding one stream string.
 */
package digital.wmt.mobile.android.scgamecocks.gcplus.rest

class StreamSettingsGson : BlockContentSettingsGeneralGson() {
    var stream: String? = null
}
