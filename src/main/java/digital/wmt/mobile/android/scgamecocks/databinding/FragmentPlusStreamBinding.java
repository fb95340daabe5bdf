/*
 * Connects the views of the fragment_plus_stream layout to typed fields: a cover image, title and
 * description, a watch-now control with its icon, a recommendations list under its label, and a
 * progress indicator. inflate builds the view tree and passes its root to bind. bind looks up the
 * eleven children in alphabetical order of their ids, stops at the first one it cannot find, and
 * otherwise casts the root to NestedScrollView and calls the private constructor. Every field of a
 * constructed instance is therefore non-null.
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

public final class FragmentPlusStreamBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, narrowed to NestedScrollView, which is the scrolling
   * container of the whole screen.
   */
  @NonNull
  private final NestedScrollView rootView;

  /**
   * The watch-now control is a LinearLayout, not a button widget, so click handling is set on this
   * layout; its icon is the separate ivBtnIcon field.
   */
  @NonNull
  public final LinearLayout btnWatchNow;

  /**
   * Typed RelativeLayout here, while the profile binding maps the same id name to a LinearLayout;
   * each binding follows its own layout file.
   */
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
  public final AppCompatTextView labelAlsoLike;

  /**
   * The recommendations list sits under labelAlsoLike; both are separate fields, so hiding the
   * section means handling each of them.
   */
  @NonNull
  public final RecyclerView listRecs;

  @NonNull
  public final CircularProgressIndicator progress;

  @NonNull
  public final AppCompatTextView tvDesc;

  @NonNull
  public final AppCompatTextView tvTitle;

  /**
   * Called only from bind once all lookups succeed. Parameters, fields and the argument list in
   * bind share one order, so a new view must be added at the same position in each.
   */
  private FragmentPlusStreamBinding(@NonNull NestedScrollView rootView,
      @NonNull LinearLayout btnWatchNow, @NonNull RelativeLayout contentGroup,
      @NonNull LinearLayout episodeRoot, @NonNull LinearLayout infoGroup,
      @NonNull AppCompatImageView ivBtnIcon, @NonNull AppCompatImageView ivCover,
      @NonNull AppCompatTextView labelAlsoLike, @NonNull RecyclerView listRecs,
      @NonNull CircularProgressIndicator progress, @NonNull AppCompatTextView tvDesc,
      @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.btnWatchNow = btnWatchNow;
    this.contentGroup = contentGroup;
    this.episodeRoot = episodeRoot;
    this.infoGroup = infoGroup;
    this.ivBtnIcon = ivBtnIcon;
    this.ivCover = ivCover;
    this.labelAlsoLike = labelAlsoLike;
    this.listRecs = listRecs;
    this.progress = progress;
    this.tvDesc = tvDesc;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPlusStreamBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root is neither attached nor given container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPlusStreamBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches. A given parent only supplies layout params before the explicit
    // addView, and attachToParent true with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.fragment_plus_stream, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPlusStreamBinding bind(@NonNull View rootView) {
    // Tracks the id of each looked-up view so a missing one can be named in the error.
    int id;
    // A null lookup breaks out to the throw with id holding the failed view. For example, if both
    // list_recs and tv_title are missing, list_recs is reported because it is checked first.
    missingId: {
      id = R.id.btn_watch_now;
      // The result is cast to the field type on assignment, so a view of another class at this id
      // throws ClassCastException instead of counting as missing.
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

      id = R.id.progress;
      CircularProgressIndicator progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      AppCompatTextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_title;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a NestedScrollView.
      return new FragmentPlusStreamBinding((NestedScrollView) rootView, btnWatchNow, contentGroup,
          episodeRoot, infoGroup, ivBtnIcon, ivCover, labelAlsoLike, listRecs, progress, tvDesc,
          tvTitle);
    }
    // Converts the numeric id to its package:id/entry name so the message says which view is
    // missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
