/*
 * Base settings class whose nullable hide flag starts false, not null.
 */
package digital.wmt.mobile.android.scgamecocks.gcplus.rest

open class BlockContentSettingsGeneralGson {
    // Hide
    var hide: Boolean? = false
}
