/*
 * Wraps the cue_fragment_base_light_show layout, a FrameLayout root that stacks a TextureView, a
 * colour background view and background and foreground image views. inflate produces the root view
 * and bind resolves the four children by id. bind also exposes the root itself a second time as
 * lightShowRoot. Construction succeeds only when every id is found. Otherwise bind throws a
 * NullPointerException naming the first missing one.
 */
package com.selrodor.live.databinding;

import android.view.LayoutInflater;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selrodor.live.R;

public final class CueFragmentBaseLightShowBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  /**
   * Resolved by id like the other children, so the layout must declare cue_texture_view.
   */
  @NonNull
  public final TextureView cueTextureView;

  @NonNull
  public final View lightShowColorBackground;

  @NonNull
  public final ImageView lightShowImageBackground;

  @NonNull
  public final ImageView lightShowImageForeground;

  /**
   * The same instance as rootView; both fields refer to one FrameLayout.
   */
  @NonNull
  public final FrameLayout lightShowRoot;

  public CueFragmentBaseLightShowBinding(@NonNull FrameLayout rootView,
      @NonNull TextureView cueTextureView, @NonNull View lightShowColorBackground,
      @NonNull ImageView lightShowImageBackground, @NonNull ImageView lightShowImageForeground,
      @NonNull FrameLayout lightShowRoot) {
    this.rootView = rootView;
    this.cueTextureView = cueTextureView;
    this.lightShowColorBackground = lightShowColorBackground;
    this.lightShowImageBackground = lightShowImageBackground;
    this.lightShowImageForeground = lightShowImageForeground;
    this.lightShowRoot = lightShowRoot;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CueFragmentBaseLightShowBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns an unparented binding; the root is not added to any view group.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CueFragmentBaseLightShowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so the FrameLayout root, not the parent, comes back for
    // bind to cast.
    View root = inflater.inflate(R.layout.cue_fragment_base_light_show, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CueFragmentBaseLightShowBinding bind(@NonNull View rootView) {
    int id;
    // The four lookups run in order, and the first null skips to the exception, so a layout
    // missing both image views reports only light_show_image_background.
    missingId: {
      id = R.id.cue_texture_view;
      TextureView cueTextureView = ViewBindings.findChildViewById(rootView, id);
      if (cueTextureView == null) {
        break missingId;
      }

      id = R.id.light_show_color_background;
      View lightShowColorBackground = ViewBindings.findChildViewById(rootView, id);
      if (lightShowColorBackground == null) {
        break missingId;
      }

      id = R.id.light_show_image_background;
      ImageView lightShowImageBackground = ViewBindings.findChildViewById(rootView, id);
      if (lightShowImageBackground == null) {
        break missingId;
      }

      id = R.id.light_show_image_foreground;
      ImageView lightShowImageForeground = ViewBindings.findChildViewById(rootView, id);
      if (lightShowImageForeground == null) {
        break missingId;
      }

      // The root layout itself is the light show root
      FrameLayout lightShowRoot = (FrameLayout) rootView;

      // Passing rootView twice is what makes rootView and lightShowRoot one object; a
      // non-FrameLayout root throws ClassCastException at the cast before this.
      return new CueFragmentBaseLightShowBinding((FrameLayout) rootView, cueTextureView,
          lightShowColorBackground, lightShowImageBackground, lightShowImageForeground, lightShowRoot
      );
    }
    // Turns the id of the failed lookup into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
