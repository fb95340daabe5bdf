/*
 * View binding for the pause between trivia questions: inflate creates the layout and bind looks
 * up the message view, returning a binding that holds direct references to it. The root is the
 * ConstraintLayout itself, so rootView and cueTriviaQuestionGapLayout are the same object.
 */
package com.selrodor.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selrodor.live.R;
import com.selrodor.live.view.TypefaceTextView;

/**
 * Binding for cue_view_trivia_question_gap, the pause between two trivia questions. rootView
 * doubles as cueTriviaQuestionGapLayout.
 */
public final class CueViewTriviaQuestionGapBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout cueTriviaQuestionGapLayout;

  @NonNull
  public final TypefaceTextView cueTriviaGapMessage;

  public CueViewTriviaQuestionGapBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout cueTriviaQuestionGapLayout,
      @NonNull TypefaceTextView cueTriviaGapMessage) {
    this.rootView = rootView;
    this.cueTriviaQuestionGapLayout = cueTriviaQuestionGapLayout;
    this.cueTriviaGapMessage = cueTriviaGapMessage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CueViewTriviaQuestionGapBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CueViewTriviaQuestionGapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached and added by hand, so the returned root is the inflated layout rather
    // than the parent; parent must not be null when attachToParent is true.
    View root = inflater.inflate(R.layout.cue_view_trivia_question_gap, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CueViewTriviaQuestionGapBinding bind(@NonNull View rootView) {
    int id;
    // Leaving the labelled block with break skips the return and reaches the throw with id still
    // naming the view that was not found.
    missingId: {
      // The root layout doubles as cueTriviaQuestionGapLayout.
      ConstraintLayout rootView2 = (ConstraintLayout) rootView;
      id = R.id.cue_trivia_gap_message;
      TypefaceTextView cueTriviaGapMessage = ViewBindings.findChildViewById(rootView, id);
      if (cueTriviaGapMessage == null) {
        break missingId;
      }

      return new CueViewTriviaQuestionGapBinding(rootView2, rootView2, cueTriviaGapMessage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message names the missing view's resource, so a layout that lost the text view fails at
    // bind time.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
