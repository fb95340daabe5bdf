/*
 * Binds the main content of a trivia question under a ConstraintLayout root. It holds an
 * AnswersView, the question TypefaceTextView, its number and number-dots TypefaceTextViews, a
 * sponsor ImageView and a watermark TextView. inflate builds cue_view_trivia_main_content and
 * calls bind. bind looks up each view in a fixed order and raises a NullPointerException naming
 * the first one missing. No state is kept beyond these final references.
 */
package com.selrodor.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selrodor.live.R;
import com.selrodor.live.view.AnswersView;
import com.selrodor.live.view.TypefaceTextView;

public final class CueViewTriviaMainContentBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AnswersView cueTriviaAnswersLayout;

  @NonNull
  public final TypefaceTextView cueTriviaQuestion;

  @NonNull
  public final TypefaceTextView cueTriviaQuestionNumber;

  @NonNull
  public final TypefaceTextView cueTriviaQuestionNumberDots;

  /**
   * The scrollable form layout binds a view with this same id. Each bind searches only the
   * rootView it is given, so each binding holds its own instance.
   */
  @NonNull
  public final ImageView cueTriviaSponsorView;

  @NonNull
  public final TextView cueTriviaWatermark;

  public CueViewTriviaMainContentBinding(@NonNull ConstraintLayout rootView,
      @NonNull AnswersView cueTriviaAnswersLayout, @NonNull TypefaceTextView cueTriviaQuestion,
      @NonNull TypefaceTextView cueTriviaQuestionNumber,
      @NonNull TypefaceTextView cueTriviaQuestionNumberDots,
      @NonNull ImageView cueTriviaSponsorView, @NonNull TextView cueTriviaWatermark) {
    this.rootView = rootView;
    this.cueTriviaAnswersLayout = cueTriviaAnswersLayout;
    this.cueTriviaQuestion = cueTriviaQuestion;
    this.cueTriviaQuestionNumber = cueTriviaQuestionNumber;
    this.cueTriviaQuestionNumberDots = cueTriviaQuestionNumberDots;
    this.cueTriviaSponsorView = cueTriviaSponsorView;
    this.cueTriviaWatermark = cueTriviaWatermark;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CueViewTriviaMainContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CueViewTriviaMainContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent but not attaching it lets the inflater derive LayoutParams from
    // parent. addView below then needs parent to be non-null.
    View root = inflater.inflate(R.layout.cue_view_trivia_main_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CueViewTriviaMainContentBinding bind(@NonNull View rootView) {
    // Carries the id of the lookup in progress so the failure path can report it.
    int id;
    missingId: {
      id = R.id.cue_trivia_answers_layout;
      // Returns null when no descendant of rootView carries the id; the null check turns that into
      // a jump to the throw.
      AnswersView cueTriviaAnswersLayout = ViewBindings.findChildViewById(rootView, id);
      if (cueTriviaAnswersLayout == null) {
        break missingId;
      }

      id = R.id.cue_trivia_question;
      TypefaceTextView cueTriviaQuestion = ViewBindings.findChildViewById(rootView, id);
      if (cueTriviaQuestion == null) {
        break missingId;
      }

      id = R.id.cue_trivia_question_number;
      TypefaceTextView cueTriviaQuestionNumber = ViewBindings.findChildViewById(rootView, id);
      if (cueTriviaQuestionNumber == null) {
        break missingId;
      }

      id = R.id.cue_trivia_question_number_dots;
      TypefaceTextView cueTriviaQuestionNumberDots = ViewBindings.findChildViewById(rootView, id);
      if (cueTriviaQuestionNumberDots == null) {
        break missingId;
      }

      id = R.id.cue_trivia_sponsor_view;
      ImageView cueTriviaSponsorView = ViewBindings.findChildViewById(rootView, id);
      if (cueTriviaSponsorView == null) {
        break missingId;
      }

      id = R.id.cue_trivia_watermark;
      TextView cueTriviaWatermark = ViewBindings.findChildViewById(rootView, id);
      if (cueTriviaWatermark == null) {
        break missingId;
      }

      // The root is cast only here, after every child is found. A root that is not a
      // ConstraintLayout therefore throws ClassCastException instead of the missing-view message.
      return new CueViewTriviaMainContentBinding((ConstraintLayout) rootView,
          cueTriviaAnswersLayout, cueTriviaQuestion, cueTriviaQuestionNumber,
          cueTriviaQuestionNumberDots, cueTriviaSponsorView, cueTriviaWatermark);
    }
    // For example, if only the watermark is missing, all five earlier lookups pass and the message
    // names cue_trivia_watermark.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
