/*
 * Wraps the cue_view_trivia_answer layout, a CardView containing one answer text view, and exposes
 * that text. bind requires the text child and throws a named error if it is missing.
 */
package com.selrodor.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selrodor.live.R;
import com.selrodor.live.view.TypefaceTextView;

public final class CueViewTriviaAnswerBinding implements ViewBinding {
  @NonNull
  public final CardView rootView;

  /**
   * The only child looked up; any other views inside the card are not exposed.
   */
  @NonNull
  public final TypefaceTextView cueTriviaAnswerText;

  public CueViewTriviaAnswerBinding(@NonNull CardView rootView,
      @NonNull TypefaceTextView cueTriviaAnswerText) {
    this.rootView = rootView;
    this.cueTriviaAnswerText = cueTriviaAnswerText;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static CueViewTriviaAnswerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CueViewTriviaAnswerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is handled separately through addView, so the inflater never attaches the
    // view itself.
    View root = inflater.inflate(R.layout.cue_view_trivia_answer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CueViewTriviaAnswerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Searches the card's children for the answer text; the CardView root is never matched by
      // this id.
      id = R.id.cue_trivia_answer_text;
      TypefaceTextView cueTriviaAnswerText = ViewBindings.findChildViewById(rootView, id);
      if (cueTriviaAnswerText == null) {
        break missingId;
      }

      // The CardView cast follows the successful lookup, so a non-CardView root throws
      // ClassCastException only once the text has been found.
      return new CueViewTriviaAnswerBinding((CardView) rootView, cueTriviaAnswerText);
    }
    // The id left from the failed lookup is turned into its resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
