/*
 * Binds the fragment_schedule layout to its views: a RelativeLayout root with a header bar holding
 * a title and a sponsor logo, a LinearLayout of spinners including a sports spinner, an events
 * RecyclerView, three ProgressBars (general, top and bottom) and an empty-state text view. Both
 * inflate overloads return through bind. bind looks up the ten children in a fixed order and
 * builds the binding only when all are present. Otherwise it throws with the resource name of the
 * first missing one. Fields are final and set only by the private constructor.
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
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import digital.wmt.mobile.android.scgamecocks.R;

public final class FragmentScheduleBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout header;

  @NonNull
  public final AppCompatImageView ivSponsorLogo;

  @NonNull
  public final RecyclerView listEvents;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final ProgressBar progressBottom;

  @NonNull
  public final ProgressBar progressTop;

  @NonNull
  public final AppCompatSpinner spinnerSports;

  @NonNull
  public final LinearLayout spinners;

  @NonNull
  public final AppCompatTextView tvEmpty;

  @NonNull
  public final AppCompatTextView tvHeaderTitle;

  private FragmentScheduleBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout header,
      @NonNull AppCompatImageView ivSponsorLogo, @NonNull RecyclerView listEvents,
      @NonNull ProgressBar progress, @NonNull ProgressBar progressBottom,
      @NonNull ProgressBar progressTop, @NonNull AppCompatSpinner spinnerSports,
      @NonNull LinearLayout spinners, @NonNull AppCompatTextView tvEmpty,
      @NonNull AppCompatTextView tvHeaderTitle) {
    this.rootView = rootView;
    this.header = header;
    this.ivSponsorLogo = ivSponsorLogo;
    this.listEvents = listEvents;
    this.progress = progress;
    this.progressBottom = progressBottom;
    this.progressTop = progressTop;
    this.spinnerSports = spinnerSports;
    this.spinners = spinners;
    this.tvEmpty = tvEmpty;
    this.tvHeaderTitle = tvHeaderTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentScheduleBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root stays detached and gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentScheduleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes inflate return the layout root and not parent, which bind needs. parent still
    // supplies layout params. A separate addView attaches the root, and that call throws
    // NullPointerException if attachToParent is true while parent is null.
    View root = inflater.inflate(R.layout.fragment_schedule, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentScheduleBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // Checks run in field order, so a layout lacking both header and tv_header_title reports
      // header, the first checked.
      id = R.id.header;
      LinearLayout header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.iv_sponsor_logo;
      AppCompatImageView ivSponsorLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivSponsorLogo == null) {
        break missingId;
      }

      id = R.id.list_events;
      RecyclerView listEvents = ViewBindings.findChildViewById(rootView, id);
      if (listEvents == null) {
        break missingId;
      }

      id = R.id.progress;
      // Three distinct ProgressBar ids are required; a layout with only progress and progress_top
      // stops at progress_bottom.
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

      id = R.id.spinner_sports;
      // The generic lookup casts at this assignment, so a spinner_sports view of another type
      // throws ClassCastException instead of the missing-view exception.
      AppCompatSpinner spinnerSports = ViewBindings.findChildViewById(rootView, id);
      if (spinnerSports == null) {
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

      id = R.id.tv_header_title;
      AppCompatTextView tvHeaderTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvHeaderTitle == null) {
        break missingId;
      }

      // Reached only when all ten lookups return non-null; the cast throws ClassCastException if
      // rootView is not a RelativeLayout.
      return new FragmentScheduleBinding((RelativeLayout) rootView, header, ivSponsorLogo,
          listEvents, progress, progressBottom, progressTop, spinnerSports, spinners, tvEmpty,
          tvHeaderTitle);
    }
    // id names the lookup that failed, so a missing spinners container gives a message ending in
    // id/spinners.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
