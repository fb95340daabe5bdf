/*
 * Binds the paid_item_card_slide_single layout: a RelativeLayout root with a LinearLayout content
 * group, a FrameLayout named ivButtonPlay, a shapeable cover image, a title and a description.
 * Both inflate overloads inflate R.layout.paid_item_card_slide_single and then call bind. bind
 * finds the five children by id and calls the private constructor only when all are present.
 * Otherwise it throws a NullPointerException naming the first missing id.
 */
package digital.wmt.mobile.android.scgamecocks.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;

import digital.wmt.mobile.android.scgamecocks.R;

public final class PaidItemCardSlideSingleBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout contentGroup;

  /**
   * Typed as a FrameLayout, not an image view, because that is the type bind looks it up as.
   */
  @NonNull
  public final FrameLayout ivButtonPlay;

  @NonNull
  public final ShapeableImageView ivCover;

  @NonNull
  public final AppCompatTextView tvDesc;

  @NonNull
  public final AppCompatTextView tvTitle;

  /**
   * Private; only bind calls it, with views it has already null-checked.
   */
  private PaidItemCardSlideSingleBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout contentGroup, @NonNull FrameLayout ivButtonPlay,
      @NonNull ShapeableImageView ivCover, @NonNull AppCompatTextView tvDesc,
      @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.contentGroup = contentGroup;
    this.ivButtonPlay = ivButtonPlay;
    this.ivCover = ivCover;
    this.tvDesc = tvDesc;
    this.tvTitle = tvTitle;
  }

  /**
   * Returns the root as a RelativeLayout, the type it is cast to in bind.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PaidItemCardSlideSingleBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PaidItemCardSlideSingleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; a true attachToParent is handled by addView below and needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.paid_item_card_slide_single, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PaidItemCardSlideSingleBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id tracks the lookup in progress, so a break leaves it on the absent view. Lookups stop at
    // the first failure: with content_group missing, the message names content_group and the other
    // four are not checked.
    missingId: {
      id = R.id.content_group;
      LinearLayout contentGroup = ViewBindings.findChildViewById(rootView, id);
      if (contentGroup == null) {
        break missingId;
      }

      id = R.id.iv_button_play;
      FrameLayout ivButtonPlay = ViewBindings.findChildViewById(rootView, id);
      if (ivButtonPlay == null) {
        break missingId;
      }

      id = R.id.iv_cover;
      ShapeableImageView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      AppCompatTextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_title;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException unless the layout's root is a RelativeLayout.
      return new PaidItemCardSlideSingleBinding((RelativeLayout) rootView, contentGroup,
          ivButtonPlay, ivCover, tvDesc, tvTitle);
    }
    // Turns the failing id into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
