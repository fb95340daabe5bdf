// Stand-in for the Salesforce Marketing Cloud SDK's NotificationMessage (vendor SDK not available here):
// a received Marketing Cloud push, as its data payload.
package com.salesforce.marketingcloud.notifications;

import java.util.Map;

public class NotificationMessage {
  private final Map<String, String> payload;

  public NotificationMessage(Map<String, String> payload) {
    this.payload = payload;
  }

  public Map<String, String> getPayload() {
    return payload;
  }
}
