/*
 * Wraps an inflated event row with logo, title and score views for a top and a bottom side, a
 * date, and an ad area made of a FrameLayout and a WebView. Both inflate overloads hand a detached
 * root to bind. bind looks up all nine children under the root in a fixed order and builds an
 * immutable instance only when every one is found. The first missing view stops the remaining
 * lookups and is reported by resource name in a NullPointerException, so the layout must keep all
 * nine ids.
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

public final class ItemTopEventBigBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout adContainer;

  /**
   * The view under ad_view must be a WebView or a subclass, or the assignment in bind throws
   * ClassCastException.
   */
  @NonNull
  public final WebView adView;

  /**
   * The top and bottom fields come in matched logo, title and score sets, one set for each side of
   * the row.
   */
  @NonNull
  public final AppCompatImageView ivLogoBottom;

  @NonNull
  public final AppCompatImageView ivLogoTop;

  @NonNull
  public final AppCompatTextView tvDate;

  @NonNull
  public final AppCompatTextView tvScoreBottom;

  @NonNull
  public final AppCompatTextView tvScoreTop;

  @NonNull
  public final AppCompatTextView tvTitleBottom;

  @NonNull
  public final AppCompatTextView tvTitleTop;

  private ItemTopEventBigBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout adContainer, @NonNull WebView adView,
      @NonNull AppCompatImageView ivLogoBottom, @NonNull AppCompatImageView ivLogoTop,
      @NonNull AppCompatTextView tvDate, @NonNull AppCompatTextView tvScoreBottom,
      @NonNull AppCompatTextView tvScoreTop, @NonNull AppCompatTextView tvTitleBottom,
      @NonNull AppCompatTextView tvTitleTop) {
    // Every field is final and set once here, so the binding keeps pointing at the views found
    // during bind.
    this.rootView = rootView;
    this.adContainer = adContainer;
    this.adView = adView;
    this.ivLogoBottom = ivLogoBottom;
    this.ivLogoTop = ivLogoTop;
    this.tvDate = tvDate;
    this.tvScoreBottom = tvScoreBottom;
    this.tvScoreTop = tvScoreTop;
    this.tvTitleBottom = tvTitleBottom;
    this.tvTitleTop = tvTitleTop;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTopEventBigBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no container layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTopEventBigBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so addView is the only attach. A non-null parent still supplies
    // layout params, and attachToParent true with a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.item_top_event_big, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTopEventBigBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be reported by name.
    int id;
    // The nine lookups run in this order. For example, if ad_view and tv_date are both missing,
    // the block breaks right after ad_container with id at R.id.ad_view, and tv_date is never
    // checked.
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

      id = R.id.tv_date;
      AppCompatTextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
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

      // Runs only after all nine lookups succeed; throws ClassCastException if the root is not a
      // LinearLayout.
      return new ItemTopEventBigBinding((LinearLayout) rootView, adContainer, adView, ivLogoBottom,
          ivLogoTop, tvDate, tvScoreBottom, tvScoreTop, tvTitleBottom, tvTitleTop);
    }
    // getResourceName turns the int id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
