/*
 * Holds one optional string key and an optional value of type T.
 */
package digital.wmt.mobile.android.scgamecocks.gcplus.rest

open class KeyValue<T> {
    var key: String? = null
    var value: T? = null
}
