/*
 * Wraps the inflated fragment_downloads tree, a FrameLayout holding a RecyclerView and an
 * empty-state TextView, in an object with typed fields. Callers can inflate, which builds the tree
 * and then hands it to bind, or they can call bind on a tree they already have. bind either fills
 * both fields or throws, so any binding it returns has both views.
 */
package digital.wmt.mobile.android.scgamecocks.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import digital.wmt.mobile.android.scgamecocks.R;

/**
 * Binding for R.layout.fragment_downloads; both views are required.
 */
public final class FragmentDownloadsBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView listDownloads;

  @NonNull
  public final TextView tvEmpty;

  private FragmentDownloadsBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView listDownloads, @NonNull TextView tvEmpty) {
    this.rootView = rootView;
    this.listDownloads = listDownloads;
    this.tvEmpty = tvEmpty;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDownloadsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDownloadsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false stops the inflater from attaching, so it returns the layout root itself and
    // the optional addView below does the attaching.
    View root = inflater.inflate(R.layout.fragment_downloads, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDownloadsBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.list_downloads;
      RecyclerView listDownloads = ViewBindings.findChildViewById(rootView, id);
      if (listDownloads == null) {
        break missingId;
      }

      // This lookup runs only when listDownloads was found, so if both views are absent the error
      // names list_downloads alone.
      id = R.id.tv_empty;
      TextView tvEmpty = ViewBindings.findChildViewById(rootView, id);
      if (tvEmpty == null) {
        break missingId;
      }

      // The cast runs after both lookups, so a root that is not a FrameLayout throws
      // ClassCastException rather than the missing-view error.
      return new FragmentDownloadsBinding((FrameLayout) rootView, listDownloads, tvEmpty);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
