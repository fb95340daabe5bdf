/*
 * One block's content: id, title, type, sort and settings, each nullable and null by default.
 */
package digital.wmt.mobile.android.scgamecocks.gcplus.rest

class BlockContentGson {
    var id: Long? = null
    var title: String? = null
    var type: String? = null
    /**
     * Typed as the base class, so only hide is reachable without a cast.
     */
    var settings: BlockContentSettingsGeneralGson? = null
    var sort: Int? = null
}
