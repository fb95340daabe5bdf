/*
 * Binds the paid_item_card_slider layout: a LinearLayout root holding a RecyclerView list and a
 * title text. The inflate overloads inflate R.layout.paid_item_card_slider and hand the root to
 * bind. bind looks up both children, throws a NullPointerException naming the first one absent,
 * and otherwise builds the binding.
 */
package digital.wmt.mobile.android.scgamecocks.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import digital.wmt.mobile.android.scgamecocks.R;

public final class PaidItemCardSliderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView listVideos;

  @NonNull
  public final AppCompatTextView tvTitle;

  /**
   * Private; only bind calls it, after both views are found.
   */
  private PaidItemCardSliderBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView listVideos, @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.listVideos = listVideos;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching.
   */
  @NonNull
  public static PaidItemCardSliderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PaidItemCardSliderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done by addView rather than by the inflater, so attachToParent set to true
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.paid_item_card_slider, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PaidItemCardSliderBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before each lookup, so if list_videos is absent the message names it and tv_title
    // is never checked.
    missingId: {
      id = R.id.list_videos;
      RecyclerView listVideos = ViewBindings.findChildViewById(rootView, id);
      if (listVideos == null) {
        break missingId;
      }

      id = R.id.tv_title;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout.
      return new PaidItemCardSliderBinding((LinearLayout) rootView, listVideos, tvTitle);
    }
    // Resolves the missing id to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
