/*
 * Inflates item_spinner and binds a single required text view, tv_spinner_item, under a
 * FrameLayout root; bind either returns a binding with both references set or throws
 * NullPointerException naming the missing id.
 */
package digital.wmt.mobile.android.scgamecocks.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import digital.wmt.mobile.android.scgamecocks.R;

public final class ItemSpinnerBinding implements ViewBinding {
  /**
   * Exposed only through getRoot; bind sets it by casting the given view, which throws
   * ClassCastException for a view that is not a FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppCompatTextView tvSpinnerItem;

  private ItemSpinnerBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatTextView tvSpinnerItem) {
    this.rootView = rootView;
    this.tvSpinnerItem = tvSpinnerItem;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSpinnerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSpinnerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, possibly null, only guides LayoutParams here; when attachToParent is true the view
    // is added below, and parent must then be non-null.
    View root = inflater.inflate(R.layout.item_spinner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSpinnerBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the error names the first missing view.
    int id;
    missingId: {
      id = R.id.tv_spinner_item;
      AppCompatTextView tvSpinnerItem = ViewBindings.findChildViewById(rootView, id);
      if (tvSpinnerItem == null) {
        break missingId;
      }

      return new ItemSpinnerBinding((FrameLayout) rootView, tvSpinnerItem);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message is the fixed prefix joined with the name from getResourceName, one ending in
    // :id/tv_spinner_item when that lookup fails.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
