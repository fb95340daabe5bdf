/*
 * Holds typed references to the views of the player navigation bar: play, pause, rewind and
 * fast-forward buttons, position and duration text, a seek bar, and caption and mute buttons. Both
 * inflate overloads build the tree from R.layout.plus_player_navigation and then hand its root to
 * bind. bind looks up each required child by id and throws if any is absent, so an instance exists
 * only once all nine children were found. The references are set once in the constructor and never
 * reassigned.
 */
package digital.wmt.mobile.android.scgamecocks.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.exoplayer2.ui.DefaultTimeBar;

import digital.wmt.mobile.android.scgamecocks.R;

public final class PlusPlayerNavigationBinding implements ViewBinding {
  /**
   * Root of the inflated layout, returned by getRoot; bind requires the view it is given to be a
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView btnCaptions;

  @NonNull
  public final AppCompatImageView btnMute;

  @NonNull
  public final TextView exoDuration;

  @NonNull
  public final AppCompatImageView exoFfwd;

  @NonNull
  public final AppCompatImageView exoPause;

  @NonNull
  public final AppCompatImageView exoPlay;

  @NonNull
  public final TextView exoPosition;

  @NonNull
  public final DefaultTimeBar exoProgress;

  @NonNull
  public final AppCompatImageView exoRew;

  /**
   * Private, so instances come only from bind, after every lookup has returned a non-null view.
   */
  private PlusPlayerNavigationBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView btnCaptions, @NonNull AppCompatImageView btnMute,
      @NonNull TextView exoDuration, @NonNull AppCompatImageView exoFfwd,
      @NonNull AppCompatImageView exoPause, @NonNull AppCompatImageView exoPlay,
      @NonNull TextView exoPosition, @NonNull DefaultTimeBar exoProgress,
      @NonNull AppCompatImageView exoRew) {
    this.rootView = rootView;
    this.btnCaptions = btnCaptions;
    this.btnMute = btnMute;
    this.exoDuration = exoDuration;
    this.exoFfwd = exoFfwd;
    this.exoPause = exoPause;
    this.exoPlay = exoPlay;
    this.exoPosition = exoPosition;
    this.exoProgress = exoProgress;
    this.exoRew = exoRew;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PlusPlayerNavigationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because the root is added to it directly
   * below.
   */
  @NonNull
  public static PlusPlayerNavigationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater use the parent's layout params
    // without attaching yet; attaching happens below only when asked.
    View root = inflater.inflate(R.layout.plus_player_navigation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlusPlayerNavigationBinding bind(@NonNull View rootView) {
    // Breaks out to the error below at the first required view that is missing.
    int id;
    // The labeled block is a single failure exit. Each lookup stores its id in id before
    // searching, so after a break, id names exactly the view that was not found. For example, if
    // btn_mute is missing, the break at that check leaves id as R.id.btn_mute and the message
    // names it.
    missingId: {
      id = R.id.btn_captions;
      AppCompatImageView btnCaptions = ViewBindings.findChildViewById(rootView, id);
      if (btnCaptions == null) {
        break missingId;
      }

      id = R.id.btn_mute;
      AppCompatImageView btnMute = ViewBindings.findChildViewById(rootView, id);
      if (btnMute == null) {
        break missingId;
      }

      // The ids from here on come from the ExoPlayer library's resources rather than the app's R,
      // so the layout must declare these views with those library ids.
      id = com.google.android.exoplayer2.R.id.exo_duration;
      TextView exoDuration = ViewBindings.findChildViewById(rootView, id);
      if (exoDuration == null) {
        break missingId;
      }

      id = com.google.android.exoplayer2.R.id.exo_ffwd;
      AppCompatImageView exoFfwd = ViewBindings.findChildViewById(rootView, id);
      if (exoFfwd == null) {
        break missingId;
      }

      id = com.google.android.exoplayer2.R.id.exo_pause;
      AppCompatImageView exoPause = ViewBindings.findChildViewById(rootView, id);
      if (exoPause == null) {
        break missingId;
      }

      id = com.google.android.exoplayer2.R.id.exo_play;
      AppCompatImageView exoPlay = ViewBindings.findChildViewById(rootView, id);
      if (exoPlay == null) {
        break missingId;
      }

      id = com.google.android.exoplayer2.R.id.exo_position;
      TextView exoPosition = ViewBindings.findChildViewById(rootView, id);
      if (exoPosition == null) {
        break missingId;
      }

      id = com.google.android.exoplayer2.R.id.exo_progress;
      DefaultTimeBar exoProgress = ViewBindings.findChildViewById(rootView, id);
      if (exoProgress == null) {
        break missingId;
      }

      id = com.google.android.exoplayer2.R.id.exo_rew;
      AppCompatImageView exoRew = ViewBindings.findChildViewById(rootView, id);
      if (exoRew == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a LinearLayout.
      return new PlusPlayerNavigationBinding((LinearLayout) rootView, btnCaptions, btnMute,
          exoDuration, exoFfwd, exoPause, exoPlay, exoPosition, exoProgress, exoRew);
    }
    // getResourceName turns the numeric id into its package:type/name form so the message shows
    // which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
