/*
 * Signs a user in to Firebase in two steps: AuthRepository turns the email and tmToken into a
 * custom token on the IO dispatcher, then Firebase signs in with that token on the main
 * dispatcher. After a successful sign-in, the display name is written to the signed-in user's
 * profile. The outcome goes back to the caller only through the onSuccess and onFail callbacks,
 * and both are invoked from main-dispatcher code.
 */
package digital.wmt.mobile.android.scgamecocks.ui.ticketmaster

import android.app.Application
import android.util.Log
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import com.google.android.gms.tasks.Task
import com.google.firebase.auth.AuthResult
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.FirebaseUser
import com.google.firebase.auth.UserProfileChangeRequest
import digital.wmt.mobile.android.scgamecocks.data.repo.AuthRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class PresenceViewModel (application: Application) : AndroidViewModel(application) {
    private val repoAuth: AuthRepository

    init {
        repoAuth = AuthRepository(application.applicationContext)
    }

    /**
     * Returns at once; exactly one of onSuccess or onFail is called later, unless the coroutine is
     * cancelled first.
     */
    fun signIn (email: String, tmToken: String, displayName: String, onSuccess: () -> Unit, onFail: (message: String?) -> Unit) {
        viewModelScope.launch(Dispatchers.IO) {
            // A null result means no Firebase sign-in is attempted.
            val token: String? = repoAuth.getTmToken(email, tmToken)

            if (token != null) {
                viewModelScope.launch (Dispatchers.Main) {
                    val auth: FirebaseAuth = FirebaseAuth.getInstance()
                    val signingInTask: Task<AuthResult?> = auth.signInWithCustomToken(token)

                    signingInTask.addOnCompleteListener { task: Task<AuthResult?> ->
                        if(task.isSuccessful) {
                            Log.d("SplashViewModel", "signed in w/token successfully")
                            // push the displayName to the currentUser record
                            val user: FirebaseUser? = FirebaseAuth.getInstance().currentUser
                            if ( user != null) {
                                val profileUpdates = UserProfileChangeRequest.Builder()
                                    .setDisplayName(displayName)
                                    .build()
                                // This update is not awaited, so onSuccess can run before the new
                                // display name is stored.
                                user.updateProfile(profileUpdates)
                                Log.d("SplashViewModel", "${user.email} | ${user.displayName} | ${user.uid}")
                            }
                            onSuccess()
                        }
                        else {
                            Log.d("SplashViewModel", "cannot sign in w/token: ${task.exception?.message}")
                            // The message may be null when the task carries no exception.
                            onFail(task.exception?.message)
                        }
                    }
                }
            }
            else {
                viewModelScope.launch (Dispatchers.Main) {
                    // A fixed message is used because this path has no exception to report.
                    onFail("Cannot get valid token")
                }
            }
        }
    }
}
