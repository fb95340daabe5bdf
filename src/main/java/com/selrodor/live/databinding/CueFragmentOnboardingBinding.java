/*
 * Binds the onboarding container layout. inflate builds cue_fragment_onboarding, and bind finds
 * the pager, the exit button and the main layout by ID and keeps them, with the FrameLayout root,
 * as final fields. The lookup stops at the first absent view and throws an exception carrying its
 * resource name.
 */
package com.selrodor.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selrodor.live.R;
import com.selrodor.live.view.NonSwipeableViewPager;

@SuppressWarnings("ALL")
public final class CueFragmentOnboardingBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  /**
   * Typed as NonSwipeableViewPager. The view found under this ID must be of that class, or the
   * typed assignment in bind fails with ClassCastException.
   */
  @NonNull
  public final NonSwipeableViewPager cueOnboardingPager;

  @NonNull
  public final Button exitButton;

  @NonNull
  public final ConstraintLayout mainLayout;

  public CueFragmentOnboardingBinding(@NonNull FrameLayout rootView,
      @NonNull NonSwipeableViewPager cueOnboardingPager, @NonNull Button exitButton,
      @NonNull ConstraintLayout mainLayout) {
    this.rootView = rootView;
    this.cueOnboardingPager = cueOnboardingPager;
    this.exitButton = exitButton;
    this.mainLayout = mainLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CueFragmentOnboardingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CueFragmentOnboardingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never told to attach, so bind always receives the layout's own root rather
    // than the parent.
    View root = inflater.inflate(R.layout.cue_fragment_onboarding, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CueFragmentOnboardingBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    // Checks run in the order pager, exit button, main layout. id is updated before each lookup,
    // so a break leaves the failing ID behind for the message.
    missingId: {
      id = R.id.cue_onboarding_pager;
      NonSwipeableViewPager cueOnboardingPager = ViewBindings.findChildViewById(rootView, id);
      if (cueOnboardingPager == null) {
        break missingId;
      }

      id = R.id.exit_button;
      Button exitButton = ViewBindings.findChildViewById(rootView, id);
      if (exitButton == null) {
        break missingId;
      }

      id = R.id.main_layout;
      ConstraintLayout mainLayout = ViewBindings.findChildViewById(rootView, id);
      if (mainLayout == null) {
        break missingId;
      }

      return new CueFragmentOnboardingBinding((FrameLayout) rootView, cueOnboardingPager,
          exitButton, mainLayout);
    }
    // The message uses the resource name of the failing ID, in the package:type/entry form that
    // getResourceName returns.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
