/*
 * Wraps an inflated event row, exposing its cover image, date, prices and title views, plus the
 * row root under a second name. bind first casts the root to a LinearLayout and reuses it as
 * eventItemRoot. It then looks up the four children in order and builds the instance only when all
 * are present. Both inflate overloads end in bind, and a missing child throws a
 * NullPointerException naming its id.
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

public final class ItemTmEventBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Holds the same object as rootView, so changes made through either reference affect the one
   * root layout.
   */
  @NonNull
  public final LinearLayout eventItemRoot;

  @NonNull
  public final ShapeableImageView ivCover;

  @NonNull
  public final AppCompatTextView tvDate;

  @NonNull
  public final AppCompatTextView tvPrices;

  @NonNull
  public final AppCompatTextView tvTitle;

  private ItemTmEventBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout eventItemRoot,
      @NonNull ShapeableImageView ivCover, @NonNull AppCompatTextView tvDate,
      @NonNull AppCompatTextView tvPrices, @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.eventItemRoot = eventItemRoot;
    this.ivCover = ivCover;
    this.tvDate = tvDate;
    this.tvPrices = tvPrices;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTmEventBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means no container layout params and no attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTmEventBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // addView below is the only attach step; attachToParent true with a null parent throws
    // NullPointerException there.
    View root = inflater.inflate(R.layout.item_tm_event, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The cast runs before any lookup. A root that is not a LinearLayout therefore fails with
   * ClassCastException even when every child is present.
   */
  @NonNull
  public static ItemTmEventBinding bind(@NonNull View rootView) {
    // The root layout doubles as the event item root.
    LinearLayout eventItemRoot = (LinearLayout) rootView;

    // Tracks the id being looked up so a missing view can be reported by name.
    int id;
    // Four lookups run in order. If only tv_prices is absent, the cover and date lookups succeed
    // and the block breaks with id at R.id.tv_prices.
    missingId: {
      id = R.id.iv_cover;
      ShapeableImageView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.tv_date;
      AppCompatTextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_prices;
      AppCompatTextView tvPrices = ViewBindings.findChildViewById(rootView, id);
      if (tvPrices == null) {
        break missingId;
      }

      id = R.id.tv_title;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Passes the same LinearLayout twice, once as the root and once as eventItemRoot.
      return new ItemTmEventBinding((LinearLayout) rootView, eventItemRoot, ivCover, tvDate, tvPrices, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
