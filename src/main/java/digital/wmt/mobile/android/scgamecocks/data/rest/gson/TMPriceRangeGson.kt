/*
 * Holds one price range's type, currency and integer min and max bounds.
 */
package digital.wmt.mobile.android.scgamecocks.data.rest.gson

class TMPriceRangeGson {
    var type: String? = null
    var currency: String? = null
    var min: Int? = null
    var max: Int? = null
}
