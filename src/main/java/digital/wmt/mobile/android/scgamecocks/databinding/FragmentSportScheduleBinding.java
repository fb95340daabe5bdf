/*
 * Binds the views of the fragment_sport_schedule layout, whose root is a RelativeLayout, to typed
 * public fields. The inflate overloads inflate the layout and defer to bind, which resolves seven
 * child views by id in a fixed order and stops at the first that is absent. The resulting holder
 * has only final fields, and callers reach the tree through getRoot and those fields. A missing id
 * surfaces as a NullPointerException naming that id.
 */
package digital.wmt.mobile.android.scgamecocks.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import digital.wmt.mobile.android.scgamecocks.R;

public final class FragmentSportScheduleBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView listEvents;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final ProgressBar progressBottom;

  @NonNull
  public final ProgressBar progressTop;

  @NonNull
  public final LinearLayout spinners;

  @NonNull
  public final AppCompatTextView tvEmpty;

  @NonNull
  public final AppCompatTextView tvSeasonStats;

  /**
   * Only bind calls this, after each of the seven views has been found, so no field is null.
   */
  private FragmentSportScheduleBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView listEvents, @NonNull ProgressBar progress,
      @NonNull ProgressBar progressBottom, @NonNull ProgressBar progressTop,
      @NonNull LinearLayout spinners, @NonNull AppCompatTextView tvEmpty,
      @NonNull AppCompatTextView tvSeasonStats) {
    this.rootView = rootView;
    this.listEvents = listEvents;
    this.progress = progress;
    this.progressBottom = progressBottom;
    this.progressTop = progressTop;
    this.spinners = spinners;
    this.tvEmpty = tvEmpty;
    this.tvSeasonStats = tvSeasonStats;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSportScheduleBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached with no parent; the caller must add getRoot to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSportScheduleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False here keeps the inflater from attaching, so parent, if given, only shapes layout
    // params; the addView below attaches when asked.
    View root = inflater.inflate(R.layout.fragment_sport_schedule, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSportScheduleBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; on the first one missing, breaks out with its id.
    int id;
    // On a break, id keeps the last id assigned, so if list_events and progress are found but
    // progress_bottom is not, the error names progress_bottom and the remaining four are never
    // looked up.
    missingId: {
      id = R.id.list_events;
      RecyclerView listEvents = ViewBindings.findChildViewById(rootView, id);
      if (listEvents == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.progress_bottom;
      ProgressBar progressBottom = ViewBindings.findChildViewById(rootView, id);
      if (progressBottom == null) {
        break missingId;
      }

      id = R.id.progress_top;
      ProgressBar progressTop = ViewBindings.findChildViewById(rootView, id);
      if (progressTop == null) {
        break missingId;
      }

      id = R.id.spinners;
      LinearLayout spinners = ViewBindings.findChildViewById(rootView, id);
      if (spinners == null) {
        break missingId;
      }

      id = R.id.tv_empty;
      AppCompatTextView tvEmpty = ViewBindings.findChildViewById(rootView, id);
      if (tvEmpty == null) {
        break missingId;
      }

      id = R.id.tv_season_stats;
      AppCompatTextView tvSeasonStats = ViewBindings.findChildViewById(rootView, id);
      if (tvSeasonStats == null) {
        break missingId;
      }

      return new FragmentSportScheduleBinding((RelativeLayout) rootView, listEvents, progress,
          progressBottom, progressTop, spinners, tvEmpty, tvSeasonStats);
    }
    // getResourceName yields the full resource name for the message; this line is reached only
    // after a break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
