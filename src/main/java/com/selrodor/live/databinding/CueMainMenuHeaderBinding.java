/*
 * Wraps the cue_main_menu_header layout so callers get its header frame and two image views as
 * typed final fields. Both inflate overloads inflate the layout and pass the result to bind, while
 * bind can also be called on a root that is already inflated; bind either returns a complete
 * holder or throws.
 */
package com.selrodor.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selrodor.live.R;

public final class CueMainMenuHeaderBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  /**
   * Holds the same FrameLayout as rootView, because bind takes it by casting the root rather than
   * by searching for it.
   */
  @NonNull
  public final FrameLayout cueNavigationHeader;

  @NonNull
  public final ImageView cueNavigationImage;

  @NonNull
  public final ImageView cueNavigationImageBg;

  public CueMainMenuHeaderBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout cueNavigationHeader, @NonNull ImageView cueNavigationImage,
      @NonNull ImageView cueNavigationImageBg) {
    this.rootView = rootView;
    this.cueNavigationHeader = cueNavigationHeader;
    this.cueNavigationImage = cueNavigationImage;
    this.cueNavigationImageBg = cueNavigationImageBg;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CueMainMenuHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CueMainMenuHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only so the inflated root gets layout params sized for it; attaching is
    // left to the explicit addView below, so a null parent with attachToParent true fails there.
    View root = inflater.inflate(R.layout.cue_main_menu_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CueMainMenuHeaderBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      FrameLayout cueNavigationHeader = (FrameLayout) rootView;

      // id is assigned before each lookup so that when a lookup returns null, the break leaves id
      // naming exactly the view that was missing.
      id = R.id.cue_navigation_image;
      ImageView cueNavigationImage = ViewBindings.findChildViewById(rootView, id);
      if (cueNavigationImage == null) {
        break missingId;
      }

      id = R.id.cue_navigation_image_bg;
      ImageView cueNavigationImageBg = ViewBindings.findChildViewById(rootView, id);
      if (cueNavigationImageBg == null) {
        break missingId;
      }

      return new CueMainMenuHeaderBinding((FrameLayout) rootView, cueNavigationHeader,
          cueNavigationImage, cueNavigationImageBg);
    }
    // Reached only through a break; getResourceName gives the package:type/entry form of the id,
    // so the error shows a readable name instead of a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
