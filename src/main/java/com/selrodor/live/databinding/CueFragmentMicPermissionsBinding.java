/*
 * Binds the mic permission screen layout to typed fields. inflate builds the view tree from
 * cue_fragment_mic_permissions, and bind finds seven child views by ID and stores them, with the
 * CoordinatorLayout root, in one object of final fields. bind is the only path that checks every
 * view exists, and a missing ID ends in an exception that names it.
 */
package com.selrodor.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selrodor.live.R;
import com.google.android.material.appbar.AppBarLayout;

@SuppressWarnings("ALL")
public final class CueFragmentMicPermissionsBinding implements ViewBinding {
  /**
   * Root of the inflated layout and the value getRoot returns. bind casts the view it is given to
   * CoordinatorLayout, so a root of any other type fails with ClassCastException.
   */
  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appBarContainer;

  @NonNull
  public final Button micviewEnableMicButton;

  @NonNull
  public final LinearLayout micviewIcons;

  @NonNull
  public final TextView micviewTitle;

  @NonNull
  public final TextView micviewbody;

  @NonNull
  public final TextView micviewfooter;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Stores the given views as they are, with no checks of its own. bind verifies that each view
   * was found before it calls this.
   */
  public CueFragmentMicPermissionsBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appBarContainer, @NonNull Button micviewEnableMicButton,
      @NonNull LinearLayout micviewIcons, @NonNull TextView micviewTitle,
      @NonNull TextView micviewbody, @NonNull TextView micviewfooter, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.appBarContainer = appBarContainer;
    this.micviewEnableMicButton = micviewEnableMicButton;
    this.micviewIcons = micviewIcons;
    this.micviewTitle = micviewTitle;
    this.micviewbody = micviewbody;
    this.micviewfooter = micviewfooter;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CueFragmentMicPermissionsBinding inflate(@NonNull LayoutInflater inflater) {
    // Used when no parent is at hand, so the root stays detached and gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CueFragmentMicPermissionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent lets the inflater build layout params for it, but attachToRoot is always false,
    // so the inflater returns the layout's own root. Attaching is left to the addView below, which
    // runs only when asked.
    View root = inflater.inflate(R.layout.cue_fragment_mic_permissions, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CueFragmentMicPermissionsBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    // Example: if micviewTitle is absent, id still holds R.id.micviewTitle when the break fires.
    // The body, footer and toolbar lookups never run, and the exception names that ID.
    missingId: {
      id = R.id.app_bar_container;
      AppBarLayout appBarContainer = ViewBindings.findChildViewById(rootView, id);
      if (appBarContainer == null) {
        break missingId;
      }

      id = R.id.micview_enable_mic_button;
      Button micviewEnableMicButton = ViewBindings.findChildViewById(rootView, id);
      if (micviewEnableMicButton == null) {
        break missingId;
      }

      id = R.id.micviewIcons;
      LinearLayout micviewIcons = ViewBindings.findChildViewById(rootView, id);
      if (micviewIcons == null) {
        break missingId;
      }

      id = R.id.micviewTitle;
      TextView micviewTitle = ViewBindings.findChildViewById(rootView, id);
      if (micviewTitle == null) {
        break missingId;
      }

      id = R.id.micviewbody;
      TextView micviewbody = ViewBindings.findChildViewById(rootView, id);
      if (micviewbody == null) {
        break missingId;
      }

      id = R.id.micviewfooter;
      TextView micviewfooter = ViewBindings.findChildViewById(rootView, id);
      if (micviewfooter == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new CueFragmentMicPermissionsBinding((CoordinatorLayout) rootView, appBarContainer,
          micviewEnableMicButton, micviewIcons, micviewTitle, micviewbody, micviewfooter, toolbar);
    }
    // Reached only through a break. getResourceName turns the ID left in id into its full resource
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
