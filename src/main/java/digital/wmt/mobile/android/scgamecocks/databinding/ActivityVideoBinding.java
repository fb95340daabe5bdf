/*
 * Inflates R.layout.activity_video and exposes its video list, two progress bars, four text views,
 * toolbar, inset view, PlayerView, WebView and videos container as non-null fields. Both inflate
 * overloads finish in bind, which resolves the fields in declaration order and constructs the
 * binding only when each lookup has found its view. The first lookup that fails ends the search,
 * and a NullPointerException naming that ID is thrown, so callers never hold a binding with a
 * missing view. getRoot returns the same LinearLayout that bind was given.
 */
package digital.wmt.mobile.android.scgamecocks.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.exoplayer2.ui.PlayerView;

import digital.wmt.mobile.android.scgamecocks.R;

/**
 * Views of R.layout.activity_video under a vertical LinearLayout root. topInset and
 * videosContainer are direct children of the root, so their layout params are
 * LinearLayout.LayoutParams.
 */
public final class ActivityVideoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView listVideos;

  @NonNull
  public final ProgressBar progressBuffering;

  @NonNull
  public final ProgressBar progressLoadingCenter;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final View topInset;

  @NonNull
  public final AppCompatTextView tvEmpty;

  @NonNull
  public final AppCompatTextView tvListTitle;

  @NonNull
  public final AppCompatTextView tvSport;

  @NonNull
  public final AppCompatTextView tvTitle;

  /**
   * Its controller is R.layout.player_navigation, which holds btn_pip and btn_maximize.
   */
  @NonNull
  public final PlayerView videoPlayer;

  /**
   * Required as much as videoPlayer: bind throws if either is absent from the layout, so both must
   * exist in it.
   */
  @NonNull
  public final WebView videoWebview;

  @NonNull
  public final FrameLayout videosContainer;

  /**
   * Private: only bind creates instances, after every argument has been found non-null.
   */
  private ActivityVideoBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView listVideos,
      @NonNull ProgressBar progressBuffering, @NonNull ProgressBar progressLoadingCenter,
      @NonNull Toolbar toolbar, @NonNull View topInset, @NonNull AppCompatTextView tvEmpty,
      @NonNull AppCompatTextView tvListTitle, @NonNull AppCompatTextView tvSport,
      @NonNull AppCompatTextView tvTitle, @NonNull PlayerView videoPlayer,
      @NonNull WebView videoWebview, @NonNull FrameLayout videosContainer) {
    this.rootView = rootView;
    this.listVideos = listVideos;
    this.progressBuffering = progressBuffering;
    this.progressLoadingCenter = progressLoadingCenter;
    this.toolbar = toolbar;
    this.topInset = topInset;
    this.tvEmpty = tvEmpty;
    this.tvListTitle = tvListTitle;
    this.tvSport = tvSport;
    this.tvTitle = tvTitle;
    this.videoPlayer = videoPlayer;
    this.videoWebview = videoWebview;
    this.videosContainer = videosContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVideoBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the root gets no layout params from a parent and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; attaching is done here, and a null parent with
    // attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.activity_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVideoBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its ID.
    int id;
    // Each break leaves id holding the ID that was just tried; the code after the block reads it
    // for the message.
    missingId: {
      id = R.id.list_videos;
      // findChildViewById looks through the root's children and their descendants, not the root
      // itself.
      RecyclerView listVideos = ViewBindings.findChildViewById(rootView, id);
      if (listVideos == null) {
        break missingId;
      }

      id = R.id.progress_buffering;
      ProgressBar progressBuffering = ViewBindings.findChildViewById(rootView, id);
      if (progressBuffering == null) {
        break missingId;
      }

      id = R.id.progress_loading_center;
      ProgressBar progressLoadingCenter = ViewBindings.findChildViewById(rootView, id);
      if (progressLoadingCenter == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.top_inset;
      View topInset = ViewBindings.findChildViewById(rootView, id);
      if (topInset == null) {
        break missingId;
      }

      id = R.id.tv_empty;
      AppCompatTextView tvEmpty = ViewBindings.findChildViewById(rootView, id);
      if (tvEmpty == null) {
        break missingId;
      }

      id = R.id.tv_list_title;
      AppCompatTextView tvListTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvListTitle == null) {
        break missingId;
      }

      id = R.id.tv_sport;
      AppCompatTextView tvSport = ViewBindings.findChildViewById(rootView, id);
      if (tvSport == null) {
        break missingId;
      }

      id = R.id.tv_title;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.video_player;
      // The unchecked generic cast means a view with this ID but another class throws
      // ClassCastException here instead of being reported missing.
      PlayerView videoPlayer = ViewBindings.findChildViewById(rootView, id);
      if (videoPlayer == null) {
        break missingId;
      }

      id = R.id.video_webview;
      WebView videoWebview = ViewBindings.findChildViewById(rootView, id);
      if (videoWebview == null) {
        break missingId;
      }

      id = R.id.videos_container;
      FrameLayout videosContainer = ViewBindings.findChildViewById(rootView, id);
      if (videosContainer == null) {
        break missingId;
      }

      // The root must be a LinearLayout; the cast fails with ClassCastException only after all
      // lookups have succeeded.
      return new ActivityVideoBinding((LinearLayout) rootView, listVideos, progressBuffering,
          progressLoadingCenter, toolbar, topInset, tvEmpty, tvListTitle, tvSport, tvTitle,
          videoPlayer, videoWebview, videosContainer);
    }
    // getResourceName turns the int ID into its package:type/entry name; this runs only when some
    // lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here, not returning null, keeps the @NonNull return of bind true.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
