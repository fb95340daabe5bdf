/*
 * Holds final references to the views of the cue_fragment_light_show layout, including the app's
 * own view classes and a Lottie animation view. inflate creates the layout and hands it to bind.
 * bind searches below the root for each of thirteen IDs, stops at the first one absent and reports
 * it in a NullPointerException, and otherwise builds the binding. The root is used twice, once as
 * rootView and once through a separate cast as lightShowRoot, so both fields point to the same
 * CoordinatorLayout.
 */
package com.selrodor.live.databinding;

import android.view.LayoutInflater;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.selrodor.live.R;
import com.selrodor.live.view.TypefaceTextView;
import com.selrodor.live.view.cameracontrols.CameraControlsView;

/**
 * Implements ViewBinding, so getRoot gives generic callers the outer CoordinatorLayout of this
 * layout.
 */
public final class CueFragmentLightShowBinding implements ViewBinding {
    @NonNull
    public final CoordinatorLayout rootView;

    @NonNull
    public final CameraControlsView cueLsCameraControls;

    /*
       The ConstraintLayout that contains the content of the light show.
     */
    @NonNull
    public final ConstraintLayout cueLsContentContainer;

    @NonNull
    public final Button cueLsInstructions;

    @NonNull
    public final TextureView cueTextureView;

    /**
     * Typed only as View, so bind accepts any view class under this ID and no cast can fail for
     * it; the same holds for lightShowColorBackground.
     */
    @NonNull
    public final View lightShowCameraOverlay;

    @NonNull
    public final View lightShowColorBackground;

    /**
     * TypefaceTextView is the app's own class, so a plain TextView placed under this ID in the
     * layout would fail the lookup with ClassCastException.
     */
    @NonNull
    public final TypefaceTextView lightShowDirectionsLabel;

    @NonNull
    public final ImageView lightShowImageBackground;

    @NonNull
    public final ImageView lightShowImageForeground;

    @NonNull
    public final ImageView lightShowLogo;

    @NonNull
    public final LottieAnimationView lightShowLogoAnimation;

    @NonNull
    public final FrameLayout lightShowLogoContainer;

    /*
       The root view of the light show
     */
    @NonNull
    public final CoordinatorLayout lightShowRoot;

    /**
     * Once a ViewStub is inflated it replaces itself in the hierarchy, yet this field keeps
     * referring to the stub object, not to the views it produced.
     */
    @NonNull
    public final ViewStub lightShowWinnerForm;

    /**
     * Takes rootView and lightShowRoot as separate arguments even though bind passes the same
     * object for both; nothing here checks that they match.
     */
    public CueFragmentLightShowBinding(@NonNull final CoordinatorLayout rootView,
            @NonNull final CameraControlsView cueLsCameraControls,
            @NonNull final ConstraintLayout cueLsContentContainer,
            @NonNull final Button cueLsInstructions,
            @NonNull final TextureView cueTextureView,
            @NonNull final View lightShowCameraOverlay,
            @NonNull final View lightShowColorBackground,
            @NonNull final TypefaceTextView lightShowDirectionsLabel,
            @NonNull final ImageView lightShowImageBackground,
            @NonNull final ImageView lightShowImageForeground,
            @NonNull final ImageView lightShowLogo,
            @NonNull final LottieAnimationView lightShowLogoAnimation,
            @NonNull final FrameLayout lightShowLogoContainer,
            @NonNull final CoordinatorLayout lightShowRoot,
            @NonNull final ViewStub lightShowWinnerForm) {
        this.rootView = rootView;
        this.cueLsCameraControls = cueLsCameraControls;
        this.cueLsContentContainer = cueLsContentContainer;
        this.cueLsInstructions = cueLsInstructions;
        this.cueTextureView = cueTextureView;
        this.lightShowCameraOverlay = lightShowCameraOverlay;
        this.lightShowColorBackground = lightShowColorBackground;
        this.lightShowDirectionsLabel = lightShowDirectionsLabel;
        this.lightShowImageBackground = lightShowImageBackground;
        this.lightShowImageForeground = lightShowImageForeground;
        this.lightShowLogo = lightShowLogo;
        this.lightShowLogoAnimation = lightShowLogoAnimation;
        this.lightShowLogoContainer = lightShowLogoContainer;
        this.lightShowRoot = lightShowRoot;
        this.lightShowWinnerForm = lightShowWinnerForm;
    }

    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CueFragmentLightShowBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CueFragmentLightShowBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent while attachToRoot is false gives the root layout parameters suited to
        // parent without attaching it; attachToParent true with a null parent fails at addView.
        View root = inflater.inflate(R.layout.cue_fragment_light_show, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CueFragmentLightShowBinding bind(@NonNull final View rootView) {
        // Each required child is looked up in turn; the first missing one is reported by its ID.
        int id;
        // Each break leaves id holding the ID that was just tried, which the code after the block
        // turns into the error message; falling through to the return means all thirteen lookups
        // succeeded.
        missingId: {
            id = R.id.cue_ls_camera_controls;
            // CameraControlsView is checked first, so if several views are missing the message
            // always names cue_ls_camera_controls when it is among them.
            final CameraControlsView cueLsCameraControls = ViewBindings.findChildViewById(rootView, id);
            if (cueLsCameraControls == null) {
                break missingId;
            }

            id = R.id.cue_ls_content_container;
            final ConstraintLayout cueLsContentContainer = ViewBindings.findChildViewById(rootView, id);
            if (cueLsContentContainer == null) {
                break missingId;
            }

            id = R.id.cue_ls_instructions;
            final Button cueLsInstructions = ViewBindings.findChildViewById(rootView, id);
            if (cueLsInstructions == null) {
                break missingId;
            }

            id = R.id.cue_texture_view;
            final TextureView cueTextureView = ViewBindings.findChildViewById(rootView, id);
            if (cueTextureView == null) {
                break missingId;
            }

            id = R.id.light_show_camera_overlay;
            final View lightShowCameraOverlay = ViewBindings.findChildViewById(rootView, id);
            if (lightShowCameraOverlay == null) {
                break missingId;
            }

            id = R.id.light_show_color_background;
            final View lightShowColorBackground = ViewBindings.findChildViewById(rootView, id);
            if (lightShowColorBackground == null) {
                break missingId;
            }

            id = R.id.light_show_directions_label;
            final TypefaceTextView lightShowDirectionsLabel = ViewBindings.findChildViewById(rootView, id);
            if (lightShowDirectionsLabel == null) {
                break missingId;
            }

            id = R.id.light_show_image_background;
            final ImageView lightShowImageBackground = ViewBindings.findChildViewById(rootView, id);
            if (lightShowImageBackground == null) {
                break missingId;
            }

            id = R.id.light_show_image_foreground;
            final ImageView lightShowImageForeground = ViewBindings.findChildViewById(rootView, id);
            if (lightShowImageForeground == null) {
                break missingId;
            }

            id = R.id.light_show_logo;
            final ImageView lightShowLogo = ViewBindings.findChildViewById(rootView, id);
            if (lightShowLogo == null) {
                break missingId;
            }

            id = R.id.light_show_logo_animation;
            final LottieAnimationView lightShowLogoAnimation = ViewBindings.findChildViewById(rootView, id);
            if (lightShowLogoAnimation == null) {
                break missingId;
            }

            id = R.id.light_show_logo_container;
            final FrameLayout lightShowLogoContainer = ViewBindings.findChildViewById(rootView, id);
            if (lightShowLogoContainer == null) {
                break missingId;
            }

            // No lookup and no null check: findChildViewById searches only below rootView, so the
            // root cannot be obtained through it and is taken by cast instead. A root that is not
            // a CoordinatorLayout fails here with ClassCastException, before the winner form
            // lookup runs.
            final CoordinatorLayout lightShowRoot = (CoordinatorLayout) rootView;

            id = R.id.light_show_winner_form;
            // The stub can be found only while it is still in the tree; binding a hierarchy whose
            // stub has already been inflated and replaced reports light_show_winner_form as
            // missing.
            final ViewStub lightShowWinnerForm = ViewBindings.findChildViewById(rootView, id);
            if (lightShowWinnerForm == null) {
                break missingId;
            }

            return new CueFragmentLightShowBinding((CoordinatorLayout) rootView, cueLsCameraControls, cueLsContentContainer, cueLsInstructions, cueTextureView, lightShowCameraOverlay, lightShowColorBackground, lightShowDirectionsLabel, lightShowImageBackground, lightShowImageForeground, lightShowLogo, lightShowLogoAnimation, lightShowLogoContainer, lightShowRoot, lightShowWinnerForm);
        }
        // getResourceName yields a full name such as package:id/light_show_logo, which is appended
        // to the fixed message text.
        final String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
