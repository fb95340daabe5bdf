/*
 * Hosts the light show screen: a navigation drawer around one CUEFragment whose content is swapped
 * as the user picks menu entries. In onCreate the drawer views are bound first, and then the
 * shared CUEDataViewModel's data is observed. Each non-null update rebuilds the drawer's colour,
 * header image, QR code or animation, titles and server-defined custom entries. A menu pick
 * records the chosen position and closes the drawer, and the content fragment is swapped only in
 * onDrawerClosed; custom entries are the exception and open a web page at once. The activity also
 * lazily owns one JavaScript-enabled WebView bridged to CueSDK, which it tears down in onDestroy.
 */
package com.selrodor.live;

import android.annotation.SuppressLint;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.LayerDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.test.espresso.IdlingResource;

import com.airbnb.lottie.LottieAnimationView;
import com.selrodor.cuelightshow.CueSDK;
import com.selrodor.live.extension.ImageHandlerExtKt;
import com.selrodor.live.fragments.CUEDemoListFragment;
import com.selrodor.live.fragments.CUEHelpFragment;
import com.selrodor.live.fragments.CUEInfoFragment;
import com.selrodor.live.fragments.CUELightShowFragment;
import com.selrodor.live.fragments.CUELightShowInstructionsFragment;
import com.selrodor.live.fragments.CUEWebViewFragment;
import com.selrodor.live.model.CUEData;
import com.selrodor.live.model.CUEMenuItem;
import com.selrodor.live.test.CUEDataIdlingResource;
import com.selrodor.live.utils.LiveDataUtils;
import com.selrodor.live.utils.LottieUtils;
import com.selrodor.live.utils.SupportFragmentUtils;
import com.selrodor.live.utils.cue.CUEDataUtils;
import com.selrodor.live.utils.cue.CUEResourcesUtils;
import com.selrodor.live.view.TypefaceUtils;
import com.selrodor.live.viewmodel.CUEDataViewModel;
import com.google.android.material.navigation.NavigationView;

@SuppressWarnings({"unused", "RedundantSuppression"})
public class CUEActivity extends AppCompatActivity implements DrawerLayout.DrawerListener, NavigationView.OnNavigationItemSelectedListener, CUEActivityListener, LifecycleObserver {
    /**
     * CUE API Key
     * You need to provide this value when launching the SDK
     */
    public static final String EXTRA_CUE_API_KEY = "arg:api_key";

    /**
     * <b>Optional</b><br/>
     * Interaction between CUE SDK and other services which may collect user data<br/>
     * <b>Note:</b> setting this <code>true</code> turns off engine reporting
     */
    public static final String EXTRA_CUE_PRIVACY = "arg:privacy";

    /**
     * <b>Optional</b><br/>
     * Use this extra to override the trigger server
     */
    public static final String EXTRA_CUE_TRIGGER = "arg:trigger";

    /**
     * <b>Optional</b><br/>
     * Whether to ignore the trivia "Winner" prize tone.
     */
    public static final String EXTRA_IGNORE_TRIVIA_WINNER_PRIZE = "arg:ignore_trivia_winner_prize";

    /**
     * <b>Optional</b><br/>
     * This is the same as <code>EXTRA_IGNORE_TRIVIA_WINNER_PRIZE</code>, but for the Loser prize tone.
     */
    public static final String EXTRA_IGNORE_TRIVIA_LOSER_PRIZE = "arg:ignore_trivia_loser_prize";

    /**
     * <b>Optional</b><br/>
     * Use this extra to show light show navigation menu
     */
    public static final String EXTRA_CUE_ENABLE_NAVIGATION_MENU = "arg:enable_navigation_menu";

    private static final String TAG = "CUEMainActivity";

    /**
     * true, if need to refresh main page after exiting the drawer
     */
    private boolean mSwitchLayout = false;

    /**
     * Current navigation position
     */
    private int mCurrentNavPosition = R.id.nav_live;

    /**
     * Drawer layout of application
     */
    private DrawerLayout mDrawerLayout;

    /**
     * Hold data loaded from server
     */
    private CUEData mCueData;

    /**
     * Cue main fragment
     */
    private CUEFragment mCUEFragment;

    /**
     * Function buttons
     */
    private NavigationView navigationView;
    // Only one of these two views is visible at a time: the QR code when the data supplies one,
    // otherwise the tinted animation.
    private LottieAnimationView cueNavigationAnimation;
    private ImageView qrCodeImage;

    // These header views stay null when the navigation view has no children at init, which is why
    // updateNavigationDrawer checks them for null.
    private View logoBackground;
    private ImageView logo;

    // Created together with the WebView in getShowWebView and exposed to page scripts; it is
    // cleared in onDestroy.
    private CueSDK cueSDK;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.cue_activity_main);
        // Must run before the data is observed, because the observer rebuilds the drawer from the
        // views bound here.
        initNavigationDrawer();
        // Looked up right after setContentView; every later screen change goes through this
        // fragment's switchFragment.
        mCUEFragment = (CUEFragment) getSupportFragmentManager().findFragmentById(R.id.cue_fragment);
        // The view model is scoped to this activity, so a CUEController built with this activity
        // as its store owner gets the same CUEDataViewModel and its data.
        CUEDataViewModel viewModel = ViewModelProviders.of(this).get(CUEDataViewModel.class);

        LiveDataUtils.reObserve(viewModel.getCueData(), this, mDataObserver);
    }

    @Override
    public void onTrimMemory(int level) {
        super.onTrimMemory(level);

        // The image cache is dropped only at the critical running level; lower trim levels leave
        // it intact.
        if (level == TRIM_MEMORY_RUNNING_CRITICAL) {
            ImageHandlerExtKt.cleanCache(this);
        }
    }

    /**
     * Init menu in navigation drawer
     */

    @SuppressLint({"RestrictedApi", "NonConstantResourceId"})
    private void initNavigationDrawer() {
        // Init drawer view

        mDrawerLayout = findViewById(R.id.cue_drawer_layout);
        // The activity is its own drawer listener so that onDrawerClosed can apply deferred
        // fragment swaps.
        mDrawerLayout.addDrawerListener(this);
        navigationView = findViewById(R.id.cue_navigation_view);
        navigationView.setNavigationItemSelectedListener(this);
        // A null tint keeps the icons' own colours; updateNavigationDrawer recolours one layer of
        // each icon itself.
        navigationView.setItemIconTintList(null);
        cueNavigationAnimation = findViewById(R.id.cue_navigation_animation);
        qrCodeImage = findViewById(R.id.qr_code_image);

        // If navigation ability is disabled, lock drawer respectively
        if (!hasNavigationMenu()) {
            // Without the enable extra, the drawer is locked closed against user gestures.
            mDrawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
        }

        // The header is looked up only if the navigation view has child views; otherwise logo and
        // logoBackground stay null.
        if(navigationView.getChildCount()>0){
            logoBackground = navigationView.getHeaderView(0).findViewById(R.id.cue_navigation_header);
            logo = navigationView.getHeaderView(0).findViewById(R.id.cue_navigation_image);
            logo.setImageResource(R.drawable.cue_header);
        }
    }

    /**
     * Update drawer according client data
     *
     * @param cueData - data from server
     */

    @SuppressWarnings("ConstantConditions")
    private void updateNavigationDrawer(CUEData cueData) {
        // Cached so that onNavigationItemSelected can map custom item ids back to their URLs.
        mCueData = cueData;

        // This one primary colour tints the header background, the animation and every inflated
        // menu icon.
        int color = CUEDataUtils.getPrimaryColor(this, cueData);

        // Header background
        if (logoBackground != null)
            logoBackground.setBackgroundColor(color);

        String clientImageUrl = null;

        // A QR code URL from the data replaces the animation; otherwise the animation is shown and
        // tinted.
        if (cueData != null && cueData.getQrCodeImage() != null) { // QR code
            qrCodeImage.setVisibility(View.VISIBLE);
            cueNavigationAnimation.setVisibility(View.GONE);

            String qrCodeUrl = cueData.getQrCodeImage();

            ImageHandlerExtKt.loadImage(qrCodeImage, qrCodeUrl, null);
        } else { // Default animation
            qrCodeImage.setVisibility(View.GONE);
            cueNavigationAnimation.setVisibility(View.VISIBLE);
            LottieAnimationView lottieAnimationView = findViewById(R.id.cue_navigation_animation);
            LottieUtils.setColorFilter(lottieAnimationView, color);
        }

        if (cueData != null) {
            clientImageUrl = cueData.getClientImageUrl();
        }

        if (logo != null) {
            // An empty or missing client image URL falls back to the bundled header drawable.
            if (!TextUtils.isEmpty(clientImageUrl)) {
                ImageHandlerExtKt.loadImage(logo, clientImageUrl, null);
            } else {
                logo.setImageResource(R.drawable.cue_header);
            }
        }

        // Menu titles
        String[] cueMenu = getResources().getStringArray(R.array.cue_menu);
        // Titles default to the resource array, and server titles replace it. Any null server
        // entry falls back to the resource title at the same index. Both arrays must have at least
        // as many entries as the inflated menu has items.
        String[] menuTitles = cueMenu;

        if (cueData != null) { // server CUEData
            menuTitles = cueData.getMenuTexts();
        }

        Menu menu = navigationView.getMenu();
        // Clearing and re-inflating on each update stops custom items from earlier updates from
        // piling up. It also restores the inflated items before their visibility and titles are
        // applied again.
        menu.clear();
        getMenuInflater().inflate(R.menu.main_drawer_view, menu);

        // This loop covers only the inflated items. Custom items are appended afterwards, so their
        // icons get no colour layer.
        for (int i = 0; i < menu.size(); i++) {
            MenuItem item = menu.getItem(i);

            if (cueData != null) {
                // The server flag is read by position, so it must follow the inflated order of
                // main_drawer_view; with no data, items keep their inflated visibility.
                boolean enableMenuItem = cueData.shouldEnableMenuItem(i);
                item.setVisible(enableMenuItem);
            }

            if (menuTitles[i] != null)
                item.setTitle(menuTitles[i]);
            else {
                item.setTitle(cueMenu[i]);
            }

            // Every inflated icon must be a layer list whose cue_menu_color layer is a plain
            // colour drawable, or these casts throw.
            LayerDrawable d = (LayerDrawable) item.getIcon();
            ColorDrawable colorHolder = (ColorDrawable) d.findDrawableByLayerId(R.id.cue_menu_color);
            colorHolder.setColor(color);
        }

        // This runs after the server flags, so a false resource value hides the demo item even
        // when the server enables it.
        boolean showAudioBox = getResources().getBoolean(R.bool.cue_show_microphone_screen);
        if (!showAudioBox) {
            menu.findItem(R.id.nav_demo).setVisible(false);
        }

        // Custom Menu
        int menuId = 1;
        // Custom items get ids 1, 2, 3 and so on in array order, so onNavigationItemSelected can
        // map id k back to customMenu[k - 1].
        CUEMenuItem[] customMenu = null;

        if (cueData != null) {
            customMenu = cueData.getCustomMenu();
        }

        if (customMenu != null) {
            for (CUEMenuItem customMenuItem : customMenu) {
                // Each custom item is appended at the end of navigation_group and shows a default
                // icon until its own icon loads.
                MenuItem newMenuItem = menu.add(R.id.navigation_group, menuId, menu.size(), customMenuItem.getTitle());
                newMenuItem.setIcon(R.drawable.cue_menu_live);

                String icon = customMenuItem.getIcon();

                if (!TextUtils.isEmpty(icon)) {
                    // The icon loads through a callback that may not run on the main thread, so
                    // the item is updated through runOnUiThread; a null drawable leaves the
                    // default icon in place.
                    CUEResourcesUtils.loadDrawable(this, icon, drawable -> {
                        if (drawable != null) {
                            runOnUiThread(() -> newMenuItem.setIcon(drawable));
                        }

                        return null;
                    });
                }

                menuId++;
            }
        }

        // Runs after the custom items are added, so the typeface reaches every item, inflated or
        // custom.
        for (int i = 0; i < menu.size(); i++) {
            MenuItem item = menu.getItem(i);
            TypefaceUtils.apply(this, item, 6);
        }
    }

    /**
     * Handle menu (drawer) selections
     *
     * @param item - menu item
     * @return true, if a selection was handled
     */

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        // The toolbar home button opens the drawer from the start edge.
        if (item.getItemId() == android.R.id.home) {
            mDrawerLayout.openDrawer(GravityCompat.START);
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        // Back first closes an open drawer, then lets the fragments consume it, and only then
        // falls through to the default handling.
        if (mDrawerLayout.isDrawerOpen(GravityCompat.START))
            mDrawerLayout.closeDrawer(GravityCompat.START);
        else if(!SupportFragmentUtils.handleBackPress(getSupportFragmentManager())) {
            super.onBackPressed();
        }
    }

    @Override
    public boolean onNavigationItemSelected(@NonNull MenuItem item) {
        try {
            int itemId = item.getItemId();
            CUEMenuItem[] customMenu = null;

            if (mCueData != null) {
                customMenu = mCueData.getCustomMenu();
            }

            // Custom ids run from 1 to the array length, so only those ids pass; inflated items
            // carry generated resource ids, which are far larger. For example, with three custom
            // entries, id 2 opens the URL of customMenu[1] in a web view fragment right away, not
            // when the drawer closes.
            if (customMenu != null && itemId <= customMenu.length) {
                String url = customMenu[itemId - 1].getUrl();
                String title = customMenu[itemId - 1].getTitle();
                CUEFragment cueFragment = mCUEFragment;
                CUEWebViewFragment webViewFragment = CUEWebViewFragment.newInstance(url, title);
                cueFragment.switchFragment(webViewFragment);
            }

            item.setChecked(true);
            // The old position is compared before it is overwritten, so picking the current item
            // again leaves no swap pending.
            mSwitchLayout = mCurrentNavPosition != item.getItemId();
            mCurrentNavPosition = item.getItemId();
        } finally {
            // The finally block closes the drawer even if the custom-item switch throws.
            mDrawerLayout.closeDrawer(GravityCompat.START);
        }

        return true;
    }

    /**
     * Show main page
     */
    public void showHomeForCurrentVersion() {
        // Resets the content only when the live position is current; other positions keep their
        // screen.
        if (mCurrentNavPosition == R.id.nav_live) {
            mCUEFragment.switchFragment(CUELightShowFragment.newInstance());
        }
    }

    @Override
    public void onDrawerSlide(@NonNull View drawerView, float slideOffset) {

    }

    @Override
    public void onDrawerOpened(@NonNull View drawerView) {

    }

    @Override
    public void onDrawerClosed(@NonNull View drawerView) {
        // There is nothing to do unless a different item was picked while the drawer was open.
        if (!mSwitchLayout) {
            return;
        }

        // if navigation was switched from lightshow to demo/help/info
        // or other way round, then switch content fragment
        if (mCurrentNavPosition == R.id.nav_live) {
            mCUEFragment.switchFragment(CUELightShowFragment.newInstance());
        } else if (mCurrentNavPosition == R.id.nav_demo) {
            mCUEFragment.switchFragment(CUEDemoListFragment.newInstance());
        } else if (mCurrentNavPosition == R.id.nav_help) {
            mCUEFragment.switchFragment(CUEHelpFragment.newInstance());
        } else if (mCurrentNavPosition == R.id.nav_info) {
            mCUEFragment.switchFragment(CUEInfoFragment.newInstance());
        }

        // Cleared so that later drawer closes without a new pick do not swap again. Custom item
        // ids match none of the branches above, so their web page stays.
        mSwitchLayout = false;
    }

    @Override
    public void onDrawerStateChanged(int newState) {

    }

    /**
     * Handle refreshed data
     *
     * @param cueData - refreshed data
     */

    private void onCueData(CUEData cueData) {
        // Update navigation drawer with refreshed data
        updateNavigationDrawer(cueData);
        // The idling resource exists only in test runs; in normal runs it is null and this step is
        // skipped.
        if (mDataIdlingResource != null) {
            mDataIdlingResource.setCueData(cueData);
        }
    }

    // The choice is made when the activity object is constructed, so IS_TESTING must be set before
    // the activity is created for a resource to exist.
    private final CUEDataIdlingResource mDataIdlingResource= BuildConfig.IS_TESTING.get()? new CUEDataIdlingResource() : null;
    @Override
    public void onLightShowInstructionsSelected() {
        // This position matches no drawer item, so picking any drawer item afterwards counts as a
        // change and swaps the content on close.
        mCurrentNavPosition = R.id.cue_fragment_light_show_instructions;

        // Add light show information page
        mCUEFragment.switchFragment(CUELightShowInstructionsFragment.newInstance());
    }

    private final Observer<CUEData> mDataObserver = data -> {
        // Null data is ignored, so the drawer keeps its last built state until real data arrives.
        if (data != null) {
            onCueData(data);
        }
    };

    @Override
    public void onNavigationFragmentShown(@Nullable Integer navigationPosition) {
        // A null position means the live screen.
        if (navigationPosition == null) {
            mCurrentNavPosition = R.id.nav_live;
        } else {
            mCurrentNavPosition = navigationPosition;
        }
    }

    private boolean hasNavigationMenu() {
        Bundle args = getIntent().getExtras();
        // Missing extras and a missing flag both count as disabled.
        return args != null && args.getBoolean(EXTRA_CUE_ENABLE_NAVIGATION_MENU, false);
    }

    private WebView webView = null;

    public String curUrl = "";
    public WebView getShowWebView(){
        // The view is created once and reused for every later call until onDestroy clears it.
        if(webView != null) return webView;
        webView = new WebView(this);
        webView.setLayoutParams(new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        // JavaScript must be on for page scripts to reach the cueSDK bridge; DOM storage is
        // enabled for the page as well.
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        webView.getSettings().setMediaPlaybackRequiresUserGesture(false); //允许自动播放
        webView.setScrollContainer(true);
        // The CueSDK object is bound to this WebView and exposed to page scripts under the name
        // cueSDK; onDestroy removes it by that same name.
        cueSDK = new CueSDK(this, webView);
        webView.addJavascriptInterface(cueSDK, "cueSDK");
        return webView;
    }

    @Override
    protected void onDestroy() {
        // Fragment views are torn down first; they hand the show web view back to this activity.
        super.onDestroy();
        // The view is detached from any parent before it is destroyed, and after the reset a later
        // getShowWebView call builds a fresh instance.
        if (webView != null) {
            if (webView.getParent() instanceof ViewGroup) {
                ((ViewGroup) webView.getParent()).removeView(webView);
            }
            webView.removeJavascriptInterface("cueSDK");
            webView.destroy();
            webView = null;
            cueSDK = null;
        }
    }

    // Returns null outside test runs, because the resource is created only when IS_TESTING was
    // true.
    public IdlingResource getDataIdlingResource() {
        return mDataIdlingResource;
    }
}
