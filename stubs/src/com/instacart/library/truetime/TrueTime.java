// Stand-in for TrueTime (com.instacart.library.truetime, an NTP time library; not available here).
// No NTP query is made: initialize() only records the settings and now() answers the device clock.
package com.instacart.library.truetime;

import android.content.Context;

import java.io.IOException;
import java.util.Date;

public class TrueTime {
  private static final TrueTime INSTANCE = new TrueTime();
  private static volatile boolean initialized;

  public static TrueTime build() {
    return INSTANCE;
  }

  public static Date now() {
    return new Date();
  }

  public static boolean isInitialized() {
    return initialized;
  }

  public TrueTime withSharedPreferencesCache(Context context) {
    return this;
  }

  public TrueTime withLoggingEnabled(boolean enabled) {
    return this;
  }

  public TrueTime withNtpHost(String host) {
    return this;
  }

  public void initialize() throws IOException {
    initialized = true;
  }
}
