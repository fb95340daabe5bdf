/*
 * Wraps the paid_item_single_video layout: a RelativeLayout root containing a LinearLayout content
 * group, a FrameLayout used as the play button, a shaped cover image, and title and description
 * texts. Either inflate overload inflates the layout and delegates to bind. bind requires all five
 * children by ID before constructing the holder. The binding keeps no state beyond these final
 * references.
 */
package digital.wmt.mobile.android.scgamecocks.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;

import digital.wmt.mobile.android.scgamecocks.R;

/**
 * Binds a single item from the R.layout.paid_item_single_video layout.
 */
public final class PaidItemSingleVideoBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout contentGroup;

  @NonNull
  public final FrameLayout ivButtonPlay;

  @NonNull
  public final ShapeableImageView ivCover;

  @NonNull
  public final AppCompatTextView tvDesc;

  @NonNull
  public final AppCompatTextView tvTitle;

  private PaidItemSingleVideoBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout contentGroup, @NonNull FrameLayout ivButtonPlay,
      @NonNull ShapeableImageView ivCover, @NonNull AppCompatTextView tvDesc,
      @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.contentGroup = contentGroup;
    this.ivButtonPlay = ivButtonPlay;
    this.ivCover = ivCover;
    this.tvDesc = tvDesc;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PaidItemSingleVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PaidItemSingleVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for the root's layout params. Attaching is done manually
    // afterwards, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.paid_item_single_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PaidItemSingleVideoBinding bind(@NonNull View rootView) {
    int id;
    // Five lookups run in field order, and each overwrites id first. The throw below therefore
    // names the first view not found. For example, it reports tv_desc when content_group,
    // iv_button_play and iv_cover all exist.
    missingId: {
      id = R.id.content_group;
      LinearLayout contentGroup = ViewBindings.findChildViewById(rootView, id);
      if (contentGroup == null) {
        break missingId;
      }

      id = R.id.iv_button_play;
      FrameLayout ivButtonPlay = ViewBindings.findChildViewById(rootView, id);
      if (ivButtonPlay == null) {
        break missingId;
      }

      id = R.id.iv_cover;
      ShapeableImageView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      // findChildViewById is generic, so a found child of the wrong class throws
      // ClassCastException at its assignment instead of reaching the missing-view throw.
      AppCompatTextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_title;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Binding only succeeds for a RelativeLayout root; any other root type throws
      // ClassCastException at this cast.
      return new PaidItemSingleVideoBinding((RelativeLayout) rootView, contentGroup, ivButtonPlay,
          ivCover, tvDesc, tvTitle);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
