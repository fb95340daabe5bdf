// Stand-in for ExoPlayer's Cronet extension CronetDataSource (extension-cronet is not available here).
// Only its Factory is named by callers, and it needs a CronetEngine, which is never built here;
// without Cronet the factory hands out ExoPlayer's DefaultHttpDataSource.
package com.google.android.exoplayer2.ext.cronet;

import com.google.android.exoplayer2.upstream.DefaultHttpDataSource;
import com.google.android.exoplayer2.upstream.HttpDataSource;

import org.chromium.net.CronetEngine;

import java.util.Map;
import java.util.concurrent.Executor;

public final class CronetDataSource {
  private CronetDataSource() {}

  public static final class Factory implements HttpDataSource.Factory {
    private final DefaultHttpDataSource.Factory fallback = new DefaultHttpDataSource.Factory();

    public Factory(CronetEngine cronetEngine, Executor executor) {
    }

    @Override
    public HttpDataSource createDataSource() {
      return fallback.createDataSource();
    }

    @Override
    public Factory setDefaultRequestProperties(Map<String, String> defaultRequestProperties) {
      fallback.setDefaultRequestProperties(defaultRequestProperties);
      return this;
    }
  }
}
