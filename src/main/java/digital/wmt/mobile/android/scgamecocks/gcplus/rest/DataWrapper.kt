package digital.wmt.mobile.android.scgamecocks.gcplus.rest

/**
 * Generic `{"data": ...}` envelope; open so typed envelopes such as MediaGson can extend it.
 */
open class DataWrapper<T> {
    var data: T? = null
}
