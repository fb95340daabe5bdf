// Stand-in for Firebase Authentication's FirebaseUser (firebase-auth is not available here): a user
// signed in by the stand-in FirebaseAuth, kept in memory.
package com.google.firebase.auth;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class FirebaseUser {
  private final String uid;
  private final String email;
  private String displayName;

  FirebaseUser(String uid, String email) {
    this.uid = uid;
    this.email = email;
  }

  public String getUid() {
    return uid;
  }

  public String getEmail() {
    return email;
  }

  public synchronized String getDisplayName() {
    return displayName;
  }

  public synchronized Task<Void> updateProfile(UserProfileChangeRequest request) {
    if (request.displayNameSet) displayName = request.getDisplayName();
    return Tasks.forResult(null);
  }
}
