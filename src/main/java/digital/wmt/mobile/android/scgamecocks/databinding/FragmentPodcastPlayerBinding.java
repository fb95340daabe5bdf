/*
 * Gives typed access to the fragment_podcast_player layout: a RelativeLayout root with a
 * PlayerView, a ProgressBar, an info LinearLayout and title and excerpt text views. Each inflate
 * overload ends in bind. bind checks the five children one by one by id and returns a binding only
 * if none is missing; otherwise it throws with the resource name of the first absent id. The
 * private constructor means that an instance exists only after every lookup has succeeded.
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

public final class FragmentPodcastPlayerBinding implements ViewBinding {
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

  private FragmentPodcastPlayerBinding(@NonNull RelativeLayout rootView,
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
  public static FragmentPodcastPlayerBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the root receives no container layout params and is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPodcastPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view the layout root, as bind requires, while parent still shapes
    // its layout params. Attachment follows as a separate step that needs a non-null parent, or
    // addView throws NullPointerException.
    View root = inflater.inflate(R.layout.fragment_podcast_player, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPodcastPlayerBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // Order matters only for the error: with info_container and tv_title both absent, the
      // exception names info_container.
      id = R.id.info_container;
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

      // Runs only after every lookup has succeeded; a root that is not a RelativeLayout makes this
      // cast throw ClassCastException.
      return new FragmentPodcastPlayerBinding((RelativeLayout) rootView, infoContainer, playerView,
          progress, tvExcerpt, tvTitle);
    }
    // id holds the id of the lookup that broke out, so for a missing excerpt the message ends in
    // id/tv_excerpt.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
