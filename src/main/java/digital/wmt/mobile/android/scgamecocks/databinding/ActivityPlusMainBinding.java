/*
 * Inflates R.layout.activity_plus_main and exposes its toolbar, bottom navigation view and top
 * gradient view as non-null fields. inflate lets the inflater return the layout root unattached,
 * adds it to parent itself when asked, and passes it to bind. bind looks the three views up in
 * order and builds the binding only if all are found; otherwise it throws a NullPointerException
 * naming the first missing ID.
 */
package digital.wmt.mobile.android.scgamecocks.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import digital.wmt.mobile.android.scgamecocks.utils.WMTBottomNavigationView;

import digital.wmt.mobile.android.scgamecocks.R;

/**
 * Binding for R.layout.activity_plus_main. The nav host <fragment> has no field: the activity finds
 * its controller by R.id.hogs_nav_host_fragment.
 */
public final class ActivityPlusMainBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Toolbar hogsToolbar;

  @NonNull
  public final WMTBottomNavigationView plusBottomNavigation;

  @NonNull
  public final View topGradient;

  private ActivityPlusMainBinding(@NonNull FrameLayout rootView, @NonNull Toolbar hogsToolbar,
      @NonNull WMTBottomNavigationView plusBottomNavigation, @NonNull View topGradient) {
    this.rootView = rootView;
    this.hogsToolbar = hogsToolbar;
    this.plusBottomNavigation = plusBottomNavigation;
    this.topGradient = topGradient;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPlusMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPlusMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps LayoutInflater returning the layout root rather than parent; a null parent with
    // attachToParent true throws at addView.
    View root = inflater.inflate(R.layout.activity_plus_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPlusMainBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its ID.
    int id;
    // A failed lookup breaks out with id set to the ID it tried, and control falls through to the
    // throw below.
    missingId: {
      id = R.id.hogs_toolbar;
      Toolbar hogsToolbar = ViewBindings.findChildViewById(rootView, id);
      if (hogsToolbar == null) {
        break missingId;
      }

      id = R.id.plus_bottom_navigation;
      WMTBottomNavigationView plusBottomNavigation = ViewBindings.findChildViewById(rootView, id);
      if (plusBottomNavigation == null) {
        break missingId;
      }

      id = R.id.top_gradient;
      View topGradient = ViewBindings.findChildViewById(rootView, id);
      if (topGradient == null) {
        break missingId;
      }

      // The root must be a FrameLayout: another class throws ClassCastException here, only after
      // all three lookups have succeeded.
      return new ActivityPlusMainBinding((FrameLayout) rootView, hogsToolbar, plusBottomNavigation,
          topGradient);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
