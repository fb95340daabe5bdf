/*
 * Connects the views of the fragment_plus_profile layout to typed fields: a photo, five
 * label/value rows with dividers, a sign-out button, a content group and a progress indicator.
 * inflate builds the view tree and passes its root to bind. bind looks up all twenty views in
 * alphabetical order of their ids and only then calls the private constructor, so every field is
 * non-null once an instance exists. The first view that cannot be found stops the lookups and is
 * named in a NullPointerException.
 */
package digital.wmt.mobile.android.scgamecocks.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.progressindicator.CircularProgressIndicator;

import digital.wmt.mobile.android.scgamecocks.R;

public final class FragmentPlusProfileBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, whose return type is narrowed to FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * The divider fields are plain View, so their lookups cannot fail on type. Narrower fields such
   * as the text views are cast on assignment and throw ClassCastException if the layout holds a
   * different class at that id.
   */
  @NonNull
  public final View affiliationDivider;

  /**
   * Affiliation, email, first name, last name and phone each come as a label, a value and a
   * divider, so changing one row usually means touching three fields.
   */
  @NonNull
  public final AppCompatTextView affiliationLabel;

  @NonNull
  public final AppCompatTextView affiliationValue;

  @NonNull
  public final View btnDivider;

  @NonNull
  public final AppCompatButton btnSignOut;

  /**
   * Typed LinearLayout here, while the stream binding maps the same id name to a RelativeLayout;
   * each binding follows its own layout.
   */
  @NonNull
  public final LinearLayout contentGroup;

  @NonNull
  public final View emailDivider;

  @NonNull
  public final AppCompatTextView emailLabel;

  @NonNull
  public final AppCompatTextView emailValue;

  @NonNull
  public final View firstNameDivider;

  @NonNull
  public final AppCompatTextView firstNameLabel;

  @NonNull
  public final AppCompatTextView firstNameValue;

  @NonNull
  public final ShapeableImageView ivProfilePhoto;

  @NonNull
  public final View lastNameDivider;

  @NonNull
  public final AppCompatTextView lastNameLabel;

  @NonNull
  public final AppCompatTextView lastNameValue;

  @NonNull
  public final View phoneDivider;

  @NonNull
  public final AppCompatTextView phoneLabel;

  @NonNull
  public final AppCompatTextView phoneValue;

  /**
   * A Material CircularProgressIndicator, unlike the plain ProgressBar of the player and start
   * bindings.
   */
  @NonNull
  public final CircularProgressIndicator progress;

  /**
   * Called only from bind after all twenty lookups succeed. The parameter order matches the field
   * order and the order of arguments in bind, so any added view must be inserted at the same place
   * in all three.
   */
  private FragmentPlusProfileBinding(@NonNull FrameLayout rootView,
      @NonNull View affiliationDivider, @NonNull AppCompatTextView affiliationLabel,
      @NonNull AppCompatTextView affiliationValue, @NonNull View btnDivider,
      @NonNull AppCompatButton btnSignOut, @NonNull LinearLayout contentGroup,
      @NonNull View emailDivider, @NonNull AppCompatTextView emailLabel,
      @NonNull AppCompatTextView emailValue, @NonNull View firstNameDivider,
      @NonNull AppCompatTextView firstNameLabel, @NonNull AppCompatTextView firstNameValue,
      @NonNull ShapeableImageView ivProfilePhoto, @NonNull View lastNameDivider,
      @NonNull AppCompatTextView lastNameLabel, @NonNull AppCompatTextView lastNameValue,
      @NonNull View phoneDivider, @NonNull AppCompatTextView phoneLabel,
      @NonNull AppCompatTextView phoneValue, @NonNull CircularProgressIndicator progress) {
    this.rootView = rootView;
    this.affiliationDivider = affiliationDivider;
    this.affiliationLabel = affiliationLabel;
    this.affiliationValue = affiliationValue;
    this.btnDivider = btnDivider;
    this.btnSignOut = btnSignOut;
    this.contentGroup = contentGroup;
    this.emailDivider = emailDivider;
    this.emailLabel = emailLabel;
    this.emailValue = emailValue;
    this.firstNameDivider = firstNameDivider;
    this.firstNameLabel = firstNameLabel;
    this.firstNameValue = firstNameValue;
    this.ivProfilePhoto = ivProfilePhoto;
    this.lastNameDivider = lastNameDivider;
    this.lastNameLabel = lastNameLabel;
    this.lastNameValue = lastNameValue;
    this.phoneDivider = phoneDivider;
    this.phoneLabel = phoneLabel;
    this.phoneValue = phoneValue;
    this.progress = progress;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPlusProfileBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root gets no layout params from a container and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPlusProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches. A given parent only supplies layout params until addView runs,
    // and attachToParent true with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.fragment_plus_profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPlusProfileBinding bind(@NonNull View rootView) {
    // Tracks the id of each looked-up view so a missing one can be named in the error.
    int id;
    // A null result breaks out of this block past the return to the throw below, with id still set
    // to the failing lookup. For example, if both email_label and phone_value are absent, only
    // email_label is reported because it is checked first.
    missingId: {
      id = R.id.affiliation_divider;
      View affiliationDivider = ViewBindings.findChildViewById(rootView, id);
      if (affiliationDivider == null) {
        break missingId;
      }

      id = R.id.affiliation_label;
      AppCompatTextView affiliationLabel = ViewBindings.findChildViewById(rootView, id);
      if (affiliationLabel == null) {
        break missingId;
      }

      id = R.id.affiliation_value;
      AppCompatTextView affiliationValue = ViewBindings.findChildViewById(rootView, id);
      if (affiliationValue == null) {
        break missingId;
      }

      id = R.id.btn_divider;
      View btnDivider = ViewBindings.findChildViewById(rootView, id);
      if (btnDivider == null) {
        break missingId;
      }

      id = R.id.btn_sign_out;
      // Typed AppCompatButton; if the layout puts another class at btn_sign_out, the assignment
      // throws ClassCastException rather than reporting a missing view.
      AppCompatButton btnSignOut = ViewBindings.findChildViewById(rootView, id);
      if (btnSignOut == null) {
        break missingId;
      }

      id = R.id.content_group;
      LinearLayout contentGroup = ViewBindings.findChildViewById(rootView, id);
      if (contentGroup == null) {
        break missingId;
      }

      id = R.id.email_divider;
      View emailDivider = ViewBindings.findChildViewById(rootView, id);
      if (emailDivider == null) {
        break missingId;
      }

      id = R.id.email_label;
      AppCompatTextView emailLabel = ViewBindings.findChildViewById(rootView, id);
      if (emailLabel == null) {
        break missingId;
      }

      id = R.id.email_value;
      AppCompatTextView emailValue = ViewBindings.findChildViewById(rootView, id);
      if (emailValue == null) {
        break missingId;
      }

      id = R.id.first_name_divider;
      View firstNameDivider = ViewBindings.findChildViewById(rootView, id);
      if (firstNameDivider == null) {
        break missingId;
      }

      id = R.id.first_name_label;
      AppCompatTextView firstNameLabel = ViewBindings.findChildViewById(rootView, id);
      if (firstNameLabel == null) {
        break missingId;
      }

      id = R.id.first_name_value;
      AppCompatTextView firstNameValue = ViewBindings.findChildViewById(rootView, id);
      if (firstNameValue == null) {
        break missingId;
      }

      id = R.id.iv_profile_photo;
      ShapeableImageView ivProfilePhoto = ViewBindings.findChildViewById(rootView, id);
      if (ivProfilePhoto == null) {
        break missingId;
      }

      id = R.id.last_name_divider;
      View lastNameDivider = ViewBindings.findChildViewById(rootView, id);
      if (lastNameDivider == null) {
        break missingId;
      }

      id = R.id.last_name_label;
      AppCompatTextView lastNameLabel = ViewBindings.findChildViewById(rootView, id);
      if (lastNameLabel == null) {
        break missingId;
      }

      id = R.id.last_name_value;
      AppCompatTextView lastNameValue = ViewBindings.findChildViewById(rootView, id);
      if (lastNameValue == null) {
        break missingId;
      }

      id = R.id.phone_divider;
      View phoneDivider = ViewBindings.findChildViewById(rootView, id);
      if (phoneDivider == null) {
        break missingId;
      }

      id = R.id.phone_label;
      AppCompatTextView phoneLabel = ViewBindings.findChildViewById(rootView, id);
      if (phoneLabel == null) {
        break missingId;
      }

      id = R.id.phone_value;
      AppCompatTextView phoneValue = ViewBindings.findChildViewById(rootView, id);
      if (phoneValue == null) {
        break missingId;
      }

      id = R.id.progress;
      CircularProgressIndicator progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a FrameLayout; any other root type throws
      // ClassCastException here even though every child was found.
      return new FragmentPlusProfileBinding((FrameLayout) rootView, affiliationDivider,
          affiliationLabel, affiliationValue, btnDivider, btnSignOut, contentGroup, emailDivider,
          emailLabel, emailValue, firstNameDivider, firstNameLabel, firstNameValue, ivProfilePhoto,
          lastNameDivider, lastNameLabel, lastNameValue, phoneDivider, phoneLabel, phoneValue,
          progress);
    }
    // Turns the numeric id into its resource name of the form package:id/entry so the message
    // names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
