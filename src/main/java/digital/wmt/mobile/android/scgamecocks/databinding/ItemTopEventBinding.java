/*
 * Holds typed references to the views of the item_top_event layout: a FrameLayout root with two
 * logo images, two score texts and two title texts, kept as top and bottom pairs. Both inflate
 * overloads build the view tree from R.layout.item_top_event and pass it to bind. bind looks up
 * each child by id and only then calls the private constructor, so every public field is non-null
 * once a binding exists. If a view is absent, bind stops with a NullPointerException that names
 * the first missing id.
 */
package digital.wmt.mobile.android.scgamecocks.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import digital.wmt.mobile.android.scgamecocks.R;

public final class ItemTopEventBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppCompatImageView ivLogoBottom;

  @NonNull
  public final AppCompatImageView ivLogoTop;

  @NonNull
  public final AppCompatTextView tvScoreBottom;

  @NonNull
  public final AppCompatTextView tvScoreTop;

  @NonNull
  public final AppCompatTextView tvTitleBottom;

  @NonNull
  public final AppCompatTextView tvTitleTop;

  /**
   * Private so that instances come only from bind, after all six lookups have succeeded.
   */
  private ItemTopEventBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatImageView ivLogoBottom, @NonNull AppCompatImageView ivLogoTop,
      @NonNull AppCompatTextView tvScoreBottom, @NonNull AppCompatTextView tvScoreTop,
      @NonNull AppCompatTextView tvTitleBottom, @NonNull AppCompatTextView tvTitleTop) {
    this.rootView = rootView;
    this.ivLogoBottom = ivLogoBottom;
    this.ivLogoTop = ivLogoTop;
    this.tvScoreBottom = tvScoreBottom;
    this.tvScoreTop = tvScoreTop;
    this.tvTitleBottom = tvTitleBottom;
    this.tvTitleTop = tvTitleTop;
  }

  /**
   * Returns the FrameLayout root and narrows the ViewBinding return type, so callers need no cast.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTopEventBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so nothing is attached and the root's layout attributes are not
    // resolved against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTopEventBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build matching layout params; attaching
    // happens in the next step instead, and attachToParent set to true with a null parent fails at
    // addView.
    View root = inflater.inflate(R.layout.item_top_event, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTopEventBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step sets id before its lookup, so after a break id still holds the view that was
    // absent. Only the first missing view in this order is reported: with iv_logo_top absent, the
    // message names it even if later views are also absent.
    missingId: {
      id = R.id.iv_logo_bottom;
      AppCompatImageView ivLogoBottom = ViewBindings.findChildViewById(rootView, id);
      if (ivLogoBottom == null) {
        break missingId;
      }

      id = R.id.iv_logo_top;
      AppCompatImageView ivLogoTop = ViewBindings.findChildViewById(rootView, id);
      if (ivLogoTop == null) {
        break missingId;
      }

      id = R.id.tv_score_bottom;
      AppCompatTextView tvScoreBottom = ViewBindings.findChildViewById(rootView, id);
      if (tvScoreBottom == null) {
        break missingId;
      }

      id = R.id.tv_score_top;
      AppCompatTextView tvScoreTop = ViewBindings.findChildViewById(rootView, id);
      if (tvScoreTop == null) {
        break missingId;
      }

      id = R.id.tv_title_bottom;
      AppCompatTextView tvTitleBottom = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleBottom == null) {
        break missingId;
      }

      id = R.id.tv_title_top;
      AppCompatTextView tvTitleTop = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleTop == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a FrameLayout.
      return new ItemTopEventBinding((FrameLayout) rootView, ivLogoBottom, ivLogoTop, tvScoreBottom,
          tvScoreTop, tvTitleBottom, tvTitleTop);
    }
    // getResourceName turns the int id into its readable resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
