/*
 * Binds the fragment_live_audio tree, whose root is a LinearLayout, to ten typed fields: three
 * image buttons, a cover image, a seek bar, a buffering progress bar and four text views. inflate
 * builds the tree without attaching it, adds it to the parent when asked, and hands it to bind.
 * bind finds the ten children by id in a fixed order. It returns a binding only when all of them
 * are present, and otherwise throws naming the first one absent. The fields are final, so a
 * binding stays tied to the views found at bind time.
 */
package digital.wmt.mobile.android.scgamecocks.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import digital.wmt.mobile.android.scgamecocks.R;

/**
 * Views of R.layout.fragment_live_audio: cover, titles, the position bar and the transport
 * buttons. Every field is set once in bind and is never null afterwards.
 */
public final class FragmentLiveAudioBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * btnBack, btnForward and btnPlayPause share a type, as do the four AppCompatTextView fields.
   * Only their ids in bind keep them apart, so a swapped id compiles and wires the wrong view
   * without any error.
   */
  @NonNull
  public final AppCompatImageButton btnBack;

  @NonNull
  public final AppCompatImageButton btnForward;

  @NonNull
  public final AppCompatImageButton btnPlayPause;

  @NonNull
  public final AppCompatImageView ivCover;

  /**
   * Because this is typed as a seek bar, it accepts touch input and can report position changes
   * through its change listener, unlike progressBuffering.
   */
  @NonNull
  public final AppCompatSeekBar progressAudio;

  @NonNull
  public final ProgressBar progressBuffering;

  @NonNull
  public final AppCompatTextView tvDuration;

  @NonNull
  public final AppCompatTextView tvPosition;

  @NonNull
  public final AppCompatTextView tvSubtitle;

  @NonNull
  public final AppCompatTextView tvTitle;

  /**
   * The constructor is private and bind is its only caller, so the parameters arrive already
   * checked for null and in the order listed there.
   */
  private FragmentLiveAudioBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageButton btnBack, @NonNull AppCompatImageButton btnForward,
      @NonNull AppCompatImageButton btnPlayPause, @NonNull AppCompatImageView ivCover,
      @NonNull AppCompatSeekBar progressAudio, @NonNull ProgressBar progressBuffering,
      @NonNull AppCompatTextView tvDuration, @NonNull AppCompatTextView tvPosition,
      @NonNull AppCompatTextView tvSubtitle, @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnForward = btnForward;
    this.btnPlayPause = btnPlayPause;
    this.ivCover = ivCover;
    this.progressAudio = progressAudio;
    this.progressBuffering = progressBuffering;
    this.tvDuration = tvDuration;
    this.tvPosition = tvPosition;
    this.tvSubtitle = tvSubtitle;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLiveAudioBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLiveAudioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; attaching is done here, and a null parent with
    // attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.fragment_live_audio, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind receives the layout root whether or not it was attached, because the inflater was told
    // not to attach and so did not return the parent.
    return bind(root);
  }

  @NonNull
  public static FragmentLiveAudioBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.btn_back;
      AppCompatImageButton btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btn_forward;
      AppCompatImageButton btnForward = ViewBindings.findChildViewById(rootView, id);
      if (btnForward == null) {
        break missingId;
      }

      id = R.id.btn_play_pause;
      AppCompatImageButton btnPlayPause = ViewBindings.findChildViewById(rootView, id);
      if (btnPlayPause == null) {
        break missingId;
      }

      id = R.id.iv_cover;
      AppCompatImageView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.progress_audio;
      AppCompatSeekBar progressAudio = ViewBindings.findChildViewById(rootView, id);
      if (progressAudio == null) {
        break missingId;
      }

      id = R.id.progress_buffering;
      ProgressBar progressBuffering = ViewBindings.findChildViewById(rootView, id);
      if (progressBuffering == null) {
        break missingId;
      }

      id = R.id.tv_duration;
      AppCompatTextView tvDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvDuration == null) {
        break missingId;
      }

      id = R.id.tv_position;
      AppCompatTextView tvPosition = ViewBindings.findChildViewById(rootView, id);
      if (tvPosition == null) {
        break missingId;
      }

      id = R.id.tv_subtitle;
      AppCompatTextView tvSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubtitle == null) {
        break missingId;
      }

      id = R.id.tv_title;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // This return is reached only after all ten lookups returned non-null. The cast to
      // LinearLayout can still throw ClassCastException if the layout root has another type.
      return new FragmentLiveAudioBinding((LinearLayout) rootView, btnBack, btnForward,
          btnPlayPause, ivCover, progressAudio, progressBuffering, tvDuration, tvPosition,
          tvSubtitle, tvTitle);
    }
    // Example: if the first nine views exist but tv_title does not, id is R.id.tv_title and the
    // message ends with that view's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
