/*
 * Stand-in for the ticketing vendor SDK (tickets login): token and member storage as the SDK's
 * TMLoginApi calls them. Tokens and member are those of the authentication stand-in.
 */
package com.dranotix.tickets.login

import android.content.Context
import com.dranotix.authenticationsdk.AuthSource
import com.dranotix.authenticationsdk.TMAuthentication

interface PresenceLoginListener

class TokenManager private constructor(private val context: Context) {
    private val prefs = context.getSharedPreferences("tm_token_manager_standin", Context.MODE_PRIVATE)

    fun getAccessToken(backendName: TMLoginApi.BackendName): String? = when (backendName) {
        TMLoginApi.BackendName.HOST -> TMAuthentication.accessToken(context, AuthSource.HOST)
        TMLoginApi.BackendName.ARCHTICS -> TMAuthentication.accessToken(context, AuthSource.ARCHTICS)
        else -> null
    }

    fun setHostHmacId(id: String) = prefs.edit().putString("host_hmac_id", id).apply()
    fun setHostDoNotSell(doNotSell: Boolean) = prefs.edit().putBoolean("host_do_not_sell", doNotSell).apply()
    fun setMfxHmacId(id: String) = prefs.edit().putString("mfx_hmac_id", id).apply()
    fun setMfxDoNotSell(doNotSell: Boolean) = prefs.edit().putBoolean("mfx_do_not_sell", doNotSell).apply()

    companion object {
        @JvmStatic
        fun getInstance(context: Context) = TokenManager(context.applicationContext)
    }
}

class UserInfoManager private constructor(private val context: Context) {
    class MemberInfo(val email: String?)

    fun getMemberInfoFromStorage(backendName: TMLoginApi.BackendName): MemberInfo? =
        if (backendName == TMLoginApi.BackendName.HOST) TMAuthentication.signedInMember(context)?.let { MemberInfo(it.email) } else null

    companion object {
        @JvmStatic
        fun getInstance(context: Context) = UserInfoManager(context.applicationContext)
    }
}
