/*
 * Wraps an inflated expandable sport row, exposing its icon, its title, four more text views and a
 * bottom line view as typed final fields. Inflation always ends in bind, which looks up all seven
 * child views under the root in a fixed order. The instance is built only when every one is found.
 * The first lookup that fails stops the rest and raises a NullPointerException naming that id, so
 * a layout edit that drops or renames any of these views shows up at bind time rather than at
 * first use.
 */
package digital.wmt.mobile.android.scgamecocks.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import digital.wmt.mobile.android.scgamecocks.R;

public final class ItemSportExpandableBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView ivSportIcon;

  /**
   * Typed as a plain View, so any view class carrying this id satisfies the binding.
   */
  @NonNull
  public final View lineBottom;

  @NonNull
  public final AppCompatTextView tvNews;

  @NonNull
  public final AppCompatTextView tvRoster;

  @NonNull
  public final AppCompatTextView tvSchedule;

  @NonNull
  public final AppCompatTextView tvSportTitle;

  @NonNull
  public final AppCompatTextView tvStats;

  /**
   * Private, so instances come only from bind, which passes every argument only after its null
   * check.
   */
  private ItemSportExpandableBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView ivSportIcon, @NonNull View lineBottom,
      @NonNull AppCompatTextView tvNews, @NonNull AppCompatTextView tvRoster,
      @NonNull AppCompatTextView tvSchedule, @NonNull AppCompatTextView tvSportTitle,
      @NonNull AppCompatTextView tvStats) {
    this.rootView = rootView;
    this.ivSportIcon = ivSportIcon;
    this.lineBottom = lineBottom;
    this.tvNews = tvNews;
    this.tvRoster = tvRoster;
    this.tvSchedule = tvSchedule;
    this.tvSportTitle = tvSportTitle;
    this.tvStats = tvStats;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSportExpandableBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root gets no container layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSportExpandableBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed false so that addView below is the only attach. A non-null parent
    // still supplies layout params, and attachToParent true with a null parent throws
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.item_sport_expandable, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSportExpandableBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be reported by name.
    int id;
    // Lookups run in the order written. For example, if tv_news and tv_stats are both absent, id
    // is left at R.id.tv_news and only that name is reported.
    missingId: {
      id = R.id.iv_sport_icon;
      AppCompatImageView ivSportIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivSportIcon == null) {
        break missingId;
      }

      id = R.id.line_bottom;
      View lineBottom = ViewBindings.findChildViewById(rootView, id);
      if (lineBottom == null) {
        break missingId;
      }

      id = R.id.tv_news;
      AppCompatTextView tvNews = ViewBindings.findChildViewById(rootView, id);
      if (tvNews == null) {
        break missingId;
      }

      id = R.id.tv_roster;
      AppCompatTextView tvRoster = ViewBindings.findChildViewById(rootView, id);
      if (tvRoster == null) {
        break missingId;
      }

      id = R.id.tv_schedule;
      AppCompatTextView tvSchedule = ViewBindings.findChildViewById(rootView, id);
      if (tvSchedule == null) {
        break missingId;
      }

      id = R.id.tv_sport_title;
      AppCompatTextView tvSportTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSportTitle == null) {
        break missingId;
      }

      id = R.id.tv_stats;
      AppCompatTextView tvStats = ViewBindings.findChildViewById(rootView, id);
      if (tvStats == null) {
        break missingId;
      }

      // Reached only after all seven lookups succeed; throws ClassCastException if the root is not
      // a LinearLayout.
      return new ItemSportExpandableBinding((LinearLayout) rootView, ivSportIcon, lineBottom,
          tvNews, tvRoster, tvSchedule, tvSportTitle, tvStats);
    }
    // getResourceName returns the id in package:type/entry form, so the message names the view
    // rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
