/*
 * Binds one onboarding page layout, cue_fragment_onboarding_page. bind finds a Lottie animation
 * view, title and description text views, a skip text and a submit button under the root, and
 * passes them with the ConstraintLayout root to the constructor. inflate is the usual entry: it
 * builds the tree and then runs the same checks. The first missing ID aborts with its resource
 * name.
 */
package com.selrodor.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.selrodor.live.R;
import com.selrodor.live.view.TypefaceTextView;

@SuppressWarnings("ALL")
public final class CueFragmentOnboardingPageBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TypefaceTextView cueOnboardingDescription;

  /**
   * A LottieAnimationView from the Lottie library. The view with this ID must be of that type for
   * the assignment in bind to succeed.
   */
  @NonNull
  public final LottieAnimationView cueOnboardingImage;

  /**
   * A plain TextView, unlike the TypefaceTextView title and description, so callers can use only
   * TextView methods on it.
   */
  @NonNull
  public final TextView cueOnboardingSkip;

  @NonNull
  public final Button cueOnboardingSubmit;

  @NonNull
  public final TypefaceTextView cueOnboardingTitle;

  public CueFragmentOnboardingPageBinding(@NonNull ConstraintLayout rootView,
      @NonNull TypefaceTextView cueOnboardingDescription,
      @NonNull LottieAnimationView cueOnboardingImage, @NonNull TextView cueOnboardingSkip,
      @NonNull Button cueOnboardingSubmit, @NonNull TypefaceTextView cueOnboardingTitle) {
    this.rootView = rootView;
    this.cueOnboardingDescription = cueOnboardingDescription;
    this.cueOnboardingImage = cueOnboardingImage;
    this.cueOnboardingSkip = cueOnboardingSkip;
    this.cueOnboardingSubmit = cueOnboardingSubmit;
    this.cueOnboardingTitle = cueOnboardingTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CueFragmentOnboardingPageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CueFragmentOnboardingPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // If attachToParent is true, the caller's parent receives the root through addView after
    // inflation. bind still runs on that root, not on the parent.
    View root = inflater.inflate(R.layout.cue_fragment_onboarding_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CueFragmentOnboardingPageBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    // Example: a layout that lacks cue_onboarding_skip passes the description and image checks,
    // then breaks with id set to the skip ID. The submit and title lookups never run.
    missingId: {
      id = R.id.cue_onboarding_description;
      TypefaceTextView cueOnboardingDescription = ViewBindings.findChildViewById(rootView, id);
      if (cueOnboardingDescription == null) {
        break missingId;
      }

      id = R.id.cue_onboarding_image;
      LottieAnimationView cueOnboardingImage = ViewBindings.findChildViewById(rootView, id);
      if (cueOnboardingImage == null) {
        break missingId;
      }

      id = R.id.cue_onboarding_skip;
      TextView cueOnboardingSkip = ViewBindings.findChildViewById(rootView, id);
      if (cueOnboardingSkip == null) {
        break missingId;
      }

      id = R.id.cue_onboarding_submit;
      Button cueOnboardingSubmit = ViewBindings.findChildViewById(rootView, id);
      if (cueOnboardingSubmit == null) {
        break missingId;
      }

      id = R.id.cue_onboarding_title;
      TypefaceTextView cueOnboardingTitle = ViewBindings.findChildViewById(rootView, id);
      if (cueOnboardingTitle == null) {
        break missingId;
      }

      // The cast to ConstraintLayout throws ClassCastException if the layout's top view is of some
      // other type.
      return new CueFragmentOnboardingPageBinding((ConstraintLayout) rootView,
          cueOnboardingDescription, cueOnboardingImage, cueOnboardingSkip, cueOnboardingSubmit,
          cueOnboardingTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
