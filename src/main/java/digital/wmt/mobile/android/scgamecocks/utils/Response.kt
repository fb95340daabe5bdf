/*
 * Pairs a request Status with its payload. The companion factories set the status, so callers pass
 * only data, which may be null when T is nullable.
 */
package digital.wmt.mobile.android.scgamecocks.utils

class Response<T>(status: Status, data: T) {

    /**
     * Both fields are mutable, so a holder can change the status or data after construction.
     */
    var mStatus: Status
    var mData: T

    companion object {
        fun <T> success(data: T): Response<T> {
            return Response(Status.SUCCESS, data)
        }

        fun <T> error(data: T): Response<T> {
            return Response(Status.ERROR, data)
        }

        fun <T> loading(data: T): Response<T> {
            return Response(Status.LOADING, data)
        }
    }

    init {
        mStatus = status
        mData = data
    }

}
