/*
 * Binds the cue_li_section layout, whose root is a single CheckBox. bind looks up no children: the
 * root is exposed both as rootView and as text1.
 */
package com.selrodor.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.selrodor.live.R;

public final class CueLiSectionBinding implements ViewBinding {
  @NonNull
  public final CheckBox rootView;

  /**
   * The same object as rootView. bind passes the one CheckBox for both fields, so changing text1
   * changes the root.
   */
  @NonNull
  public final CheckBox text1;

  public CueLiSectionBinding(@NonNull CheckBox rootView, @NonNull CheckBox text1) {
    this.rootView = rootView;
    this.text1 = text1;
  }

  @Override
  @NonNull
  public CheckBox getRoot() {
    return rootView;
  }

  @NonNull
  public static CueLiSectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CueLiSectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.cue_li_section, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CueLiSectionBinding bind(@NonNull View rootView) {
    // An explicit guard, because @NonNull is only an annotation. A null argument fails here with
    // the message rootView rather than later inside the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root is cast to CheckBox, so a layout whose top view is another type throws
    // ClassCastException here.
    CheckBox text1 = (CheckBox) rootView;
    return new CueLiSectionBinding((CheckBox) rootView, text1);
  }
}
