// Stand-in for the Salesforce Marketing Cloud SDK's push module (MobilePush; vendor SDK not available here).
package com.salesforce.marketingcloud.sfmcsdk.modules.push;

import com.salesforce.marketingcloud.messages.push.PushMessageManager;
import com.salesforce.marketingcloud.notifications.NotificationManager;
import com.salesforce.marketingcloud.registration.RegistrationManager;

public interface PushModuleInterface {
  NotificationManager getNotificationManager();

  PushMessageManager getPushMessageManager();

  RegistrationManager getRegistrationManager();
}
