// Stand-in for the Salesforce Marketing Cloud SDK entry point (com.salesforce.marketingcloud.sfmcsdk.SFMCSdk;
// the vendor SDK is not available here). One in-memory instance, ready at once: it keeps the identity and
// the push module's registration, token and notification settings so they can be read back; nothing is sent.
package com.salesforce.marketingcloud.sfmcsdk;

import com.salesforce.marketingcloud.messages.push.PushMessageManager;
import com.salesforce.marketingcloud.notifications.NotificationManager;
import com.salesforce.marketingcloud.registration.RegistrationManager;
import com.salesforce.marketingcloud.sfmcsdk.components.identity.Identity;
import com.salesforce.marketingcloud.sfmcsdk.modules.push.PushModuleInterface;
import com.salesforce.marketingcloud.sfmcsdk.modules.push.PushModuleReadyListener;

public class SFMCSdk {
  private static final SFMCSdk INSTANCE = new SFMCSdk();

  private final NotificationManager notificationManager = new NotificationManager();
  private final RegistrationManager registrationManager = new RegistrationManager();
  private final PushMessageManager pushMessageManager = new PushMessageManager(notificationManager);
  private final Identity identity = new Identity(registrationManager);
  private final PushModuleInterface pushModule = new PushModuleInterface() {
    @Override public NotificationManager getNotificationManager() { return notificationManager; }
    @Override public PushMessageManager getPushMessageManager() { return pushMessageManager; }
    @Override public RegistrationManager getRegistrationManager() { return registrationManager; }
  };

  public static void requestSdk(SFMCSdkReadyListener listener) {
    listener.ready(INSTANCE);
  }

  public Identity getIdentity() {
    return identity;
  }

  public void mp(PushModuleReadyListener listener) {
    listener.ready(pushModule);
  }
}
