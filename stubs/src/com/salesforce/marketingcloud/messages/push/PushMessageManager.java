// Stand-in for the Salesforce Marketing Cloud SDK's PushMessageManager (vendor SDK not available here):
// keeps the push token; a Marketing Cloud push (data "_sid" = "SFMC") is handled by asking the
// NotificationManager's listener whether it would be shown; nothing is shown or sent.
package com.salesforce.marketingcloud.messages.push;

import com.google.firebase.messaging.RemoteMessage;
import com.salesforce.marketingcloud.notifications.NotificationManager;
import com.salesforce.marketingcloud.notifications.NotificationMessage;

public class PushMessageManager {
  private final NotificationManager notificationManager;
  private String pushToken;

  public PushMessageManager(NotificationManager notificationManager) {
    this.notificationManager = notificationManager;
  }

  public static boolean isMarketingCloudPush(RemoteMessage message) {
    return message != null && "SFMC".equals(message.getData().get("_sid"));
  }

  public synchronized void setPushToken(String token) {
    pushToken = token;
  }

  public synchronized String getPushToken() {
    return pushToken;
  }

  /** Returns true when the message is a Marketing Cloud push that the listener lets through. */
  public boolean handleMessage(RemoteMessage message) {
    return isMarketingCloudPush(message) && notificationManager.shouldShow(new NotificationMessage(message.getData()));
  }
}
