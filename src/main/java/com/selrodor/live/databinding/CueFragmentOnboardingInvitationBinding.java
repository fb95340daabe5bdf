/*
 * Binds the invitation onboarding page. inflate builds cue_fragment_onboarding_invitation, and
 * bind collects seven children into final fields next to the ConstraintLayout root: title and
 * description text views, a logo, a submit button and three Space views. Every lookup must
 * succeed. The first absent ID stops the search and is reported by resource name in a
 * NullPointerException.
 */
package com.selrodor.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.legacy.widget.Space;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selrodor.live.R;
import com.selrodor.live.view.TypefaceTextView;

@SuppressWarnings("ALL")
public final class CueFragmentOnboardingInvitationBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * The view with this ID must be a TypefaceTextView, or bind fails with ClassCastException when
   * it assigns it.
   */
  @NonNull
  public final TypefaceTextView cueOnboardingInvitationDescription;

  @NonNull
  public final ImageView cueOnboardingInvitationLogo;

  /**
   * The three Space fields use androidx.legacy.widget.Space, not android.widget.Space, so the
   * views under these IDs must be assignable to that class.
   */
  @NonNull
  public final Space cueOnboardingInvitationSpace;

  @NonNull
  public final Space cueOnboardingInvitationSpaceNegative;

  @NonNull
  public final Space cueOnboardingInvitationSpaceText;

  @NonNull
  public final Button cueOnboardingInvitationSubmit;

  @NonNull
  public final TypefaceTextView cueOnboardingInvitationTitle;

  /**
   * Takes the seven views in field order and stores them without checking. bind is where their
   * presence is verified.
   */
  public CueFragmentOnboardingInvitationBinding(@NonNull ConstraintLayout rootView,
      @NonNull TypefaceTextView cueOnboardingInvitationDescription,
      @NonNull ImageView cueOnboardingInvitationLogo, @NonNull Space cueOnboardingInvitationSpace,
      @NonNull Space cueOnboardingInvitationSpaceNegative,
      @NonNull Space cueOnboardingInvitationSpaceText,
      @NonNull Button cueOnboardingInvitationSubmit,
      @NonNull TypefaceTextView cueOnboardingInvitationTitle) {
    this.rootView = rootView;
    this.cueOnboardingInvitationDescription = cueOnboardingInvitationDescription;
    this.cueOnboardingInvitationLogo = cueOnboardingInvitationLogo;
    this.cueOnboardingInvitationSpace = cueOnboardingInvitationSpace;
    this.cueOnboardingInvitationSpaceNegative = cueOnboardingInvitationSpaceNegative;
    this.cueOnboardingInvitationSpaceText = cueOnboardingInvitationSpaceText;
    this.cueOnboardingInvitationSubmit = cueOnboardingInvitationSubmit;
    this.cueOnboardingInvitationTitle = cueOnboardingInvitationTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CueFragmentOnboardingInvitationBinding inflate(@NonNull LayoutInflater inflater) {
    // For callers with no container: the returned root stays detached until the caller adds it
    // somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CueFragmentOnboardingInvitationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the inflater returns the layout's own root, which is what bind
    // needs. The parent only serves to work out layout params.
    View root = inflater.inflate(R.layout.cue_fragment_onboarding_invitation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CueFragmentOnboardingInvitationBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    // The labeled block is the single exit for failures. Each null result breaks out with id set
    // to that view's ID, while success returns from inside the block.
    missingId: {
      // Lookups go in this order: description, logo, the three spaces, submit, title. If both
      // description and title are absent, the error names the description.
      id = R.id.cue_onboarding_invitation_description;
      TypefaceTextView cueOnboardingInvitationDescription = ViewBindings.findChildViewById(rootView, id);
      if (cueOnboardingInvitationDescription == null) {
        break missingId;
      }

      id = R.id.cue_onboarding_invitation_logo;
      ImageView cueOnboardingInvitationLogo = ViewBindings.findChildViewById(rootView, id);
      if (cueOnboardingInvitationLogo == null) {
        break missingId;
      }

      id = R.id.cue_onboarding_invitation_space;
      Space cueOnboardingInvitationSpace = ViewBindings.findChildViewById(rootView, id);
      if (cueOnboardingInvitationSpace == null) {
        break missingId;
      }

      id = R.id.cue_onboarding_invitation_space_negative;
      Space cueOnboardingInvitationSpaceNegative = ViewBindings.findChildViewById(rootView, id);
      if (cueOnboardingInvitationSpaceNegative == null) {
        break missingId;
      }

      id = R.id.cue_onboarding_invitation_space_text;
      Space cueOnboardingInvitationSpaceText = ViewBindings.findChildViewById(rootView, id);
      if (cueOnboardingInvitationSpaceText == null) {
        break missingId;
      }

      id = R.id.cue_onboarding_invitation_submit;
      Button cueOnboardingInvitationSubmit = ViewBindings.findChildViewById(rootView, id);
      if (cueOnboardingInvitationSubmit == null) {
        break missingId;
      }

      id = R.id.cue_onboarding_invitation_title;
      TypefaceTextView cueOnboardingInvitationTitle = ViewBindings.findChildViewById(rootView, id);
      if (cueOnboardingInvitationTitle == null) {
        break missingId;
      }

      // rootView is cast to ConstraintLayout only here, after all seven lookups succeed. A wrong
      // root type therefore shows up as ClassCastException, not as the missing-view error.
      return new CueFragmentOnboardingInvitationBinding((ConstraintLayout) rootView,
          cueOnboardingInvitationDescription, cueOnboardingInvitationLogo,
          cueOnboardingInvitationSpace, cueOnboardingInvitationSpaceNegative,
          cueOnboardingInvitationSpaceText, cueOnboardingInvitationSubmit,
          cueOnboardingInvitationTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
