/*
 * Wraps the cue_view_score_view_gap layout, which, like the game score layout, is a single
 * TypefaceTextView. That view is exposed both as the root and as the score text field.
 */
package com.selrodor.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.selrodor.live.R;
import com.selrodor.live.view.TypefaceTextView;

public final class CueViewScoreViewGapBinding implements ViewBinding {
  @NonNull
  public final TypefaceTextView rootView;

  /**
   * Refers to the same object as rootView; no separate child exists in this layout.
   */
  @NonNull
  public final TypefaceTextView triviaGameScoreText;

  public CueViewScoreViewGapBinding(@NonNull TypefaceTextView rootView,
      @NonNull TypefaceTextView triviaGameScoreText) {
    this.rootView = rootView;
    this.triviaGameScoreText = triviaGameScoreText;
  }

  @Override
  @NonNull
  public TypefaceTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static CueViewScoreViewGapBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CueViewScoreViewGapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached with the parent's layout params; addView attaches it only when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.cue_view_score_view_gap, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CueViewScoreViewGapBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Cast rather than searched for, because the score text is the root; a root of another class
    // fails here.
    TypefaceTextView triviaGameScoreText = (TypefaceTextView) rootView;

    return new CueViewScoreViewGapBinding((TypefaceTextView) rootView, triviaGameScoreText);
  }
}
