// Stand-in for the Salesforce Marketing Cloud SDK's Identity (vendor SDK not available here): the profile
// id becomes the push registration's contact key and the attributes are merged into its attributes.
package com.salesforce.marketingcloud.sfmcsdk.components.identity;

import com.salesforce.marketingcloud.registration.RegistrationManager;

import java.util.Map;

public class Identity {
  private final RegistrationManager registration;

  public Identity(RegistrationManager registration) {
    this.registration = registration;
  }

  public void setProfileId(String profileId) {
    registration.setContactKey(profileId);
  }

  public void setProfileAttributes(Map<String, String> attributes) {
    registration.putAttributes(attributes);
  }
}
