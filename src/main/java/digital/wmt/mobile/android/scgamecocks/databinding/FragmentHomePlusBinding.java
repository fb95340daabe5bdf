/*
 * Exposes the fragment_home_plus tree, a FrameLayout with a list, a Material circular progress
 * indicator and an empty-state text, through typed fields. inflate creates the tree detached,
 * attaches it when asked, and passes it to bind. bind resolves the three children by id, or throws
 * for the first one absent.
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

/**
 * Binding for R.layout.fragment_home_plus; listHome, progress and tvEmpty are all required.
 */
public final class FragmentHomePlusBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView listHome;

  @NonNull
  public final CircularProgressIndicator progress;

  @NonNull
  public final TextView tvEmpty;

  private FragmentHomePlusBinding(@NonNull FrameLayout rootView, @NonNull RecyclerView listHome,
      @NonNull CircularProgressIndicator progress, @NonNull TextView tvEmpty) {
    this.rootView = rootView;
    this.listHome = listHome;
    this.progress = progress;
    this.tvEmpty = tvEmpty;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomePlusBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomePlusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_home_plus, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomePlusBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.list_home;
      RecyclerView listHome = ViewBindings.findChildViewById(rootView, id);
      if (listHome == null) {
        break missingId;
      }

      // findChildViewById casts its result to the declared type. If the view with this id is some
      // other class, such as a plain ProgressBar, the assignment throws ClassCastException instead
      // of reaching the missing-view error.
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

      // The cast happens only after the three lookups succeed, so a root that is not a FrameLayout
      // fails here rather than in the missing-view path.
      return new FragmentHomePlusBinding((FrameLayout) rootView, listHome, progress, tvEmpty);
    }
    // For example, if list_home is present and progress is absent, id still holds R.id.progress
    // and tv_empty is never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
