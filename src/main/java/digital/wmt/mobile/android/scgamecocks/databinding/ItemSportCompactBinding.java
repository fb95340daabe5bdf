/*
 * Wraps an inflated sport-compact row so callers reach its icon and title views through typed
 * fields instead of repeated lookups. Both inflate overloads read the layout and hand the root to
 * bind. bind resolves both child views once and stores them in an immutable instance, and it can
 * also be called directly on a row that is already inflated. A row missing either view fails at
 * bind time with that view's resource name.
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

public final class ItemSportCompactBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView ivSportIcon;

  @NonNull
  public final AppCompatTextView tvSportTitle;

  private ItemSportCompactBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView ivSportIcon, @NonNull AppCompatTextView tvSportTitle) {
    this.rootView = rootView;
    this.ivSportIcon = ivSportIcon;
    this.tvSportTitle = tvSportTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSportCompactBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is never attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSportCompactBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so addView below is the only attach step. A non-null parent
    // still supplies layout params. attachToParent true with a null parent throws
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.item_sport_compact, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSportCompactBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be reported by name.
    int id;
    // A failed lookup breaks out of this block, skips the constructor and leaves id on the view
    // that was not found. For example, if the icon exists but tv_sport_title does not, id is
    // R.id.tv_sport_title and that name goes into the exception.
    missingId: {
      id = R.id.iv_sport_icon;
      AppCompatImageView ivSportIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivSportIcon == null) {
        break missingId;
      }

      id = R.id.tv_sport_title;
      AppCompatTextView tvSportTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSportTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the row's root is not a LinearLayout.
      return new ItemSportCompactBinding((LinearLayout) rootView, ivSportIcon, tvSportTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
