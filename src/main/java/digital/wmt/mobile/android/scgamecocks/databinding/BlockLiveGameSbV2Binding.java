/*
 * Binds the live game score block layout, a FrameLayout root holding twelve views, to final
 * fields. These are two team logos, a live label, a sport label, the clock, period, both scores
 * and a one-line score, plus three LinearLayout or RelativeLayout containers. inflate builds the
 * tree from R.layout.block_live_game_sb_v2 and passes it to bind. bind checks every ID in a fixed
 * order and builds the binding only if all are present, so each field is non-null once an instance
 * exists.
 */
package digital.wmt.mobile.android.scgamecocks.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import digital.wmt.mobile.android.scgamecocks.R;

public final class BlockLiveGameSbV2Binding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppCompatImageView ivHomeLogo;

  @NonNull
  public final AppCompatImageView ivOpponentLogo;

  @NonNull
  public final AppCompatTextView labelLive;

  /**
   * A LinearLayout found by the ID lg_root under the root, not the view getRoot returns; getRoot
   * gives the outer FrameLayout.
   */
  @NonNull
  public final LinearLayout lgRoot;

  @NonNull
  public final LinearLayout scoreCenterBlock;

  @NonNull
  public final RelativeLayout scoreDetailedBlock;

  @NonNull
  public final AppCompatTextView tvClock;

  @NonNull
  public final AppCompatTextView tvHomeScore;

  @NonNull
  public final AppCompatTextView tvOppScore;

  @NonNull
  public final AppCompatTextView tvPeriod;

  @NonNull
  public final AppCompatTextView tvScoreOneLine;

  @NonNull
  public final AppCompatTextView tvSport;

  /**
   * Private, so instances come only from bind after all twelve lookups have succeeded.
   */
  private BlockLiveGameSbV2Binding(@NonNull FrameLayout rootView,
      @NonNull AppCompatImageView ivHomeLogo, @NonNull AppCompatImageView ivOpponentLogo,
      @NonNull AppCompatTextView labelLive, @NonNull LinearLayout lgRoot,
      @NonNull LinearLayout scoreCenterBlock, @NonNull RelativeLayout scoreDetailedBlock,
      @NonNull AppCompatTextView tvClock, @NonNull AppCompatTextView tvHomeScore,
      @NonNull AppCompatTextView tvOppScore, @NonNull AppCompatTextView tvPeriod,
      @NonNull AppCompatTextView tvScoreOneLine, @NonNull AppCompatTextView tvSport) {
    this.rootView = rootView;
    this.ivHomeLogo = ivHomeLogo;
    this.ivOpponentLogo = ivOpponentLogo;
    this.labelLive = labelLive;
    this.lgRoot = lgRoot;
    this.scoreCenterBlock = scoreCenterBlock;
    this.scoreDetailedBlock = scoreDetailedBlock;
    this.tvClock = tvClock;
    this.tvHomeScore = tvHomeScore;
    this.tvOppScore = tvOppScore;
    this.tvPeriod = tvPeriod;
    this.tvScoreOneLine = tvScoreOneLine;
    this.tvSport = tvSport;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    // The return type is narrowed to FrameLayout, so callers get the container type without a
    // cast.
    return rootView;
  }

  @NonNull
  public static BlockLiveGameSbV2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BlockLiveGameSbV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters; with attach false, inflate returns the new root,
    // and attaching is done below.
    View root = inflater.inflate(R.layout.block_live_game_sb_v2, parent, false);
    // attachToParent true needs a non-null parent, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BlockLiveGameSbV2Binding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID.
    int id;
    // Twelve lookups run in the order shown, and id is overwritten before each one. If only
    // tv_sport is missing, the first eleven succeed, the last breaks with id equal to
    // R.id.tv_sport, and the throw names it. No binding is created in that case.
    missingId: {
      id = R.id.iv_home_logo;
      AppCompatImageView ivHomeLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivHomeLogo == null) {
        break missingId;
      }

      id = R.id.iv_opponent_logo;
      AppCompatImageView ivOpponentLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivOpponentLogo == null) {
        break missingId;
      }

      id = R.id.label_live;
      AppCompatTextView labelLive = ViewBindings.findChildViewById(rootView, id);
      if (labelLive == null) {
        break missingId;
      }

      id = R.id.lg_root;
      LinearLayout lgRoot = ViewBindings.findChildViewById(rootView, id);
      if (lgRoot == null) {
        break missingId;
      }

      id = R.id.score_center_block;
      LinearLayout scoreCenterBlock = ViewBindings.findChildViewById(rootView, id);
      if (scoreCenterBlock == null) {
        break missingId;
      }

      id = R.id.score_detailed_block;
      RelativeLayout scoreDetailedBlock = ViewBindings.findChildViewById(rootView, id);
      if (scoreDetailedBlock == null) {
        break missingId;
      }

      id = R.id.tv_clock;
      AppCompatTextView tvClock = ViewBindings.findChildViewById(rootView, id);
      if (tvClock == null) {
        break missingId;
      }

      id = R.id.tv_home_score;
      AppCompatTextView tvHomeScore = ViewBindings.findChildViewById(rootView, id);
      if (tvHomeScore == null) {
        break missingId;
      }

      id = R.id.tv_opp_score;
      AppCompatTextView tvOppScore = ViewBindings.findChildViewById(rootView, id);
      if (tvOppScore == null) {
        break missingId;
      }

      id = R.id.tv_period;
      AppCompatTextView tvPeriod = ViewBindings.findChildViewById(rootView, id);
      if (tvPeriod == null) {
        break missingId;
      }

      id = R.id.tv_score_one_line;
      AppCompatTextView tvScoreOneLine = ViewBindings.findChildViewById(rootView, id);
      if (tvScoreOneLine == null) {
        break missingId;
      }

      id = R.id.tv_sport;
      AppCompatTextView tvSport = ViewBindings.findChildViewById(rootView, id);
      if (tvSport == null) {
        break missingId;
      }

      // The root must be a FrameLayout, or this cast throws ClassCastException.
      return new BlockLiveGameSbV2Binding((FrameLayout) rootView, ivHomeLogo, ivOpponentLogo,
          labelLive, lgRoot, scoreCenterBlock, scoreDetailedBlock, tvClock, tvHomeScore,
          tvOppScore, tvPeriod, tvScoreOneLine, tvSport);
    }
    // getResourceName turns the int ID into a package:id/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
