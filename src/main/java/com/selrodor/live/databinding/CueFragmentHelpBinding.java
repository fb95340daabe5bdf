/*
 * Wraps the cue_fragment_help layout: an AppBarLayout, a Toolbar, a RecyclerView list and a
 * Button, under a LinearLayout root. Inflation goes through bind, which finds the four children by
 * id in a fixed order. It returns a binding only when all four are present and otherwise throws a
 * NullPointerException naming the first one missing. The toolbar uses the plain toolbar id, which
 * CueFragmentInfoBinding also looks up.
 */
package com.selrodor.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selrodor.live.R;
import com.google.android.material.appbar.AppBarLayout;

public final class CueFragmentHelpBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final AppBarLayout appBarContainer;

  @NonNull
  public final RecyclerView cueHelpList;

  @NonNull
  public final Button cueHelpMoreButton;

  @NonNull
  public final Toolbar toolbar;

  public CueFragmentHelpBinding(@NonNull LinearLayout rootView,
      @NonNull AppBarLayout appBarContainer, @NonNull RecyclerView cueHelpList,
      @NonNull Button cueHelpMoreButton, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.appBarContainer = appBarContainer;
    this.cueHelpList = cueHelpList;
    this.cueHelpMoreButton = cueHelpMoreButton;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the LinearLayout root that bind was given, unchanged.
    return rootView;
  }

  @NonNull
  public static CueFragmentHelpBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a root with no parent layout params and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CueFragmentHelpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach so it returns the layout's own root, which bind requires;
    // the parent only shapes the layout params.
    View root = inflater.inflate(R.layout.cue_fragment_help, parent, false);
    if (attachToParent) {
      // Done separately, and only on request; a caller passing true must also pass a non-null
      // parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CueFragmentHelpBinding bind(@NonNull View rootView) {
    // The first view that is not found leaves the block with its id for the error message.
    int id;
    missingId: {
      id = R.id.app_bar_container;
      // The search starts below rootView, so null means no such descendant exists in this layout.
      AppBarLayout appBarContainer = ViewBindings.findChildViewById(rootView, id);
      if (appBarContainer == null) {
        break missingId;
      }

      id = R.id.cue_help_list;
      RecyclerView cueHelpList = ViewBindings.findChildViewById(rootView, id);
      if (cueHelpList == null) {
        break missingId;
      }

      id = R.id.cue_help_more_button;
      // Typed as Button, so a different widget under this id would fail at runtime with
      // ClassCastException.
      Button cueHelpMoreButton = ViewBindings.findChildViewById(rootView, id);
      if (cueHelpMoreButton == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // The id is plain toolbar rather than a help-specific one, so the layout must still contain
      // a Toolbar with exactly that id.
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The root must be a LinearLayout; another root type throws ClassCastException at this cast.
      return new CueFragmentHelpBinding((LinearLayout) rootView, appBarContainer, cueHelpList,
          cueHelpMoreButton, toolbar);
    }
    // id still holds whichever lookup broke out; if only cue_help_more_button were absent, its
    // resource name would end up in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
