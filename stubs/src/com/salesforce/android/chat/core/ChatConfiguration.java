// Stand-in for the Salesforce Chat SDK's ChatConfiguration (com.salesforce.android.chat; the vendor SDK is
// not available here): the org, button, deployment and Live Agent pod a chat would connect to.
package com.salesforce.android.chat.core;

public class ChatConfiguration {
  private final String organizationId;
  private final String buttonId;
  private final String deploymentId;
  private final String liveAgentPod;

  private ChatConfiguration(Builder builder) {
    organizationId = builder.organizationId;
    buttonId = builder.buttonId;
    deploymentId = builder.deploymentId;
    liveAgentPod = builder.liveAgentPod;
  }

  public static class Builder {
    private final String organizationId;
    private final String buttonId;
    private final String deploymentId;
    private final String liveAgentPod;

    public Builder(String organizationId, String buttonId, String deploymentId, String liveAgentPod) {
      this.organizationId = organizationId;
      this.buttonId = buttonId;
      this.deploymentId = deploymentId;
      this.liveAgentPod = liveAgentPod;
    }

    public ChatConfiguration build() {
      return new ChatConfiguration(this);
    }
  }
}
