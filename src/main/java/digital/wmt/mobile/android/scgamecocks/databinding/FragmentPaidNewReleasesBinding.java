/*
 * Binds the fragment_paid_new_releases layout to typed fields. inflate turns the layout into a
 * FrameLayout-rooted tree, optionally adds it to a parent, then calls bind. bind finds a video
 * list, two circular progress indicators and an empty-state text view, and fails fast if any is
 * absent. The resulting object keeps those views in public final fields, so code that drives the
 * list and its loading states reads them directly instead of searching the tree again.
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

public final class FragmentPaidNewReleasesBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView listVideos;

  @NonNull
  public final CircularProgressIndicator progress;

  @NonNull
  public final CircularProgressIndicator progressMore;

  @NonNull
  public final TextView tvEmpty;

  private FragmentPaidNewReleasesBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView listVideos, @NonNull CircularProgressIndicator progress,
      @NonNull CircularProgressIndicator progressMore, @NonNull TextView tvEmpty) {
    this.rootView = rootView;
    this.listVideos = listVideos;
    this.progress = progress;
    this.progressMore = progressMore;
    this.tvEmpty = tvEmpty;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPaidNewReleasesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPaidNewReleasesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Because attachToRoot is false, the call returns the layout's own root rather than parent,
    // and parent only supplies layout params. If attachToParent is true with a null parent, the
    // call fails at addView.
    View root = inflater.inflate(R.layout.fragment_paid_new_releases, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPaidNewReleasesBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.list_videos;
      RecyclerView listVideos = ViewBindings.findChildViewById(rootView, id);
      if (listVideos == null) {
        break missingId;
      }

      id = R.id.progress;
      // The generic lookup is assigned to CircularProgressIndicator. If the view with this ID has
      // another type, the assignment throws ClassCastException instead of producing null.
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

      // The cast requires the layout's root to be a FrameLayout. A root of another type throws
      // ClassCastException here, even after every child was found.
      return new FragmentPaidNewReleasesBinding((FrameLayout) rootView, listVideos, progress,
          progressMore, tvEmpty);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
