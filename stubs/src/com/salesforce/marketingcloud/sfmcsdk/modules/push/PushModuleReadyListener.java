// Stand-in for the Salesforce Marketing Cloud SDK's push-module ready callback (vendor SDK not available here).
package com.salesforce.marketingcloud.sfmcsdk.modules.push;

public interface PushModuleReadyListener {
  void ready(PushModuleInterface module);
}
