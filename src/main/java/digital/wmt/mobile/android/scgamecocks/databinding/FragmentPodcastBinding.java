/*
 * Binds the fragment_podcast layout, whose root is a NestedScrollView, to thirteen typed child
 * views: cover and button images, title, description, error and season-label text, a season
 * spinner, an episode RecyclerView, a circular progress indicator, a play-all LinearLayout and
 * grouping layouts. The inflate overloads create the root view and hand it to bind. bind resolves
 * each id in turn and constructs the binding only when all of them are found. Every field is final
 * and assigned once in the private constructor, so a binding's view references never change after
 * bind returns.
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
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.progressindicator.CircularProgressIndicator;

import digital.wmt.mobile.android.scgamecocks.R;

public final class FragmentPodcastBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final LinearLayout btnPlayAll;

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

  @NonNull
  public final AppCompatTextView labelSeason;

  @NonNull
  public final RecyclerView listEpisodes;

  @NonNull
  public final CircularProgressIndicator progress;

  @NonNull
  public final AppCompatSpinner spinnerSeasons;

  @NonNull
  public final AppCompatTextView tvDesc;

  @NonNull
  public final AppCompatTextView tvError;

  @NonNull
  public final AppCompatTextView tvTitle;

  private FragmentPodcastBinding(@NonNull NestedScrollView rootView,
      @NonNull LinearLayout btnPlayAll, @NonNull RelativeLayout contentGroup,
      @NonNull LinearLayout episodeRoot, @NonNull LinearLayout infoGroup,
      @NonNull AppCompatImageView ivBtnIcon, @NonNull AppCompatImageView ivCover,
      @NonNull AppCompatTextView labelSeason, @NonNull RecyclerView listEpisodes,
      @NonNull CircularProgressIndicator progress, @NonNull AppCompatSpinner spinnerSeasons,
      @NonNull AppCompatTextView tvDesc, @NonNull AppCompatTextView tvError,
      @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.btnPlayAll = btnPlayAll;
    this.contentGroup = contentGroup;
    this.episodeRoot = episodeRoot;
    this.infoGroup = infoGroup;
    this.ivBtnIcon = ivBtnIcon;
    this.ivCover = ivCover;
    this.labelSeason = labelSeason;
    this.listEpisodes = listEpisodes;
    this.progress = progress;
    this.spinnerSeasons = spinnerSeasons;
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
  public static FragmentPodcastBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is built without container layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPodcastBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is forced to false here so that inflate returns the layout root and not
    // parent, because bind must receive the root. parent still supplies layout params. The real
    // attach happens next, and a null parent combined with attachToParent true fails with
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.fragment_podcast, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPodcastBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // Lookups run in field order and stop at the first miss: if both btn_play_all and tv_title
      // are absent, only btn_play_all is reported.
      id = R.id.btn_play_all;
      LinearLayout btnPlayAll = ViewBindings.findChildViewById(rootView, id);
      if (btnPlayAll == null) {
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

      id = R.id.label_season;
      AppCompatTextView labelSeason = ViewBindings.findChildViewById(rootView, id);
      if (labelSeason == null) {
        break missingId;
      }

      id = R.id.list_episodes;
      RecyclerView listEpisodes = ViewBindings.findChildViewById(rootView, id);
      if (listEpisodes == null) {
        break missingId;
      }

      id = R.id.progress;
      // The generic lookup casts at this assignment, so a view with id progress that is not a
      // CircularProgressIndicator raises ClassCastException rather than the missing-view
      // exception.
      CircularProgressIndicator progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.spinner_seasons;
      AppCompatSpinner spinnerSeasons = ViewBindings.findChildViewById(rootView, id);
      if (spinnerSeasons == null) {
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

      // Reached only after all thirteen lookups return non-null. Casting rootView to
      // NestedScrollView throws ClassCastException if bind is given some other root type.
      return new FragmentPodcastBinding((NestedScrollView) rootView, btnPlayAll, contentGroup,
          episodeRoot, infoGroup, ivBtnIcon, ivCover, labelSeason, listEpisodes, progress,
          spinnerSeasons, tvDesc, tvError, tvTitle);
    }
    // Only a break reaches this point, and id then holds the id that failed. getResourceName turns
    // it into a package:id/entry name, for example one ending in id/tv_error, which becomes the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
