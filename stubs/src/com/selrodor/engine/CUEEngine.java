// Stand-in for the CUE tone engine (com.selrodor.engine.CUEEngine, a microphone watermark detector; the
// vendor engine and its native detector are not available here). Its API-key check stays in force: the
// key is validated by the vendor's native library, which is missing, so no key is accepted, the engine
// is never ready and it never listens. The receiver callback is kept, so a heard tone can be handed to
// getReceiverCallback().run(json) as the engine would.
package com.selrodor.engine;

import android.content.Context;

import io.sentry.android.core.SentryLogcatAdapter;

public class CUEEngine {
  private static final String TAG = "CUEEngine";
  private static final CUEEngine INSTANCE = new CUEEngine();

  private CUEReceiverCallbackInterface receiverCallback;
  private boolean allowReporting = true;

  public static CUEEngine getInstance() {
    return INSTANCE;
  }

  public synchronized void setupWithAPIKey(Context context, String apiKey) {
    SentryLogcatAdapter.e(TAG, "API key rejected: the tone detector is not available");
  }

  public synchronized boolean isReady() {
    return false;
  }

  public synchronized void setAllowReporting(boolean allowReporting) {
    this.allowReporting = allowReporting;
  }

  public synchronized void setReceiverCallback(CUEReceiverCallbackInterface callback) {
    receiverCallback = callback;
  }

  public synchronized CUEReceiverCallbackInterface getReceiverCallback() {
    return receiverCallback;
  }

  public synchronized void startListening() {
    SentryLogcatAdapter.e(TAG, "startListening: engine is not set up");
  }

  public synchronized void stopListening() {
  }

  public synchronized void release() {
    stopListening();
  }
}
