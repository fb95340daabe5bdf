/*
 * Gives typed access to the block_schedules layout: a LinearLayout root with a RecyclerView list
 * and a title text view. The inflate overloads create the tree and hand it to bind. bind resolves
 * both children by ID and either returns a binding holding all three views or throws, naming the
 * first ID it could not find.
 */
package digital.wmt.mobile.android.scgamecocks.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import digital.wmt.mobile.android.scgamecocks.R;

public final class BlockSchedulesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView listSchedules;

  @NonNull
  public final AppCompatTextView tvBlockTitle;

  private BlockSchedulesBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView listSchedules, @NonNull AppCompatTextView tvBlockTitle) {
    this.rootView = rootView;
    this.listSchedules = listSchedules;
    this.tvBlockTitle = tvBlockTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BlockSchedulesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BlockSchedulesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the call returns the layout root itself, while the parent still
    // supplies matching layout params. Attaching is done below instead.
    View root = inflater.inflate(R.layout.block_schedules, parent, false);
    // A true flag with a null parent fails at addView, so callers that pass no parent must pass
    // false.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BlockSchedulesBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run in order, list then title, and stop at the first null. Because id is
    // assigned before each lookup, the error path reports that ID; with both views missing, only
    // list_schedules is named.
    missingId: {
      id = R.id.list_schedules;
      RecyclerView listSchedules = ViewBindings.findChildViewById(rootView, id);
      if (listSchedules == null) {
        break missingId;
      }

      id = R.id.tv_block_title;
      AppCompatTextView tvBlockTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvBlockTitle == null) {
        break missingId;
      }

      // Casting to LinearLayout requires the layout's root to be that type; otherwise
      // ClassCastException is thrown here.
      return new BlockSchedulesBinding((LinearLayout) rootView, listSchedules, tvBlockTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
