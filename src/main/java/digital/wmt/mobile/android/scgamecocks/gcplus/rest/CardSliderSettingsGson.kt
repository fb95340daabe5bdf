/*
 * Slider settings pairing a RoadInnerContentGson content value with a section_title string.
 */
package digital.wmt.mobile.android.scgamecocks.gcplus.rest

class CardSliderSettingsGson : BlockContentSettingsGeneralGson() {
    var content: RoadInnerContentGson? = null
    var section_title: String? = null
}
