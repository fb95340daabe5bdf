/*
 * Binds the dialog_deeplink layout: a FrameLayout root holding one ProgressBar exposed as
 * progressLoadingCenter. The inflate overloads create the tree and pass it to bind. bind returns a
 * binding if the progress bar's ID is found under the root, and otherwise throws, naming that ID.
 */
package digital.wmt.mobile.android.scgamecocks.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import digital.wmt.mobile.android.scgamecocks.R;

public final class DialogDeeplinkBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ProgressBar progressLoadingCenter;

  private DialogDeeplinkBinding(@NonNull FrameLayout rootView,
      @NonNull ProgressBar progressLoadingCenter) {
    this.rootView = rootView;
    this.progressLoadingCenter = progressLoadingCenter;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDeeplinkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDeeplinkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the returned view as the FrameLayout root; the parent is used only
    // for layout params.
    View root = inflater.inflate(R.layout.dialog_deeplink, parent, false);
    // A null parent with this flag set throws at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDeeplinkBinding bind(@NonNull View rootView) {
    int id;
    // With a single lookup, the error path can only report progress_loading_center. The labeled
    // block keeps the same shape as bindings that check several IDs.
    missingId: {
      id = R.id.progress_loading_center;
      ProgressBar progressLoadingCenter = ViewBindings.findChildViewById(rootView, id);
      if (progressLoadingCenter == null) {
        break missingId;
      }

      // The root must be a FrameLayout, or this cast throws ClassCastException.
      return new DialogDeeplinkBinding((FrameLayout) rootView, progressLoadingCenter);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
