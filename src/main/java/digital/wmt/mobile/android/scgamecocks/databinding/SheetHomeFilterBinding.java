/*
 * Binds the home filter sheet, a radio group offering an all option and a my-teams option, to
 * typed fields. inflate builds R.layout.sheet_home_filter and hands the root to bind. bind finds
 * the three children by id in a fixed order and throws, naming the first one missing; only then is
 * the private constructor reached.
 */
package digital.wmt.mobile.android.scgamecocks.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.radiobutton.MaterialRadioButton;

import digital.wmt.mobile.android.scgamecocks.R;

public final class SheetHomeFilterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialRadioButton optionAll;

  @NonNull
  public final MaterialRadioButton optionMyTeams;

  @NonNull
  public final RadioGroup rgOptions;

  private SheetHomeFilterBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialRadioButton optionAll, @NonNull MaterialRadioButton optionMyTeams,
      @NonNull RadioGroup rgOptions) {
    this.rootView = rootView;
    this.optionAll = optionAll;
    this.optionMyTeams = optionMyTeams;
    this.rgOptions = rgOptions;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SheetHomeFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SheetHomeFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used here only to supply layout params; attaching is done below and needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.sheet_home_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SheetHomeFilterBinding bind(@NonNull View rootView) {
    // Breaks out to the error below at the first required view that is missing.
    int id;
    // id always holds the last id searched, so a break leaves it on the missing view. option_all
    // is checked first, then option_my_teams, then rg_options, and only the first gap is reported.
    missingId: {
      id = R.id.option_all;
      MaterialRadioButton optionAll = ViewBindings.findChildViewById(rootView, id);
      if (optionAll == null) {
        break missingId;
      }

      id = R.id.option_my_teams;
      MaterialRadioButton optionMyTeams = ViewBindings.findChildViewById(rootView, id);
      if (optionMyTeams == null) {
        break missingId;
      }

      id = R.id.rg_options;
      RadioGroup rgOptions = ViewBindings.findChildViewById(rootView, id);
      if (rgOptions == null) {
        break missingId;
      }

      // rootView must itself be a LinearLayout, or this cast throws.
      return new SheetHomeFilterBinding((LinearLayout) rootView, optionAll, optionMyTeams,
          rgOptions);
    }
    // The resource name rather than the raw number goes into the message, so the failure names the
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
