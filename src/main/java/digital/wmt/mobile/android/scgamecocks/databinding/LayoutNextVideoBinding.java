/*
 * Binds the layout_next_video layout, a LinearLayout root with back and play buttons, a cover
 * image and six text views for date, description, duration, next-playing label, seconds and title.
 * The inflate overloads inflate R.layout.layout_next_video and pass the root to bind. bind checks
 * all nine children by id in a fixed order and builds the binding only after every check passes.
 * As a result, no public field is ever null. When a child is absent, binding stops at that point
 * with a NullPointerException naming it.
 */
package digital.wmt.mobile.android.scgamecocks.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import digital.wmt.mobile.android.scgamecocks.R;

public final class LayoutNextVideoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatButton btnBack;

  @NonNull
  public final AppCompatButton btnPlay;

  @NonNull
  public final AppCompatImageView ivCover;

  @NonNull
  public final AppCompatTextView tvDate;

  @NonNull
  public final AppCompatTextView tvDescription;

  @NonNull
  public final AppCompatTextView tvDuration;

  @NonNull
  public final AppCompatTextView tvNextPlaying;

  @NonNull
  public final AppCompatTextView tvSeconds;

  @NonNull
  public final AppCompatTextView tvTitle;

  /**
   * Private; bind constructs the binding only after all nine views have been found.
   */
  private LayoutNextVideoBinding(@NonNull LinearLayout rootView, @NonNull AppCompatButton btnBack,
      @NonNull AppCompatButton btnPlay, @NonNull AppCompatImageView ivCover,
      @NonNull AppCompatTextView tvDate, @NonNull AppCompatTextView tvDescription,
      @NonNull AppCompatTextView tvDuration, @NonNull AppCompatTextView tvNextPlaying,
      @NonNull AppCompatTextView tvSeconds, @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnPlay = btnPlay;
    this.ivCover = ivCover;
    this.tvDate = tvDate;
    this.tvDescription = tvDescription;
    this.tvDuration = tvDuration;
    this.tvNextPlaying = tvNextPlaying;
    this.tvSeconds = tvSeconds;
    this.tvTitle = tvTitle;
  }

  /**
   * Exposes the LinearLayout root with its concrete type, so callers need no cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutNextVideoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root's layout params are not resolved against any
    // container and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutNextVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only informs layout params here. Attaching is a separate addView step,
    // which fails when attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.layout_next_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutNextVideoBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Nine lookups run in the order the fields are declared. Each one writes id first, so a break
    // leaves id on the view that failed. If tv_date and tv_seconds were both absent, the first
    // three lookups pass, tv_date breaks the block, and only tv_date is reported.
    missingId: {
      id = R.id.btn_back;
      AppCompatButton btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btn_play;
      AppCompatButton btnPlay = ViewBindings.findChildViewById(rootView, id);
      if (btnPlay == null) {
        break missingId;
      }

      id = R.id.iv_cover;
      AppCompatImageView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.tv_date;
      AppCompatTextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_description;
      AppCompatTextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tv_duration;
      AppCompatTextView tvDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvDuration == null) {
        break missingId;
      }

      id = R.id.tv_next_playing;
      AppCompatTextView tvNextPlaying = ViewBindings.findChildViewById(rootView, id);
      if (tvNextPlaying == null) {
        break missingId;
      }

      id = R.id.tv_seconds;
      AppCompatTextView tvSeconds = ViewBindings.findChildViewById(rootView, id);
      if (tvSeconds == null) {
        break missingId;
      }

      id = R.id.tv_title;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the inflated root is not a LinearLayout.
      return new LayoutNextVideoBinding((LinearLayout) rootView, btnBack, btnPlay, ivCover, tvDate,
          tvDescription, tvDuration, tvNextPlaying, tvSeconds, tvTitle);
    }
    // getResourceName gives the readable name of the failing id for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
