/*
 * Inflates item_salesforce_action and binds its single required text view under a LinearLayout
 * root. inflate and bind share one path: inflation first, then bind looks up label_sf_profile,
 * returning a binding or throwing when that view is absent.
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

import digital.wmt.mobile.android.scgamecocks.R;

public final class ItemSalesforceActionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatTextView labelSfProfile;

  private ItemSalesforceActionBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatTextView labelSfProfile) {
    this.rootView = rootView;
    this.labelSfProfile = labelSfProfile;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSalesforceActionBinding inflate(@NonNull LayoutInflater inflater) {
    // One-argument form: no parent and no attaching, so the root's own layout_* attributes are not
    // turned into LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSalesforceActionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_salesforce_action, parent, false);
    if (attachToParent) {
      // Throws NullPointerException when attachToParent is true and parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSalesforceActionBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the error names the first missing view.
    int id;
    missingId: {
      id = R.id.label_sf_profile;
      AppCompatTextView labelSfProfile = ViewBindings.findChildViewById(rootView, id);
      if (labelSfProfile == null) {
        break missingId;
      }

      return new ItemSalesforceActionBinding((LinearLayout) rootView, labelSfProfile);
    }
    // getResourceName turns the numeric id into a package:id/name string, one ending in
    // :id/label_sf_profile here, which becomes the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
