/*
 * A nullable label and value pair with no behavior of its own.
 */
package digital.wmt.mobile.android.scgamecocks.gcplus.rest

class InnerContentTypeGson {
    var label: String? = null
    var value: String? = null
}
