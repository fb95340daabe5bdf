// Stand-in for the Salesforce Chat SDK's ChatSessionInfo (vendor SDK not available here).
package com.salesforce.android.chat.core.model;

public class ChatSessionInfo {
  private final String sessionId;
  private final String visitorId;

  public ChatSessionInfo(String sessionId, String visitorId) {
    this.sessionId = sessionId;
    this.visitorId = visitorId;
  }

  public String getSessionId() { return sessionId; }

  public String getVisitorId() { return visitorId; }
}
