/*
 * Wraps the cue_view_selfie_cam_filters layout, a LinearLayout holding a filters RecyclerView,
 * retake and save icon and text pairs, and a share button. The inflate overloads inflate the
 * layout and delegate to bind. bind looks up all six children in a fixed order and constructs the
 * holder only after every one has been found; the first missing child ends the search with an
 * exception naming its id.
 */
package com.selrodor.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selrodor.live.R;

public final class CueViewSelfieCamFiltersBinding implements ViewBinding {
  /**
   * The root LinearLayout has no second field of its own, unlike the headers whose root is also
   * exposed under a layout name.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RecyclerView selfieCamFiltersRecyclerView;

  /**
   * Icon and text for retake, and likewise for save, are separate views, so each must be updated
   * separately.
   */
  @NonNull
  public final ImageView selfieCamFiltersRetakeIcon;

  @NonNull
  public final TextView selfieCamFiltersRetakeText;

  @NonNull
  public final ImageView selfieCamFiltersSaveIcon;

  @NonNull
  public final TextView selfieCamFiltersSaveText;

  @NonNull
  public final Button selfieCamFiltersShareButton;

  public CueViewSelfieCamFiltersBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView selfieCamFiltersRecyclerView,
      @NonNull ImageView selfieCamFiltersRetakeIcon, @NonNull TextView selfieCamFiltersRetakeText,
      @NonNull ImageView selfieCamFiltersSaveIcon, @NonNull TextView selfieCamFiltersSaveText,
      @NonNull Button selfieCamFiltersShareButton) {
    this.rootView = rootView;
    this.selfieCamFiltersRecyclerView = selfieCamFiltersRecyclerView;
    this.selfieCamFiltersRetakeIcon = selfieCamFiltersRetakeIcon;
    this.selfieCamFiltersRetakeText = selfieCamFiltersRetakeText;
    this.selfieCamFiltersSaveIcon = selfieCamFiltersSaveIcon;
    this.selfieCamFiltersSaveText = selfieCamFiltersSaveText;
    this.selfieCamFiltersShareButton = selfieCamFiltersShareButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CueViewSelfieCamFiltersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CueViewSelfieCamFiltersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent sets layout params only; attaching is done afterwards by addView, which needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.cue_view_selfie_cam_filters, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CueViewSelfieCamFiltersBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Each step records id before the search, so after a break the throw reports the right view;
      // if, for example, the save text and share button are both absent, only the save text is
      // named.
      id = R.id.selfie_cam_filters_recycler_view;
      RecyclerView selfieCamFiltersRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (selfieCamFiltersRecyclerView == null) {
        break missingId;
      }

      id = R.id.selfie_cam_filters_retake_icon;
      ImageView selfieCamFiltersRetakeIcon = ViewBindings.findChildViewById(rootView, id);
      if (selfieCamFiltersRetakeIcon == null) {
        break missingId;
      }

      id = R.id.selfie_cam_filters_retake_text;
      TextView selfieCamFiltersRetakeText = ViewBindings.findChildViewById(rootView, id);
      if (selfieCamFiltersRetakeText == null) {
        break missingId;
      }

      id = R.id.selfie_cam_filters_save_icon;
      ImageView selfieCamFiltersSaveIcon = ViewBindings.findChildViewById(rootView, id);
      if (selfieCamFiltersSaveIcon == null) {
        break missingId;
      }

      id = R.id.selfie_cam_filters_save_text;
      TextView selfieCamFiltersSaveText = ViewBindings.findChildViewById(rootView, id);
      if (selfieCamFiltersSaveText == null) {
        break missingId;
      }

      id = R.id.selfie_cam_filters_share_button;
      // A child found under this id that is not a Button raises ClassCastException at this
      // assignment rather than reaching the missing-id path.
      Button selfieCamFiltersShareButton = ViewBindings.findChildViewById(rootView, id);
      if (selfieCamFiltersShareButton == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only here, after all six lookups succeed, so any missing
      // child is reported before a wrong root type is.
      return new CueViewSelfieCamFiltersBinding((LinearLayout) rootView, selfieCamFiltersRecyclerView,
          selfieCamFiltersRetakeIcon, selfieCamFiltersRetakeText, selfieCamFiltersSaveIcon,
          selfieCamFiltersSaveText, selfieCamFiltersShareButton);
    }
    // Only break statements reach this point, and id then holds the id of the first missing child;
    // getResourceName makes the message readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
