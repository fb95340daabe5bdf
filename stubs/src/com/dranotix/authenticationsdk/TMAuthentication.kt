/*
 * Stand-in for the ticketing vendor SDK (authentication): the vendor's sign-in service and login
 * screen, which cannot be had. Only the members this project calls. The signed-in member and tokens
 * live in a private preferences file, so the app starts signed out; signIn() is the stand-in's own
 * call through which a test (or the stand-in login screen's caller) signs a member in.
 */
package com.dranotix.authenticationsdk

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import androidx.activity.result.ActivityResultLauncher
import androidx.compose.material.Colors
import androidx.fragment.app.FragmentActivity
import com.dranotix.authenticationsdk.internal.external.ExternalTokenProvider

enum class AuthSource { HOST, ARCHTICS }

enum class TMXDeploymentRegion { US }

enum class TMXDeploymentEnvironment { Production }

data class TMMemberInfo(val hostMember: HostMember?) {
    data class HostMember(val memberId: String?, val firstName: String?, val lastName: String?, val email: String?)
}

class TMAuthentication private constructor(
    private val context: Context,
    /** What the vendor's configuration service answers for the key; null when it gives none. */
    val configuration: Configuration?
) {
    data class Configuration(val apiKey: String, val clientName: String?, val region: TMXDeploymentRegion?, val environment: TMXDeploymentEnvironment?)

    class ColorTheme(val lightColors: Colors, val darkColors: Colors)

    class Builder {
        private var apiKey: String? = null
        private var clientName: String? = null
        private var region: TMXDeploymentRegion? = null
        private var environment: TMXDeploymentEnvironment? = null

        fun apiKey(apiKey: String) = apply { this.apiKey = apiKey }
        fun clientName(clientName: String) = apply { this.clientName = clientName }
        fun modernAccountsAutoQuickLogin(enabled: Boolean) = this
        fun colors(colors: ColorTheme) = this
        fun region(region: TMXDeploymentRegion) = apply { this.region = region }
        fun environment(environment: TMXDeploymentEnvironment) = apply { this.environment = environment }

        /** No configuration without a key, or while the stand-in service is set unavailable. */
        suspend fun build(context: Context): TMAuthentication {
            val key = apiKey
            val available = prefs(context).getBoolean(KEY_AVAILABLE, true)
            return TMAuthentication(context.applicationContext,
                if (key.isNullOrBlank() || !available) null else Configuration(key, clientName, region, environment))
        }
    }

    suspend fun getToken(source: AuthSource): String? = prefs(context).getString(KEY_TOKEN + source.name, null)

    suspend fun fetchUserDetails(): Result<TMMemberInfo> {
        val p = prefs(context)
        if (p.getString(KEY_TOKEN + AuthSource.HOST.name, null) == null) return Result.failure(IllegalStateException("Not signed in"))
        return Result.success(TMMemberInfo(TMMemberInfo.HostMember(p.getString("memberId", null),
            p.getString("firstName", null), p.getString("lastName", null), p.getString("email", null))))
    }

    fun logout(context: Context) = signOut(context)

    fun getLoginIntent(activity: FragmentActivity): Intent =
        Intent(activity, TMLoginActivity::class.java).putExtra(TMLoginActivity.CLIENT_NAME, configuration?.clientName)

    /** External-token sign-in has no vendor exchange here: the login screen is shown instead. */
    suspend fun login(
        context: Context, transferToken: String?, externalToken: String,
        externalTokenTransferredSuccess: (String) -> Unit, externalTokenTransferFailure: (Int, String) -> Unit,
        externalTokenProvider: ExternalTokenProvider, activity: FragmentActivity, launcher: ActivityResultLauncher<Intent>
    ) = launcher.launch(getLoginIntent(activity))

    companion object {
        private const val KEY_TOKEN = "token_"
        private const val KEY_AVAILABLE = "service_available"

        private fun prefs(context: Context) = context.getSharedPreferences("tm_authentication_standin", Context.MODE_PRIVATE)

        /** Stand-in call: signs a member in, as a completed vendor login would. */
        @JvmStatic
        fun signIn(context: Context, member: TMMemberInfo.HostMember, hostToken: String, archticsToken: String? = null) {
            prefs(context).edit()
                .putString(KEY_TOKEN + AuthSource.HOST.name, hostToken)
                .putString(KEY_TOKEN + AuthSource.ARCHTICS.name, archticsToken)
                .putString("memberId", member.memberId).putString("firstName", member.firstName)
                .putString("lastName", member.lastName).putString("email", member.email)
                .apply()
        }

        /** Stand-in call: whether the vendor's configuration service answers (builds made later). */
        @JvmStatic
        fun setServiceAvailable(context: Context, available: Boolean) {
            prefs(context).edit().putBoolean(KEY_AVAILABLE, available).apply()
        }

        @JvmStatic
        fun signOut(context: Context) {
            val p = prefs(context)
            val available = p.getBoolean(KEY_AVAILABLE, true)
            p.edit().clear().putBoolean(KEY_AVAILABLE, available).apply()
        }

        @JvmStatic
        fun signedInMember(context: Context): TMMemberInfo.HostMember? {
            val p = prefs(context)
            if (p.getString(KEY_TOKEN + AuthSource.HOST.name, null) == null) return null
            return TMMemberInfo.HostMember(p.getString("memberId", null), p.getString("firstName", null),
                p.getString("lastName", null), p.getString("email", null))
        }

        @JvmStatic
        fun accessToken(context: Context, source: AuthSource): String? = prefs(context).getString(KEY_TOKEN + source.name, null)
    }
}

/**
 * The vendor's login screen, plainly: "Sign in" ends with RESULT_OK once a member is signed in
 * (through TMAuthentication.signIn), "Cancel" with RESULT_CANCELED.
 */
class TMLoginActivity : Activity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val status = TextView(this)
        fun showStatus() {
            val member = TMAuthentication.signedInMember(this)
            status.text = if (member == null) "Not signed in" else "Signed in as ${member.email}"
        }
        showStatus()
        setContentView(LinearLayout(this).apply {
            orientation = LinearLayout.VERTICAL
            addView(TextView(context).apply { text = "Sign in to ${intent.getStringExtra(CLIENT_NAME) ?: "your account"}" })
            addView(status)
            addView(Button(context).apply {
                text = "Sign in"
                setOnClickListener {
                    showStatus()
                    if (TMAuthentication.signedInMember(this@TMLoginActivity) != null) { setResult(RESULT_OK); finish() }
                }
            })
            addView(Button(context).apply {
                text = "Cancel"
                setOnClickListener { setResult(RESULT_CANCELED); finish() }
            })
        })
    }

    companion object {
        const val CLIENT_NAME = "client_name"
    }
}
