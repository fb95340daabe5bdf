/*
 * Wraps the cue_activity_main layout and gives its drawer root, fragment container, Lottie
 * animation, navigation view and QR image as typed final fields. Either inflate overload builds a
 * root view and passes it to bind. bind casts that root, then looks up each required child by id
 * in a fixed order. It throws a NullPointerException naming the first id it cannot find.
 */
package com.selrodor.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.selrodor.live.R;
import com.google.android.material.navigation.NavigationView;

public final class CueActivityMainBinding implements ViewBinding {
  @NonNull
  public final DrawerLayout rootView;

  @NonNull
  public final DrawerLayout cueDrawerLayout;

  @NonNull
  public final FragmentContainerView cueFragment;

  @NonNull
  public final LottieAnimationView cueNavigationAnimation;

  @NonNull
  public final NavigationView cueNavigationView;

  @NonNull
  public final ImageView qrCodeImage;

  public CueActivityMainBinding(@NonNull DrawerLayout rootView,
      @NonNull DrawerLayout cueDrawerLayout, @NonNull FragmentContainerView cueFragment,
      @NonNull LottieAnimationView cueNavigationAnimation,
      @NonNull NavigationView cueNavigationView, @NonNull ImageView qrCodeImage) {
    this.rootView = rootView;
    this.cueDrawerLayout = cueDrawerLayout;
    this.cueFragment = cueFragment;
    this.cueNavigationAnimation = cueNavigationAnimation;
    this.cueNavigationView = cueNavigationView;
    this.qrCodeImage = qrCodeImage;
  }

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CueActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves the view detached, so the caller must add getRoot to a
    // window or container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CueActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told false, and attaching is done by hand below, so bind receives the
    // inflated root rather than the parent.
    View root = inflater.inflate(R.layout.cue_activity_main, parent, false);
    // A true attachToParent needs a non-null parent, or addView on null throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CueActivityMainBinding bind(@NonNull View rootView) {
    // The root must itself be a DrawerLayout, or this cast throws ClassCastException before any
    // child is checked.
    DrawerLayout cueDrawerLayout = (DrawerLayout) rootView;

    int id;
    // Each null lookup breaks to the exception after this block, so the return inside runs only
    // when all four children are found.
    missingId: {
      id = R.id.cue_fragment;
      FragmentContainerView cueFragment = ViewBindings.findChildViewById(rootView, id);
      if (cueFragment == null) {
        break missingId;
      }

      id = R.id.cue_navigation_animation;
      LottieAnimationView cueNavigationAnimation = ViewBindings.findChildViewById(rootView, id);
      if (cueNavigationAnimation == null) {
        break missingId;
      }

      id = R.id.cue_navigation_view;
      NavigationView cueNavigationView = ViewBindings.findChildViewById(rootView, id);
      if (cueNavigationView == null) {
        break missingId;
      }

      id = R.id.qr_code_image;
      ImageView qrCodeImage = ViewBindings.findChildViewById(rootView, id);
      if (qrCodeImage == null) {
        break missingId;
      }

      return new CueActivityMainBinding((DrawerLayout) rootView, cueDrawerLayout, cueFragment,
          cueNavigationAnimation, cueNavigationView, qrCodeImage);
    }
    // If cue_navigation_view is absent, id still holds R.id.cue_navigation_view, and
    // getResourceName turns it into a readable package:type/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
