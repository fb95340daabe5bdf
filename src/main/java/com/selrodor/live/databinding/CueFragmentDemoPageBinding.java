/*
 * Wraps the cue_fragment_demo_page layout in typed fields: a title, a description, a
 * LottieAnimationView and a submit Button under a ConstraintLayout root. The inflate overloads
 * delegate to bind, which looks up the four children by id one after another. It constructs the
 * binding only when all of them exist, and otherwise throws naming the first absent id. Callers
 * reach each view through its final field, with no later findViewById calls.
 */
package com.selrodor.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.selrodor.live.R;
import com.selrodor.live.view.TypefaceTextView;

public final class CueFragmentDemoPageBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TypefaceTextView cueDemoDescription;

  @NonNull
  public final LottieAnimationView cueDemoImage;

  @NonNull
  public final Button cueDemoSubmit;

  @NonNull
  public final TypefaceTextView cueDemoTitle;

  public CueFragmentDemoPageBinding(@NonNull ConstraintLayout rootView,
      @NonNull TypefaceTextView cueDemoDescription, @NonNull LottieAnimationView cueDemoImage,
      @NonNull Button cueDemoSubmit, @NonNull TypefaceTextView cueDemoTitle) {
    this.rootView = rootView;
    this.cueDemoDescription = cueDemoDescription;
    this.cueDemoImage = cueDemoImage;
    this.cueDemoSubmit = cueDemoSubmit;
    this.cueDemoTitle = cueDemoTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Hands back the ConstraintLayout root this binding was built from, not a new lookup.
    return rootView;
  }

  @NonNull
  public static CueFragmentDemoPageBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating against a null parent without attaching; the root then has no container
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CueFragmentDemoPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false so the call returns the layout root itself, which bind
    // expects; attaching, if wanted, is done on the next lines.
    View root = inflater.inflate(R.layout.cue_fragment_demo_page, parent, false);
    if (attachToParent) {
      // Runs only when the caller asks to attach, so a null parent is acceptable only when
      // attachToParent is false.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CueFragmentDemoPageBinding bind(@NonNull View rootView) {
    // The first view that is not found leaves the block with its id for the error message.
    int id;
    missingId: {
      id = R.id.cue_demo_description;
      // Lookups stay below rootView; a null here means the layout does not contain this id.
      TypefaceTextView cueDemoDescription = ViewBindings.findChildViewById(rootView, id);
      if (cueDemoDescription == null) {
        break missingId;
      }

      id = R.id.cue_demo_image;
      LottieAnimationView cueDemoImage = ViewBindings.findChildViewById(rootView, id);
      if (cueDemoImage == null) {
        break missingId;
      }

      id = R.id.cue_demo_submit;
      // The submit view must be a Button; a view of another type under this id would fail the
      // assignment at runtime with ClassCastException.
      Button cueDemoSubmit = ViewBindings.findChildViewById(rootView, id);
      if (cueDemoSubmit == null) {
        break missingId;
      }

      id = R.id.cue_demo_title;
      TypefaceTextView cueDemoTitle = ViewBindings.findChildViewById(rootView, id);
      if (cueDemoTitle == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast; otherwise a ClassCastException is
      // thrown.
      return new CueFragmentDemoPageBinding((ConstraintLayout) rootView, cueDemoDescription,
          cueDemoImage, cueDemoSubmit, cueDemoTitle);
    }
    // id still holds the lookup that failed, e.g. cue_demo_image when no animation view is
    // present, and getResourceName turns it into a readable name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
