// Stand-in for the Salesforce Marketing Cloud SDK's NotificationManager (vendor SDK not available here):
// keeps the listener that decides whether a Marketing Cloud push is shown.
package com.salesforce.marketingcloud.notifications;

public class NotificationManager {
  private ShouldShowNotificationListener shouldShowListener;

  public synchronized void setShouldShowNotificationListener(ShouldShowNotificationListener listener) {
    shouldShowListener = listener;
  }

  public synchronized boolean shouldShow(NotificationMessage message) {
    return shouldShowListener == null || shouldShowListener.shouldShowNotification(message);
  }

  public interface ShouldShowNotificationListener {
    boolean shouldShowNotification(NotificationMessage message);
  }
}
