/*
 * Card settings adding date, title, description and a nested CardSettingsItemGson item to the
 * inherited hide flag.
 */
package digital.wmt.mobile.android.scgamecocks.gcplus.rest

class CardContentSettingsGson : BlockContentSettingsGeneralGson() {
    var date: String? = null
    var title: String? = null
    var item : CardSettingsItemGson? = null
    var description: String? = null
}
