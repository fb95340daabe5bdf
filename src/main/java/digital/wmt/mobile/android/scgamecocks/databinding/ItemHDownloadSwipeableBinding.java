/*
 * Binds one downloaded-video row built on a swipe layout. inflate builds
 * R.layout.item_h_download_swipeable, adds it to the parent only on request, and passes the root
 * to bind. bind casts the root to SwipeRevealLayout, then looks up seven child views in a fixed
 * order (cover, done mark, progress, duration, title, background and foreground) and stops at the
 * first one missing. The resulting object holds every view as a final field for the caller to
 * fill.
 */
package digital.wmt.mobile.android.scgamecocks.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.chauthai.swipereveallayout.SwipeRevealLayout;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.progressindicator.CircularProgressIndicator;

import digital.wmt.mobile.android.scgamecocks.R;

/**
 * Binding for one row of R.layout.item_h_download_swipeable. swRoot is the root itself: the swipe
 * layout whose background half holds the delete action.
 */
public final class ItemHDownloadSwipeableBinding implements ViewBinding {
  /**
   * Kept private; callers reach the root through getRoot() or through swRoot, which holds the same
   * object.
   */
  @NonNull
  private final SwipeRevealLayout rootView;

  @NonNull
  public final ShapeableImageView ivCover;

  @NonNull
  public final AppCompatImageView ivDone;

  @NonNull
  public final CircularProgressIndicator progress;

  @NonNull
  public final SwipeRevealLayout swRoot;

  @NonNull
  public final AppCompatTextView tvDuration;

  @NonNull
  public final AppCompatTextView tvTitle;

  @NonNull
  public final FrameLayout viewBackground;

  @NonNull
  public final LinearLayout viewForeground;

  private ItemHDownloadSwipeableBinding(@NonNull SwipeRevealLayout rootView,
      @NonNull ShapeableImageView ivCover, @NonNull AppCompatImageView ivDone,
      @NonNull CircularProgressIndicator progress, @NonNull SwipeRevealLayout swRoot,
      @NonNull AppCompatTextView tvDuration, @NonNull AppCompatTextView tvTitle,
      @NonNull FrameLayout viewBackground, @NonNull LinearLayout viewForeground) {
    this.rootView = rootView;
    this.ivCover = ivCover;
    this.ivDone = ivDone;
    this.progress = progress;
    this.swRoot = swRoot;
    this.tvDuration = tvDuration;
    this.tvTitle = tvTitle;
    this.viewBackground = viewBackground;
    this.viewForeground = viewForeground;
  }

  @Override
  @NonNull
  public SwipeRevealLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHDownloadSwipeableBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHDownloadSwipeableBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent lets the root's layout attributes be resolved against it. A null parent
    // with attachToParent true throws at addView.
    View root = inflater.inflate(R.layout.item_h_download_swipeable, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Because the cast to SwipeRevealLayout happens before any lookup, a root of another type throws
   * ClassCastException before a missing child could be reported.
   */
  @NonNull
  public static ItemHDownloadSwipeableBinding bind(@NonNull View rootView) {
    // The root layout is also the swRoot field.
    SwipeRevealLayout swRoot = (SwipeRevealLayout) rootView;

    // Looks up each required view in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      // Lookups run in declaration order, so only the first absent view is named. For example, a
      // layout lacking both iv_done and view_background reports iv_done.
      id = R.id.iv_cover;
      ShapeableImageView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.iv_done;
      AppCompatImageView ivDone = ViewBindings.findChildViewById(rootView, id);
      if (ivDone == null) {
        break missingId;
      }

      id = R.id.progress;
      CircularProgressIndicator progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.tv_duration;
      AppCompatTextView tvDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvDuration == null) {
        break missingId;
      }

      id = R.id.tv_title;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.view_background;
      FrameLayout viewBackground = ViewBindings.findChildViewById(rootView, id);
      if (viewBackground == null) {
        break missingId;
      }

      id = R.id.view_foreground;
      LinearLayout viewForeground = ViewBindings.findChildViewById(rootView, id);
      if (viewForeground == null) {
        break missingId;
      }

      return new ItemHDownloadSwipeableBinding((SwipeRevealLayout) rootView, ivCover, ivDone,
          progress, swRoot, tvDuration, tvTitle, viewBackground, viewForeground);
    }
    // getResourceName returns the full package:type/entry name, so a missing view_foreground gives
    // a message ending in id/view_foreground.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
