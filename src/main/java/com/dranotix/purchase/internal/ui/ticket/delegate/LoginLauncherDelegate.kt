/*
 * Starts login for a FragmentActivity, choosing by the external token in the authentication
 * params. With no token it launches the login intent directly; with one it runs
 * TMAuthentication.login in the activity's lifecycle coroutine scope, forwarding the success and
 * failure callbacks. Both paths first need a non-null login intent from TMAuthentication.
 */
package com.dranotix.purchase.internal.ui.ticket.delegate

import android.content.Intent
import androidx.activity.result.ActivityResultLauncher
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import com.dranotix.authenticationsdk.TMAuthentication
import com.dranotix.authenticationsdk.internal.external.ExternalTokenProvider
import com.dranotix.foundation.entity.TMAuthenticationParams
import com.dranotix.purchase.internal.exception.LoginLauncherError
import com.dranotix.purchase.internal.exception.LoginLauncherException
import kotlinx.coroutines.launch

internal class LoginLauncherDelegate {

    @Suppress("LongParameterList", "TooGenericExceptionCaught")
    internal fun launchLoginScreen(
        tmAuthenticationParams: TMAuthenticationParams,
        tmAuthentication: TMAuthentication,
        loginLauncher: ActivityResultLauncher<Intent>,
        externalTokenProvider: ExternalTokenProvider?,
        activity: FragmentActivity,
        success: ((String) -> Unit),
        failure: ((Int, String) -> Unit)
    ) {
        val loginIntentNormal =
            tmAuthentication.getLoginIntent(
                activity
            )
        // The two predicates differ only in the token test, so once the intent is non-null exactly
        // one matches; the else branch is reached only when getLoginIntent returns null.
        when {
            shouldLaunchNormalLogin(
                loginIntentNormal,
                tmAuthenticationParams.externalToken
            ) -> {
                // Only the intent is launched here; success and failure are not called on this
                // path, so the result arrives through whatever callback loginLauncher was
                // registered with.
                loginLauncher.launch(loginIntentNormal)
            }
            shouldLaunchExternalLogin(
                loginIntentNormal,
                tmAuthenticationParams.externalToken
            ) -> {
                // The coroutine is cancelled when the activity's lifecycle is destroyed, and
                // exceptions thrown inside it are not rethrown to the caller of launchLoginScreen.
                activity.lifecycleScope.launch {
                    val externalToken =
                        tmAuthenticationParams.externalToken
                            ?: throw LoginLauncherException(
                                LoginLauncherError.EXTERNAL_TOKEN_EMPTY
                            )
                    val externalTokenProviderNotNull =
                        externalTokenProvider ?: throw LoginLauncherException(
                            LoginLauncherError.EXTERNAL_TOKEN_PROVIDER_NULL
                        )
                    tmAuthentication.login(
                        context = activity,
                        transferToken = null,
                        externalToken = externalToken,
                        externalTokenTransferredSuccess = success,
                        externalTokenTransferFailure = failure,
                        externalTokenProvider = externalTokenProviderNotNull,
                        activity = activity,
                        launcher = loginLauncher
                    )
                }
            }
            else -> {
                throw LoginLauncherException(LoginLauncherError.INTENT_EMPTY)
            }
        }
    }

    /**
     * isNullOrEmpty treats an empty string like a missing token, so an empty externalToken takes
     * the normal login path.
     */
    private fun shouldLaunchNormalLogin(intent: Intent?, externalToken: String?): Boolean =
        intent != null && externalToken.isNullOrEmpty()

    private fun shouldLaunchExternalLogin(intent: Intent?, externalToken: String?): Boolean =
        intent != null && !externalToken.isNullOrEmpty()
}
