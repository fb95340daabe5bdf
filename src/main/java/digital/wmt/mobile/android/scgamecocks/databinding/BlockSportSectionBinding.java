/*
 * Binds the block_sport_section layout: a LinearLayout root holding three text views, exposed as
 * btnRoster, btnSchedule and btnStats. The inflate overloads produce the tree and pass it to bind.
 * bind resolves the three IDs in sequence. It returns the binding only if all are present;
 * otherwise it throws a NullPointerException naming the first missing one.
 */
package digital.wmt.mobile.android.scgamecocks.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import digital.wmt.mobile.android.scgamecocks.R;

public final class BlockSportSectionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatTextView btnRoster;

  @NonNull
  public final AppCompatTextView btnSchedule;

  @NonNull
  public final AppCompatTextView btnStats;

  private BlockSportSectionBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatTextView btnRoster, @NonNull AppCompatTextView btnSchedule,
      @NonNull AppCompatTextView btnStats) {
    this.rootView = rootView;
    this.btnRoster = btnRoster;
    this.btnSchedule = btnSchedule;
    this.btnStats = btnStats;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BlockSportSectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BlockSportSectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params here; attachToRoot false keeps the return value as
    // the layout root that bind expects.
    View root = inflater.inflate(R.layout.block_sport_section, parent, false);
    // parent must be non-null when this flag is true, or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BlockSportSectionBinding bind(@NonNull View rootView) {
    int id;
    // Lookups go btn_roster, btn_schedule, btn_stats and stop at the first null. The ID in id at
    // that point becomes the resource name in the error. For example, if btn_schedule is absent,
    // that name is reported even if btn_stats is absent too.
    missingId: {
      id = R.id.btn_roster;
      // findChildViewById searches the root's descendants for the ID. A view found with that ID
      // but of another type fails the assignment with ClassCastException.
      AppCompatTextView btnRoster = ViewBindings.findChildViewById(rootView, id);
      if (btnRoster == null) {
        break missingId;
      }

      id = R.id.btn_schedule;
      AppCompatTextView btnSchedule = ViewBindings.findChildViewById(rootView, id);
      if (btnSchedule == null) {
        break missingId;
      }

      id = R.id.btn_stats;
      AppCompatTextView btnStats = ViewBindings.findChildViewById(rootView, id);
      if (btnStats == null) {
        break missingId;
      }

      // Requires the layout root to be a LinearLayout, or this cast throws ClassCastException.
      return new BlockSportSectionBinding((LinearLayout) rootView, btnRoster, btnSchedule, btnStats);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
