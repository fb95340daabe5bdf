/*
 * Wraps the cue_camera_controls_ani_swap layout and exposes the same set of views as
 * CueCameraControlsAniBinding: a ConstraintLayout root, a mode label placeholder, three camera
 * image placeholders, a ground view and three guidelines. inflate makes the tree and hands it to
 * bind. bind turns every required child into a non-null final field or throws before any object is
 * built.
 */
package com.selrodor.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selrodor.live.R;
import com.selrodor.live.view.TypefaceTextView;

public final class CueCameraControlsAniSwapBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Refers to the root itself, so it and rootView are one view under two names.
   */
  @NonNull
  public final ConstraintLayout animateLayout;

  @NonNull
  public final TypefaceTextView cueCameraControlsModeLabelPlaceholder;

  @NonNull
  public final ImageView cueLsMainCameraPlaceholder;

  @NonNull
  public final ImageView cueLsSwitchCameraPlaceholder;

  @NonNull
  public final ImageView cueLsSwitchFrontBackPlaceholder;

  @NonNull
  public final View groundView;

  @NonNull
  public final Guideline guidelineLeft;

  @NonNull
  public final Guideline guidelineRight;

  /**
   * Together with guidelineLeft and guidelineRight, this is resolved from the layout like any
   * other child, so each one must be present.
   */
  @NonNull
  public final Guideline guidelineTop;

  public CueCameraControlsAniSwapBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout animateLayout,
      @NonNull TypefaceTextView cueCameraControlsModeLabelPlaceholder,
      @NonNull ImageView cueLsMainCameraPlaceholder,
      @NonNull ImageView cueLsSwitchCameraPlaceholder,
      @NonNull ImageView cueLsSwitchFrontBackPlaceholder, @NonNull View groundView,
      @NonNull Guideline guidelineLeft, @NonNull Guideline guidelineRight,
      @NonNull Guideline guidelineTop) {
    this.rootView = rootView;
    this.animateLayout = animateLayout;
    this.cueCameraControlsModeLabelPlaceholder = cueCameraControlsModeLabelPlaceholder;
    this.cueLsMainCameraPlaceholder = cueLsMainCameraPlaceholder;
    this.cueLsSwitchCameraPlaceholder = cueLsSwitchCameraPlaceholder;
    this.cueLsSwitchFrontBackPlaceholder = cueLsSwitchFrontBackPlaceholder;
    this.groundView = groundView;
    this.guidelineLeft = guidelineLeft;
    this.guidelineRight = guidelineRight;
    this.guidelineTop = guidelineTop;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CueCameraControlsAniSwapBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the result detached and unparented; the root element's layout params then have no
    // container to be resolved against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CueCameraControlsAniSwapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument stays false whatever the caller asks, so the returned view is this
    // layout's root; the caller's choice is applied by the addView below.
    View root = inflater.inflate(R.layout.cue_camera_controls_ani_swap, parent, false);
    if (attachToParent) {
      // Needs a non-null parent when attachToParent is true; a null parent here throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CueCameraControlsAniSwapBinding bind(@NonNull View rootView) {
    // The cast fails with ClassCastException if the given view is not a ConstraintLayout.
    ConstraintLayout animateLayout = (ConstraintLayout) rootView;
    int id;
    // Any null lookup jumps past the return to the exception code. For example, a layout without
    // guidelineRight passes the first six checks and then stops there.
    missingId: {
      id = R.id.cue_camera_controls_mode_label_placeholder;
      TypefaceTextView cueCameraControlsModeLabelPlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (cueCameraControlsModeLabelPlaceholder == null) {
        break missingId;
      }

      id = R.id.cue_ls_main_camera_placeholder;
      ImageView cueLsMainCameraPlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (cueLsMainCameraPlaceholder == null) {
        break missingId;
      }

      id = R.id.cue_ls_switch_camera_placeholder;
      ImageView cueLsSwitchCameraPlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (cueLsSwitchCameraPlaceholder == null) {
        break missingId;
      }

      id = R.id.cue_ls_switch_front_back_placeholder;
      ImageView cueLsSwitchFrontBackPlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (cueLsSwitchFrontBackPlaceholder == null) {
        break missingId;
      }

      id = R.id.ground_view;
      View groundView = ViewBindings.findChildViewById(rootView, id);
      if (groundView == null) {
        break missingId;
      }

      id = R.id.guidelineLeft;
      Guideline guidelineLeft = ViewBindings.findChildViewById(rootView, id);
      if (guidelineLeft == null) {
        break missingId;
      }

      id = R.id.guidelineRight;
      Guideline guidelineRight = ViewBindings.findChildViewById(rootView, id);
      if (guidelineRight == null) {
        break missingId;
      }

      id = R.id.guidelineTop;
      Guideline guidelineTop = ViewBindings.findChildViewById(rootView, id);
      if (guidelineTop == null) {
        break missingId;
      }

      return new CueCameraControlsAniSwapBinding((ConstraintLayout) rootView, animateLayout,
          cueCameraControlsModeLabelPlaceholder, cueLsMainCameraPlaceholder,
          cueLsSwitchCameraPlaceholder, cueLsSwitchFrontBackPlaceholder, groundView, guidelineLeft,
          guidelineRight, guidelineTop);
    }
    // getResourceName maps the int id stored before the failed lookup back to its
    // package:type/name string.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
