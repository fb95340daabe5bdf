/*
 * Wraps a team header layout whose root view is itself the title text, so no child lookup is
 * needed. bind casts the root once and stores it in both the root field and tvTitle. Those two
 * fields therefore refer to the same AppCompatTextView.
 */
package digital.wmt.mobile.android.scgamecocks.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import digital.wmt.mobile.android.scgamecocks.R;

public final class ItemTeamHeaderBinding implements ViewBinding {
  @NonNull
  private final AppCompatTextView rootView;

  @NonNull
  public final AppCompatTextView tvTitle;

  private ItemTeamHeaderBinding(@NonNull AppCompatTextView rootView,
      @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public AppCompatTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTeamHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTeamHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_team_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTeamHeaderBinding bind(@NonNull View rootView) {
    // Casting null succeeds silently, so without this check both non-null fields could end up
    // holding null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the layout's root is anything other than an AppCompatTextView.
    AppCompatTextView tvTitle = (AppCompatTextView) rootView;

    return new ItemTeamHeaderBinding((AppCompatTextView) rootView, tvTitle);
  }
}
