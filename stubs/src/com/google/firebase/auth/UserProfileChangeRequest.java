// Stand-in for Firebase Authentication's UserProfileChangeRequest (firebase-auth is not available
// here): the profile fields to change on a FirebaseUser.
package com.google.firebase.auth;

public class UserProfileChangeRequest {
  private final String displayName;
  final boolean displayNameSet;

  private UserProfileChangeRequest(String displayName, boolean displayNameSet) {
    this.displayName = displayName;
    this.displayNameSet = displayNameSet;
  }

  public String getDisplayName() {
    return displayName;
  }

  public static class Builder {
    private String displayName;
    private boolean displayNameSet;

    public Builder setDisplayName(String displayName) {
      this.displayName = displayName;
      this.displayNameSet = true;
      return this;
    }

    public UserProfileChangeRequest build() {
      return new UserProfileChangeRequest(displayName, displayNameSet);
    }
  }
}
