// Stand-in for ExoPlayer's Cronet extension CronetUtil (extension-cronet is not available here). There
// is no Cronet provider, so no engine can be built and callers take their non-Cronet path.
package com.google.android.exoplayer2.ext.cronet;

import android.content.Context;

import androidx.annotation.Nullable;

import org.chromium.net.CronetEngine;

public final class CronetUtil {
  private CronetUtil() {}

  @Nullable
  public static CronetEngine buildCronetEngine(Context context) {
    return null;
  }
}
