/*
 * An abstract host activity that signs the user in through an authentication SDK, sets up a shared
 * tickets SDK client and shows that SDK's events fragment. onCreate shows a blocking progress
 * dialog and calls setupAuthenticationSDK, which builds the authentication object in
 * lifecycleScope and hands it to setupTicketsSDKClient. That step stores the client in
 * TicketsSDKSingleton, then either opens the tickets view when a HOST token exists or logs out and
 * starts the SDK login screen, whose result comes back through resultLauncher. Subclasses supply
 * the key, team name and three colors, and can turn on extra ticket modules through showModules.
 * The options menu shows login or logout depending on whether any stored token is non-blank.
 */
package digital.wmt.mobile.android.scgamecocks.ui.ticketmaster

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuItem
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.material.darkColors
import androidx.compose.material.lightColors
import androidx.compose.ui.graphics.Color
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.lifecycleScope
import com.dranotix.authenticationsdk.AuthSource
import com.dranotix.authenticationsdk.TMAuthentication
import com.dranotix.authenticationsdk.TMXDeploymentEnvironment
import com.dranotix.authenticationsdk.TMXDeploymentRegion
import com.dranotix.tickets.TicketsModuleDelegate
import com.dranotix.tickets.event_tickets.DirectionsModule
import com.dranotix.tickets.event_tickets.MoreTicketActionsModule
import com.dranotix.tickets.event_tickets.NAMWebPageSettings
import com.dranotix.tickets.event_tickets.SeatUpgradesModule
import com.dranotix.tickets.event_tickets.TicketsSDKModule
import com.dranotix.tickets.ticketssdk.TicketsColors
import com.dranotix.tickets.ticketssdk.TicketsSDKClient
import com.dranotix.tickets.ticketssdk.TicketsSDKSingleton
import com.dranotix.tickets.util.TMTicketsBrandingColor
import digital.wmt.mobile.android.scgamecocks.R
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking

abstract class BaseTMPresenceActivity : AppCompatActivity() {
    /**
     * Shared loading dialog, shown in onCreate and on Retry. It is dismissed when the tickets view
     * launches, when login is cancelled, or when auth setup fails. Neither back nor an outside
     * touch can close it.
     */
    private val mProgressDialog: AlertDialog by lazy {
        AlertDialog.Builder(this)
            .setView(LayoutInflater.from(this).inflate(R.layout.layout_loading_view, null, false))
            .setCancelable(false)
            .create().apply {
                setCanceledOnTouchOutside(false)
            }
    }
    /**
     * Shown only when the built authentication has no configuration. Retry shows the progress
     * dialog again and reruns the whole auth setup. Cancel only closes this dialog and leaves the
     * activity open.
     */
    private val mCancelledDialog: AlertDialog by lazy {
        AlertDialog.Builder(this)
            .setTitle("Error")
            .setMessage("Something went wrong")
            .setPositiveButton("Retry") { _, _ ->
                mProgressDialog.show()
                setupAuthenticationSDK()
            }
            .setNegativeButton("Cancel", null)
            .setCancelable(false)
            .create().apply {
                setCanceledOnTouchOutside(false)
            }
    }

    /**
     * Registered as a property initializer, so registration happens before the activity starts, as
     * the Activity Result API requires. OK from the login screen continues to the tickets view and
     * a cancel closes the activity. Any other result code is ignored and leaves the progress
     * dialog showing.
     */
    private val resultLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            when (result.resultCode) {
                RESULT_OK -> launchTicketsView()
                RESULT_CANCELED -> {
                    mProgressDialog.dismiss()
                    finish()
                }
            }
        }

    /**
     * Supplied by each subclass: apiKey and teamName go to the auth builder, and the colors are
     * ARGB ints passed both to Compose Color and to the branding setters.
     */
    abstract val apiKey: String
    abstract val brandingColor: Int
    abstract val headerColor: Int
    abstract val ticketsColor: Int
    abstract val teamName: String

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_psdk_host)
        mProgressDialog.show()
        setupAuthenticationSDK()
    }

    /**
     * A subclass returns true here to register the custom ticket-modules delegate in
     * setupTicketsSDKClient.
     */
    open fun showModules(): Boolean = false

    private fun setupAuthenticationSDK() {
        // Runs on lifecycleScope, so the setup is cancelled if the activity is destroyed before it
        // completes.
        lifecycleScope.launch {
            val tmAuth =
                createTMAuthenticationBuilder()
                    .build(this@BaseTMPresenceActivity)
            setupTicketsSDKClient(tmAuth)
        }
    }

    /**
     * Region and environment are fixed to US and Production; only the key, client name and colors
     * vary by subclass.
     */
    private fun createTMAuthenticationBuilder(): TMAuthentication.Builder =
        TMAuthentication.Builder()
            .apiKey(apiKey)
            .clientName(teamName)
            .modernAccountsAutoQuickLogin(true)
            .colors(createTMAuthenticationColors(brandingColor))
            .region(TMXDeploymentRegion.US)
            .environment(TMXDeploymentEnvironment.Production)

    /**
     * One color fills primary, variant and secondary in both the light and dark palettes, so the
     * auth screens look the same whatever the system theme.
     */
    private fun createTMAuthenticationColors(color: Int): TMAuthentication.ColorTheme =
        TMAuthentication.ColorTheme(
            lightColors(
                primary = Color(color),
                primaryVariant = Color(color),
                secondary = Color(color)
            ),
            darkColors(
                primary = Color(color),
                primaryVariant = Color(color),
                secondary = Color(color)
            )
        )

    private suspend fun setupTicketsSDKClient(tmAuth: TMAuthentication?) {
        // A null authentication object or a missing configuration both fall through to the error
        // dialog branch.
        if (tmAuth?.configuration != null) {
            // Reads the current tokens before the client is built; this map later decides whether
            // the user goes straight to the tickets view.
            val tokens = tmAuth.validateAuthToken()
            TicketsSDKClient.Builder()
                .authenticationSDKClient(tmAuth)
                .colors(createTicketsColors(ticketsColor))
                .build(this@BaseTMPresenceActivity).let {
                    // Stored globally so that launchTicketsView, isLoggedIn and logout can later
                    // reach the client and its authentication through TicketsSDKSingleton.
                    TicketsSDKSingleton.setTicketsSdkClient(it)

                    if (showModules()) {
                        TicketsSDKSingleton.setModuleDelegate(object : TicketsModuleDelegate {
                            // Builds the module list for each order: more actions, directions from
                            // the order's coordinates (which may be null), and seat upgrades only
                            // when the first ticket has a source. So an order with no tickets gets
                            // two modules, and otherwise there are two or three.
                            override fun getCustomModulesLiveData(order: TicketsModuleDelegate.Order): LiveData<List<TicketsSDKModule>> {
                                val sdkModules = mutableListOf<TicketsSDKModule>()
                                sdkModules.add(MoreTicketActionsModule(order.eventId))
                                val dir = DirectionsModule(
                                    this@BaseTMPresenceActivity,
                                    order.orderInfo.latLng?.latitude,
                                    order.orderInfo.latLng?.longitude
                                )
                                sdkModules.add(dir.build())
                                order.tickets.firstOrNull()?.source?.let { source ->
                                    sdkModules.add(
                                        SeatUpgradesModule(
                                            context = this@BaseTMPresenceActivity,
                                            NAMSettings = NAMWebPageSettings(this@BaseTMPresenceActivity, source),
                                            eventId = order.eventId
                                        )
                                    )
                                }
                                return MutableLiveData(sdkModules)
                            }
                        })
                    }
                }

            setupTicketsColors()

            // Only the HOST token counts. For example, when only an ARCHTICS token is stored, the
            // map lacks HOST, so the user is logged out and sent to login.
            if (tokens.containsKey(AuthSource.HOST)) {
                launchTicketsView()
            } else {
                tmAuth.logout(this@BaseTMPresenceActivity)
                // The login intent is launched on the main thread 500 ms after logout is called.
                Handler(Looper.getMainLooper()).postDelayed({
                    resultLauncher.launch(
                        TicketsSDKSingleton.getLoginIntent(this@BaseTMPresenceActivity)
                    )
                }, 500L)
            }
        } else {
            mProgressDialog.dismiss()
            mCancelledDialog.show()
        }
    }

    /**
     * Asks for a token from every AuthSource and keeps only the non-null ones. Sources without a
     * token are left out of the map, so containsKey means a token exists for that source.
     */
    private suspend fun TMAuthentication.validateAuthToken() =
        mutableMapOf<AuthSource, String>().also {
            AuthSource.values().forEach { source ->
                getToken(source)?.let { token ->
                    it[source] = token
                }
            }
        }

    private fun createTicketsColors(color: Int): TicketsColors =
        TicketsColors(
            lightColors(
                primary = Color(color),
                primaryVariant = Color(color),
                secondary = Color(color)
            ),
            darkColors(
                primary = Color(color),
                primaryVariant = Color(color),
                secondary = Color(color)
            )
        )

    /**
     * Writes the three colors into TMTicketsBrandingColor for this context, separately from the
     * Compose palette given to the client builder.
     */
    private fun setupTicketsColors() {
        TMTicketsBrandingColor.setTicketColor(this, ticketsColor)
        TMTicketsBrandingColor.setBrandingColor(this, brandingColor)
        TMTicketsBrandingColor.setHeaderColor(this, headerColor)
    }

    /**
     * Dismisses the progress dialog and starts the repo sign-in in a coroutine. It then swaps the
     * events fragment in right away, without waiting for that coroutine.
     */
    private fun launchTicketsView() {
        mProgressDialog.dismiss()
        val repo = TmRepo(this)
        lifecycleScope.launch {
            // Does nothing in the background when the singleton holds no authentication.
            val tm = TicketsSDKSingleton.getTMAuthentication() ?: return@launch
            val token = tm.getToken(AuthSource.HOST)
            val archToken = tm.getToken(AuthSource.ARCHTICS)
            token?.let {
                tm.fetchUserDetails().getOrNull()?.let { userInfo ->
                    val memberId = userInfo.hostMember?.memberId
                    // Joins the trimmed first and last names, with a missing part becoming an
                    // empty string, and the outer trim removes the spare space. For example, first
                    // "Ann " and last null give "Ann". Sign-in runs only when an email exists and
                    // this name is non-empty.
                    val name = "${userInfo.hostMember?.firstName?.trim() ?: ""} ${userInfo.hostMember?.lastName?.trim() ?: ""}".trim()
                    val email = userInfo.hostMember?.email
                    if ((email != null) && name.isNotEmpty()) {
                        // Both callbacks only log the outcome; a failed sign-in does not affect
                        // the tickets view.
                        repo.signIn(
                            email,
                            token,
                            name,
                            {
                                Log.d("Salesforce", "onMemberInfoLoaded - signed in to sf successfully")
                            },
                            {
                                Log.d("Salesforce", "onMemberInfoLoaded - cannot sign in to sf successfully")
                            }
                        )
                    }
                }
            }
        }
        // If the singleton returns no fragment, the tickets_sdk_view container is left unchanged.
        TicketsSDKSingleton.getEventsFragment(this)?.let {
            supportFragmentManager.beginTransaction()
                .replace(R.id.tickets_sdk_view, it)
                .commit()
        }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.ticket_master_menu, menu)
        return true
    }

    override fun onPrepareOptionsMenu(menu: Menu): Boolean {
        val logout = menu.findItem(R.id.action_logout)
        val login = menu.findItem(R.id.action_login)

        // Visibility is set when the coroutine resumes after isLoggedIn, which is after this
        // method has already returned.
        lifecycleScope.launch {
            if (isLoggedIn()) {
                logout.isVisible = true
                login.isVisible = false
            } else {
                logout.isVisible = false
                login.isVisible = true
            }
        }

        return super.onPrepareOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            // Login reruns the full auth setup, without showing the progress dialog from this
            // path.
            R.id.action_login -> {
                setupAuthenticationSDK()
                true
            }
            R.id.action_logout -> {
                // The menu is invalidated before the SDK logout completes; the activity finishes
                // in the logout callback.
                invalidateOptionsMenu()
                logout()
                true
            }
            else -> false
        }
    }

    private fun logout() {
        TicketsSDKSingleton.logout(this) {
            finish()
        }
    }

    private fun isLoggedInSync(): Boolean = runBlocking { isLoggedIn() }

    private suspend fun isLoggedIn(): Boolean {
        // Returns false with no stored authentication. Otherwise it returns true at the first
        // source whose token is non-blank, so one token from any source counts as logged in.
        val tm = TicketsSDKSingleton.getTMAuthentication() ?: return false
        AuthSource.values().forEach {
            val token = tm.getToken(it)
            if (!token.isNullOrBlank()) {
                return true
            }
        }
        return false
    }
}
