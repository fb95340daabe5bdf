/*
 * Wraps the cue_dialog_review layout, whose ConstraintLayout root holds one required RatingBar.
 * inflate builds the view and bind checks for the rating bar, returning a binding or throwing a
 * NullPointerException that names the missing id.
 */
package com.selrodor.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RatingBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selrodor.live.R;

public final class CueDialogReviewBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RatingBar cueRatingValue;

  public CueDialogReviewBinding(@NonNull ConstraintLayout rootView,
      @NonNull RatingBar cueRatingValue) {
    this.rootView = rootView;
    this.cueRatingValue = cueRatingValue;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CueDialogReviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CueDialogReviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated unattached so the layout's own root is returned; attachment happens below
    // when asked for.
    View root = inflater.inflate(R.layout.cue_dialog_review, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CueDialogReviewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The only required child; the block below exists so a missing id can still be named in the
      // exception.
      id = R.id.cue_rating_value;
      RatingBar cueRatingValue = ViewBindings.findChildViewById(rootView, id);
      if (cueRatingValue == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout here, after the rating bar is found, so a root of
      // another type throws ClassCastException.
      return new CueDialogReviewBinding((ConstraintLayout) rootView, cueRatingValue);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
