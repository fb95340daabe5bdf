/*
 * Wraps the paid_item_stub layout, whose only bound view is its FrameLayout root. inflate and bind
 * follow the same path as the other item bindings, but there are no children to look up.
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

/**
 * Binds a single item from the R.layout.paid_item_stub layout.
 */
public final class PaidItemStubBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private PaidItemStubBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PaidItemStubBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PaidItemStubBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies the root's layout params. With attachToParent true, addView below
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.paid_item_stub, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PaidItemStubBinding bind(@NonNull View rootView) {
    // A cast of null would pass, so this check stops a null root from becoming a binding whose
    // getRoot() returns null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a FrameLayout throws ClassCastException here.
    return new PaidItemStubBinding((FrameLayout) rootView);
  }
}
