/*
 * Binds the fragment_plus_episode layout, whose root is a NestedScrollView, to fifteen typed child
 * views. inflate builds the tree, optionally attaches it, and delegates to bind. bind looks up the
 * views in a fixed order and either constructs the binding or throws, naming the first ID it could
 * not find. The views include buttons, a cover image, text views, a RecyclerView and two progress
 * indicators. Holding them in final fields means the lookups happen once per binding instead of at
 * every use.
 */
package digital.wmt.mobile.android.scgamecocks.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.progressindicator.CircularProgressIndicator;

import digital.wmt.mobile.android.scgamecocks.R;

public final class FragmentPlusEpisodeBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final AppCompatTextView btnDownload;

  @NonNull
  public final LinearLayout btnWatchNow;

  @NonNull
  public final RelativeLayout contentGroup;

  @NonNull
  public final LinearLayout episodeRoot;

  @NonNull
  public final LinearLayout infoGroup;

  @NonNull
  public final AppCompatImageView ivBtnIcon;

  @NonNull
  public final AppCompatImageView ivCover;

  /**
   * The lookup under iv_download_status succeeds only if that layout view is an AppCompatTextView,
   * because that is the type declared here.
   */
  @NonNull
  public final AppCompatTextView ivDownloadStatus;

  @NonNull
  public final AppCompatTextView labelAlsoLike;

  @NonNull
  public final RecyclerView listRecs;

  @NonNull
  public final CircularProgressIndicator progress;

  @NonNull
  public final CircularProgressIndicator progressDownload;

  @NonNull
  public final AppCompatTextView tvDesc;

  @NonNull
  public final AppCompatTextView tvError;

  @NonNull
  public final AppCompatTextView tvTitle;

  private FragmentPlusEpisodeBinding(@NonNull NestedScrollView rootView,
      @NonNull AppCompatTextView btnDownload, @NonNull LinearLayout btnWatchNow,
      @NonNull RelativeLayout contentGroup, @NonNull LinearLayout episodeRoot,
      @NonNull LinearLayout infoGroup, @NonNull AppCompatImageView ivBtnIcon,
      @NonNull AppCompatImageView ivCover, @NonNull AppCompatTextView ivDownloadStatus,
      @NonNull AppCompatTextView labelAlsoLike, @NonNull RecyclerView listRecs,
      @NonNull CircularProgressIndicator progress,
      @NonNull CircularProgressIndicator progressDownload, @NonNull AppCompatTextView tvDesc,
      @NonNull AppCompatTextView tvError, @NonNull AppCompatTextView tvTitle) {
    // Only bind calls this private constructor, and only after every lookup succeeded, so each
    // field holds a non-null view as its @NonNull mark states.
    this.rootView = rootView;
    this.btnDownload = btnDownload;
    this.btnWatchNow = btnWatchNow;
    this.contentGroup = contentGroup;
    this.episodeRoot = episodeRoot;
    this.infoGroup = infoGroup;
    this.ivBtnIcon = ivBtnIcon;
    this.ivCover = ivCover;
    this.ivDownloadStatus = ivDownloadStatus;
    this.labelAlsoLike = labelAlsoLike;
    this.listRecs = listRecs;
    this.progress = progress;
    this.progressDownload = progressDownload;
    this.tvDesc = tvDesc;
    this.tvError = tvError;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPlusEpisodeBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, which leaves placing the returned root to the
    // caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPlusEpisodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When parent is given, it only shapes the root's layout params here. Attaching waits for
    // addView, so bind runs on the same root whether or not it is attached.
    View root = inflater.inflate(R.layout.fragment_plus_episode, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPlusEpisodeBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its ID.
    int id;
    // The labelled block lets any failed lookup jump past the return to the throw below, with id
    // still set to the ID just tried. Example: if btn_download and btn_watch_now are found but
    // content_group is not, id is R.id.content_group at the break.
    missingId: {
      id = R.id.btn_download;
      AppCompatTextView btnDownload = ViewBindings.findChildViewById(rootView, id);
      if (btnDownload == null) {
        break missingId;
      }

      id = R.id.btn_watch_now;
      LinearLayout btnWatchNow = ViewBindings.findChildViewById(rootView, id);
      if (btnWatchNow == null) {
        break missingId;
      }

      id = R.id.content_group;
      RelativeLayout contentGroup = ViewBindings.findChildViewById(rootView, id);
      if (contentGroup == null) {
        break missingId;
      }

      id = R.id.episode_root;
      LinearLayout episodeRoot = ViewBindings.findChildViewById(rootView, id);
      if (episodeRoot == null) {
        break missingId;
      }

      id = R.id.info_group;
      LinearLayout infoGroup = ViewBindings.findChildViewById(rootView, id);
      if (infoGroup == null) {
        break missingId;
      }

      id = R.id.iv_btn_icon;
      AppCompatImageView ivBtnIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivBtnIcon == null) {
        break missingId;
      }

      id = R.id.iv_cover;
      AppCompatImageView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.iv_download_status;
      AppCompatTextView ivDownloadStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivDownloadStatus == null) {
        break missingId;
      }

      id = R.id.label_also_like;
      AppCompatTextView labelAlsoLike = ViewBindings.findChildViewById(rootView, id);
      if (labelAlsoLike == null) {
        break missingId;
      }

      id = R.id.list_recs;
      RecyclerView listRecs = ViewBindings.findChildViewById(rootView, id);
      if (listRecs == null) {
        break missingId;
      }

      // Only views under this root are searched, so reusing a generic ID such as progress in other
      // layouts causes no clash here.
      id = R.id.progress;
      CircularProgressIndicator progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.progress_download;
      CircularProgressIndicator progressDownload = ViewBindings.findChildViewById(rootView, id);
      if (progressDownload == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      AppCompatTextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_error;
      AppCompatTextView tvError = ViewBindings.findChildViewById(rootView, id);
      if (tvError == null) {
        break missingId;
      }

      id = R.id.tv_title;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a NestedScrollView, and it runs only once all
      // fifteen lookups returned non-null.
      return new FragmentPlusEpisodeBinding((NestedScrollView) rootView, btnDownload, btnWatchNow,
          contentGroup, episodeRoot, infoGroup, ivBtnIcon, ivCover, ivDownloadStatus, labelAlsoLike,
          listRecs, progress, progressDownload, tvDesc, tvError, tvTitle);
    }
    // getResourceName turns the numeric ID into its readable resource name for the message. It
    // runs only on the failure path.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
