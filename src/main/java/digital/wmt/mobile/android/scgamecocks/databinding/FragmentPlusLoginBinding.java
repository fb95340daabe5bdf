/*
 * Binds the fragment_plus_login layout, rooted in a RelativeLayout, to eleven typed child views: a
 * close image button, a login button, two edit texts, a LinearLayout, two images, a progress bar
 * and three text views. inflate creates the tree and optionally attaches it, then bind finds each
 * view once, in a fixed order, and throws naming the first absent ID. The result exposes the views
 * as public final fields and the root through getRoot.
 */
package digital.wmt.mobile.android.scgamecocks.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import digital.wmt.mobile.android.scgamecocks.R;

public final class FragmentPlusLoginBinding implements ViewBinding {
  /**
   * Private and typed as RelativeLayout; the cast in bind is the only place this type is checked.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatImageButton btnClose;

  @NonNull
  public final AppCompatButton btnLogin;

  @NonNull
  public final AppCompatEditText etEmail;

  @NonNull
  public final AppCompatEditText etPassword;

  @NonNull
  public final LinearLayout inputGroup;

  @NonNull
  public final AppCompatImageView ivLogo;

  @NonNull
  public final AppCompatImageView ivSplash;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final AppCompatTextView tvError;

  @NonNull
  public final AppCompatTextView tvLoginHint;

  @NonNull
  public final AppCompatTextView tvWelcome;

  private FragmentPlusLoginBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatImageButton btnClose, @NonNull AppCompatButton btnLogin,
      @NonNull AppCompatEditText etEmail, @NonNull AppCompatEditText etPassword,
      @NonNull LinearLayout inputGroup, @NonNull AppCompatImageView ivLogo,
      @NonNull AppCompatImageView ivSplash, @NonNull ProgressBar progress,
      @NonNull AppCompatTextView tvError, @NonNull AppCompatTextView tvLoginHint,
      @NonNull AppCompatTextView tvWelcome) {
    // Reached only from bind after every lookup succeeded, so none of these assignments stores
    // null.
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.btnLogin = btnLogin;
    this.etEmail = etEmail;
    this.etPassword = etPassword;
    this.inputGroup = inputGroup;
    this.ivLogo = ivLogo;
    this.ivSplash = ivSplash;
    this.progress = progress;
    this.tvError = tvError;
    this.tvLoginHint = tvLoginHint;
    this.tvWelcome = tvWelcome;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPlusLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached root whose layout_ attributes have no parent to apply to; the caller
    // attaches it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPlusLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here, so the returned view is always the layout's root. A true
    // attachToParent needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.fragment_plus_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPlusLoginBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.btn_close;
      AppCompatImageButton btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.btn_login;
      AppCompatButton btnLogin = ViewBindings.findChildViewById(rootView, id);
      if (btnLogin == null) {
        break missingId;
      }

      // Example: if et_email is missing, the already found btn_close and btn_login are discarded.
      // id still holds R.id.et_email, so the exception names that view.
      id = R.id.et_email;
      AppCompatEditText etEmail = ViewBindings.findChildViewById(rootView, id);
      if (etEmail == null) {
        break missingId;
      }

      id = R.id.et_password;
      AppCompatEditText etPassword = ViewBindings.findChildViewById(rootView, id);
      if (etPassword == null) {
        break missingId;
      }

      id = R.id.input_group;
      LinearLayout inputGroup = ViewBindings.findChildViewById(rootView, id);
      if (inputGroup == null) {
        break missingId;
      }

      id = R.id.iv_logo;
      AppCompatImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.iv_splash;
      AppCompatImageView ivSplash = ViewBindings.findChildViewById(rootView, id);
      if (ivSplash == null) {
        break missingId;
      }

      id = R.id.progress;
      // Here the view under progress is looked up as a plain ProgressBar, while the other bindings
      // in this package use CircularProgressIndicator for the same ID. The field type decides what
      // the layout view must be.
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.tv_error;
      AppCompatTextView tvError = ViewBindings.findChildViewById(rootView, id);
      if (tvError == null) {
        break missingId;
      }

      id = R.id.tv_login_hint;
      AppCompatTextView tvLoginHint = ViewBindings.findChildViewById(rootView, id);
      if (tvLoginHint == null) {
        break missingId;
      }

      id = R.id.tv_welcome;
      AppCompatTextView tvWelcome = ViewBindings.findChildViewById(rootView, id);
      if (tvWelcome == null) {
        break missingId;
      }

      // The RelativeLayout cast throws ClassCastException if the layout's root is another type. It
      // is reached only when all eleven children were found.
      return new FragmentPlusLoginBinding((RelativeLayout) rootView, btnClose, btnLogin, etEmail,
          etPassword, inputGroup, ivLogo, ivSplash, progress, tvError, tvLoginHint, tvWelcome);
    }
    // Builds the message from the resource name of whichever ID the failed lookup left in id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
