/*
 * Pairs an optional payload of type T with an optional HTTP status code and error body.
 */
package digital.wmt.mobile.android.scgamecocks.gcplus.rest

class ResponseWrapper<T>(
    var data: T? = null
) {

    var httpResponseCode: Int? = null
    var errorResponse: WMTErrorGson? = null

}
