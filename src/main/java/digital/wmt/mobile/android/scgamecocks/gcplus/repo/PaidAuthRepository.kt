/*
 * Handles paid-tier sign-in, token checks and refresh, logout and profile or account lookups
 * against WMTPaidRestClient, sharing one user token stored in SharedPreferences under
 * "prefUserToken". login writes that token, and the other operations read it, so they only reach
 * the network once a token has been stored. The callback-style methods do their network work in an
 * IO-dispatcher coroutine and post results through a Main-dispatcher coroutine. getUserAccount is
 * a suspend function instead, chaining profile, account and media requests into one
 * ResponseWrapper.
 */
package digital.wmt.mobile.android.scgamecocks.gcplus.repo

import android.content.Context
import android.content.SharedPreferences
import android.util.Log
import digital.wmt.mobile.android.scgamecocks.gcplus.rest.ProfileGson
import digital.wmt.mobile.android.scgamecocks.gcplus.rest.ResponseWrapper
import digital.wmt.mobile.android.scgamecocks.gcplus.rest.WMTPaidRestClient
import digital.wmt.mobile.android.scgamecocks.utils.Prefs
import digital.wmt.mobile.android.scgamecocks.utils.RemoteConfigUtil
import digital.wmt.mobile.android.scgamecocks.utils.Utils
import io.sentry.android.core.SentryLogcatAdapter
import javax.crypto.Mac
import javax.crypto.spec.SecretKeySpec
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.apache.commons.codec.binary.Hex
import org.json.JSONObject

/**
 * Wraps the REST calls for paid user authentication and keeps the user token in prefs.
 */
class PaidAuthRepository(context: Context) {

    /**
     * Network calls run in this scope; results are posted to the caller through uiScope so
     * callbacks land on the main thread.
     */
    private val ioScope = CoroutineScope(Dispatchers.IO)
    private val uiScope = CoroutineScope(Dispatchers.Main)

    // REST client for REST API calls
    private val restClient = WMTPaidRestClient(context)

    /**
     * Nullable, so every token read and write goes through safe calls; with no prefs the token
     * reads as null and stored-token checks take their fail path.
     */
    private val prefs: SharedPreferences? = Prefs.getPrefs(context)

    /**
     * Full user-agent string, built once and passed to every REST call.
     */
    private val userAgent: String = Utils.getFullUA(context)

    /**
     * Signs the login credentials so the server can check them: the email and password go into a
     * JSON object, which is HMAC-SHA256'd with the remotely configured key and hex-encoded.
     */
    private fun getLoginHash(email: String, pwd: String): String {
        val secret = RemoteConfigUtil.getPlusSecretKey()

        val sha256_HMAC = Mac.getInstance("HmacSHA256")
        sha256_HMAC.init(SecretKeySpec(secret.toByteArray(Charsets.UTF_8), "HmacSHA256"))
        val payload = JSONObject()
        payload.put("email", email)
        payload.put("password", pwd)
        // SHA-256 yields 32 bytes, so the hex string is 64 characters long.
        val hmacStr = Hex.encodeHex(sha256_HMAC.doFinal(payload.toString().toByteArray(Charsets.UTF_8)))
        return String(hmacStr)
    }
    

    /** Attempt to sign in with email & password.
     * Handle 'onSuccess' or  'onFail' on UI thread.
     */
    fun login(email: String, pwd: String, onSuccess: () -> Unit, onFail: (String?) -> Unit) {
        // The whole request, including signing, runs off the main thread; any exception is caught
        // below and reported as onFail(null).
        ioScope.launch {
            try {
                val sig: String = getLoginHash(email, pwd)
                val res = restClient.login(email, pwd, sig, userAgent)

                val authData = res.data
                if (authData != null) {
                    // A successful body without a token is still treated as a failure.
                    val token = authData.data?.token
                    if (token != null) {
                        // Persist the auth token in preference store (skip checking the return result).
                        prefs?.edit()?.putString("prefUserToken", token)?.commit()
                        // Also include user id along with login info
                        Utils.setPaidUserId(email, prefs)
                        // Done persisting user data in preference store. Notify the caller.
                        uiScope.launch { onSuccess() }
                        // Leaves only this coroutine; the UI coroutine launched above still runs
                        // onSuccess.
                        return@launch
                    } else {
                        uiScope.launch { onFail("Unknown error") }
                        return@launch
                    }
                } else {
                    var errorStr = "Unknown error"
                    // The API error code wins over the HTTP status, and -1 is used if both are
                    // missing. For example, with no error body and HTTP 401, errCode is 401 and
                    // the login-failed HTML message is sent. Any code other than 101 or 401 gives
                    // "Unknown error".
                    val errCode = res.errorResponse?.code ?: res.httpResponseCode ?: -1
                    when (errCode) {
                        101 -> errorStr = "Device limit reached"
                        401 -> errorStr = "<b>Login Failed.</b><br/>Oops, it looks like the username or password you entered is incorrect. Please check the information and re-enter."
                    }
                    uiScope.launch { onFail(errorStr) }
                }
            } catch (e: Exception) {
                e.printStackTrace()
                // A null message tells the caller there was an exception rather than a server
                // response.
                uiScope.launch { onFail(null) }
            }
        }
    }

    /** Check the prefs for an existing user token, refreshing it if it is no longer valid.
     */
    fun checkUserSignedIn(onSuccess: () -> Unit, onFail: () -> Unit) {
        // With no stored token, onFail runs at once on the calling thread without any network
        // call.
        val token = prefs?.getString("prefUserToken", null)
        if (token != null) {
            // A valid token calls onSuccess synchronously. An invalid one is refreshed, and its
            // callbacks arrive later on the main thread, where the new token is committed.
            if (!Utils.isJWTokenValid(token)) {
                refreshToken(token,
                    onSuccess = {
                        // Persist refreshed token
                        prefs?.edit()?.putString("prefUserToken", it)?.commit()
                        // Call onSuccess callback
                        onSuccess()
                    },
                    onFail = {
                        SentryLogcatAdapter.e(TAG, "Cannot refresh token: $it")
                        // Call onFail callback
                        onFail()
                    }
                )
            } else {
                // Call onSuccess callback
                onSuccess()
            }
        } else {
            // Call onFail callback
            onFail()
        }
    }

    /** Refresh Plus auth token.
     * Handle 'onSuccess' or  'onFail' on UI thread.
     */
    fun refreshToken(token: String, onSuccess: (token: String) -> Unit, onFail: (String?) -> Unit) {
        ioScope.launch {
            var token_val: String? = null
            var errorStr: String? = null

            try {
                val res = restClient.refreshToken(token, userAgent)
                // A null response or data leaves token_val null, so onFail runs, with a null
                // message when no exception happened.
                token_val = res?.data?.token
            } catch (e: Exception) {
                e.printStackTrace()
                if (errorStr == null) {
                    errorStr = e.message
                }
            }

            // Exactly one of the two callbacks is invoked, decided by whether a token came back.
            uiScope.launch {
                if (token_val != null) {
                    onSuccess(token_val)
                } else {
                    onFail(errorStr)
                }
            }
        }
    }

    /**
     * Logout from Paid API. On success the user id is removed from prefs.
     */
    fun logout(onSuccess: () -> Unit, onFail: (String?) -> Unit) {
        // Without a stored token, onFail(null) runs synchronously and no request is made.
        val token = prefs?.getString("prefUserToken", null)
        if (token == null) {
            onFail(null)
            return;
        }

        ioScope.launch {
            try {
                val res = restClient.logout(token, userAgent)
                // The response body is only logged; its content does not affect success.
                res?.let { Log.d(TAG, "Logout response: ${String(it.bytes(), Charsets.UTF_8)}") }

                // Only the user id is removed here; the stored token is left untouched.
                Utils.removePaidUserId(prefs)

                uiScope.launch { onSuccess() }
            } catch (e: Exception) {
                e.printStackTrace()
                uiScope.launch { onFail(e.message) }
            }
        }
    }

    /**
     * Call back w/ user profile data.
     */
    fun getUserProfile(onSuccess: (ProfileGson?) -> Unit, onFail: (String?) -> Unit) {
        val token = prefs?.getString("prefUserToken", null)
        if (token == null) {
            onFail(null)
            return;
        }

        ioScope.launch {
            try {
                val res = restClient.getUserProfile(token, userAgent)
                // onSuccess can receive null when the response has no data, so callers must handle
                // a null profile.
                val profileGson = res.data?.data
                uiScope.launch {
                    onSuccess(profileGson)
                }
            } catch (e: Exception) {
                e.printStackTrace()
                uiScope.launch { onFail(e.message) }
            }
        }

    }


    /**
     * Fetch the user profile, account and avatar media and map them to a user account.
     */
    suspend fun getUserAccount(): ResponseWrapper<UserAccount> {

        // Returned as-is, with no data, HTTP code or error, when no token is stored.
        val res = ResponseWrapper<UserAccount>()
        val token = prefs?.getString("prefUserToken", null)
        if (token == null) {
            return res
        }

        // Runs on the caller's dispatcher, because this function only suspends and launches
        // nothing itself.
        val profileRes = restClient.getUserProfile(token, userAgent)
        res.httpResponseCode = profileRes.httpResponseCode
        res.errorResponse = profileRes.errorResponse

        // The wrapper already carries the profile request's HTTP code and error, so the caller can
        // tell why this returned without data.
        val profileId = profileRes.data?.data?.profile_id
        if (profileId == null) {
            return res
        }

        val accountRes = restClient.getUserAccount(token, profileId, userAgent)
        // Account and media failures do not fail the whole result; missing fields just become
        // nulls in UserAccount.
        val accountGson = accountRes?.data

        var imgUrl: String? = null
        val mediaId = accountGson?.media_id
        if (mediaId != null) {
            val mediaRes = restClient.getMedia(mediaId, userAgent)
            imgUrl = mediaRes?.data?.url
        }
        // The sixth argument is always null here, and imgUrl is set only when the account had a
        // media_id and the media lookup returned a URL.
        res.data =
            UserAccount(
                accountGson?.username,
                accountGson?.email,
                accountGson?.first_name,
                accountGson?.last_name,
                accountGson?.phone,
                null,
                imgUrl
            )
        return res
    }

    companion object {
        /**
         * Log tag used by checkUserSignedIn and logout.
         */
        const val TAG = "AuthRepository"
    }

}
