/*
 * Gives the splash screen typed, non-null access to its 11 views. Both inflate overloads inflate
 * R.layout.fragment_splash and hand the root to bind, which looks up each view by ID in a fixed
 * order and only then builds an instance through the private constructor. The first ID not found
 * ends the search and is reported in a NullPointerException carrying that resource's name. The
 * root must be a RelativeLayout, which is checked by a cast after all lookups succeed.
 */
package digital.wmt.mobile.android.scgamecocks.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import digital.wmt.mobile.android.scgamecocks.R;

/**
 * Every public field here comes from an ID lookup beneath the RelativeLayout root. None refers to
 * the root itself, which is reachable only through getRoot.
 */
public final class FragmentSplashBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatButton btnSignIn;

  @NonNull
  public final AppCompatTextView btnSkip;

  @NonNull
  public final LinearLayout buttonsContainer;

  @NonNull
  public final AppCompatImageView ivLogo;

  @NonNull
  public final AppCompatImageView ivSplash;

  @NonNull
  public final AppCompatImageView ivSponsorLogo;

  @NonNull
  public final LinearLayout loadingContainer;

  @NonNull
  public final ProgressBar progressLoading;

  @NonNull
  public final FrameLayout sponsorContainer;

  @NonNull
  public final AppCompatTextView tvLoading;

  @NonNull
  public final FrameLayout uiContainer;

  /**
   * Stores references only; bind has already ensured that none is null. Several parameters share a
   * type, so the arguments must stay in the same order as the call in bind.
   */
  private FragmentSplashBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatButton btnSignIn, @NonNull AppCompatTextView btnSkip,
      @NonNull LinearLayout buttonsContainer, @NonNull AppCompatImageView ivLogo,
      @NonNull AppCompatImageView ivSplash, @NonNull AppCompatImageView ivSponsorLogo,
      @NonNull LinearLayout loadingContainer, @NonNull ProgressBar progressLoading,
      @NonNull FrameLayout sponsorContainer, @NonNull AppCompatTextView tvLoading,
      @NonNull FrameLayout uiContainer) {
    this.rootView = rootView;
    this.btnSignIn = btnSignIn;
    this.btnSkip = btnSkip;
    this.buttonsContainer = buttonsContainer;
    this.ivLogo = ivLogo;
    this.ivSplash = ivSplash;
    this.ivSponsorLogo = ivSponsorLogo;
    this.loadingContainer = loadingContainer;
    this.progressLoading = progressLoading;
    this.sponsorContainer = sponsorContainer;
    this.tvLoading = tvLoading;
    this.uiContainer = uiContainer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSplashBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_* attributes are not resolved and the view stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies the root's layout params, while the forced false makes inflate return the
    // layout's own root rather than parent. If attachToParent is true, parent must be non-null for
    // the addView below.
    View root = inflater.inflate(R.layout.fragment_splash, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in field order, from btn_sign_in to ui_container. If, say, iv_logo and tv_loading
   * are both missing, the search stops at iv_logo and only that ID is reported. A view with a
   * matching ID but of the wrong class fails with ClassCastException at its assignment instead.
   */
  @NonNull
  public static FragmentSplashBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first one missing is reported by its ID.
    int id;
    // Each break leaves this block early and goes to the error code below, with id set to the ID
    // that was just searched.
    missingId: {
      id = R.id.btn_sign_in;
      AppCompatButton btnSignIn = ViewBindings.findChildViewById(rootView, id);
      if (btnSignIn == null) {
        break missingId;
      }

      id = R.id.btn_skip;
      AppCompatTextView btnSkip = ViewBindings.findChildViewById(rootView, id);
      if (btnSkip == null) {
        break missingId;
      }

      id = R.id.buttons_container;
      LinearLayout buttonsContainer = ViewBindings.findChildViewById(rootView, id);
      if (buttonsContainer == null) {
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

      id = R.id.iv_sponsor_logo;
      AppCompatImageView ivSponsorLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivSponsorLogo == null) {
        break missingId;
      }

      id = R.id.loading_container;
      LinearLayout loadingContainer = ViewBindings.findChildViewById(rootView, id);
      if (loadingContainer == null) {
        break missingId;
      }

      id = R.id.progress_loading;
      ProgressBar progressLoading = ViewBindings.findChildViewById(rootView, id);
      if (progressLoading == null) {
        break missingId;
      }

      id = R.id.sponsor_container;
      FrameLayout sponsorContainer = ViewBindings.findChildViewById(rootView, id);
      if (sponsorContainer == null) {
        break missingId;
      }

      id = R.id.tv_loading;
      AppCompatTextView tvLoading = ViewBindings.findChildViewById(rootView, id);
      if (tvLoading == null) {
        break missingId;
      }

      id = R.id.ui_container;
      FrameLayout uiContainer = ViewBindings.findChildViewById(rootView, id);
      if (uiContainer == null) {
        break missingId;
      }

      // The RelativeLayout cast runs only after all 11 lookups pass, so a wrong root type shows up
      // as a ClassCastException, never as the missing-view error.
      return new FragmentSplashBinding((RelativeLayout) rootView, btnSignIn, btnSkip,
          buttonsContainer, ivLogo, ivSplash, ivSponsorLogo, loadingContainer, progressLoading,
          sponsorContainer, tvLoading, uiContainer);
    }
    // id still holds the ID of the failed lookup because each assignment comes before its search.
    // getResourceName turns it into a readable package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
