/*
 * Inflates item_schedule_event and exposes nine required child views under a LinearLayout root: a
 * FrameLayout, a WebView, a nested LinearLayout, an image view and five text views. Creation runs
 * inflate then bind, or bind alone on an existing view; bind resolves the children one at a time
 * in a fixed order and stops at the first absent id. Because the constructor is private and only
 * bind calls it, every instance has all nine fields set, and none is reassigned afterwards.
 */
package digital.wmt.mobile.android.scgamecocks.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import digital.wmt.mobile.android.scgamecocks.R;

public final class ItemScheduleEventBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout adContainer;

  /**
   * The WebView is referenced like any other child; this class loads nothing into it.
   */
  @NonNull
  public final WebView adView;

  /**
   * Distinct from rootView: a LinearLayout found below the root under the id event_root.
   */
  @NonNull
  public final LinearLayout eventRoot;

  @NonNull
  public final AppCompatImageView ivLogo;

  @NonNull
  public final AppCompatTextView tvDate;

  @NonNull
  public final AppCompatTextView tvLocation;

  @NonNull
  public final AppCompatTextView tvOpponentName;

  @NonNull
  public final AppCompatTextView tvSportTitle;

  @NonNull
  public final AppCompatTextView tvTimeScore;

  private ItemScheduleEventBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout adContainer, @NonNull WebView adView, @NonNull LinearLayout eventRoot,
      @NonNull AppCompatImageView ivLogo, @NonNull AppCompatTextView tvDate,
      @NonNull AppCompatTextView tvLocation, @NonNull AppCompatTextView tvOpponentName,
      @NonNull AppCompatTextView tvSportTitle, @NonNull AppCompatTextView tvTimeScore) {
    this.rootView = rootView;
    this.adContainer = adContainer;
    this.adView = adView;
    this.eventRoot = eventRoot;
    this.ivLogo = ivLogo;
    this.tvDate = tvDate;
    this.tvLocation = tvLocation;
    this.tvOpponentName = tvOpponentName;
    this.tvSportTitle = tvSportTitle;
    this.tvTimeScore = tvTimeScore;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemScheduleEventBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemScheduleEventBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflate without attaching so the returned view is this layout's root; a non-null parent
    // still shapes its LayoutParams.
    View root = inflater.inflate(R.layout.item_schedule_event, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemScheduleEventBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the error names the first missing view.
    int id;
    // Lookups follow id name order, ad_container through tv_time_score, so when several views are
    // missing the error reports the earliest in that order.
    missingId: {
      id = R.id.ad_container;
      FrameLayout adContainer = ViewBindings.findChildViewById(rootView, id);
      if (adContainer == null) {
        break missingId;
      }

      id = R.id.ad_view;
      WebView adView = ViewBindings.findChildViewById(rootView, id);
      if (adView == null) {
        break missingId;
      }

      id = R.id.event_root;
      LinearLayout eventRoot = ViewBindings.findChildViewById(rootView, id);
      if (eventRoot == null) {
        break missingId;
      }

      id = R.id.iv_logo;
      AppCompatImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.tv_date;
      AppCompatTextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_location;
      AppCompatTextView tvLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvLocation == null) {
        break missingId;
      }

      id = R.id.tv_opponent_name;
      AppCompatTextView tvOpponentName = ViewBindings.findChildViewById(rootView, id);
      if (tvOpponentName == null) {
        break missingId;
      }

      id = R.id.tv_sport_title;
      AppCompatTextView tvSportTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSportTitle == null) {
        break missingId;
      }

      id = R.id.tv_time_score;
      AppCompatTextView tvTimeScore = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeScore == null) {
        break missingId;
      }

      // Example: if tv_location is absent, the first five lookups succeed, id stays
      // R.id.tv_location, the break skips this constructor call and the message ends with
      // :id/tv_location; tv_opponent_name and later ids are never checked.
      return new ItemScheduleEventBinding((LinearLayout) rootView, adContainer, adView, eventRoot,
          ivLogo, tvDate, tvLocation, tvOpponentName, tvSportTitle, tvTimeScore);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
