/*
 * Wraps the cue_section_selector layout, a LinearLayout holding a title, a RecyclerView list and a
 * submit button, and exposes each as a typed field. The inflate overloads inflate the layout and
 * delegate to bind, which looks up the three children in a fixed order and builds the holder only
 * when all of them are present.
 */
package com.selrodor.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selrodor.live.R;
import com.selrodor.live.view.TypefaceTextView;

public final class CueSectionSelectorBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Same object as rootView; bind assigns the cast root to both.
   */
  @NonNull
  public final LinearLayout cueSectionSelector;

  @NonNull
  public final RecyclerView cueSectionSelectorList;

  @NonNull
  public final Button cueSectionSelectorSubmit;

  @NonNull
  public final TypefaceTextView cueSectionSelectorTitle;

  public CueSectionSelectorBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout cueSectionSelector, @NonNull RecyclerView cueSectionSelectorList,
      @NonNull Button cueSectionSelectorSubmit, @NonNull TypefaceTextView cueSectionSelectorTitle) {
    this.rootView = rootView;
    this.cueSectionSelector = cueSectionSelector;
    this.cueSectionSelectorList = cueSectionSelectorList;
    this.cueSectionSelectorSubmit = cueSectionSelectorSubmit;
    this.cueSectionSelectorTitle = cueSectionSelectorTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CueSectionSelectorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CueSectionSelectorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never passed to the inflater; attaching happens only through addView,
    // which is why parent must be non-null when attaching.
    View root = inflater.inflate(R.layout.cue_section_selector, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CueSectionSelectorBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      LinearLayout cueSectionSelector = (LinearLayout) rootView;

      // Lookups run list, then submit, then title, and stop at the first null; if both submit and
      // title are missing, the message names only the submit button.
      id = R.id.cue_section_selector_list;
      RecyclerView cueSectionSelectorList = ViewBindings.findChildViewById(rootView, id);
      if (cueSectionSelectorList == null) {
        break missingId;
      }

      id = R.id.cue_section_selector_submit;
      Button cueSectionSelectorSubmit = ViewBindings.findChildViewById(rootView, id);
      if (cueSectionSelectorSubmit == null) {
        break missingId;
      }

      id = R.id.cue_section_selector_title;
      // findChildViewById is generic, so a child with this id but another class fails with
      // ClassCastException here, not with the missing-view error.
      TypefaceTextView cueSectionSelectorTitle = ViewBindings.findChildViewById(rootView, id);
      if (cueSectionSelectorTitle == null) {
        break missingId;
      }

      return new CueSectionSelectorBinding((LinearLayout) rootView, cueSectionSelector,
          cueSectionSelectorList, cueSectionSelectorSubmit, cueSectionSelectorTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
