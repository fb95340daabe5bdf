/*
 * Wraps the fragment_my_teams tree, a LinearLayout root with one RecyclerView, so callers get the
 * list as a typed field. inflate builds the tree detached, attaches it when asked, and passes it
 * to bind.
 */
package digital.wmt.mobile.android.scgamecocks.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import digital.wmt.mobile.android.scgamecocks.R;

public final class FragmentMyTeamsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView listTeams;

  private FragmentMyTeamsBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView listTeams) {
    this.rootView = rootView;
    this.listTeams = listTeams;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMyTeamsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMyTeamsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The tree is inflated detached so that bind receives the layout root rather than the parent.
    View root = inflater.inflate(R.layout.fragment_my_teams, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMyTeamsBinding bind(@NonNull View rootView) {
    int id;
    // With a single lookup, the labeled block has one exit to the error path, taken when no
    // list_teams view is found below the root.
    missingId: {
      id = R.id.list_teams;
      RecyclerView listTeams = ViewBindings.findChildViewById(rootView, id);
      if (listTeams == null) {
        break missingId;
      }

      // The root is cast only after the list is found, so a root that is not a LinearLayout throws
      // ClassCastException here.
      return new FragmentMyTeamsBinding((LinearLayout) rootView, listTeams);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
