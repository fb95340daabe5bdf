/*
 * Binds the video autoplay sheet, a radio group with off, on and wifi-only options, to typed
 * fields. inflate loads R.layout.sheet_video_autoplay and passes the root to bind. bind resolves
 * the four children by id and stops at the first absent one with an exception naming it, so a
 * returned binding always has all four views.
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

public final class SheetVideoAutoplayBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialRadioButton optionOff;

  @NonNull
  public final MaterialRadioButton optionOn;

  @NonNull
  public final MaterialRadioButton optionWifiOnly;

  /**
   * The rg_options id is searched only beneath this layout's own root, so another sheet using the
   * same id name does not affect this lookup.
   */
  @NonNull
  public final RadioGroup rgOptions;

  private SheetVideoAutoplayBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialRadioButton optionOff, @NonNull MaterialRadioButton optionOn,
      @NonNull MaterialRadioButton optionWifiOnly, @NonNull RadioGroup rgOptions) {
    this.rootView = rootView;
    this.optionOff = optionOff;
    this.optionOn = optionOn;
    this.optionWifiOnly = optionWifiOnly;
    this.rgOptions = rgOptions;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SheetVideoAutoplayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SheetVideoAutoplayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached with parent's layout params, then added only when
    // attachToParent is true; parent must be non-null in that case.
    View root = inflater.inflate(R.layout.sheet_video_autoplay, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SheetVideoAutoplayBinding bind(@NonNull View rootView) {
    // Breaks out to the error below at the first required view that is missing.
    int id;
    // Each step sets id before its lookup so that, after a break, the code below can report the
    // exact view that was absent.
    missingId: {
      id = R.id.option_off;
      MaterialRadioButton optionOff = ViewBindings.findChildViewById(rootView, id);
      if (optionOff == null) {
        break missingId;
      }

      id = R.id.option_on;
      MaterialRadioButton optionOn = ViewBindings.findChildViewById(rootView, id);
      if (optionOn == null) {
        break missingId;
      }

      id = R.id.option_wifi_only;
      MaterialRadioButton optionWifiOnly = ViewBindings.findChildViewById(rootView, id);
      if (optionWifiOnly == null) {
        break missingId;
      }

      id = R.id.rg_options;
      RadioGroup rgOptions = ViewBindings.findChildViewById(rootView, id);
      if (rgOptions == null) {
        break missingId;
      }

      // Casting the root to LinearLayout fails with ClassCastException if the layout's root is any
      // other type.
      return new SheetVideoAutoplayBinding((LinearLayout) rootView, optionOff, optionOn,
          optionWifiOnly, rgOptions);
    }
    // Reaching here means a break fired, so id is the id of the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
