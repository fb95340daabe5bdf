/*
 * Wraps the fullscreen video layout, whose root FrameLayout is also its only bound view. bind does
 * no child lookup. It casts the root and uses it both as the root and as webContainer, so both
 * fields refer to the same object.
 */
package digital.wmt.mobile.android.scgamecocks.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import digital.wmt.mobile.android.scgamecocks.R;

public final class ViewVideoFullscreenBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Same object as rootView, so adding children here adds them to the root itself.
   */
  @NonNull
  public final FrameLayout webContainer;

  private ViewVideoFullscreenBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout webContainer) {
    this.rootView = rootView;
    this.webContainer = webContainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewVideoFullscreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewVideoFullscreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_video_fullscreen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewVideoFullscreenBinding bind(@NonNull View rootView) {
    // An explicit check, since @NonNull does not stop a null argument at runtime.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a FrameLayout throws ClassCastException here.
    FrameLayout webContainer = (FrameLayout) rootView;

    return new ViewVideoFullscreenBinding((FrameLayout) rootView, webContainer);
  }
}
