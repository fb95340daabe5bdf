/*
 * Binds the fragment_plus_more layout. inflate builds a FrameLayout-rooted tree, optionally adds
 * it to a parent and passes it to bind. bind finds a RecyclerView, a circular progress indicator
 * and an empty-state text view, or throws naming the first missing ID. The returned object holds
 * these three views and the root for the rest of its life, so no further lookups are needed.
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

import com.google.android.material.progressindicator.CircularProgressIndicator;

import digital.wmt.mobile.android.scgamecocks.R;

public final class FragmentPlusMoreBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView listMenu;

  @NonNull
  public final CircularProgressIndicator progress;

  @NonNull
  public final TextView tvEmpty;

  private FragmentPlusMoreBinding(@NonNull FrameLayout rootView, @NonNull RecyclerView listMenu,
      @NonNull CircularProgressIndicator progress, @NonNull TextView tvEmpty) {
    this.rootView = rootView;
    this.listMenu = listMenu;
    this.progress = progress;
    this.tvEmpty = tvEmpty;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPlusMoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPlusMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the layout's root comes back even when parent is given;
    // parent only supplies layout params. addView then needs a non-null parent when attachToParent
    // is true.
    View root = inflater.inflate(R.layout.fragment_plus_more, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPlusMoreBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.list_menu;
      RecyclerView listMenu = ViewBindings.findChildViewById(rootView, id);
      if (listMenu == null) {
        break missingId;
      }

      // Example: if list_menu was found but progress is missing, the break leaves id at
      // R.id.progress, so the exception names progress.
      id = R.id.progress;
      CircularProgressIndicator progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.tv_empty;
      TextView tvEmpty = ViewBindings.findChildViewById(rootView, id);
      if (tvEmpty == null) {
        break missingId;
      }

      // The cast requires a FrameLayout root and runs only after all three lookups returned
      // non-null.
      return new FragmentPlusMoreBinding((FrameLayout) rootView, listMenu, progress, tvEmpty);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
