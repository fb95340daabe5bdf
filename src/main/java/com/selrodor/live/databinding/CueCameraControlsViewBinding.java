/*
 * Wraps the cue_camera_controls_view layout, a FrameLayout root holding the live camera controls.
 * It also holds an included layout that is bound as a nested CueCameraControlsAniBinding. bind
 * first finds the include's root and hands it to that class's bind. It then resolves the outer
 * layout's own label, buttons, save animation, ground view, guidelines and main layout. Any
 * missing id, inner or outer, ends the process with a NullPointerException.
 */
package com.selrodor.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.selrodor.live.R;
import com.selrodor.live.view.TypefaceTextView;

public final class CueCameraControlsViewBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  /**
   * A full nested binding, not a plain view, so the placeholder views inside the include are
   * reached through animateInclude's fields.
   */
  @NonNull
  public final CueCameraControlsAniBinding animateInclude;

  @NonNull
  public final TypefaceTextView cueCameraControlsModeLabel;

  @NonNull
  public final ImageView cueLsMainCameraAction;

  /**
   * A Lottie view resolved by id like the others, so it must be present in the layout.
   */
  @NonNull
  public final LottieAnimationView cueLsSaveAnimation;

  @NonNull
  public final ImageView cueLsSwitchCameraMode;

  @NonNull
  public final ImageView cueLsSwitchFrontBackCamera;

  @NonNull
  public final View groundView;

  @NonNull
  public final Guideline guidelineLeft;

  @NonNull
  public final Guideline guidelineRight;

  @NonNull
  public final Guideline guidelineTop;

  /**
   * A ConstraintLayout child found by id; unlike the root, it is not cast from rootView.
   */
  @NonNull
  public final ConstraintLayout mainLayout;

  public CueCameraControlsViewBinding(@NonNull FrameLayout rootView,
      @NonNull CueCameraControlsAniBinding animateInclude,
      @NonNull TypefaceTextView cueCameraControlsModeLabel,
      @NonNull ImageView cueLsMainCameraAction, @NonNull LottieAnimationView cueLsSaveAnimation,
      @NonNull ImageView cueLsSwitchCameraMode,
      @NonNull ImageView cueLsSwitchFrontBackCamera, @NonNull View groundView,
      @NonNull Guideline guidelineLeft, @NonNull Guideline guidelineRight,
      @NonNull Guideline guidelineTop, @NonNull ConstraintLayout mainLayout) {
    this.rootView = rootView;
    this.animateInclude = animateInclude;
    this.cueCameraControlsModeLabel = cueCameraControlsModeLabel;
    this.cueLsMainCameraAction = cueLsMainCameraAction;
    this.cueLsSaveAnimation = cueLsSaveAnimation;
    this.cueLsSwitchCameraMode = cueLsSwitchCameraMode;
    this.cueLsSwitchFrontBackCamera = cueLsSwitchFrontBackCamera;
    this.groundView = groundView;
    this.guidelineLeft = guidelineLeft;
    this.guidelineRight = guidelineRight;
    this.guidelineTop = guidelineTop;
    this.mainLayout = mainLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CueCameraControlsViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a detached instance; use the three-argument overload to have it added to a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CueCameraControlsViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is given false, so the returned view is the FrameLayout root that bind expects,
    // whatever attachToParent says.
    View root = inflater.inflate(R.layout.cue_camera_controls_view, parent, false);
    if (attachToParent) {
      // Only runs with attachToParent true, which in turn needs a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CueCameraControlsViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The include is checked first, so a missing animate_include is reported before any outer
      // view is checked.
      id = R.id.animate_include;
      View animateInclude = ViewBindings.findChildViewById(rootView, id);
      if (animateInclude == null) {
        break missingId;
      }
      // The nested bind throws its own NullPointerException if a view inside the include is
      // missing, and a ClassCastException if the include root is not a ConstraintLayout. Either
      // one happens before the remaining outer views are checked.
      CueCameraControlsAniBinding binding_animateInclude = CueCameraControlsAniBinding.bind(animateInclude);

      id = R.id.cue_camera_controls_mode_label;
      TypefaceTextView cueCameraControlsModeLabel = ViewBindings.findChildViewById(rootView, id);
      if (cueCameraControlsModeLabel == null) {
        break missingId;
      }

      id = R.id.cue_ls_main_camera_action;
      ImageView cueLsMainCameraAction = ViewBindings.findChildViewById(rootView, id);
      if (cueLsMainCameraAction == null) {
        break missingId;
      }

      id = R.id.cue_ls_save_animation;
      LottieAnimationView cueLsSaveAnimation = ViewBindings.findChildViewById(rootView, id);
      if (cueLsSaveAnimation == null) {
        break missingId;
      }

      id = R.id.cue_ls_switch_camera_mode;
      ImageView cueLsSwitchCameraMode = ViewBindings.findChildViewById(rootView, id);
      if (cueLsSwitchCameraMode == null) {
        break missingId;
      }

      id = R.id.cue_ls_switch_front_back_camera;
      ImageView cueLsSwitchFrontBackCamera = ViewBindings.findChildViewById(rootView, id);
      if (cueLsSwitchFrontBackCamera == null) {
        break missingId;
      }

      // The ids from here to guidelineTop also appear in the included layout. findChildViewById
      // walks the root's children in order and returns the first match it finds under any of them.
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

      // The final check; reaching the return below means all eleven lookups, the include and its
      // inner views included, succeeded.
      id = R.id.main_layout;
      ConstraintLayout mainLayout = ViewBindings.findChildViewById(rootView, id);
      if (mainLayout == null) {
        break missingId;
      }

      // The root is cast to FrameLayout only here, after every lookup, so a wrong root type
      // surfaces as ClassCastException only when all ids are found.
      return new CueCameraControlsViewBinding((FrameLayout) rootView, binding_animateInclude,
          cueCameraControlsModeLabel, cueLsMainCameraAction, cueLsSaveAnimation,
          cueLsSwitchCameraMode, cueLsSwitchFrontBackCamera, groundView, guidelineLeft, guidelineRight,
          guidelineTop, mainLayout);
    }
    // id still holds whichever lookup failed last, and its resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
