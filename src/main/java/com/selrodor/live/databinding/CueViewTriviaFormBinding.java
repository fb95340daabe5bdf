/*
 * Holds direct references to the views of the cue_view_trivia_form layout so callers can reach
 * them without repeated lookups. Either inflate the layout through inflate, which then calls bind,
 * or pass an already inflated view to bind. bind looks up three TextInputEditText fields, three
 * TextInputLayout views, three CardView views and a Button. It fails fast with a
 * NullPointerException that names the first id it cannot find. The root must be a ScrollView, and
 * that one object is exposed as both rootView and cueTriviaFormLayout.
 */
package com.selrodor.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selrodor.live.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class CueViewTriviaFormBinding implements ViewBinding {
  @NonNull
  public final ScrollView rootView;

  @NonNull
  public final TextInputEditText cueTriviaFormEmail;

  @NonNull
  public final CardView cueTriviaFormEmailCard;

  @NonNull
  public final TextInputLayout cueTriviaFormEmailLayout;

  @NonNull
  public final TextInputEditText cueTriviaFormFullname;

  @NonNull
  public final CardView cueTriviaFormFullnameCard;

  @NonNull
  public final TextInputLayout cueTriviaFormFullnameLayout;

  /**
   * Same instance as rootView, because bind passes the cast root for both parameters.
   */
  @NonNull
  public final ScrollView cueTriviaFormLayout;

  @NonNull
  public final TextInputEditText cueTriviaFormPhone;

  @NonNull
  public final CardView cueTriviaFormPhoneCard;

  @NonNull
  public final TextInputLayout cueTriviaFormPhoneLayout;

  @NonNull
  public final Button cueTriviaFormSubmit;

  /**
   * Only stores the given views and does no lookups or checks of its own; bind is the path that
   * verifies each view exists.
   */
  public CueViewTriviaFormBinding(@NonNull ScrollView rootView,
      @NonNull TextInputEditText cueTriviaFormEmail, @NonNull CardView cueTriviaFormEmailCard,
      @NonNull TextInputLayout cueTriviaFormEmailLayout,
      @NonNull TextInputEditText cueTriviaFormFullname,
      @NonNull CardView cueTriviaFormFullnameCard,
      @NonNull TextInputLayout cueTriviaFormFullnameLayout,
      @NonNull ScrollView cueTriviaFormLayout, @NonNull TextInputEditText cueTriviaFormPhone,
      @NonNull CardView cueTriviaFormPhoneCard, @NonNull TextInputLayout cueTriviaFormPhoneLayout,
      @NonNull Button cueTriviaFormSubmit) {
    this.rootView = rootView;
    this.cueTriviaFormEmail = cueTriviaFormEmail;
    this.cueTriviaFormEmailCard = cueTriviaFormEmailCard;
    this.cueTriviaFormEmailLayout = cueTriviaFormEmailLayout;
    this.cueTriviaFormFullname = cueTriviaFormFullname;
    this.cueTriviaFormFullnameCard = cueTriviaFormFullnameCard;
    this.cueTriviaFormFullnameLayout = cueTriviaFormFullnameLayout;
    this.cueTriviaFormLayout = cueTriviaFormLayout;
    this.cueTriviaFormPhone = cueTriviaFormPhone;
    this.cueTriviaFormPhoneCard = cueTriviaFormPhoneCard;
    this.cueTriviaFormPhoneLayout = cueTriviaFormPhoneLayout;
    this.cueTriviaFormSubmit = cueTriviaFormSubmit;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static CueViewTriviaFormBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no LayoutParams from a parent and is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CueViewTriviaFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToParent false lets the inflater build LayoutParams suited to
    // parent while attachment is done by hand below. When attachToParent is true, parent must be
    // non-null or addView throws.
    View root = inflater.inflate(R.layout.cue_view_trivia_form, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so if a view is missing the root has already been added to
    // parent when the exception is thrown.
    return bind(root);
  }

  @NonNull
  public static CueViewTriviaFormBinding bind(@NonNull View rootView) {
    // id is set before each lookup so that, once the labeled block is left with break, it still
    // holds the id of the view that was not found.
    int id;
    missingId: {
      id = R.id.cue_trivia_form_email;
      // findChildViewById searches the descendants of rootView and returns null when none carries
      // the id.
      TextInputEditText cueTriviaFormEmail = ViewBindings.findChildViewById(rootView, id);
      if (cueTriviaFormEmail == null) {
        break missingId;
      }

      id = R.id.cue_trivia_form_email_card;
      CardView cueTriviaFormEmailCard = ViewBindings.findChildViewById(rootView, id);
      if (cueTriviaFormEmailCard == null) {
        break missingId;
      }

      id = R.id.cue_trivia_form_email_layout;
      TextInputLayout cueTriviaFormEmailLayout = ViewBindings.findChildViewById(rootView, id);
      if (cueTriviaFormEmailLayout == null) {
        break missingId;
      }

      id = R.id.cue_trivia_form_fullname;
      TextInputEditText cueTriviaFormFullname = ViewBindings.findChildViewById(rootView, id);
      if (cueTriviaFormFullname == null) {
        break missingId;
      }

      id = R.id.cue_trivia_form_fullname_card;
      CardView cueTriviaFormFullnameCard = ViewBindings.findChildViewById(rootView, id);
      if (cueTriviaFormFullnameCard == null) {
        break missingId;
      }

      id = R.id.cue_trivia_form_fullname_layout;
      TextInputLayout cueTriviaFormFullnameLayout = ViewBindings.findChildViewById(rootView, id);
      if (cueTriviaFormFullnameLayout == null) {
        break missingId;
      }

      // The root is taken directly rather than looked up, because findChildViewById matches only
      // descendants. A root that is not a ScrollView throws ClassCastException here.
      ScrollView cueTriviaFormLayout = (ScrollView) rootView;

      id = R.id.cue_trivia_form_phone;
      TextInputEditText cueTriviaFormPhone = ViewBindings.findChildViewById(rootView, id);
      if (cueTriviaFormPhone == null) {
        break missingId;
      }

      id = R.id.cue_trivia_form_phone_card;
      CardView cueTriviaFormPhoneCard = ViewBindings.findChildViewById(rootView, id);
      if (cueTriviaFormPhoneCard == null) {
        break missingId;
      }

      id = R.id.cue_trivia_form_phone_layout;
      TextInputLayout cueTriviaFormPhoneLayout = ViewBindings.findChildViewById(rootView, id);
      if (cueTriviaFormPhoneLayout == null) {
        break missingId;
      }

      id = R.id.cue_trivia_form_submit;
      Button cueTriviaFormSubmit = ViewBindings.findChildViewById(rootView, id);
      if (cueTriviaFormSubmit == null) {
        break missingId;
      }

      return new CueViewTriviaFormBinding((ScrollView) rootView, cueTriviaFormEmail,
          cueTriviaFormEmailCard, cueTriviaFormEmailLayout, cueTriviaFormFullname,
          cueTriviaFormFullnameCard, cueTriviaFormFullnameLayout, cueTriviaFormLayout,
          cueTriviaFormPhone, cueTriviaFormPhoneCard, cueTriviaFormPhoneLayout,
          cueTriviaFormSubmit);
    }
    // getResourceName turns the numeric id into its full resource name; for example, a missing
    // submit button is reported with a name ending in id/cue_trivia_form_submit.
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing view in lookup order is named: if both the email and phone views are
    // absent, the message names the email id.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
