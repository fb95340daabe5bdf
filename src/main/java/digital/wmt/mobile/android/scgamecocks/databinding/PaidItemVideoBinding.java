/*
 * Wraps the paid_item_video layout: a LinearLayout root, a shaped cover image and a title text.
 * bind exposes the root twice, as getRoot() and as coverContainer, and looks up only the image and
 * title by ID. The inflate overloads both end in bind.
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

import com.google.android.material.imageview.ShapeableImageView;

import digital.wmt.mobile.android.scgamecocks.R;

/**
 * Binds a single item from the R.layout.paid_item_video layout.
 */
public final class PaidItemVideoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout coverContainer;

  @NonNull
  public final ShapeableImageView ivCover;

  @NonNull
  public final AppCompatTextView tvTitle;

  private PaidItemVideoBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout coverContainer, @NonNull ShapeableImageView ivCover,
      @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.coverContainer = coverContainer;
    this.ivCover = ivCover;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PaidItemVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PaidItemVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used for layout params only. Attachment is done below, so attachToParent true
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.paid_item_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The cast to LinearLayout runs before any lookup. A root of another type therefore throws
   * ClassCastException before a missing child can be reported.
   */
  @NonNull
  public static PaidItemVideoBinding bind(@NonNull View rootView) {
    // The root view itself is the cover container.
    LinearLayout coverContainer = (LinearLayout) rootView;

    int id;
    // The cover is looked up first, then the title. id keeps the ID of whichever lookup returned
    // null, so the message names that view.
    missingId: {
      id = R.id.iv_cover;
      ShapeableImageView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.tv_title;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // rootView and coverContainer are one object, so changes made through either field affect
      // the same view.
      return new PaidItemVideoBinding((LinearLayout) rootView, coverContainer, ivCover, tvTitle);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
