// Stand-in for Firebase Authentication's FirebaseAuth (com.google.firebase:firebase-auth is not available
// here). A local sign-in service: nobody is signed in at start; signInWithCustomToken signs in a user
// whose uid (and email, if present) come from the token's JWT payload, or whose uid is the token itself.
package com.google.firebase.auth;

import android.util.Base64;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import org.json.JSONObject;

public class FirebaseAuth {
  private static FirebaseAuth instance;

  private FirebaseUser currentUser;

  public static synchronized FirebaseAuth getInstance() {
    if (instance == null) instance = new FirebaseAuth();
    return instance;
  }

  public synchronized FirebaseUser getCurrentUser() {
    return currentUser;
  }

  public synchronized Task<AuthResult> signInWithCustomToken(String token) {
    String uid = token;
    String email = null;
    String[] parts = token.split("\\.");
    if (parts.length == 3) {
      try {
        JSONObject payload = new JSONObject(new String(Base64.decode(parts[1], Base64.URL_SAFE), "UTF-8"));
        JSONObject claims = payload.optJSONObject("claims");
        uid = payload.optString("uid", payload.optString("sub", token));
        email = payload.optString("email", claims != null ? claims.optString("email", null) : null);
      } catch (Exception e) {
        return Tasks.forException(new IllegalArgumentException("The custom token format is incorrect.", e));
      }
    }
    final FirebaseUser user = new FirebaseUser(uid, email);
    currentUser = user;
    return Tasks.forResult(() -> user);
  }

  public synchronized void signOut() {
    currentUser = null;
  }
}
