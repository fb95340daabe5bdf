/*
 * Trades an email and token for a custom token from the REST client, then signs in to Firebase
 * with it and sets the user's display name. signIn fetches the token on an IO scope, then starts
 * Firebase sign-in from a Main scope. Both callbacks therefore run on the main thread, since
 * Firebase task listeners added without an executor run there. A missing token, or any client
 * error, reaches onFail as "Cannot get valid token". A rejected sign-in passes on the exception
 * message instead.
 */
package digital.wmt.mobile.android.scgamecocks.ui.ticketmaster

import android.content.Context
import android.util.Log
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.UserProfileChangeRequest
import digital.wmt.mobile.android.scgamecocks.data.rest.WMTRestClient
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class TmRepo(context: Context) {

    private val ioScope = CoroutineScope(Dispatchers.IO)
    private val uiScope = CoroutineScope(Dispatchers.Main)

    private val restClient = WMTRestClient()

    //region DATA SOURCES
    suspend fun getTmToken(email: String, token: String): String? {
        // Any exception from the client is printed and mapped to null, so callers can't tell an
        // error from a reply with no token.
        return try {
            restClient
                .getTMToken(email, token)?.token
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }
    //endregion

    //region AUTH
    fun signIn(email: String, tmToken: String, displayName: String, onSuccess: () -> Unit, onFail: (String) -> Unit) {
        ioScope.launch {
            // A null here skips the let block and falls to the elvis branch, which reports failure
            // on the main scope.
            getTmToken(email, tmToken)
                ?.let { customToken ->
                    uiScope.launch {
                        FirebaseAuth
                            .getInstance()
                            .signInWithCustomToken(customToken)
                            .addOnCompleteListener { authTask ->
                                if(authTask.isSuccessful) {
                                    Log.d("SplashViewModel", "signed in w/token successfully")

                                    // displayname of user.
                                    FirebaseAuth.getInstance().currentUser?.let {
                                        val profileChangeRequest =
                                            UserProfileChangeRequest.Builder()
                                            .setDisplayName(displayName)
                                            .build()
                                        // The returned Task is not awaited, so onSuccess can run
                                        // before the name is saved, and the log below may still
                                        // show the previous displayName.
                                        it.updateProfile(profileChangeRequest)

                                        Log.d("SplashViewModel", "${it.email} | ${it.displayName} | ${it.uid}")
                                    }

                                    // Runs even when currentUser is null, so success does not
                                    // guarantee the display name was requested.
                                    onSuccess.invoke()
                                } else {
                                    Log.d("SplashViewModel", "cannot sign in w/token: ${authTask.exception?.message}")

                                    // An exception without a message yields an empty string rather
                                    // than null.
                                    onFail.invoke(authTask.exception?.message ?: "")
                                }
                            }
                    }
                } ?: uiScope.launch {
                    onFail.invoke("Cannot get valid token")
                }

        }
    }
    //endregion

}
