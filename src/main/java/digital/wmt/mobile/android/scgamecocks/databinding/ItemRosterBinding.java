/*
 * Inflates the item_roster layout and holds typed references to its six required child views under
 * a FrameLayout root. Both inflate overloads end in bind, which resolves every child by id and
 * either returns a complete instance or throws, so a constructed binding never holds a null view.
 * The public final fields are set once in the private constructor and never change afterwards.
 */
package digital.wmt.mobile.android.scgamecocks.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;

import digital.wmt.mobile.android.scgamecocks.R;

public final class ItemRosterBinding implements ViewBinding {
  /**
   * Top view of the inflated layout, returned by getRoot; bind casts the given view to
   * FrameLayout, so a root of any other type fails there with ClassCastException.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ShapeableImageView ivPhoto;

  @NonNull
  public final LinearLayout rosterItemRoot;

  @NonNull
  public final AppCompatTextView tvClass;

  @NonNull
  public final AppCompatTextView tvHeight;

  @NonNull
  public final AppCompatTextView tvName;

  @NonNull
  public final AppCompatTextView tvPosition;

  private ItemRosterBinding(@NonNull FrameLayout rootView, @NonNull ShapeableImageView ivPhoto,
      @NonNull LinearLayout rosterItemRoot, @NonNull AppCompatTextView tvClass,
      @NonNull AppCompatTextView tvHeight, @NonNull AppCompatTextView tvName,
      @NonNull AppCompatTextView tvPosition) {
    this.rootView = rootView;
    this.ivPhoto = ivPhoto;
    this.rosterItemRoot = rosterItemRoot;
    this.tvClass = tvClass;
    this.tvHeight = tvHeight;
    this.tvName = tvName;
    this.tvPosition = tvPosition;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRosterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRosterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told never to attach, so it returns the layout's own root rather than
    // parent, while a non-null parent still supplies LayoutParams; when attachToParent is true,
    // parent must be non-null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.item_roster, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRosterBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the error names the first missing view.
    int id;
    missingId: {
      id = R.id.iv_photo;
      ShapeableImageView ivPhoto = ViewBindings.findChildViewById(rootView, id);
      if (ivPhoto == null) {
        break missingId;
      }

      id = R.id.roster_item_root;
      LinearLayout rosterItemRoot = ViewBindings.findChildViewById(rootView, id);
      if (rosterItemRoot == null) {
        break missingId;
      }

      id = R.id.tv_class;
      AppCompatTextView tvClass = ViewBindings.findChildViewById(rootView, id);
      if (tvClass == null) {
        break missingId;
      }

      id = R.id.tv_height;
      AppCompatTextView tvHeight = ViewBindings.findChildViewById(rootView, id);
      if (tvHeight == null) {
        break missingId;
      }

      id = R.id.tv_name;
      AppCompatTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_position;
      AppCompatTextView tvPosition = ViewBindings.findChildViewById(rootView, id);
      if (tvPosition == null) {
        break missingId;
      }

      // Reached only when all six lookups succeed. If tv_class were absent, iv_photo and
      // roster_item_root resolve, id stays R.id.tv_class, the break skips this line, and the
      // message ends with :id/tv_class.
      return new ItemRosterBinding((FrameLayout) rootView, ivPhoto, rosterItemRoot, tvClass,
          tvHeight, tvName, tvPosition);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
