/*
 * Binds the layout_loading_view layout: a LinearLayout root holding a progress bar and a text
 * view. The root itself is also exposed as progressContainer, so that field and getRoot return the
 * same object. The inflate overloads inflate R.layout.layout_loading_view and call bind. bind
 * looks up only the two children and throws a NullPointerException naming the first one that is
 * missing.
 */
package digital.wmt.mobile.android.scgamecocks.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import digital.wmt.mobile.android.scgamecocks.R;

public final class LayoutLoadingViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout progressContainer;

  @NonNull
  public final ProgressBar progressLoading;

  @NonNull
  public final TextView textViewConfiguring;

  /**
   * Private; the only caller is bind, once both children have been found.
   */
  private LayoutLoadingViewBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout progressContainer, @NonNull ProgressBar progressLoading,
      @NonNull TextView textViewConfiguring) {
    this.rootView = rootView;
    this.progressContainer = progressContainer;
    this.progressLoading = progressLoading;
    this.textViewConfiguring = textViewConfiguring;
  }

  /**
   * Returns the same LinearLayout object that is stored as progressContainer.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutLoadingViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutLoadingViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by addView below rather than by the inflater, so attachToParent set to
    // true needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_loading_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutLoadingViewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // The container is the root itself, so it needs no lookup. This cast runs before any id
      // check, so a root of another type throws ClassCastException before a missing child could be
      // reported.
      LinearLayout progressContainer = (LinearLayout) rootView;

      // id is first assigned here, before any break can happen, so the error path always has a
      // real id to name.
      id = R.id.progress_loading;
      ProgressBar progressLoading = ViewBindings.findChildViewById(rootView, id);
      if (progressLoading == null) {
        break missingId;
      }

      id = R.id.text_view_configuring;
      TextView textViewConfiguring = ViewBindings.findChildViewById(rootView, id);
      if (textViewConfiguring == null) {
        break missingId;
      }

      return new LayoutLoadingViewBinding((LinearLayout) rootView, progressContainer,
          progressLoading, textViewConfiguring);
    }
    // Converts the id of the missing child into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
