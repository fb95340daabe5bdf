/*
 * Gives the settings screen typed, non-null access to its views. Either inflate overload inflates
 * R.layout.fragment_settings and passes the root to bind, and bind can also be called on a view
 * inflated elsewhere. bind looks up 38 child views by ID in a fixed order and takes the root
 * itself as settingsRootView. Only when every lookup succeeds does it call the private
 * constructor, so no instance holds a null view. The first missing ID stops the search and becomes
 * a NullPointerException that names that resource.
 */
package digital.wmt.mobile.android.scgamecocks.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import digital.wmt.mobile.android.scgamecocks.R;

/**
 * Holds one reference per view of R.layout.fragment_settings. The constructor is private, so
 * instances come only from bind, and that is what lets every field be declared non-null.
 */
public final class FragmentSettingsBinding implements ViewBinding {
  /**
   * Root returned by getRoot. bind casts the given view to FrameLayout, so a layout with a
   * different root type fails with a ClassCastException.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout accountButtons;

  @NonNull
  public final AppCompatTextView accountHeader;

  @NonNull
  public final FrameLayout accountSection;

  @NonNull
  public final LinearLayout btnHomeFilter;

  @NonNull
  public final AppCompatTextView btnLogin;

  @NonNull
  public final AppCompatTextView btnMyTeams;

  @NonNull
  public final AppCompatTextView btnPolicy;

  @NonNull
  public final AppCompatTextView btnSignOut;

  @NonNull
  public final AppCompatTextView btnTerms;

  @NonNull
  public final AppCompatButton btnTmHost;

  @NonNull
  public final AppCompatButton btnTmTeam;

  @NonNull
  public final LinearLayout btnVideoAutoplay;

  @NonNull
  public final View dividerAutoplay;

  @NonNull
  public final View dividerHomeFilter;

  @NonNull
  public final View dividerLocationServices;

  @NonNull
  public final View dividerLogin;

  @NonNull
  public final View dividerMyTeams;

  @NonNull
  public final View dividerNotifications;

  @NonNull
  public final View dividerPolicy;

  @NonNull
  public final View dividerSignOut;

  @NonNull
  public final View dividerSignedInAs;

  @NonNull
  public final View dividerTerms;

  @NonNull
  public final View dividerTmHost;

  @NonNull
  public final View dividerTmTeam;

  @NonNull
  public final AppCompatTextView labelSignedInAs;

  @NonNull
  public final AppCompatTextView linkedAccountsHeader;

  @NonNull
  public final FrameLayout progressLayout;

  @NonNull
  public final FrameLayout progressLoadingAccount;

  @NonNull
  public final ProgressBar progressLoadingCenter;

  @NonNull
  public final LinearLayout salesforceExtensionsActions;

  @NonNull
  public final AppCompatTextView settingsHeader;

  /**
   * Same object as rootView. bind takes it by casting the root instead of by an ID lookup, because
   * ViewBindings.findChildViewById searches only beneath the root and would never match the root
   * itself.
   */
  @NonNull
  public final FrameLayout settingsRootView;

  @NonNull
  public final SwitchCompat swLocationServices;

  @NonNull
  public final SwitchCompat swNotifications;

  @NonNull
  public final LinearLayout tmHostContainer;

  @NonNull
  public final LinearLayout tmTeamContainer;

  @NonNull
  public final AppCompatTextView tvAutoplayLabel;

  @NonNull
  public final AppCompatTextView tvFcm;

  @NonNull
  public final AppCompatTextView tvFilterLabel;

  /**
   * Only stores the references; all null checks happen in bind before this is called. Many
   * parameters share the type View or AppCompatTextView, so the argument order must match the call
   * in bind exactly: a swap would still compile but wire the wrong view to a field.
   */
  private FragmentSettingsBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout accountButtons, @NonNull AppCompatTextView accountHeader,
      @NonNull FrameLayout accountSection, @NonNull LinearLayout btnHomeFilter,
      @NonNull AppCompatTextView btnLogin, @NonNull AppCompatTextView btnMyTeams,
      @NonNull AppCompatTextView btnPolicy, @NonNull AppCompatTextView btnSignOut,
      @NonNull AppCompatTextView btnTerms, @NonNull AppCompatButton btnTmHost,
      @NonNull AppCompatButton btnTmTeam, @NonNull LinearLayout btnVideoAutoplay,
      @NonNull View dividerAutoplay, @NonNull View dividerHomeFilter,
      @NonNull View dividerLocationServices, @NonNull View dividerLogin, @NonNull View dividerMyTeams,
      @NonNull View dividerNotifications, @NonNull View dividerPolicy, @NonNull View dividerSignOut,
      @NonNull View dividerSignedInAs, @NonNull View dividerTerms, @NonNull View dividerTmHost,
      @NonNull View dividerTmTeam, @NonNull AppCompatTextView labelSignedInAs,
      @NonNull AppCompatTextView linkedAccountsHeader, @NonNull FrameLayout progressLayout,
      @NonNull FrameLayout progressLoadingAccount, @NonNull ProgressBar progressLoadingCenter,
      @NonNull LinearLayout salesforceExtensionsActions, @NonNull AppCompatTextView settingsHeader,
      @NonNull FrameLayout settingsRootView, @NonNull SwitchCompat swLocationServices,
      @NonNull SwitchCompat swNotifications, @NonNull LinearLayout tmHostContainer,
      @NonNull LinearLayout tmTeamContainer, @NonNull AppCompatTextView tvAutoplayLabel,
      @NonNull AppCompatTextView tvFcm, @NonNull AppCompatTextView tvFilterLabel) {
    // Each field is assigned once here and never changes, so a binding stays tied to the one view
    // tree it was built from.
    this.rootView = rootView;
    this.accountButtons = accountButtons;
    this.accountHeader = accountHeader;
    this.accountSection = accountSection;
    this.btnHomeFilter = btnHomeFilter;
    this.btnLogin = btnLogin;
    this.btnMyTeams = btnMyTeams;
    this.btnPolicy = btnPolicy;
    this.btnSignOut = btnSignOut;
    this.btnTerms = btnTerms;
    this.btnTmHost = btnTmHost;
    this.btnTmTeam = btnTmTeam;
    this.btnVideoAutoplay = btnVideoAutoplay;
    this.dividerAutoplay = dividerAutoplay;
    this.dividerHomeFilter = dividerHomeFilter;
    this.dividerLocationServices = dividerLocationServices;
    this.dividerLogin = dividerLogin;
    this.dividerMyTeams = dividerMyTeams;
    this.dividerNotifications = dividerNotifications;
    this.dividerPolicy = dividerPolicy;
    this.dividerSignOut = dividerSignOut;
    this.dividerSignedInAs = dividerSignedInAs;
    this.dividerTerms = dividerTerms;
    this.dividerTmHost = dividerTmHost;
    this.dividerTmTeam = dividerTmTeam;
    this.labelSignedInAs = labelSignedInAs;
    this.linkedAccountsHeader = linkedAccountsHeader;
    this.progressLayout = progressLayout;
    this.progressLoadingAccount = progressLoadingAccount;
    this.progressLoadingCenter = progressLoadingCenter;
    this.salesforceExtensionsActions = salesforceExtensionsActions;
    this.settingsHeader = settingsHeader;
    this.settingsRootView = settingsRootView;
    this.swLocationServices = swLocationServices;
    this.swNotifications = swNotifications;
    this.tmHostContainer = tmHostContainer;
    this.tmTeamContainer = tmTeamContainer;
    this.tvAutoplayLabel = tvAutoplayLabel;
    this.tvFcm = tvFcm;
    this.tvFilterLabel = tvFilterLabel;
  }

  /**
   * Returns the layout's root FrameLayout, the view a fragment hands back as its content. It is
   * the same object as settingsRootView.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout_* attributes have no parent to resolve against
   * and the view is left detached. Same as inflate(inflater, null, false).
   */
  @NonNull
  public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: parent must be non-null when attachToParent is true, since addView is then
   * called on it. With attachToParent false, parent is used only while inflating.
   */
  @NonNull
  public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build the root's layout params from it. The hard-coded
    // false stops the inflater from attaching the view itself, which would make it return parent
    // instead of the layout's root. Attaching is done separately below, so bind always receives
    // the layout's own root.
    View root = inflater.inflate(R.layout.fragment_settings, parent, false);
    // addView appends the root as the parent's last child and keeps the layout params created
    // during inflation.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view whose subtree carries the fragment_settings IDs, not only one from inflate.
   * The order of the checks decides which error is seen. For example, if both btn_login and tv_fcm
   * are absent, btn_login is checked first and is the one reported, and tv_fcm is never looked up.
   */
  @NonNull
  public static FragmentSettingsBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first one missing is reported by its ID.
    int id;
    // The labeled block is a single exit for failures. Each break skips the remaining lookups and
    // the return and lands on the error code after the block, where id still holds the ID that was
    // just searched.
    missingId: {
      // id is assigned before each lookup, never after, so that on a break it names the view that
      // was not found.
      id = R.id.account_buttons;
      // The declared type is enforced only by the cast implied by the generic return. A view with
      // this ID but of another class therefore fails here with ClassCastException, not with the
      // missing-view error.
      LinearLayout accountButtons = ViewBindings.findChildViewById(rootView, id);
      if (accountButtons == null) {
        break missingId;
      }

      id = R.id.account_header;
      AppCompatTextView accountHeader = ViewBindings.findChildViewById(rootView, id);
      if (accountHeader == null) {
        break missingId;
      }

      id = R.id.account_section;
      FrameLayout accountSection = ViewBindings.findChildViewById(rootView, id);
      if (accountSection == null) {
        break missingId;
      }

      id = R.id.btn_home_filter;
      LinearLayout btnHomeFilter = ViewBindings.findChildViewById(rootView, id);
      if (btnHomeFilter == null) {
        break missingId;
      }

      id = R.id.btn_login;
      AppCompatTextView btnLogin = ViewBindings.findChildViewById(rootView, id);
      if (btnLogin == null) {
        break missingId;
      }

      id = R.id.btn_my_teams;
      AppCompatTextView btnMyTeams = ViewBindings.findChildViewById(rootView, id);
      if (btnMyTeams == null) {
        break missingId;
      }

      id = R.id.btn_policy;
      AppCompatTextView btnPolicy = ViewBindings.findChildViewById(rootView, id);
      if (btnPolicy == null) {
        break missingId;
      }

      id = R.id.btn_sign_out;
      AppCompatTextView btnSignOut = ViewBindings.findChildViewById(rootView, id);
      if (btnSignOut == null) {
        break missingId;
      }

      id = R.id.btn_terms;
      AppCompatTextView btnTerms = ViewBindings.findChildViewById(rootView, id);
      if (btnTerms == null) {
        break missingId;
      }

      id = R.id.btn_tm_host;
      AppCompatButton btnTmHost = ViewBindings.findChildViewById(rootView, id);
      if (btnTmHost == null) {
        break missingId;
      }

      id = R.id.btn_tm_team;
      AppCompatButton btnTmTeam = ViewBindings.findChildViewById(rootView, id);
      if (btnTmTeam == null) {
        break missingId;
      }

      id = R.id.btn_video_autoplay;
      LinearLayout btnVideoAutoplay = ViewBindings.findChildViewById(rootView, id);
      if (btnVideoAutoplay == null) {
        break missingId;
      }

      id = R.id.divider_autoplay;
      View dividerAutoplay = ViewBindings.findChildViewById(rootView, id);
      if (dividerAutoplay == null) {
        break missingId;
      }

      id = R.id.divider_home_filter;
      View dividerHomeFilter = ViewBindings.findChildViewById(rootView, id);
      if (dividerHomeFilter == null) {
        break missingId;
      }

      id = R.id.divider_location_services;
      View dividerLocationServices = ViewBindings.findChildViewById(rootView, id);
      if (dividerLocationServices == null) {
        break missingId;
      }

      id = R.id.divider_login;
      View dividerLogin = ViewBindings.findChildViewById(rootView, id);
      if (dividerLogin == null) {
        break missingId;
      }

      id = R.id.divider_my_teams;
      View dividerMyTeams = ViewBindings.findChildViewById(rootView, id);
      if (dividerMyTeams == null) {
        break missingId;
      }

      id = R.id.divider_notifications;
      View dividerNotifications = ViewBindings.findChildViewById(rootView, id);
      if (dividerNotifications == null) {
        break missingId;
      }

      id = R.id.divider_policy;
      View dividerPolicy = ViewBindings.findChildViewById(rootView, id);
      if (dividerPolicy == null) {
        break missingId;
      }

      id = R.id.divider_sign_out;
      View dividerSignOut = ViewBindings.findChildViewById(rootView, id);
      if (dividerSignOut == null) {
        break missingId;
      }

      id = R.id.divider_signed_in_as;
      View dividerSignedInAs = ViewBindings.findChildViewById(rootView, id);
      if (dividerSignedInAs == null) {
        break missingId;
      }

      id = R.id.divider_terms;
      View dividerTerms = ViewBindings.findChildViewById(rootView, id);
      if (dividerTerms == null) {
        break missingId;
      }

      id = R.id.divider_tm_host;
      View dividerTmHost = ViewBindings.findChildViewById(rootView, id);
      if (dividerTmHost == null) {
        break missingId;
      }

      id = R.id.divider_tm_team;
      View dividerTmTeam = ViewBindings.findChildViewById(rootView, id);
      if (dividerTmTeam == null) {
        break missingId;
      }

      id = R.id.label_signed_in_as;
      AppCompatTextView labelSignedInAs = ViewBindings.findChildViewById(rootView, id);
      if (labelSignedInAs == null) {
        break missingId;
      }

      id = R.id.linked_accounts_header;
      AppCompatTextView linkedAccountsHeader = ViewBindings.findChildViewById(rootView, id);
      if (linkedAccountsHeader == null) {
        break missingId;
      }

      id = R.id.progress_layout;
      FrameLayout progressLayout = ViewBindings.findChildViewById(rootView, id);
      if (progressLayout == null) {
        break missingId;
      }

      id = R.id.progress_loading_account;
      FrameLayout progressLoadingAccount = ViewBindings.findChildViewById(rootView, id);
      if (progressLoadingAccount == null) {
        break missingId;
      }

      id = R.id.progress_loading_center;
      ProgressBar progressLoadingCenter = ViewBindings.findChildViewById(rootView, id);
      if (progressLoadingCenter == null) {
        break missingId;
      }

      id = R.id.salesforce_extensions_actions;
      LinearLayout salesforceExtensionsActions = ViewBindings.findChildViewById(rootView, id);
      if (salesforceExtensionsActions == null) {
        break missingId;
      }

      id = R.id.settings_header;
      AppCompatTextView settingsHeader = ViewBindings.findChildViewById(rootView, id);
      if (settingsHeader == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a FrameLayout. That can
      // happen only after the 31 lookups above have all succeeded.
      FrameLayout settingsRootView = (FrameLayout) rootView;

      id = R.id.sw_location_services;
      SwitchCompat swLocationServices = ViewBindings.findChildViewById(rootView, id);
      if (swLocationServices == null) {
        break missingId;
      }

      id = R.id.sw_notifications;
      SwitchCompat swNotifications = ViewBindings.findChildViewById(rootView, id);
      if (swNotifications == null) {
        break missingId;
      }

      id = R.id.tm_host_container;
      LinearLayout tmHostContainer = ViewBindings.findChildViewById(rootView, id);
      if (tmHostContainer == null) {
        break missingId;
      }

      id = R.id.tm_team_container;
      LinearLayout tmTeamContainer = ViewBindings.findChildViewById(rootView, id);
      if (tmTeamContainer == null) {
        break missingId;
      }

      id = R.id.tv_autoplay_label;
      AppCompatTextView tvAutoplayLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvAutoplayLabel == null) {
        break missingId;
      }

      id = R.id.tv_fcm;
      AppCompatTextView tvFcm = ViewBindings.findChildViewById(rootView, id);
      if (tvFcm == null) {
        break missingId;
      }

      id = R.id.tv_filter_label;
      AppCompatTextView tvFilterLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvFilterLabel == null) {
        break missingId;
      }

      // Reached only when all 38 lookups found a view. The root is cast again for the rootView
      // argument, so rootView and settingsRootView end up as the same object.
      return new FragmentSettingsBinding((FrameLayout) rootView, accountButtons, accountHeader,
          accountSection, btnHomeFilter, btnLogin, btnMyTeams, btnPolicy, btnSignOut, btnTerms,
          btnTmHost, btnTmTeam, btnVideoAutoplay, dividerAutoplay, dividerHomeFilter,
          dividerLocationServices, dividerLogin, dividerMyTeams, dividerNotifications, dividerPolicy,
          dividerSignOut, dividerSignedInAs, dividerTerms, dividerTmHost, dividerTmTeam,
          labelSignedInAs, linkedAccountsHeader, progressLayout, progressLoadingAccount,
          progressLoadingCenter, salesforceExtensionsActions, settingsHeader, settingsRootView,
          swLocationServices, swNotifications, tmHostContainer, tmTeamContainer, tvAutoplayLabel,
          tvFcm, tvFilterLabel);
    }
    // Runs only after a break. getResourceName turns the numeric ID into its package:type/entry
    // form, for example one ending in id/btn_login, so the message names the XML ID of the view
    // that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    // A partial or mismatched view hierarchy fails here, at bind time, instead of later when a
    // field would be read.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
