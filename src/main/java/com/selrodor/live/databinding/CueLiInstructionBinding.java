/*
 * Binds the cue_li_instruction layout: a LinearLayout root with an image, a subtitle and a title.
 * inflate produces the root and hands it to bind. bind resolves the three children in order and
 * builds the object only when all exist, otherwise it throws naming the missing ID.
 */
package com.selrodor.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selrodor.live.R;
import com.selrodor.live.view.TypefaceTextView;

public final class CueLiInstructionBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView cueLiInstructionImage;

  @NonNull
  public final TypefaceTextView cueLiInstructionSubtitle;

  @NonNull
  public final TypefaceTextView cueLiInstructionTitle;

  public CueLiInstructionBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView cueLiInstructionImage,
      @NonNull TypefaceTextView cueLiInstructionSubtitle,
      @NonNull TypefaceTextView cueLiInstructionTitle) {
    this.rootView = rootView;
    this.cueLiInstructionImage = cueLiInstructionImage;
    this.cueLiInstructionSubtitle = cueLiInstructionSubtitle;
    this.cueLiInstructionTitle = cueLiInstructionTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CueLiInstructionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CueLiInstructionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so that bind works on the layout's own root. When attachToParent is
    // true, parent must be non-null for the addView below.
    View root = inflater.inflate(R.layout.cue_li_instruction, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CueLiInstructionBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so the first missing view can be reported.
    int id;
    // The order is image, subtitle, title. The first of these that is absent decides the reported
    // ID.
    missingId: {
      id = R.id.cue_li_instruction_image;
      ImageView cueLiInstructionImage = ViewBindings.findChildViewById(rootView, id);
      if (cueLiInstructionImage == null) {
        break missingId;
      }

      id = R.id.cue_li_instruction_subtitle;
      TypefaceTextView cueLiInstructionSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (cueLiInstructionSubtitle == null) {
        break missingId;
      }

      id = R.id.cue_li_instruction_title;
      TypefaceTextView cueLiInstructionTitle = ViewBindings.findChildViewById(rootView, id);
      if (cueLiInstructionTitle == null) {
        break missingId;
      }

      // Every argument here is non-null. The root is cast to LinearLayout, and any other root type
      // throws ClassCastException.
      return new CueLiInstructionBinding((LinearLayout) rootView, cueLiInstructionImage,
          cueLiInstructionSubtitle, cueLiInstructionTitle);
    }
    // The failed lookup's ID is turned into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
