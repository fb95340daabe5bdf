/*
 * Binds the item_video_rec layout, a LinearLayout root with a cover image, a play icon, a sport
 * label and a title. Each inflate overload inflates R.layout.item_video_rec and then calls bind.
 * bind finds each child by id in a fixed order and builds the binding only when all four are
 * present. Otherwise it throws a NullPointerException that names the first absent id.
 */
package digital.wmt.mobile.android.scgamecocks.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;

import digital.wmt.mobile.android.scgamecocks.R;

public final class ItemVideoRecBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ShapeableImageView ivCover;

  @NonNull
  public final AppCompatImageView ivPlay;

  @NonNull
  public final AppCompatTextView tvSport;

  @NonNull
  public final AppCompatTextView tvTitle;

  /**
   * Private; bind is its only caller and passes only views it has already found.
   */
  private ItemVideoRecBinding(@NonNull LinearLayout rootView,
      @NonNull ShapeableImageView ivCover, @NonNull AppCompatImageView ivPlay,
      @NonNull AppCompatTextView tvSport, @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.ivCover = ivCover;
    this.ivPlay = ivPlay;
    this.tvSport = tvSport;
    this.tvTitle = tvTitle;
  }

  /**
   * Gives the LinearLayout root with its concrete type.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVideoRecBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the root's layout params stay unresolved.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVideoRecBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached even when a parent is given, then attaches manually; a true attachToParent
    // with a null parent fails in addView.
    View root = inflater.inflate(R.layout.item_video_rec, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVideoRecBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Since id is reassigned before every lookup, a break leaves it on the view that was not
    // found. For example, if tv_sport is absent, the first two lookups succeed and the message
    // names tv_sport, and tv_title is never checked.
    missingId: {
      id = R.id.iv_cover;
      ShapeableImageView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.iv_play;
      AppCompatImageView ivPlay = ViewBindings.findChildViewById(rootView, id);
      if (ivPlay == null) {
        break missingId;
      }

      id = R.id.tv_sport;
      AppCompatTextView tvSport = ViewBindings.findChildViewById(rootView, id);
      if (tvSport == null) {
        break missingId;
      }

      id = R.id.tv_title;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // A root that is not a LinearLayout makes this cast throw ClassCastException.
      return new ItemVideoRecBinding((LinearLayout) rootView, ivCover, ivPlay, tvSport, tvTitle);
    }
    // Resolves the id to its resource name for the error text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
