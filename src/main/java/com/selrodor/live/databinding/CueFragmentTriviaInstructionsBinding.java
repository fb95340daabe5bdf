/*
 * Gives typed, non-null access to the root and the sixteen named children of the
 * cue_fragment_trivia_instructions layout, so callers don't repeat findViewById calls. Both
 * inflate overloads inflate the layout and end in bind, while a caller that already holds the
 * inflated view calls bind directly. bind looks up every child, and only after all of them are
 * found does it pass them to the constructor. The built object holds the references and never
 * looks them up again, so its fields stay tied to the one view tree that was bound.
 */
package com.selrodor.live.databinding;

import android.view.LayoutInflater;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selrodor.live.R;

public final class CueFragmentTriviaInstructionsBinding implements ViewBinding {
  /**
   * The top view of the layout itself. bind casts whatever view it receives to ConstraintLayout,
   * so a root of any other type fails with a ClassCastException before an object is built.
   */
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * This is the first lookup in bind. If it is absent, its ID is the one reported, even when later
   * children are missing too.
   */
  @NonNull
  public final TextureView cueTextureView;

  /**
   * The three rows and the left and right text views below are numbered 1 to 3. bind checks all
   * rows first, then all left texts, then all right texts, and that order decides which missing ID
   * is reported.
   */
  @NonNull
  public final LinearLayout instructionalviewBody1;

  @NonNull
  public final LinearLayout instructionalviewBody2;

  @NonNull
  public final LinearLayout instructionalviewBody3;

  @NonNull
  public final TextView instructionalviewBodyleft1;

  @NonNull
  public final TextView instructionalviewBodyleft2;

  @NonNull
  public final TextView instructionalviewBodyleft3;

  @NonNull
  public final TextView instructionalviewBodyright1;

  @NonNull
  public final TextView instructionalviewBodyright2;

  @NonNull
  public final TextView instructionalviewBodyright3;

  @NonNull
  public final FrameLayout instructionalviewBottomContainer;

  @NonNull
  public final ProgressBar instructionalviewProgress;

  @NonNull
  public final LinearLayout instructionalviewProgressContainer;

  @NonNull
  public final TextView instructionalviewProgressText;

  @NonNull
  public final TextView instructionalviewTitle;

  @NonNull
  public final ImageView sponsorImage;

  /**
   * Stores the references as given and checks none of them. The non-null guarantee comes from
   * bind, which reaches this constructor only after every lookup has returned a view.
   */
  public CueFragmentTriviaInstructionsBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextureView cueTextureView, @NonNull LinearLayout instructionalviewBody1,
      @NonNull LinearLayout instructionalviewBody2, @NonNull LinearLayout instructionalviewBody3,
      @NonNull TextView instructionalviewBodyleft1, @NonNull TextView instructionalviewBodyleft2,
      @NonNull TextView instructionalviewBodyleft3, @NonNull TextView instructionalviewBodyright1,
      @NonNull TextView instructionalviewBodyright2, @NonNull TextView instructionalviewBodyright3,
      @NonNull FrameLayout instructionalviewBottomContainer,
      @NonNull ProgressBar instructionalviewProgress,
      @NonNull LinearLayout instructionalviewProgressContainer,
      @NonNull TextView instructionalviewProgressText, @NonNull TextView instructionalviewTitle,
      @NonNull ImageView sponsorImage) {
    this.rootView = rootView;
    this.cueTextureView = cueTextureView;
    this.instructionalviewBody1 = instructionalviewBody1;
    this.instructionalviewBody2 = instructionalviewBody2;
    this.instructionalviewBody3 = instructionalviewBody3;
    this.instructionalviewBodyleft1 = instructionalviewBodyleft1;
    this.instructionalviewBodyleft2 = instructionalviewBodyleft2;
    this.instructionalviewBodyleft3 = instructionalviewBodyleft3;
    this.instructionalviewBodyright1 = instructionalviewBodyright1;
    this.instructionalviewBodyright2 = instructionalviewBodyright2;
    this.instructionalviewBodyright3 = instructionalviewBodyright3;
    this.instructionalviewBottomContainer = instructionalviewBottomContainer;
    this.instructionalviewProgress = instructionalviewProgress;
    this.instructionalviewProgressContainer = instructionalviewProgressContainer;
    this.instructionalviewProgressText = instructionalviewProgressText;
    this.instructionalviewTitle = instructionalviewTitle;
    this.sponsorImage = sponsorImage;
  }

  /**
   * Meets the ViewBinding contract by returning the stored root, the top of the bound tree, which
   * the caller places on screen.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is attached
   * nowhere. The caller must add getRoot() to a parent itself.
   */
  @NonNull
  public static CueFragmentTriviaInstructionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CueFragmentTriviaInstructionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed but attachToRoot is always false here. The parent only supplies layout
    // params, and the inflater returns the layout's own root rather than the parent, which is the
    // view bind needs.
    View root = inflater.inflate(R.layout.cue_fragment_trivia_instructions, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CueFragmentTriviaInstructionsBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so the first missing view can be reported.
    int id;
    // The labeled block is left by break at the first null lookup. That skips the constructor and
    // falls through to the exception, with id still holding the ID that failed.
    missingId: {
      id = R.id.cue_texture_view;
      TextureView cueTextureView = ViewBindings.findChildViewById(rootView, id);
      if (cueTextureView == null) {
        break missingId;
      }

      id = R.id.instructionalview_body1;
      LinearLayout instructionalviewBody1 = ViewBindings.findChildViewById(rootView, id);
      if (instructionalviewBody1 == null) {
        break missingId;
      }

      id = R.id.instructionalview_body2;
      LinearLayout instructionalviewBody2 = ViewBindings.findChildViewById(rootView, id);
      if (instructionalviewBody2 == null) {
        break missingId;
      }

      id = R.id.instructionalview_body3;
      LinearLayout instructionalviewBody3 = ViewBindings.findChildViewById(rootView, id);
      if (instructionalviewBody3 == null) {
        break missingId;
      }

      id = R.id.instructionalview_bodyleft1;
      TextView instructionalviewBodyleft1 = ViewBindings.findChildViewById(rootView, id);
      if (instructionalviewBodyleft1 == null) {
        break missingId;
      }

      id = R.id.instructionalview_bodyleft2;
      TextView instructionalviewBodyleft2 = ViewBindings.findChildViewById(rootView, id);
      if (instructionalviewBodyleft2 == null) {
        break missingId;
      }

      id = R.id.instructionalview_bodyleft3;
      TextView instructionalviewBodyleft3 = ViewBindings.findChildViewById(rootView, id);
      if (instructionalviewBodyleft3 == null) {
        break missingId;
      }

      id = R.id.instructionalview_bodyright1;
      TextView instructionalviewBodyright1 = ViewBindings.findChildViewById(rootView, id);
      if (instructionalviewBodyright1 == null) {
        break missingId;
      }

      id = R.id.instructionalview_bodyright2;
      TextView instructionalviewBodyright2 = ViewBindings.findChildViewById(rootView, id);
      if (instructionalviewBodyright2 == null) {
        break missingId;
      }

      id = R.id.instructionalview_bodyright3;
      TextView instructionalviewBodyright3 = ViewBindings.findChildViewById(rootView, id);
      if (instructionalviewBodyright3 == null) {
        break missingId;
      }

      id = R.id.instructionalview_bottom_container;
      FrameLayout instructionalviewBottomContainer = ViewBindings.findChildViewById(rootView, id);
      if (instructionalviewBottomContainer == null) {
        break missingId;
      }

      id = R.id.instructionalview_progress;
      ProgressBar instructionalviewProgress = ViewBindings.findChildViewById(rootView, id);
      if (instructionalviewProgress == null) {
        break missingId;
      }

      id = R.id.instructionalview_progress_container;
      LinearLayout instructionalviewProgressContainer = ViewBindings.findChildViewById(rootView, id);
      if (instructionalviewProgressContainer == null) {
        break missingId;
      }

      id = R.id.instructionalview_progress_text;
      TextView instructionalviewProgressText = ViewBindings.findChildViewById(rootView, id);
      if (instructionalviewProgressText == null) {
        break missingId;
      }

      id = R.id.instructionalview_title;
      TextView instructionalviewTitle = ViewBindings.findChildViewById(rootView, id);
      if (instructionalviewTitle == null) {
        break missingId;
      }

      id = R.id.sponsor_image;
      ImageView sponsorImage = ViewBindings.findChildViewById(rootView, id);
      if (sponsorImage == null) {
        break missingId;
      }

      // Reached only when all sixteen lookups returned a view. Every constructor argument is
      // therefore non-null.
      return new CueFragmentTriviaInstructionsBinding((ConstraintLayout) rootView, cueTextureView,
          instructionalviewBody1, instructionalviewBody2, instructionalviewBody3,
          instructionalviewBodyleft1, instructionalviewBodyleft2, instructionalviewBodyleft3,
          instructionalviewBodyright1, instructionalviewBodyright2, instructionalviewBodyright3,
          instructionalviewBottomContainer, instructionalviewProgress,
          instructionalviewProgressContainer, instructionalviewProgressText, instructionalviewTitle,
          sponsorImage);
    }
    // getResourceName turns the numeric ID into its package:type/entry name. A missing
    // sponsor_image is therefore reported as its id/sponsor_image entry rather than as a bare
    // integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Nothing here catches the exception. A layout without one of the required IDs makes bind, and
    // both inflate overloads, fail for the caller.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
