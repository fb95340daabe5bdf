/*
 * Gives typed access to the views of the audio control panel layout. inflate builds the tree from
 * R.layout.audio_control_panel and hands its root to bind. bind finds the close button, toggle
 * button, cover image and title text by ID and stores them, with the LinearLayout root, in one
 * object whose fields never change. bind can also be called on a tree inflated elsewhere, as long
 * as the root is a LinearLayout and all four IDs are found under it; otherwise it throws and no
 * binding is made.
 */
package digital.wmt.mobile.android.scgamecocks.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;

import digital.wmt.mobile.android.scgamecocks.R;

public final class AudioControlPanelBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageButton btnClose;

  @NonNull
  public final AppCompatImageButton btnToggle;

  @NonNull
  public final ShapeableImageView ivCover;

  @NonNull
  public final AppCompatTextView tvTitle;

  private AudioControlPanelBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageButton btnClose, @NonNull AppCompatImageButton btnToggle,
      @NonNull ShapeableImageView ivCover, @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.btnToggle = btnToggle;
    this.ivCover = ivCover;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AudioControlPanelBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so layout parameters from a parent are not applied and the view
    // stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AudioControlPanelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here, so inflate returns the new root rather than the parent; the
    // parent still supplies layout parameters, and attaching happens below only when asked.
    View root = inflater.inflate(R.layout.audio_control_panel, parent, false);
    // attachToParent true needs a non-null parent, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AudioControlPanelBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID.
    int id;
    // Each failed lookup breaks out past the constructor with id still set to the view it missed.
    // For example, if btn_close is found but btn_toggle is not, the message names btn_toggle.
    missingId: {
      id = R.id.btn_close;
      AppCompatImageButton btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.btn_toggle;
      AppCompatImageButton btnToggle = ViewBindings.findChildViewById(rootView, id);
      if (btnToggle == null) {
        break missingId;
      }

      id = R.id.iv_cover;
      ShapeableImageView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.tv_title;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new AudioControlPanelBinding((LinearLayout) rootView, btnClose, btnToggle, ivCover,
          tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
