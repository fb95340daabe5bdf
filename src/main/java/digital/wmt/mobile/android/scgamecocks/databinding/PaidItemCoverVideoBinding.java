/*
 * Holds typed references to the views of the paid_item_cover_video layout: a RelativeLayout root
 * with a title text, an info text, a watch-now LinearLayout and two images. Callers either inflate
 * the layout through one of the inflate overloads or bind a view that is already inflated. Both
 * routes end in bind, which looks up every required child by ID and builds the holder. Fields are
 * set once in the private constructor, so a binding keeps the views found at bind time.
 */
package digital.wmt.mobile.android.scgamecocks.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import digital.wmt.mobile.android.scgamecocks.R;

/**
 * Binds a single item from the R.layout.paid_item_cover_video layout.
 */
public final class PaidItemCoverVideoBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatTextView btnInfo;

  @NonNull
  public final LinearLayout btnWatchNow;

  @NonNull
  public final AppCompatImageView ivCover;

  @NonNull
  public final AppCompatImageView ivIcon;

  @NonNull
  public final AppCompatTextView tvTitle;

  private PaidItemCoverVideoBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatTextView btnInfo, @NonNull LinearLayout btnWatchNow,
      @NonNull AppCompatImageView ivCover, @NonNull AppCompatImageView ivIcon,
      @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.btnInfo = btnInfo;
    this.btnWatchNow = btnWatchNow;
    this.ivCover = ivCover;
    this.ivIcon = ivIcon;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PaidItemCoverVideoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached anywhere; the caller must add getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PaidItemCoverVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root. Attaching is
    // done by hand below, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.paid_item_cover_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PaidItemCoverVideoBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its ID in id before searching, so a null result breaks to the throw with
    // the ID of the first missing view. For example, a layout lacking both btn_info and tv_title
    // reports only btn_info.
    missingId: {
      id = R.id.btn_info;
      AppCompatTextView btnInfo = ViewBindings.findChildViewById(rootView, id);
      if (btnInfo == null) {
        break missingId;
      }

      id = R.id.btn_watch_now;
      LinearLayout btnWatchNow = ViewBindings.findChildViewById(rootView, id);
      if (btnWatchNow == null) {
        break missingId;
      }

      id = R.id.iv_cover;
      AppCompatImageView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.iv_icon;
      AppCompatImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.tv_title;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout here, so a root of another type throws
      // ClassCastException even after all children were found.
      return new PaidItemCoverVideoBinding((RelativeLayout) rootView, btnInfo, btnWatchNow, ivCover,
          ivIcon, tvTitle);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
