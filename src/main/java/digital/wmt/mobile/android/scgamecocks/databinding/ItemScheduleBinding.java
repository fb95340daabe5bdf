/*
 * Inflates item_schedule and holds its LinearLayout root plus an image view and a text view, both
 * required. Either inflate overload hands the fresh view to bind, which resolves iv_sport_logo
 * then tv_sport_name and throws at the first one it cannot find, so the fields are never null.
 */
package digital.wmt.mobile.android.scgamecocks.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import digital.wmt.mobile.android.scgamecocks.R;

public final class ItemScheduleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView ivSportLogo;

  @NonNull
  public final AppCompatTextView tvSportName;

  private ItemScheduleBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView ivSportLogo, @NonNull AppCompatTextView tvSportName) {
    this.rootView = rootView;
    this.ivSportLogo = ivSportLogo;
    this.tvSportName = tvSportName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemScheduleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemScheduleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach, so it returns the inflated root; the addView below does any
    // attaching, and bind still receives that root rather than parent.
    View root = inflater.inflate(R.layout.item_schedule, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemScheduleBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the error names the first missing view.
    int id;
    missingId: {
      id = R.id.iv_sport_logo;
      AppCompatImageView ivSportLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivSportLogo == null) {
        break missingId;
      }

      id = R.id.tv_sport_name;
      AppCompatTextView tvSportName = ViewBindings.findChildViewById(rootView, id);
      if (tvSportName == null) {
        break missingId;
      }

      // The cast is unchecked at compile time: a root view that is not a LinearLayout fails here
      // with ClassCastException, after both children were already found.
      return new ItemScheduleBinding((LinearLayout) rootView, ivSportLogo, tvSportName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
