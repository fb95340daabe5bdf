/*
 * Binds the header of the trivia question screen. Under a ConstraintLayout root it holds a
 * TextureView, a close ImageButton, a CountdownProgressBar, a plain View and a ScoreView. inflate
 * builds cue_view_trivia_header and passes its root to bind. bind looks up each child in the order
 * listed and throws a NullPointerException naming the first id not found.
 */
package com.selrodor.live.databinding;

import android.view.LayoutInflater;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selrodor.live.R;
import com.selrodor.live.view.CountdownProgressBar;
import com.selrodor.live.view.ScoreView;

public final class CueViewTriviaHeaderBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextureView cueTextureView;

  @NonNull
  public final ImageButton cueTriviaClose;

  @NonNull
  public final CountdownProgressBar cueTriviaCountDown;

  /**
   * Held as a plain View, so only the base View API is available through this field.
   */
  @NonNull
  public final View cueTriviaHeaderView;

  @NonNull
  public final ScoreView cueTriviaScoreView;

  public CueViewTriviaHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextureView cueTextureView, @NonNull ImageButton cueTriviaClose,
      @NonNull CountdownProgressBar cueTriviaCountDown, @NonNull View cueTriviaHeaderView,
      @NonNull ScoreView cueTriviaScoreView) {
    this.rootView = rootView;
    this.cueTextureView = cueTextureView;
    this.cueTriviaClose = cueTriviaClose;
    this.cueTriviaCountDown = cueTriviaCountDown;
    this.cueTriviaHeaderView = cueTriviaHeaderView;
    this.cueTriviaScoreView = cueTriviaScoreView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CueViewTriviaHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CueViewTriviaHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies LayoutParams while attachment is left to the check below; attachToParent
    // true requires a non-null parent.
    View root = inflater.inflate(R.layout.cue_view_trivia_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CueViewTriviaHeaderBinding bind(@NonNull View rootView) {
    // Updated before each lookup so the throw below can name whichever view was missing.
    int id;
    missingId: {
      id = R.id.cue_texture_view;
      TextureView cueTextureView = ViewBindings.findChildViewById(rootView, id);
      if (cueTextureView == null) {
        break missingId;
      }

      id = R.id.cue_trivia_close;
      ImageButton cueTriviaClose = ViewBindings.findChildViewById(rootView, id);
      if (cueTriviaClose == null) {
        break missingId;
      }

      id = R.id.cue_trivia_count_down;
      CountdownProgressBar cueTriviaCountDown = ViewBindings.findChildViewById(rootView, id);
      if (cueTriviaCountDown == null) {
        break missingId;
      }

      id = R.id.cue_trivia_header_view;
      View cueTriviaHeaderView = ViewBindings.findChildViewById(rootView, id);
      if (cueTriviaHeaderView == null) {
        break missingId;
      }

      id = R.id.cue_trivia_score_view;
      ScoreView cueTriviaScoreView = ViewBindings.findChildViewById(rootView, id);
      if (cueTriviaScoreView == null) {
        break missingId;
      }

      // The ConstraintLayout cast runs only after all five lookups succeed, so a wrong root type
      // surfaces as ClassCastException instead of the missing-view message.
      return new CueViewTriviaHeaderBinding((ConstraintLayout) rootView, cueTextureView,
          cueTriviaClose, cueTriviaCountDown, cueTriviaHeaderView, cueTriviaScoreView);
    }
    // For example, if cue_trivia_close is absent, the texture view lookup has already passed, id
    // equals R.id.cue_trivia_close, and the message names that entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
