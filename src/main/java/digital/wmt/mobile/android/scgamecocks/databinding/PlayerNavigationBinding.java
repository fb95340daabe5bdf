/*
 * Wraps the player_navigation layout: a LinearLayout root holding maximize and picture-in-picture
 * image buttons, plus play, pause, position text and time bar controls. bind checks the two
 * app-defined IDs first, then the four defined by the ExoPlayer library, and stops at the first
 * missing view. Both inflate overloads end in bind, and the resulting final fields give typed
 * access to each control.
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

/**
 * Binds a single item from the R.layout.player_navigation layout.
 */
public final class PlayerNavigationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView btnMaximize;

  @NonNull
  public final AppCompatImageView btnPip;

  @NonNull
  public final AppCompatImageView exoPause;

  @NonNull
  public final AppCompatImageView exoPlay;

  @NonNull
  public final TextView exoPosition;

  @NonNull
  public final DefaultTimeBar exoProgress;

  private PlayerNavigationBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView btnMaximize, @NonNull AppCompatImageView btnPip,
      @NonNull AppCompatImageView exoPause, @NonNull AppCompatImageView exoPlay,
      @NonNull TextView exoPosition, @NonNull DefaultTimeBar exoProgress) {
    this.rootView = rootView;
    this.btnMaximize = btnMaximize;
    this.btnPip = btnPip;
    this.exoPause = exoPause;
    this.exoPlay = exoPlay;
    this.exoPosition = exoPosition;
    this.exoProgress = exoProgress;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PlayerNavigationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlayerNavigationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout params for the root. Attaching is manual, so attachToParent
    // true needs a non-null parent.
    View root = inflater.inflate(R.layout.player_navigation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlayerNavigationBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before every lookup so the throw reports the exact view that was absent. For
    // example, a layout missing only exo_position reports that name after the four earlier lookups
    // succeed.
    missingId: {
      id = R.id.btn_maximize;
      AppCompatImageView btnMaximize = ViewBindings.findChildViewById(rootView, id);
      if (btnMaximize == null) {
        break missingId;
      }

      id = R.id.btn_pip;
      AppCompatImageView btnPip = ViewBindings.findChildViewById(rootView, id);
      if (btnPip == null) {
        break missingId;
      }

      // This ID comes from the ExoPlayer library's R class rather than the app's, so the layout
      // must use the library's exo_pause ID for the lookup to succeed; the same holds for the next
      // three.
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

      // The time bar is assigned as DefaultTimeBar, so a view under exo_progress of another class
      // throws ClassCastException at this assignment.
      id = com.google.android.exoplayer2.R.id.exo_progress;
      DefaultTimeBar exoProgress = ViewBindings.findChildViewById(rootView, id);
      if (exoProgress == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException at this cast, after all six
      // children were found.
      return new PlayerNavigationBinding((LinearLayout) rootView, btnMaximize, btnPip, exoPause,
          exoPlay, exoPosition, exoProgress);
    }
    // getResourceName resolves the ID from whichever R class supplied it, so the message shows the
    // library's package for the exo views and the app's package for the two buttons.
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
