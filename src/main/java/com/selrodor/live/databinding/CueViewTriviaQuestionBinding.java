/*
 * Binds the full trivia question screen by composing three nested bindings: the scrollable form,
 * the header and the main content. bind finds each section's root by id inside the
 * ConstraintLayout root and passes it to that section's own bind. So a missing view anywhere in
 * the tree aborts with a NullPointerException naming it. inflate creates cue_view_trivia_question
 * and runs this same chain.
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

public final class CueViewTriviaQuestionBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Same object as rootView.
   */
  @NonNull
  public final ConstraintLayout cueTriviaQuestionLayout;

  @NonNull
  public final CueViewTriviaFormScrollableBinding triviaForm;

  @NonNull
  public final CueViewTriviaHeaderBinding triviaHeader;

  @NonNull
  public final CueViewTriviaMainContentBinding triviaMainContent;

  public CueViewTriviaQuestionBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout cueTriviaQuestionLayout,
      @NonNull CueViewTriviaFormScrollableBinding triviaForm,
      @NonNull CueViewTriviaHeaderBinding triviaHeader,
      @NonNull CueViewTriviaMainContentBinding triviaMainContent) {
    this.rootView = rootView;
    this.cueTriviaQuestionLayout = cueTriviaQuestionLayout;
    this.triviaForm = triviaForm;
    this.triviaHeader = triviaHeader;
    this.triviaMainContent = triviaMainContent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CueViewTriviaQuestionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CueViewTriviaQuestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.cue_view_trivia_question, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CueViewTriviaQuestionBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root layout doubles as cueTriviaQuestionLayout.
      ConstraintLayout rootView2 = (ConstraintLayout) rootView;
      // The cast above runs first, so a root that is not a ConstraintLayout fails with
      // ClassCastException before any view is looked up.
      id = R.id.triviaForm;
      View triviaForm = ViewBindings.findChildViewById(rootView, id);
      if (triviaForm == null) {
        break missingId;
      }
      // Each nested bind searches only the subtree it is given. So ids present in both the form
      // and the main content, such as cue_trivia_sponsor_view, resolve to the instance inside each
      // section.
      CueViewTriviaFormScrollableBinding binding_triviaForm = CueViewTriviaFormScrollableBinding.bind(triviaForm);

      id = R.id.triviaHeader;
      View triviaHeader = ViewBindings.findChildViewById(rootView, id);
      if (triviaHeader == null) {
        break missingId;
      }
      // Sections bind in the order form, header, main content, and the first broken section is the
      // one reported even if a later one is also broken.
      CueViewTriviaHeaderBinding binding_triviaHeader = CueViewTriviaHeaderBinding.bind(triviaHeader);

      id = R.id.triviaMainContent;
      View triviaMainContent = ViewBindings.findChildViewById(rootView, id);
      if (triviaMainContent == null) {
        break missingId;
      }
      CueViewTriviaMainContentBinding binding_triviaMainContent = CueViewTriviaMainContentBinding.bind(triviaMainContent);

      return new CueViewTriviaQuestionBinding(rootView2, rootView2, binding_triviaForm,
          binding_triviaHeader, binding_triviaMainContent);
    }
    // A failure inside a nested section throws from that section's bind, so this message covers
    // only a missing section root.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
