/*
 * Wraps the cue_fragment_info layout in typed fields under a LinearLayout root: a header
 * ImageView, an AppBarLayout, a Toolbar, two LinearLayouts and fifteen TextViews. The inflate
 * overloads lead into bind, which looks up all nineteen children by id one after another. bind
 * passes them, with the root, as twenty positional arguments to the constructor, which only
 * assigns fields. If any lookup returns null, the binding is never built and a
 * NullPointerException names the first missing id in lookup order. Field names follow the ids as
 * they stand, including the CUEInfoHeaderImage field filled from the cueinfoHeaderImage parameter.
 */
package com.selrodor.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selrodor.live.R;
import com.google.android.material.appbar.AppBarLayout;

public final class CueFragmentInfoBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * The only field whose name differs from its constructor parameter; the constructor assigns
   * cueinfoHeaderImage to it.
   */
  @NonNull
  public final ImageView CUEInfoHeaderImage;

  @NonNull
  public final AppBarLayout appBarContainer;

  @NonNull
  public final TextView cueinfoBodyTV;

  @NonNull
  public final TextView cueinfoDisclaimerTV;

  /**
   * Despite its name this is declared as a TextView, so only TextView methods are available on it
   * without a cast.
   */
  @NonNull
  public final TextView cueinfoEmailButton;

  /**
   * Declared as a LinearLayout, as is cueinfoFooter; the other text fields are plain TextViews.
   */
  @NonNull
  public final LinearLayout cueinfoFomo;

  @NonNull
  public final TextView cueinfoFomoButton;

  @NonNull
  public final TextView cueinfoFomoTV;

  /**
   * The footer fields form three title and body pairs named for the left, center and right
   * positions.
   */
  @NonNull
  public final LinearLayout cueinfoFooter;

  @NonNull
  public final TextView cueinfoFooterBodyCenterTV;

  @NonNull
  public final TextView cueinfoFooterBodyLeftTV;

  @NonNull
  public final TextView cueinfoFooterBodyRightTV;

  @NonNull
  public final TextView cueinfoFooterTitleCenterTV;

  @NonNull
  public final TextView cueinfoFooterTitleLeftTV;

  @NonNull
  public final TextView cueinfoFooterTitleRightTV;

  @NonNull
  public final TextView cueinfoSubtitleTV;

  @NonNull
  public final TextView cueinfoTitleTV;

  /**
   * A TextView like the others; bind only checks that it exists, and any text it shows comes from
   * the layout or from callers.
   */
  @NonNull
  public final TextView cueinfoVersion;

  @NonNull
  public final Toolbar toolbar;

  /**
   * All twenty arguments are positional, and fifteen share the TextView type, so swapping two of
   * them still compiles but binds the wrong views; bind passes them in exactly this order.
   */
  public CueFragmentInfoBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView cueinfoHeaderImage, @NonNull AppBarLayout appBarContainer,
      @NonNull TextView cueinfoBodyTV, @NonNull TextView cueinfoDisclaimerTV,
      @NonNull TextView cueinfoEmailButton, @NonNull LinearLayout cueinfoFomo,
      @NonNull TextView cueinfoFomoButton, @NonNull TextView cueinfoFomoTV,
      @NonNull LinearLayout cueinfoFooter, @NonNull TextView cueinfoFooterBodyCenterTV,
      @NonNull TextView cueinfoFooterBodyLeftTV, @NonNull TextView cueinfoFooterBodyRightTV,
      @NonNull TextView cueinfoFooterTitleCenterTV, @NonNull TextView cueinfoFooterTitleLeftTV,
      @NonNull TextView cueinfoFooterTitleRightTV, @NonNull TextView cueinfoSubtitleTV,
      @NonNull TextView cueinfoTitleTV, @NonNull TextView cueinfoVersion,
      @NonNull Toolbar toolbar) {
    // Each assignment copies one argument; nothing is checked here, because bind has already
    // rejected null lookups.
    this.rootView = rootView;
    this.CUEInfoHeaderImage = cueinfoHeaderImage;
    this.appBarContainer = appBarContainer;
    this.cueinfoBodyTV = cueinfoBodyTV;
    this.cueinfoDisclaimerTV = cueinfoDisclaimerTV;
    this.cueinfoEmailButton = cueinfoEmailButton;
    this.cueinfoFomo = cueinfoFomo;
    this.cueinfoFomoButton = cueinfoFomoButton;
    this.cueinfoFomoTV = cueinfoFomoTV;
    this.cueinfoFooter = cueinfoFooter;
    this.cueinfoFooterBodyCenterTV = cueinfoFooterBodyCenterTV;
    this.cueinfoFooterBodyLeftTV = cueinfoFooterBodyLeftTV;
    this.cueinfoFooterBodyRightTV = cueinfoFooterBodyRightTV;
    this.cueinfoFooterTitleCenterTV = cueinfoFooterTitleCenterTV;
    this.cueinfoFooterTitleLeftTV = cueinfoFooterTitleLeftTV;
    this.cueinfoFooterTitleRightTV = cueinfoFooterTitleRightTV;
    this.cueinfoSubtitleTV = cueinfoSubtitleTV;
    this.cueinfoTitleTV = cueinfoTitleTV;
    this.cueinfoVersion = cueinfoVersion;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the LinearLayout root exactly as passed to bind.
    return rootView;
  }

  @NonNull
  public static CueFragmentInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root has no container layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CueFragmentInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is kept from attaching so it returns the layout's root, which bind casts; any
    // attaching is done below.
    View root = inflater.inflate(R.layout.cue_fragment_info, parent, false);
    if (attachToParent) {
      // Only on request; a caller passing true must also supply a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CueFragmentInfoBinding bind(@NonNull View rootView) {
    // The first view that is not found leaves the block with its id for the error message.
    int id;
    missingId: {
      id = R.id.CUEInfo_headerImage;
      // The header image is looked up first, so when several views are missing this id is reported
      // ahead of the rest.
      ImageView cueinfoHeaderImage = ViewBindings.findChildViewById(rootView, id);
      if (cueinfoHeaderImage == null) {
        break missingId;
      }

      id = R.id.app_bar_container;
      AppBarLayout appBarContainer = ViewBindings.findChildViewById(rootView, id);
      if (appBarContainer == null) {
        break missingId;
      }

      id = R.id.cueinfo_bodyTV;
      // Lookups search below rootView; a null result means this layout has no descendant with the
      // id.
      TextView cueinfoBodyTV = ViewBindings.findChildViewById(rootView, id);
      if (cueinfoBodyTV == null) {
        break missingId;
      }

      id = R.id.cueinfo_disclaimerTV;
      TextView cueinfoDisclaimerTV = ViewBindings.findChildViewById(rootView, id);
      if (cueinfoDisclaimerTV == null) {
        break missingId;
      }

      id = R.id.cueinfo_emailButton;
      // Assigned to a TextView, so this id may name any TextView subclass, including a Button.
      TextView cueinfoEmailButton = ViewBindings.findChildViewById(rootView, id);
      if (cueinfoEmailButton == null) {
        break missingId;
      }

      id = R.id.cueinfo_fomo;
      LinearLayout cueinfoFomo = ViewBindings.findChildViewById(rootView, id);
      if (cueinfoFomo == null) {
        break missingId;
      }

      id = R.id.cueinfo_fomoButton;
      TextView cueinfoFomoButton = ViewBindings.findChildViewById(rootView, id);
      if (cueinfoFomoButton == null) {
        break missingId;
      }

      id = R.id.cueinfo_fomoTV;
      TextView cueinfoFomoTV = ViewBindings.findChildViewById(rootView, id);
      if (cueinfoFomoTV == null) {
        break missingId;
      }

      id = R.id.cueinfo_footer;
      // The footer container is looked up before its six text fields, yet each lookup is
      // independent and searched from rootView.
      LinearLayout cueinfoFooter = ViewBindings.findChildViewById(rootView, id);
      if (cueinfoFooter == null) {
        break missingId;
      }

      id = R.id.cueinfo_footerBodyCenterTV;
      TextView cueinfoFooterBodyCenterTV = ViewBindings.findChildViewById(rootView, id);
      if (cueinfoFooterBodyCenterTV == null) {
        break missingId;
      }

      id = R.id.cueinfo_footerBodyLeftTV;
      TextView cueinfoFooterBodyLeftTV = ViewBindings.findChildViewById(rootView, id);
      if (cueinfoFooterBodyLeftTV == null) {
        break missingId;
      }

      id = R.id.cueinfo_footerBodyRightTV;
      TextView cueinfoFooterBodyRightTV = ViewBindings.findChildViewById(rootView, id);
      if (cueinfoFooterBodyRightTV == null) {
        break missingId;
      }

      id = R.id.cueinfo_footerTitleCenterTV;
      TextView cueinfoFooterTitleCenterTV = ViewBindings.findChildViewById(rootView, id);
      if (cueinfoFooterTitleCenterTV == null) {
        break missingId;
      }

      id = R.id.cueinfo_footerTitleLeftTV;
      TextView cueinfoFooterTitleLeftTV = ViewBindings.findChildViewById(rootView, id);
      if (cueinfoFooterTitleLeftTV == null) {
        break missingId;
      }

      id = R.id.cueinfo_footerTitleRightTV;
      TextView cueinfoFooterTitleRightTV = ViewBindings.findChildViewById(rootView, id);
      if (cueinfoFooterTitleRightTV == null) {
        break missingId;
      }

      id = R.id.cueinfo_subtitleTV;
      TextView cueinfoSubtitleTV = ViewBindings.findChildViewById(rootView, id);
      if (cueinfoSubtitleTV == null) {
        break missingId;
      }

      id = R.id.cueinfo_titleTV;
      TextView cueinfoTitleTV = ViewBindings.findChildViewById(rootView, id);
      if (cueinfoTitleTV == null) {
        break missingId;
      }

      id = R.id.cueinfo_version;
      // Order decides which id is reported: if both cueinfo_version and toolbar were absent, the
      // loop breaks here and the message names cueinfo_version.
      TextView cueinfoVersion = ViewBindings.findChildViewById(rootView, id);
      if (cueinfoVersion == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // Same plain toolbar id as CueFragmentHelpBinding; the layout must contain a Toolbar under
      // exactly that id.
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Argument order must match the constructor's parameter list; the root cast throws
      // ClassCastException if the layout root is not a LinearLayout.
      return new CueFragmentInfoBinding((LinearLayout) rootView, cueinfoHeaderImage, appBarContainer,
          cueinfoBodyTV, cueinfoDisclaimerTV, cueinfoEmailButton, cueinfoFomo, cueinfoFomoButton,
          cueinfoFomoTV, cueinfoFooter, cueinfoFooterBodyCenterTV, cueinfoFooterBodyLeftTV,
          cueinfoFooterBodyRightTV, cueinfoFooterTitleCenterTV, cueinfoFooterTitleLeftTV,
          cueinfoFooterTitleRightTV, cueinfoSubtitleTV, cueinfoTitleTV, cueinfoVersion, toolbar);
    }
    // id holds the lookup that broke out of the block, and getResourceName turns it into the
    // readable name used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
