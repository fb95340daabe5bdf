/*
 * Wraps the paid_item_videorow layout: a LinearLayout root with a title, a subtitle and a
 * RecyclerView for the row's videos. inflate delegates to bind, which finds those three children
 * by ID and fails with the name of the first one absent. The binding holds only references, and no
 * adapter or layout manager is set on the RecyclerView here.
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

/**
 * Binds a single item from the R.layout.paid_item_videorow layout.
 */
public final class PaidItemVideorowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView listVideos;

  @NonNull
  public final AppCompatTextView tvSubtitle;

  @NonNull
  public final AppCompatTextView tvTitle;

  private PaidItemVideorowBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView listVideos, @NonNull AppCompatTextView tvSubtitle,
      @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.listVideos = listVideos;
    this.tvSubtitle = tvSubtitle;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PaidItemVideorowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PaidItemVideorowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater builds the root's layout params. attachToParent
    // true needs a non-null parent for the addView below.
    View root = inflater.inflate(R.layout.paid_item_videorow, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PaidItemVideorowBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order list, subtitle, title. If list_videos is missing, the message names
    // it even when the other two are also absent.
    missingId: {
      id = R.id.list_videos;
      RecyclerView listVideos = ViewBindings.findChildViewById(rootView, id);
      if (listVideos == null) {
        break missingId;
      }

      id = R.id.tv_subtitle;
      AppCompatTextView tvSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubtitle == null) {
        break missingId;
      }

      id = R.id.tv_title;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root must be a LinearLayout; otherwise this cast throws ClassCastException after all
      // three children were found.
      return new PaidItemVideorowBinding((LinearLayout) rootView, listVideos, tvSubtitle, tvTitle);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
