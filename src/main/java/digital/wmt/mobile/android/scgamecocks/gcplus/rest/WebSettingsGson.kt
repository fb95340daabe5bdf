/*
 * Nullable holder of settings values; every field starts null, including both media ids.
 */
package digital.wmt.mobile.android.scgamecocks.gcplus.rest

class WebSettingsGson {
    var link: String? = null
    var sponsor_label: String? = null
    var copyright: String? = null
    var headerText: String? = null
    var media_id_mobile: Long? = null
    var media_id: Long? = null
}
