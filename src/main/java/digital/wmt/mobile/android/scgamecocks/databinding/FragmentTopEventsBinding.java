/*
 * Binds the fragment_top_events layout to typed fields: an event list, two loading progress bars
 * and an empty-state text under a FrameLayout root. The inflate overloads inflate the layout and
 * defer to bind. bind resolves the four children by id in order and builds a holder with final
 * fields, or throws a NullPointerException naming the first id it could not find.
 */
package digital.wmt.mobile.android.scgamecocks.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import digital.wmt.mobile.android.scgamecocks.R;

public final class FragmentTopEventsBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView listEvents;

  @NonNull
  public final ProgressBar progressLoadingBottom;

  @NonNull
  public final ProgressBar progressLoadingCenter;

  @NonNull
  public final AppCompatTextView tvEmpty;

  /**
   * Private, so every field is non-null by the time a caller sees the object.
   */
  private FragmentTopEventsBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView listEvents, @NonNull ProgressBar progressLoadingBottom,
      @NonNull ProgressBar progressLoadingCenter, @NonNull AppCompatTextView tvEmpty) {
    this.rootView = rootView;
    this.listEvents = listEvents;
    this.progressLoadingBottom = progressLoadingBottom;
    this.progressLoadingCenter = progressLoadingCenter;
    this.tvEmpty = tvEmpty;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTopEventsBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent, so the root is left detached and without parent layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTopEventsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by the explicit addView below rather than by the inflater, so bind
    // always receives the inflated root itself.
    View root = inflater.inflate(R.layout.fragment_top_events, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTopEventsBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; on the first one missing, breaks out with its id.
    int id;
    // A break carries the id of the failed lookup; if only tv_empty is missing, the three earlier
    // views are found and the message names tv_empty.
    missingId: {
      id = R.id.list_events;
      RecyclerView listEvents = ViewBindings.findChildViewById(rootView, id);
      if (listEvents == null) {
        break missingId;
      }

      id = R.id.progress_loading_bottom;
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

      return new FragmentTopEventsBinding((FrameLayout) rootView, listEvents,
          progressLoadingBottom, progressLoadingCenter, tvEmpty);
    }
    // Converts the id to its resource name so the error is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
