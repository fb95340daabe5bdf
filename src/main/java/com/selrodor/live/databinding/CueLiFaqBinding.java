/*
 * Binds the cue_li_faq layout, a LinearLayout holding a body and a title text view. Both inflate
 * overloads pass the inflated root to bind, which finds the two children and fails with the first
 * missing ID.
 */
package com.selrodor.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selrodor.live.R;
import com.selrodor.live.view.TypefaceTextView;

public final class CueLiFaqBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TypefaceTextView cueLiHelpBody;

  @NonNull
  public final TypefaceTextView cueLiHelpTitle;

  public CueLiFaqBinding(@NonNull LinearLayout rootView, @NonNull TypefaceTextView cueLiHelpBody,
      @NonNull TypefaceTextView cueLiHelpTitle) {
    this.rootView = rootView;
    this.cueLiHelpBody = cueLiHelpBody;
    this.cueLiHelpTitle = cueLiHelpTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CueLiFaqBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CueLiFaqBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so the returned view is the layout root. Attaching happens
    // separately through addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.cue_li_faq, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CueLiFaqBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so the first missing view can be reported.
    int id;
    // The body is checked before the title. A root missing both reports the body's ID.
    missingId: {
      id = R.id.cue_li_help_body;
      TypefaceTextView cueLiHelpBody = ViewBindings.findChildViewById(rootView, id);
      if (cueLiHelpBody == null) {
        break missingId;
      }

      id = R.id.cue_li_help_title;
      TypefaceTextView cueLiHelpTitle = ViewBindings.findChildViewById(rootView, id);
      if (cueLiHelpTitle == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed.
      return new CueLiFaqBinding((LinearLayout) rootView, cueLiHelpBody, cueLiHelpTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
