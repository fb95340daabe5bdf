/*
 * Binds the cue_fragment_webview layout, whose LinearLayout root holds an app bar, a toolbar
 * title, a WebView and a toolbar. The inflate overloads inflate the layout and pass the root to
 * bind. bind requires all four children and reports the first ID it cannot find.
 */
package com.selrodor.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selrodor.live.R;
import com.google.android.material.appbar.AppBarLayout;

public final class CueFragmentWebviewBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final AppBarLayout appBarContainer;

  @NonNull
  public final TextView cueToolbarTitle;

  @NonNull
  public final WebView cueWebview;

  @NonNull
  public final Toolbar toolbar;

  public CueFragmentWebviewBinding(@NonNull LinearLayout rootView,
      @NonNull AppBarLayout appBarContainer, @NonNull TextView cueToolbarTitle,
      @NonNull WebView cueWebview, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.appBarContainer = appBarContainer;
    this.cueToolbarTitle = cueToolbarTitle;
    this.cueWebview = cueWebview;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CueFragmentWebviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CueFragmentWebviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so the returned view is the layout root. The optional parent only
    // supplies layout params and must be non-null if attachToParent is set.
    View root = inflater.inflate(R.layout.cue_fragment_webview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CueFragmentWebviewBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so the first missing view can be reported.
    int id;
    // The lookups run app bar, title, webview, toolbar. When several are missing, the earliest in
    // this order is the one named in the exception.
    missingId: {
      id = R.id.app_bar_container;
      AppBarLayout appBarContainer = ViewBindings.findChildViewById(rootView, id);
      if (appBarContainer == null) {
        break missingId;
      }

      id = R.id.cue_toolbar_title;
      TextView cueToolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (cueToolbarTitle == null) {
        break missingId;
      }

      id = R.id.cue_webview;
      WebView cueWebview = ViewBindings.findChildViewById(rootView, id);
      if (cueWebview == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Reached only once all four views are found. The root is cast to LinearLayout, so a
      // different root type throws ClassCastException here.
      return new CueFragmentWebviewBinding((LinearLayout) rootView, appBarContainer,
          cueToolbarTitle, cueWebview, toolbar);
    }
    // The failing ID is resolved to its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
