/*
 * Binds the cue_li_selfie_cam_filter_text layout, whose only view is a TextView root. inflate
 * produces that view and bind casts it, without looking up any children.
 */
package com.selrodor.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.selrodor.live.R;

public final class CueLiSelfieCamFilterTextBinding implements ViewBinding {
  @NonNull
  public final TextView rootView;

  public CueLiSelfieCamFilterTextBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static CueLiSelfieCamFilterTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CueLiSelfieCamFilterTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.cue_li_selfie_cam_filter_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CueLiSelfieCamFilterTextBinding bind(@NonNull View rootView) {
    // The guard makes a null argument fail at once with the message rootView, since the annotation
    // alone rejects nothing at run time.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root is cast to TextView, so a layout with another top-level type throws
    // ClassCastException instead of building a binding.
    return new CueLiSelfieCamFilterTextBinding((TextView) rootView);
  }
}
