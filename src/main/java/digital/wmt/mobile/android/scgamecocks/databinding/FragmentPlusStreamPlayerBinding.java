/*
 * Gives typed access to the views of the fragment_plus_stream_player layout: a RelativeLayout root
 * holding an ExoPlayer PlayerView, a ProgressBar, a LinearLayout container and two text views.
 * Both inflate overloads produce the layout root and pass it to bind. bind looks up each required
 * child by id, then either builds the binding or throws an exception naming the first id it could
 * not find. The constructor is private, so bind is the only way to get an instance, and every
 * public field of an existing binding holds a non-null view.
 */
package digital.wmt.mobile.android.scgamecocks.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.exoplayer2.ui.PlayerView;

import digital.wmt.mobile.android.scgamecocks.R;

public final class FragmentPlusStreamPlayerBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout infoContainer;

  @NonNull
  public final PlayerView playerView;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final AppCompatTextView tvExcerpt;

  @NonNull
  public final AppCompatTextView tvTitle;

  private FragmentPlusStreamPlayerBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout infoContainer, @NonNull PlayerView playerView,
      @NonNull ProgressBar progress, @NonNull AppCompatTextView tvExcerpt,
      @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.infoContainer = infoContainer;
    this.playerView = playerView;
    this.progress = progress;
    this.tvExcerpt = tvExcerpt;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPlusStreamPlayerBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is never attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPlusStreamPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps inflate returning the layout root instead of the parent, which is what
    // bind needs; parent is still used to build layout params. Attaching is done separately, and
    // parent must be non-null when attachToParent is true or addView throws a
    // NullPointerException.
    View root = inflater.inflate(R.layout.fragment_plus_stream_player, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPlusStreamPlayerBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.info_container;
      // findChildViewById is generic, so a view with this id but an unrelated type fails with a
      // ClassCastException at this assignment, not with the missing-view message.
      LinearLayout infoContainer = ViewBindings.findChildViewById(rootView, id);
      if (infoContainer == null) {
        break missingId;
      }

      id = R.id.player_view;
      PlayerView playerView = ViewBindings.findChildViewById(rootView, id);
      if (playerView == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.tv_excerpt;
      AppCompatTextView tvExcerpt = ViewBindings.findChildViewById(rootView, id);
      if (tvExcerpt == null) {
        break missingId;
      }

      id = R.id.tv_title;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all five lookups return non-null; the cast throws ClassCastException if
      // rootView is not a RelativeLayout.
      return new FragmentPlusStreamPlayerBinding((RelativeLayout) rootView, infoContainer,
          playerView, progress, tvExcerpt, tvTitle);
    }
    // id still holds the id whose lookup failed, so the message carries its full resource name,
    // ending in id/player_view when only the player is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
