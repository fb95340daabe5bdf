/*
 * Wraps an inflated team row whose only bound child is a SwitchCompat, exposing it as a typed
 * final field next to the LinearLayout root. Both inflate overloads lead into bind. bind looks up
 * the switch once and throws a NullPointerException naming sw_sport when the layout lacks it.
 */
package digital.wmt.mobile.android.scgamecocks.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import digital.wmt.mobile.android.scgamecocks.R;

public final class ItemTeamBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SwitchCompat swSport;

  private ItemTeamBinding(@NonNull LinearLayout rootView, @NonNull SwitchCompat swSport) {
    this.rootView = rootView;
    this.swSport = swSport;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTeamBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTeamBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached, so addView is the only attach step. A non-null parent still shapes the
    // layout params, and attachToParent true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.item_team, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTeamBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.sw_sport;
      SwitchCompat swSport = ViewBindings.findChildViewById(rootView, id);
      if (swSport == null) {
        break missingId;
      }

      // A root that is not a LinearLayout fails here with ClassCastException.
      return new ItemTeamBinding((LinearLayout) rootView, swSport);
    }
    // Reached only when the switch lookup fails, so id always holds R.id.sw_sport here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
