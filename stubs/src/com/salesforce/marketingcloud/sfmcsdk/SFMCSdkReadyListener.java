// Stand-in for the Salesforce Marketing Cloud SDK's ready callback (vendor SDK not available here).
package com.salesforce.marketingcloud.sfmcsdk;

public interface SFMCSdkReadyListener {
  void ready(SFMCSdk sdk);
}
