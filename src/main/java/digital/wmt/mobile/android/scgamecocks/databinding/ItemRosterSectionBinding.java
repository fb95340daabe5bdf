/*
 * Inflates item_roster_section, whose LinearLayout root carries a RecyclerView and a header text
 * view, and exposes both as fields. The inflate overloads funnel into bind, which looks up the two
 * children by id and throws if either is absent, so every instance holds non-null views.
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

public final class ItemRosterSectionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Only the reference is held here; this class sets no adapter or layout manager on it.
   */
  @NonNull
  public final RecyclerView listRoster;

  @NonNull
  public final AppCompatTextView tvHeader;

  private ItemRosterSectionBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView listRoster, @NonNull AppCompatTextView tvHeader) {
    this.rootView = rootView;
    this.listRoster = listRoster;
    this.tvHeader = tvHeader;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRosterSectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRosterSectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies LayoutParams here; attaching is done separately below, so the value
    // passed to bind is always the inflated root.
    View root = inflater.inflate(R.layout.item_roster_section, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRosterSectionBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the error names the first missing view.
    int id;
    missingId: {
      id = R.id.list_roster;
      RecyclerView listRoster = ViewBindings.findChildViewById(rootView, id);
      if (listRoster == null) {
        break missingId;
      }

      id = R.id.tv_header;
      AppCompatTextView tvHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvHeader == null) {
        break missingId;
      }

      // When list_roster is missing, tv_header is never looked up and the message names
      // list_roster.
      return new ItemRosterSectionBinding((LinearLayout) rootView, listRoster, tvHeader);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
