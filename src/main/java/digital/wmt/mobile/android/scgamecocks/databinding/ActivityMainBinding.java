/*
 * Inflates R.layout.activity_main and hands each required view of it to the caller as a final,
 * non-null field. Both inflate overloads inflate without letting the inflater attach, add the root
 * to parent themselves when asked, and end in bind. bind resolves the views in declaration order
 * inside one labeled block. It builds the binding only when every lookup succeeds, and otherwise
 * throws a NullPointerException naming the first ID not found, so no partly filled binding exists.
 */
package digital.wmt.mobile.android.scgamecocks.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.navigation.NavigationView;

import digital.wmt.mobile.android.scgamecocks.utils.WMTBottomNavigationView;

import digital.wmt.mobile.android.scgamecocks.R;

/**
 * Binding for R.layout.activity_main. The root is the DrawerLayout itself (drawerLayout), and the
 * included audio_control_panel gets its own binding. The nav host container has no field: the
 * activity finds it by R.id.nav_host_fragment.
 */
public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  private final DrawerLayout rootView;

  /**
   * Nested binding built by AudioControlPanelBinding.bind over the included view, so the panel's
   * own views are reached through it.
   */
  @NonNull
  public final AudioControlPanelBinding audioControlPanel;

  @NonNull
  public final WMTBottomNavigationView bottomNavigation;

  @NonNull
  public final AppCompatTextView btnPoweredWmt;

  @NonNull
  public final LinearLayout drawerHeader;

  /**
   * Same object as rootView, since bind casts the root instead of looking it up.
   */
  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final AppCompatImageView ivDrawerIcon;

  @NonNull
  public final AppCompatImageView ivSponsorLogoDrawer;

  @NonNull
  public final RecyclerView listSideMenu;

  @NonNull
  public final NavigationView navView;

  @NonNull
  public final SwitchCompat swGameday;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final View topInset;

  /**
   * Private: instances come only from bind, after every argument has been found non-null.
   */
  private ActivityMainBinding(@NonNull DrawerLayout rootView,
      @NonNull AudioControlPanelBinding audioControlPanel,
      @NonNull WMTBottomNavigationView bottomNavigation, @NonNull AppCompatTextView btnPoweredWmt,
      @NonNull LinearLayout drawerHeader, @NonNull DrawerLayout drawerLayout,
      @NonNull AppCompatImageView ivDrawerIcon, @NonNull AppCompatImageView ivSponsorLogoDrawer,
      @NonNull RecyclerView listSideMenu, @NonNull NavigationView navView,
      @NonNull SwitchCompat swGameday, @NonNull Toolbar toolbar, @NonNull View topInset) {
    this.rootView = rootView;
    this.audioControlPanel = audioControlPanel;
    this.bottomNavigation = bottomNavigation;
    this.btnPoweredWmt = btnPoweredWmt;
    this.drawerHeader = drawerHeader;
    this.drawerLayout = drawerLayout;
    this.ivDrawerIcon = ivDrawerIcon;
    this.ivSponsorLogoDrawer = ivSponsorLogoDrawer;
    this.listSideMenu = listSideMenu;
    this.navView = navView;
    this.swGameday = swGameday;
    this.toolbar = toolbar;
    this.topInset = topInset;
  }

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes LayoutInflater return the layout's own root instead of parent, while
    // parent, if given, still supplies layout params for it.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      // Attaching happens here; with attachToParent true, parent must not be null or this call
      // throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its ID.
    int id;
    // On each failed lookup, break leaves the block with id still holding the ID just tried, which
    // the code after the block turns into the message.
    missingId: {
      id = R.id.audio_control_panel;
      // findChildViewById searches the children of rootView and their descendants but not rootView
      // itself, which is why the drawer layout below is taken by cast.
      View audioControlPanel = ViewBindings.findChildViewById(rootView, id);
      if (audioControlPanel == null) {
        break missingId;
      }
      // The included panel is bound at once, before any of the later lookups run.
      AudioControlPanelBinding binding_audioControlPanel = AudioControlPanelBinding.bind(audioControlPanel);

      id = R.id.bottom_navigation;
      // The generic lookup casts unchecked, so a view with this ID but another class fails here
      // with ClassCastException instead of being reported missing.
      WMTBottomNavigationView bottomNavigation = ViewBindings.findChildViewById(rootView, id);
      if (bottomNavigation == null) {
        break missingId;
      }

      id = R.id.btn_powered_wmt;
      AppCompatTextView btnPoweredWmt = ViewBindings.findChildViewById(rootView, id);
      if (btnPoweredWmt == null) {
        break missingId;
      }

      id = R.id.drawer_header;
      LinearLayout drawerHeader = ViewBindings.findChildViewById(rootView, id);
      if (drawerHeader == null) {
        break missingId;
      }

      // The root is the drawer layout itself: no lookup.
      DrawerLayout drawerLayout = (DrawerLayout) rootView;

      id = R.id.iv_drawer_icon;
      AppCompatImageView ivDrawerIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivDrawerIcon == null) {
        break missingId;
      }

      id = R.id.iv_sponsor_logo_drawer;
      AppCompatImageView ivSponsorLogoDrawer = ViewBindings.findChildViewById(rootView, id);
      if (ivSponsorLogoDrawer == null) {
        break missingId;
      }

      id = R.id.list_side_menu;
      RecyclerView listSideMenu = ViewBindings.findChildViewById(rootView, id);
      if (listSideMenu == null) {
        break missingId;
      }

      id = R.id.nav_view;
      NavigationView navView = ViewBindings.findChildViewById(rootView, id);
      if (navView == null) {
        break missingId;
      }

      id = R.id.sw_gameday;
      SwitchCompat swGameday = ViewBindings.findChildViewById(rootView, id);
      if (swGameday == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.top_inset;
      View topInset = ViewBindings.findChildViewById(rootView, id);
      if (topInset == null) {
        break missingId;
      }

      return new ActivityMainBinding((DrawerLayout) rootView, binding_audioControlPanel,
          bottomNavigation, btnPoweredWmt, drawerHeader, drawerLayout, ivDrawerIcon,
          ivSponsorLogoDrawer, listSideMenu, navView, swGameday, toolbar, topInset);
    }
    // getResourceName gives the ID in package:type/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
