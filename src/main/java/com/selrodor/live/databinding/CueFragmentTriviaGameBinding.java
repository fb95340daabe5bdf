/*
 * Binds the trivia game layout, whose FrameLayout root holds two child views that each get their
 * own binding. bind finds each child by ID and wraps it in CueViewTriviaQuestionBinding or
 * CueViewTriviaQuestionGapBinding, so callers reach the inner views through those nested objects.
 * Both children are required, and a missing one stops binding with its resource name.
 */
package com.selrodor.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selrodor.live.R;

@SuppressWarnings("ALL")
public final class CueFragmentTriviaGameBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  /**
   * Holds a nested binding, not a view. Its own fields give access to the children under this ID.
   */
  @NonNull
  public final CueViewTriviaQuestionBinding triviaQuestion;

  @NonNull
  public final CueViewTriviaQuestionGapBinding triviaQuestionGap;

  public CueFragmentTriviaGameBinding(@NonNull FrameLayout rootView,
      @NonNull CueViewTriviaQuestionBinding triviaQuestion,
      @NonNull CueViewTriviaQuestionGapBinding triviaQuestionGap) {
    this.rootView = rootView;
    this.triviaQuestion = triviaQuestion;
    this.triviaQuestionGap = triviaQuestionGap;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CueFragmentTriviaGameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CueFragmentTriviaGameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.cue_fragment_trivia_game, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CueFragmentTriviaGameBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.triviaQuestion;
      View triviaQuestion = ViewBindings.findChildViewById(rootView, id);
      if (triviaQuestion == null) {
        break missingId;
      }
      // The found view goes to the nested bind at once, before the gap lookup, so that binding is
      // built from the subtree rooted at this view.
      CueViewTriviaQuestionBinding binding_triviaQuestion = CueViewTriviaQuestionBinding.bind(triviaQuestion);

      id = R.id.triviaQuestionGap;
      View triviaQuestionGap = ViewBindings.findChildViewById(rootView, id);
      if (triviaQuestionGap == null) {
        break missingId;
      }
      CueViewTriviaQuestionGapBinding binding_triviaQuestionGap = CueViewTriviaQuestionGapBinding.bind(triviaQuestionGap);

      // The nested bindings are passed in place of the views they were built from. The FrameLayout
      // cast fails with ClassCastException if the root is of some other type.
      return new CueFragmentTriviaGameBinding((FrameLayout) rootView, binding_triviaQuestion,
          binding_triviaQuestionGap);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
