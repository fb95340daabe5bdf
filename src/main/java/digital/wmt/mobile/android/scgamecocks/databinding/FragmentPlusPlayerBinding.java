/*
 * Connects the views of the fragment_plus_player layout to typed fields. inflate builds the view
 * tree and hands its root to bind, which looks up six views by id, wraps the nested next-video
 * view in its own binding and passes everything to the private constructor. Callers reach the root
 * through getRoot. A missing view or a root that is not a RelativeLayout makes bind throw, so no
 * instance is ever built with a null field.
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

public final class FragmentPlusPlayerBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, whose return type is narrowed to RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout infoContainer;

  /**
   * Holds the binding of the nested next-video layout rather than its View, so that layout's
   * children are reached through this object.
   */
  @NonNull
  public final LayoutNextVideoBinding layoutNextVideo;

  @NonNull
  public final PlayerView playerView;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final AppCompatTextView tvExcerpt;

  @NonNull
  public final AppCompatTextView tvTitle;

  private FragmentPlusPlayerBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout infoContainer, @NonNull LayoutNextVideoBinding layoutNextVideo,
      @NonNull PlayerView playerView, @NonNull ProgressBar progress,
      @NonNull AppCompatTextView tvExcerpt, @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.infoContainer = infoContainer;
    this.layoutNextVideo = layoutNextVideo;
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
  public static FragmentPlusPlayerBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root gets no layout params from a container and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPlusPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach. A non-null parent still supplies layout params
    // for the root, and the root is then added with addView only when asked. With attachToParent
    // true and a null parent, addView throws NullPointerException.
    View root = inflater.inflate(R.layout.fragment_plus_player, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPlusPlayerBinding bind(@NonNull View rootView) {
    // Tracks the id of each looked-up view so a missing one can be named in the error.
    int id;
    // A failed lookup breaks out of this block past the return and lands on the throw below, with
    // id still holding the failed lookup. Lookups stop at the first gap, so only that one id is
    // reported.
    missingId: {
      id = R.id.info_container;
      LinearLayout infoContainer = ViewBindings.findChildViewById(rootView, id);
      if (infoContainer == null) {
        break missingId;
      }

      id = R.id.layout_next_video;
      View layoutNextVideo = ViewBindings.findChildViewById(rootView, id);
      if (layoutNextVideo == null) {
        break missingId;
      }
      // The nested view is bound at once, before player_view and the later ids are looked up, so
      // an error from that bind surfaces ahead of theirs.
      LayoutNextVideoBinding binding_layoutNextVideo = LayoutNextVideoBinding.bind(layoutNextVideo);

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

      // The cast throws ClassCastException if the layout's root is not a RelativeLayout.
      return new FragmentPlusPlayerBinding((RelativeLayout) rootView, infoContainer,
          binding_layoutNextVideo, playerView, progress, tvExcerpt, tvTitle);
    }
    // getResourceName yields a name of the form package:id/entry; for example, the name ends in
    // id/tv_title when only the title view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
