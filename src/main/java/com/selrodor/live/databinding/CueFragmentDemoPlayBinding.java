/*
 * Binds the cue_fragment_demo_play layout, whose root is itself the NonSwipeableViewPager, so no
 * child lookup is needed. Both inflate overloads lead to bind, which rejects null and then casts
 * the root once for each field. rootView and cueDemoPager therefore always refer to the same
 * object.
 */
package com.selrodor.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.selrodor.live.R;

public final class CueFragmentDemoPlayBinding implements ViewBinding {
  @NonNull
  public final com.selrodor.live.view.NonSwipeableViewPager rootView;

  /**
   * The same instance as rootView, exposed under the pager's own name.
   */
  @NonNull
  public final com.selrodor.live.view.NonSwipeableViewPager cueDemoPager;

  public CueFragmentDemoPlayBinding(
      @NonNull com.selrodor.live.view.NonSwipeableViewPager rootView,
      @NonNull com.selrodor.live.view.NonSwipeableViewPager cueDemoPager) {
    this.rootView = rootView;
    this.cueDemoPager = cueDemoPager;
  }

  @Override
  @NonNull
  public com.selrodor.live.view.NonSwipeableViewPager getRoot() {
    return rootView;
  }

  @NonNull
  public static CueFragmentDemoPlayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CueFragmentDemoPlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attaching lets the inflater return the pager root itself rather than the parent.
    View root = inflater.inflate(R.layout.cue_fragment_demo_play, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CueFragmentDemoPlayBinding bind(@NonNull View rootView) {
    // Casting null succeeds in Java, so without this check a null root would yield a binding whose
    // fields are null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the layout's root is any other view type.
    com.selrodor.live.view.NonSwipeableViewPager cueDemoPager = (com.selrodor.live.view.NonSwipeableViewPager) rootView;

    return new CueFragmentDemoPlayBinding((com.selrodor.live.view.NonSwipeableViewPager) rootView,
        cueDemoPager);
  }
}
