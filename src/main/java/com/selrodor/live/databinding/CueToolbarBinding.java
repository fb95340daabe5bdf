/*
 * Wraps the cue_toolbar layout, an AppBarLayout root containing a Toolbar, and exposes both views.
 * Inflating goes through bind, which requires the toolbar child and throws when it is absent.
 */
package com.selrodor.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selrodor.live.R;
import com.google.android.material.appbar.AppBarLayout;

public final class CueToolbarBinding implements ViewBinding {
  @NonNull
  public final AppBarLayout rootView;

  /**
   * Same object as rootView, taken by casting the root.
   */
  @NonNull
  public final AppBarLayout appBarContainer;

  @NonNull
  public final Toolbar toolbar;

  public CueToolbarBinding(@NonNull AppBarLayout rootView, @NonNull AppBarLayout appBarContainer,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.appBarContainer = appBarContainer;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public AppBarLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CueToolbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CueToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.cue_toolbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CueToolbarBinding bind(@NonNull View rootView) {
    // The cast runs before the lookup, so a root that is not an AppBarLayout fails with
    // ClassCastException before the toolbar is searched for.
    AppBarLayout appBarContainer = (AppBarLayout) rootView;

    int id = R.id.toolbar;
    Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
    // With only one required child, no labelled block is needed: success returns early and failure
    // falls through to the throw.
    if (toolbar != null) {
      return new CueToolbarBinding((AppBarLayout) rootView, appBarContainer, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
