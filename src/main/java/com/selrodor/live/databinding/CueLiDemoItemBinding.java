/*
 * Binds the cue_li_demo_item layout: a ConstraintLayout root with an arrow, an icon and a persons
 * image, a title, a description and a divider. inflate, with or without a parent, ends in bind.
 * bind finds the six children in a fixed order and builds the object only when all are present. A
 * caller that recycles an already inflated row can call bind on it directly without inflating
 * again.
 */
package com.selrodor.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selrodor.live.R;
import com.selrodor.live.view.TypefaceTextView;

public final class CueLiDemoItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView cueDemoItemArrow;

  @NonNull
  public final TypefaceTextView cueDemoItemDescription;

  /**
   * Typed as plain View, so a view of any class with this ID satisfies the lookup. The arrow and
   * the icons, by contrast, must be ImageView instances.
   */
  @NonNull
  public final View cueDemoItemDivider;

  @NonNull
  public final ImageView cueDemoItemIcon;

  @NonNull
  public final ImageView cueDemoItemPersons;

  @NonNull
  public final TypefaceTextView cueDemoItemTitle;

  public CueLiDemoItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView cueDemoItemArrow, @NonNull TypefaceTextView cueDemoItemDescription,
      @NonNull View cueDemoItemDivider, @NonNull ImageView cueDemoItemIcon,
      @NonNull ImageView cueDemoItemPersons, @NonNull TypefaceTextView cueDemoItemTitle) {
    this.rootView = rootView;
    this.cueDemoItemArrow = cueDemoItemArrow;
    this.cueDemoItemDescription = cueDemoItemDescription;
    this.cueDemoItemDivider = cueDemoItemDivider;
    this.cueDemoItemIcon = cueDemoItemIcon;
    this.cueDemoItemPersons = cueDemoItemPersons;
    this.cueDemoItemTitle = cueDemoItemTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CueLiDemoItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CueLiDemoItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that bind gets the row's own root. The parent, if given, only
    // supplies layout params, and must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.cue_li_demo_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CueLiDemoItemBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so the first missing view can be reported.
    int id;
    // The order here is arrow, description, divider, icon, persons, title. If both the icon and
    // the title are absent, the icon's ID is the one reported.
    missingId: {
      id = R.id.cue_demo_item_arrow;
      ImageView cueDemoItemArrow = ViewBindings.findChildViewById(rootView, id);
      if (cueDemoItemArrow == null) {
        break missingId;
      }

      id = R.id.cue_demo_item_description;
      TypefaceTextView cueDemoItemDescription = ViewBindings.findChildViewById(rootView, id);
      if (cueDemoItemDescription == null) {
        break missingId;
      }

      id = R.id.cue_demo_item_divider;
      View cueDemoItemDivider = ViewBindings.findChildViewById(rootView, id);
      if (cueDemoItemDivider == null) {
        break missingId;
      }

      id = R.id.cue_demo_item_icon;
      ImageView cueDemoItemIcon = ViewBindings.findChildViewById(rootView, id);
      if (cueDemoItemIcon == null) {
        break missingId;
      }

      id = R.id.cue_demo_item_persons;
      ImageView cueDemoItemPersons = ViewBindings.findChildViewById(rootView, id);
      if (cueDemoItemPersons == null) {
        break missingId;
      }

      id = R.id.cue_demo_item_title;
      TypefaceTextView cueDemoItemTitle = ViewBindings.findChildViewById(rootView, id);
      if (cueDemoItemTitle == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout after all six lookups succeed. A layout with another
      // root type throws ClassCastException here instead of the missing-view exception.
      return new CueLiDemoItemBinding((ConstraintLayout) rootView, cueDemoItemArrow,
          cueDemoItemDescription, cueDemoItemDivider, cueDemoItemIcon, cueDemoItemPersons,
          cueDemoItemTitle);
    }
    // The failed ID becomes a resource name for the message, so the report names the entry, not an
    // integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
