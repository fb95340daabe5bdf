/*
 * Binds the cue_fragment_upn layout: a ConstraintLayout root, three text buttons and a ViewStub.
 * The inflate overloads inflate the layout and hand it to bind, which finds the four children in
 * order and fails on the first that is missing.
 */
package com.selrodor.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selrodor.live.R;
import com.selrodor.live.view.TypefaceTextView;

public final class CueFragmentUpnBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TypefaceTextView cueUpnButton01;

  @NonNull
  public final TypefaceTextView cueUpnButton02;

  @NonNull
  public final TypefaceTextView cueUpnButton03;

  /**
   * A ViewStub is a placeholder until it is inflated, and inflating it replaces it in the tree.
   * This field keeps pointing at the stub, not at the content it inflates.
   */
  @NonNull
  public final ViewStub cueUpnContent;

  public CueFragmentUpnBinding(@NonNull ConstraintLayout rootView,
      @NonNull TypefaceTextView cueUpnButton01, @NonNull TypefaceTextView cueUpnButton02,
      @NonNull TypefaceTextView cueUpnButton03, @NonNull ViewStub cueUpnContent) {
    this.rootView = rootView;
    this.cueUpnButton01 = cueUpnButton01;
    this.cueUpnButton02 = cueUpnButton02;
    this.cueUpnButton03 = cueUpnButton03;
    this.cueUpnContent = cueUpnContent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CueFragmentUpnBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CueFragmentUpnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that bind receives the inflated root itself. When attachToParent is
    // true, parent must be non-null for the addView below.
    View root = inflater.inflate(R.layout.cue_fragment_upn, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CueFragmentUpnBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so the first missing view can be reported.
    int id;
    // The buttons are checked 01, 02, 03 and then the stub. If button 02 and the stub are both
    // absent, only button 02's ID is reported.
    missingId: {
      id = R.id.cue_upn_button_01;
      TypefaceTextView cueUpnButton01 = ViewBindings.findChildViewById(rootView, id);
      if (cueUpnButton01 == null) {
        break missingId;
      }

      id = R.id.cue_upn_button_02;
      TypefaceTextView cueUpnButton02 = ViewBindings.findChildViewById(rootView, id);
      if (cueUpnButton02 == null) {
        break missingId;
      }

      id = R.id.cue_upn_button_03;
      TypefaceTextView cueUpnButton03 = ViewBindings.findChildViewById(rootView, id);
      if (cueUpnButton03 == null) {
        break missingId;
      }

      id = R.id.cue_upn_content;
      ViewStub cueUpnContent = ViewBindings.findChildViewById(rootView, id);
      if (cueUpnContent == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout. A different top-level type in the layout fails here,
      // after all four children were found.
      return new CueFragmentUpnBinding((ConstraintLayout) rootView, cueUpnButton01, cueUpnButton02,
          cueUpnButton03, cueUpnContent);
    }
    // The ID that failed is turned into its resource name so the message names the entry, not a
    // number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
