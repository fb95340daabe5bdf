// Stand-in for Firebase Authentication's AuthResult (firebase-auth is not available here): the result
// of a sign-in, holding the signed-in user.
package com.google.firebase.auth;

public interface AuthResult {
  FirebaseUser getUser();
}
