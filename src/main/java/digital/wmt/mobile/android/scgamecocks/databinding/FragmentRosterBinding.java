/*
 * Binds the fragment_roster layout: a RelativeLayout root holding a roster RecyclerView, two
 * ProgressBars placed as bottom and centre loaders, and an empty-state text view. The inflate
 * overloads produce the root and pass it to bind. bind resolves the four children in a fixed order
 * and either returns a fully populated binding or throws naming the first id not found.
 */
package digital.wmt.mobile.android.scgamecocks.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import digital.wmt.mobile.android.scgamecocks.R;

public final class FragmentRosterBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView listRoster;

  @NonNull
  public final ProgressBar progressLoadingBottom;

  @NonNull
  public final ProgressBar progressLoadingCenter;

  @NonNull
  public final AppCompatTextView tvEmpty;

  private FragmentRosterBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView listRoster, @NonNull ProgressBar progressLoadingBottom,
      @NonNull ProgressBar progressLoadingCenter, @NonNull AppCompatTextView tvEmpty) {
    this.rootView = rootView;
    this.listRoster = listRoster;
    this.progressLoadingBottom = progressLoadingBottom;
    this.progressLoadingCenter = progressLoadingCenter;
    this.tvEmpty = tvEmpty;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRosterBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, without a parent to supply layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRosterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Keeping attachToParent false here makes inflate return the layout root for bind; when
    // attaching is requested, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.fragment_roster, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRosterBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.list_roster;
      RecyclerView listRoster = ViewBindings.findChildViewById(rootView, id);
      if (listRoster == null) {
        break missingId;
      }

      id = R.id.progress_loading_bottom;
      // The two progress bars have separate ids, so a layout that holds only one of them stops
      // here or at the next check, naming whichever is absent first.
      ProgressBar progressLoadingBottom = ViewBindings.findChildViewById(rootView, id);
      if (progressLoadingBottom == null) {
        break missingId;
      }

      id = R.id.progress_loading_center;
      ProgressBar progressLoadingCenter = ViewBindings.findChildViewById(rootView, id);
      if (progressLoadingCenter == null) {
        break missingId;
      }

      id = R.id.tv_empty;
      AppCompatTextView tvEmpty = ViewBindings.findChildViewById(rootView, id);
      if (tvEmpty == null) {
        break missingId;
      }

      // Only reached once all four views are found; the cast fails with ClassCastException for a
      // root that is not a RelativeLayout.
      return new FragmentRosterBinding((RelativeLayout) rootView, listRoster, progressLoadingBottom,
          progressLoadingCenter, tvEmpty);
    }
    // id is the failed lookup's id; a missing empty-state view yields a message ending in
    // id/tv_empty.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
