/*
 * Binds the selfie camera screen. inflate builds cue_fragment_selfie_cam under a LinearLayout
 * root, and bind looks up ten children by ID: an AutoFitTextureView, a countdown text, a shutter
 * view, several image views, two ConstraintLayouts, a title and a ViewStub. All ten are required.
 * The search walks them in a fixed order, and the first absent one ends it with an exception
 * naming its resource.
 */
package com.selrodor.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selrodor.live.R;
import com.selrodor.live.view.AutoFitTextureView;
import com.selrodor.live.view.TypefaceTextView;

@SuppressWarnings("ALL")
public final class CueFragmentSelfieCamBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * This must be an AutoFitTextureView, not just any view, or the typed assignment in bind throws
   * ClassCastException.
   */
  @NonNull
  public final AutoFitTextureView cueTextureView;

  @NonNull
  public final ImageView selfieCamBottomImageView;

  @NonNull
  public final ConstraintLayout selfieCamCameraLayout;

  @NonNull
  public final TypefaceTextView selfieCamCountDownView;

  @NonNull
  public final ImageView selfieCamFiltersImage;

  /**
   * Holds the stub itself, not the content it may later inflate into.
   */
  @NonNull
  public final ViewStub selfieCamFiltersStub;

  @NonNull
  public final ImageView selfieCamImage;

  @NonNull
  public final ConstraintLayout selfieCamImageLayout;

  /**
   * Typed as plain View, so bind accepts any view class under this ID and callers get only View
   * methods.
   */
  @NonNull
  public final View selfieCamShutterView;

  @NonNull
  public final TextView selfieCamTitleView;

  /**
   * Takes the root plus ten views in field order and does no lookups or checks of its own.
   */
  public CueFragmentSelfieCamBinding(@NonNull LinearLayout rootView,
      @NonNull AutoFitTextureView cueTextureView, @NonNull ImageView selfieCamBottomImageView,
      @NonNull ConstraintLayout selfieCamCameraLayout,
      @NonNull TypefaceTextView selfieCamCountDownView, @NonNull ImageView selfieCamFiltersImage,
      @NonNull ViewStub selfieCamFiltersStub, @NonNull ImageView selfieCamImage,
      @NonNull ConstraintLayout selfieCamImageLayout, @NonNull View selfieCamShutterView,
      @NonNull TextView selfieCamTitleView) {
    this.rootView = rootView;
    this.cueTextureView = cueTextureView;
    this.selfieCamBottomImageView = selfieCamBottomImageView;
    this.selfieCamCameraLayout = selfieCamCameraLayout;
    this.selfieCamCountDownView = selfieCamCountDownView;
    this.selfieCamFiltersImage = selfieCamFiltersImage;
    this.selfieCamFiltersStub = selfieCamFiltersStub;
    this.selfieCamImage = selfieCamImage;
    this.selfieCamImageLayout = selfieCamImageLayout;
    this.selfieCamShutterView = selfieCamShutterView;
    this.selfieCamTitleView = selfieCamTitleView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CueFragmentSelfieCamBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CueFragmentSelfieCamBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false, so the returned view is the LinearLayout root that bind
    // casts. Attaching is left to the addView below.
    View root = inflater.inflate(R.layout.cue_fragment_selfie_cam, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CueFragmentSelfieCamBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    // Ten lookups run in alphabetical order of ID, from cue_texture_view to selfie_cam_title_view.
    // id is reassigned before each one, so a break leaves the failing ID in place.
    missingId: {
      id = R.id.cue_texture_view;
      AutoFitTextureView cueTextureView = ViewBindings.findChildViewById(rootView, id);
      if (cueTextureView == null) {
        break missingId;
      }

      id = R.id.selfie_cam_bottom_image_view;
      ImageView selfieCamBottomImageView = ViewBindings.findChildViewById(rootView, id);
      if (selfieCamBottomImageView == null) {
        break missingId;
      }

      id = R.id.selfie_cam_camera_layout;
      ConstraintLayout selfieCamCameraLayout = ViewBindings.findChildViewById(rootView, id);
      if (selfieCamCameraLayout == null) {
        break missingId;
      }

      id = R.id.selfie_cam_count_down_view;
      TypefaceTextView selfieCamCountDownView = ViewBindings.findChildViewById(rootView, id);
      if (selfieCamCountDownView == null) {
        break missingId;
      }

      id = R.id.selfie_cam_filters_image;
      ImageView selfieCamFiltersImage = ViewBindings.findChildViewById(rootView, id);
      if (selfieCamFiltersImage == null) {
        break missingId;
      }

      // The stub is found like any other child. A ViewStub removes itself from its parent once
      // inflated, so bind must run on the tree before that, or this lookup can come back null and
      // abort.
      id = R.id.selfie_cam_filters_stub;
      ViewStub selfieCamFiltersStub = ViewBindings.findChildViewById(rootView, id);
      if (selfieCamFiltersStub == null) {
        break missingId;
      }

      id = R.id.selfie_cam_image;
      ImageView selfieCamImage = ViewBindings.findChildViewById(rootView, id);
      if (selfieCamImage == null) {
        break missingId;
      }

      id = R.id.selfie_cam_image_layout;
      ConstraintLayout selfieCamImageLayout = ViewBindings.findChildViewById(rootView, id);
      if (selfieCamImageLayout == null) {
        break missingId;
      }

      id = R.id.selfie_cam_shutter_view;
      View selfieCamShutterView = ViewBindings.findChildViewById(rootView, id);
      if (selfieCamShutterView == null) {
        break missingId;
      }

      id = R.id.selfie_cam_title_view;
      TextView selfieCamTitleView = ViewBindings.findChildViewById(rootView, id);
      if (selfieCamTitleView == null) {
        break missingId;
      }

      // rootView is cast to LinearLayout only after all ten lookups succeed. A root of another
      // type throws ClassCastException here.
      return new CueFragmentSelfieCamBinding((LinearLayout) rootView, cueTextureView,
          selfieCamBottomImageView, selfieCamCameraLayout, selfieCamCountDownView,
          selfieCamFiltersImage, selfieCamFiltersStub, selfieCamImage, selfieCamImageLayout,
          selfieCamShutterView, selfieCamTitleView);
    }
    // Example: if selfie_cam_image is absent, id equals R.id.selfie_cam_image at the break. The
    // message reports that name, and the last three views are never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
