/*
 * Wraps the paid_item_menu layout, whose root is itself an AppCompatTextView. The layout has no
 * children to look up, so bind only casts the given view, and tvTitle and getRoot() return the
 * same object.
 */
package digital.wmt.mobile.android.scgamecocks.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import digital.wmt.mobile.android.scgamecocks.R;

/**
 * Binds a single item from the R.layout.paid_item_menu layout.
 */
public final class PaidItemMenuBinding implements ViewBinding {
  @NonNull
  private final AppCompatTextView rootView;

  @NonNull
  public final AppCompatTextView tvTitle;

  private PaidItemMenuBinding(@NonNull AppCompatTextView rootView,
      @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public AppCompatTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static PaidItemMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PaidItemMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; attachToParent true requires a non-null parent for
    // addView.
    View root = inflater.inflate(R.layout.paid_item_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PaidItemMenuBinding bind(@NonNull View rootView) {
    // Casting null would succeed silently, so this check is what keeps a null root from producing
    // a binding with null fields.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other view type throws ClassCastException here.
    AppCompatTextView tvTitle = (AppCompatTextView) rootView;

    return new PaidItemMenuBinding((AppCompatTextView) rootView, tvTitle);
  }
}
