package digital.wmt.mobile.android.scgamecocks.gcplus.rest

/**
 * The `data` envelope around an API payload.
 */
open class DataWrapper<T> {
    var data: T? = null
}
