// Stand-in for the light show's web-show JavaScript bridge (com.selrodor.cuelightshow.CueSDK; the vendor
// library is not available here). A plain bridge object added to the show's WebView as "cueSDK"; it
// exposes no JavaScript methods.
package com.selrodor.cuelightshow;

import android.app.Activity;
import android.webkit.WebView;

public class CueSDK {
  private final Activity activity;
  private final WebView webView;

  public CueSDK(Activity activity, WebView webView) {
    this.activity = activity;
    this.webView = webView;
  }
}
