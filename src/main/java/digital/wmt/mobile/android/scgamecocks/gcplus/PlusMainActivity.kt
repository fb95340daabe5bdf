/*
 * Hosts the paid-section navigation graph and keeps a toolbar, a custom bottom bar and a top
 * gradient in step with the current destination. On each destination change, the id is matched
 * against fixed id sets to pick a fullscreen, tab or nested-screen layout and to decide whether
 * the gradient shows. Back handling is split in two. The toolbar's navigation icon only goes up
 * from non-tab screens. The system back button closes the activity from home or start, returns to
 * home from other tabs, and otherwise uses the default behaviour.
 */
package digital.wmt.mobile.android.scgamecocks.gcplus

import android.content.res.Configuration
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.navigation.NavController
import androidx.navigation.NavOptions
import androidx.navigation.findNavController
import androidx.navigation.ui.AppBarConfiguration
import androidx.navigation.ui.setupWithNavController

import digital.wmt.mobile.android.scgamecocks.R
import digital.wmt.mobile.android.scgamecocks.databinding.ActivityPlusMainBinding
import digital.wmt.mobile.android.scgamecocks.utils.WMTMenuItem

class PlusMainActivity: AppCompatActivity() {

    private lateinit var binding: ActivityPlusMainBinding
    private lateinit var navController: NavController

    /**
     * Destinations where both the toolbar and the bottom bar are hidden, whatever the orientation.
     */
    private val fullscreens = listOf(
        R.id.WMTPaidStartFragment,
        R.id.WMTPaidLoginFragment,
        R.id.podcastPlayerFragment,
        R.id.streamPlayerFragment,
        R.id.plusPlayerFragment,
    )

    /**
     * Tab roots, used as the top-level destinations of the app bar configuration and to route the
     * toolbar icon and back presses.
     */
    private val tabsSet = hashSetOf(
        R.id.wmtPaidHomeFragment,
        R.id.newReleasesFragment,
        R.id.WMTPaidDownloadsFragment,
        R.id.wmtPaidMoreFragment
    )

    /**
     * Player destinations whose toolbar and bottom bar are hidden in landscape.
     */
    private val playerSet = hashSetOf(
        R.id.streamPlayerFragment,
        R.id.plusPlayerFragment
    )

    /**
     * Destinations on which the top gradient view is set to GONE.
     */
    private val noGradientSet = hashSetOf(
        R.id.streamPlayerFragment,
        R.id.plusPlayerFragment,
        R.id.WMTPaidLoginFragment,
        R.id.WMTPaidWebPageFragment
    )

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Setup Binding
        binding = ActivityPlusMainBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Setup the ActionBar
        setSupportActionBar(binding.hogsToolbar)

        // Setup Navigation and Toolbars
        navController = findNavController(R.id.hogs_nav_host_fragment)
        // No drawer is attached, and the fallback listener reports that navigating up was not
        // handled when the controller has nowhere to go.
        val appBarConfiguration = AppBarConfiguration.Builder(tabsSet)
            .setOpenableLayout(null)
            .setFallbackOnNavigateUpListener { false }
            .build()
        binding.hogsToolbar.setupWithNavController(navController, appBarConfiguration)

        // Setup the Tabs BottomBar
        setupBottomBar()

        // Handle back button
        binding.hogsToolbar.setNavigationOnClickListener {
            // This listener is set after setupWithNavController and replaces the click handling
            // that call installed. On a tab root, tapping the home icon therefore does nothing,
            // while on any other destination it pops up one level.
            navController.currentDestination?.let { destination ->
                if (!tabsSet.contains(destination.id)) {
                    navController.navigateUp()
                }
            }
        }

        // Handle Destination Changes
        navController.addOnDestinationChangedListener { _, destination, arguments ->

            var fullscreen = false

            // Membership in fullscreens wins over tab membership. For example,
            // WMTPaidStartFragment gets the fullscreen layout even though its toolbar title is
            // never set.
            when (fullscreens.contains(destination.id)) {
                true -> {
                    fullscreen = true
                    showFullscreenUI()
                }
                false -> {
                    if (tabsSet.contains(destination.id)) {
                        showTabsUI()
                    } else {
                        // A missing arguments bundle or "title" key gives an empty title rather
                        // than null.
                        showNestedScreensUI(arguments?.getString("title") ?: "")
                    }
                }
            }

            if (noGradientSet.contains(destination.id)) {
                binding.topGradient.visibility = View.GONE
            } else {
                binding.topGradient.visibility = View.VISIBLE
            }

            // Because && binds tighter than ||, this reads as (landscape and player) or
            // fullscreen. It runs after the helpers above, so its visibility settings are the ones
            // that stay. For a tab in portrait, both views end up VISIBLE.
            if (isInLandscapeMode() && playerSet.contains(destination.id) || fullscreen) {
                binding.hogsToolbar.visibility = View.GONE
                binding.plusBottomNavigation.visibility = View.GONE
            } else {
                binding.hogsToolbar.visibility = View.VISIBLE
                binding.plusBottomNavigation.visibility = View.VISIBLE
            }
        }
    }

    // Return true if in landscape mode
    private fun isInLandscapeMode(): Boolean {
        // If resources or configuration is null, the comparison is false and the screen is treated
        // as not in landscape.
        return resources?.configuration?.orientation ==
                Configuration.ORIENTATION_LANDSCAPE
    }

    // Hide the toolbar and bottom navigation
    private fun showFullscreenUI() {
        binding.hogsToolbar.visibility = View.GONE
        binding.plusBottomNavigation.visibility = View.GONE
    }

    // Show the toolbar without a title, with the home icon, and show the Bottom menu
    private fun showTabsUI() {
        binding.hogsToolbar.visibility = View.VISIBLE
        binding.plusBottomNavigation.visibility = View.VISIBLE
        supportActionBar?.setDisplayShowHomeEnabled(true)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowTitleEnabled(false)
        supportActionBar?.title = null
        binding.hogsToolbar.title = null
        // On tab roots the up slot shows the home icon instead of a back arrow, while the title is
        // cleared on both the action bar and the toolbar.
        supportActionBar?.setHomeAsUpIndicator(R.drawable.home_icon_plus)
    }

    // Show the toolbar with the nested screen's title and a back arrow, and show the Bottom menu
    private fun showNestedScreensUI(title: String) {
        binding.hogsToolbar.visibility = View.VISIBLE
        binding.plusBottomNavigation.visibility = View.VISIBLE
        supportActionBar?.setDisplayShowHomeEnabled(true)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowTitleEnabled(true)
        supportActionBar?.title = title
        binding.hogsToolbar.title = title
        supportActionBar?.setHomeAsUpIndicator(R.drawable.ic_arrow_back)
    }

    /**
     * Example: on newReleasesFragment the first check fails and the second matches, so the app
     * navigates to home instead of closing.
     */
    override fun onBackPressed() {
        // Get current fragment and discern navigation state
        if (navController.currentDestination?.id == R.id.wmtPaidHomeFragment
            || navController.currentDestination?.id == R.id.WMTPaidStartFragment) {
            finish()
        } else if (navController.currentDestination?.id in tabsSet) {
            try {
                // Popping up to home non-inclusively clears the back stack above home and keeps
                // home as the single top entry. Any exception is only printed, so the back press
                // is still consumed.
                navController.navigate(
                    R.id.wmtPaidHomeFragment, null,
                    NavOptions.Builder().setPopUpTo(R.id.wmtPaidHomeFragment,
                        false, false)
                        .build()
                )
            } catch (e: Exception) {
                e.printStackTrace()
            }
        } else {
            super.onBackPressed()
        }
    }

    // Set up the bottom menu
    private fun setupBottomBar() {
        // The order of items here sets the order on the bar. The third item carries
        // R.id.sc_tab_id, and the middle-button callback closes this activity.
        val menuItems = ArrayList<WMTMenuItem>()
        menuItems.add(
            WMTMenuItem(
                R.drawable.gp_square_logo,
                R.string.home_clemson,
                R.id.wmtPaidHomeFragment
            )
        )
        menuItems.add(
            WMTMenuItem(
                R.drawable.ic_new_releases,
                R.string.new_releases,
                R.id.newReleasesFragment
            )
        )
        menuItems.add(
            WMTMenuItem(
                R.drawable.logo_dark_bg,
                R.string.go_back,
                R.id.sc_tab_id
            )
        )
        menuItems.add(
            WMTMenuItem(
                R.drawable.ic_round_download_24,
                R.string.plus_downloads,
                R.id.WMTPaidDownloadsFragment
            )
        )
        menuItems.add(
            WMTMenuItem(
                R.drawable.ic_list_bulleted_white,
                R.string.more_plus,
                R.id.wmtPaidMoreFragment
            )
        )
        // Listen for the back button press
        binding.plusBottomNavigation.setOnMiddleBtnCallback { finish() }
        binding.plusBottomNavigation.setMenuItems(menuItems, 0)
        // An empty lambda, so reselecting the home item triggers no extra action.
        binding.plusBottomNavigation.setHomeReselectedCallback { }
        binding.plusBottomNavigation.setupWithNavController(navController)
    }
}
