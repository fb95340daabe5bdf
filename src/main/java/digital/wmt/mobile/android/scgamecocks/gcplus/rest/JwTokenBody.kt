package digital.wmt.mobile.android.scgamecocks.gcplus.rest

/**
 * Intended to describe the JSON content within a JWT
 */
data class JwTokenBody(
    /**
     * Issue At Time - The time at which the JWT was issued.
     */
    var iat: Long? = null,
    /**
     * Expiration time - Time after which the JWT expires.
     */
    var exp: Long? = null,
    /**
     * Not Before - The time from which the JWT is to be considered valid.
     */
    var nbf: Long? = null,
)
