/*
 * Connects the views of the fragment_plus_search layout to typed fields: a search text field, a
 * result list, two progress indicators and an empty-state text. inflate builds the view tree and
 * hands the root to bind. bind checks all five children before the private constructor runs, so an
 * instance only exists when the layout is complete and its root is a LinearLayout.
 */
package digital.wmt.mobile.android.scgamecocks.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.progressindicator.CircularProgressIndicator;

import digital.wmt.mobile.android.scgamecocks.R;

public final class FragmentPlusSearchBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot as a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatEditText etSearch;

  @NonNull
  public final RecyclerView listSearch;

  @NonNull
  public final CircularProgressIndicator progress;

  /**
   * A second indicator with its own id, distinct from progress, so the two can be shown or hidden
   * independently.
   */
  @NonNull
  public final CircularProgressIndicator progressMore;

  /**
   * Typed as a plain TextView, not the AppCompat variant used for the other text fields in these
   * bindings.
   */
  @NonNull
  public final TextView tvEmpty;

  private FragmentPlusSearchBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatEditText etSearch, @NonNull RecyclerView listSearch,
      @NonNull CircularProgressIndicator progress, @NonNull CircularProgressIndicator progressMore,
      @NonNull TextView tvEmpty) {
    this.rootView = rootView;
    this.etSearch = etSearch;
    this.listSearch = listSearch;
    this.progress = progress;
    this.progressMore = progressMore;
    this.tvEmpty = tvEmpty;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPlusSearchBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root is neither given container layout params nor attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPlusSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches. The parent, when given, only supplies layout params before
    // addView runs, and attachToParent true with a null parent fails at addView with
    // NullPointerException.
    View root = inflater.inflate(R.layout.fragment_plus_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPlusSearchBinding bind(@NonNull View rootView) {
    // Tracks the id of each looked-up view so a missing one can be named in the error.
    int id;
    // Any null lookup jumps past the return to the throw, with id holding the view that was not
    // found; later lookups are skipped.
    missingId: {
      id = R.id.et_search;
      AppCompatEditText etSearch = ViewBindings.findChildViewById(rootView, id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.list_search;
      RecyclerView listSearch = ViewBindings.findChildViewById(rootView, id);
      if (listSearch == null) {
        break missingId;
      }

      id = R.id.progress;
      CircularProgressIndicator progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.progress_more;
      CircularProgressIndicator progressMore = ViewBindings.findChildViewById(rootView, id);
      if (progressMore == null) {
        break missingId;
      }

      id = R.id.tv_empty;
      TextView tvEmpty = ViewBindings.findChildViewById(rootView, id);
      if (tvEmpty == null) {
        break missingId;
      }

      // ClassCastException here if the layout's root is not a LinearLayout.
      return new FragmentPlusSearchBinding((LinearLayout) rootView, etSearch, listSearch, progress,
          progressMore, tvEmpty);
    }
    // The resource name, of the form package:id/entry, identifies which of the five views is
    // missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
