package digital.wmt.mobile.android.scgamecocks.utils

import android.util.Log

import java.security.MessageDigest

import javax.crypto.Mac
import javax.crypto.spec.SecretKeySpec

import org.apache.commons.codec.binary.Hex

/**
 * Hashing and signing helpers.
 */
object CryptoUtils {

    /**
     * Returns a hex-encoded SHA-1 digest of the input string.
     */
    fun getSha1(input: String): String {
        // Kotlin's toByteArray encodes as UTF-8. The SHA-1 result is 20 bytes, which gives 40 hex
        // characters.
        return Hex.encodeHex(MessageDigest.getInstance("SHA-1").digest(input.toByteArray())).concatToString()
    }

    /**
     * Returns a hex-encoded HmacSHA256 signature for the given input string
     */
    fun getSign(input: String): String {
        // The key is read from remote config on every call. Changing it there changes every
        // signature.
        val key = RemoteConfigUtil.getTmSecret()
        val algorithm = "HmacSHA256"
        val sha256Hmac = Mac.getInstance(algorithm)
        sha256Hmac.init(SecretKeySpec(key.toByteArray(), algorithm))
        // HmacSHA256 gives 32 bytes, so the result is 64 hex characters.
        val result = Hex.encodeHex(sha256Hmac.doFinal(input.toByteArray())).concatToString()
        Log.d("CryptoUtils", "input: $input --> output: $result")

        return result
    }
}
