/*
 * Binds the live game score block, a FrameLayout root holding ten views, to final fields. These
 * are two team logos, a splash image, two container layouts, and text views for the clock, both
 * scores, the period and a one-line score. inflate builds the tree from
 * R.layout.block_live_game_sb and passes its root to bind. bind looks each view up by ID in a
 * fixed order and constructs the binding only when all ten are found. Callers then set text and
 * images through the fields without further lookups.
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

import com.google.android.material.imageview.ShapeableImageView;

import digital.wmt.mobile.android.scgamecocks.R;

public final class BlockLiveGameSbBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Each public field is set once in the constructor, and bind's checks mean none of them is null.
   */
  @NonNull
  public final AppCompatImageView ivHomeLogo;

  @NonNull
  public final AppCompatImageView ivOpponentLogo;

  @NonNull
  public final ShapeableImageView ivSplash;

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

  /**
   * Private, so instances come only from bind after every lookup has succeeded.
   */
  private BlockLiveGameSbBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatImageView ivHomeLogo, @NonNull AppCompatImageView ivOpponentLogo,
      @NonNull ShapeableImageView ivSplash, @NonNull LinearLayout scoreCenterBlock,
      @NonNull RelativeLayout scoreDetailedBlock, @NonNull AppCompatTextView tvClock,
      @NonNull AppCompatTextView tvHomeScore, @NonNull AppCompatTextView tvOppScore,
      @NonNull AppCompatTextView tvPeriod, @NonNull AppCompatTextView tvScoreOneLine) {
    this.rootView = rootView;
    this.ivHomeLogo = ivHomeLogo;
    this.ivOpponentLogo = ivOpponentLogo;
    this.ivSplash = ivSplash;
    this.scoreCenterBlock = scoreCenterBlock;
    this.scoreDetailedBlock = scoreDetailedBlock;
    this.tvClock = tvClock;
    this.tvHomeScore = tvHomeScore;
    this.tvOppScore = tvOppScore;
    this.tvPeriod = tvPeriod;
    this.tvScoreOneLine = tvScoreOneLine;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BlockLiveGameSbBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached form: there is no parent, so the root's layout parameters from the XML are not
    // resolved against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BlockLiveGameSbBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false even when attaching is wanted, so inflate returns the new root; the view is
    // added to the parent below.
    View root = inflater.inflate(R.layout.block_live_game_sb, parent, false);
    // attachToParent true needs a non-null parent, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BlockLiveGameSbBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID.
    int id;
    // The lookups run in the order shown, and the first miss ends the search. For example, if both
    // tv_clock and tv_period are missing, id holds tv_clock when the break happens, so the message
    // names tv_clock only.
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

      id = R.id.iv_splash;
      ShapeableImageView ivSplash = ViewBindings.findChildViewById(rootView, id);
      if (ivSplash == null) {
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

      // The root must be a FrameLayout, or this cast throws ClassCastException; the argument order
      // matches the constructor's parameters.
      return new BlockLiveGameSbBinding((FrameLayout) rootView, ivHomeLogo, ivOpponentLogo, ivSplash,
          scoreCenterBlock, scoreDetailedBlock, tvClock, tvHomeScore, tvOppScore, tvPeriod,
          tvScoreOneLine);
    }
    // The int in id is resolved through the root's resources into a readable package:id/name
    // string for the error.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
