/*
 * Inflates item_social_twitter and holds an image button, an image view and three text views
 * beneath a LinearLayout root. All five are required: bind resolves them in the order btn_share,
 * iv_twit_image, tv_account_name, tv_post_datetime, tv_twit_text and throws at the first one
 * absent. inflate only adds an optional attach step before bind, so an instance built either way
 * has the same non-null fields.
 */
package digital.wmt.mobile.android.scgamecocks.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import digital.wmt.mobile.android.scgamecocks.R;

public final class ItemSocialTwitterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Only the button reference is kept; no click listener is set in this class.
   */
  @NonNull
  public final AppCompatImageButton btnShare;

  @NonNull
  public final AppCompatImageView ivTwitImage;

  @NonNull
  public final AppCompatTextView tvAccountName;

  @NonNull
  public final AppCompatTextView tvPostDatetime;

  @NonNull
  public final AppCompatTextView tvTwitText;

  private ItemSocialTwitterBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageButton btnShare, @NonNull AppCompatImageView ivTwitImage,
      @NonNull AppCompatTextView tvAccountName, @NonNull AppCompatTextView tvPostDatetime,
      @NonNull AppCompatTextView tvTwitText) {
    this.rootView = rootView;
    this.btnShare = btnShare;
    this.ivTwitImage = ivTwitImage;
    this.tvAccountName = tvAccountName;
    this.tvPostDatetime = tvPostDatetime;
    this.tvTwitText = tvTwitText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSocialTwitterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSocialTwitterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false makes the inflater return the layout root; parent, if given,
    // just supplies LayoutParams until addView attaches the view.
    View root = inflater.inflate(R.layout.item_social_twitter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSocialTwitterBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the error names the first missing view.
    int id;
    missingId: {
      id = R.id.btn_share;
      AppCompatImageButton btnShare = ViewBindings.findChildViewById(rootView, id);
      if (btnShare == null) {
        break missingId;
      }

      id = R.id.iv_twit_image;
      AppCompatImageView ivTwitImage = ViewBindings.findChildViewById(rootView, id);
      if (ivTwitImage == null) {
        break missingId;
      }

      id = R.id.tv_account_name;
      AppCompatTextView tvAccountName = ViewBindings.findChildViewById(rootView, id);
      if (tvAccountName == null) {
        break missingId;
      }

      id = R.id.tv_post_datetime;
      AppCompatTextView tvPostDatetime = ViewBindings.findChildViewById(rootView, id);
      if (tvPostDatetime == null) {
        break missingId;
      }

      id = R.id.tv_twit_text;
      AppCompatTextView tvTwitText = ViewBindings.findChildViewById(rootView, id);
      if (tvTwitText == null) {
        break missingId;
      }

      // Reached after all five lookups succeed; if tv_post_datetime is missing, the three earlier
      // views resolve, tv_twit_text is never searched, and the message ends with
      // :id/tv_post_datetime.
      return new ItemSocialTwitterBinding((LinearLayout) rootView, btnShare, ivTwitImage,
          tvAccountName, tvPostDatetime, tvTwitText);
    }
    // The id left from the failed lookup is resolved to its resource name, giving a readable
    // message rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
