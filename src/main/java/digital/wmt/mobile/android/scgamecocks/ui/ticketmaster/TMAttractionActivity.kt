/*
 * Hosts the pre-purchase SDK fragment for one attraction, whose id arrives in the "attractionId"
 * intent extra, and connects the SDK's navigation and location callbacks to the app. onCreate
 * builds the website configuration and authentication params. It then installs the lazily built
 * fragment factory on the fragment manager, creates the fragment from that factory and places it
 * in the tickets_sdk_view container. When the SDK asks for the current location, the listener
 * either reads the fused location client at once or keeps the SDK's completion in a shared field
 * until the permission prompt answers. Choosing an event starts TmPurchaseActivity with the
 * event's host id.
 */
package digital.wmt.mobile.android.scgamecocks.ui.ticketmaster

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager.PERMISSION_GRANTED
import android.os.Bundle
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import androidx.core.content.res.ResourcesCompat
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationServices
import com.dranotix.authenticationsdk.TMXDeploymentEnvironment
import com.dranotix.authenticationsdk.TMXDeploymentRegion
import com.dranotix.discoveryapi.enums.TMEnvironment
import com.dranotix.discoveryapi.enums.TMMarketDomain
import com.dranotix.discoveryapi.models.DiscoveryAbstractEntity
import com.dranotix.discoveryapi.models.DiscoveryAttraction
import com.dranotix.discoveryapi.models.DiscoveryEvent
import com.dranotix.foundation.entity.TMAuthenticationParams
import com.dranotix.prepurchase.TMPrePurchaseFragmentFactory
import com.dranotix.prepurchase.internal.UpdateLocationInfo
import com.dranotix.prepurchase.listener.TMPrePurchaseNavigationListener
import digital.wmt.mobile.android.scgamecocks.R

class TMAttractionActivity : AppCompatActivity() {

    /**
     * The navigation listener gets finish() as its close action, so when the SDK reports the
     * pre-purchase screen closed, this activity ends.
     */
    private val integratorFactory by lazy {
        TMPrePurchaseFragmentFactory(PrePurchaseNavigationListener({ finish() }))
    }

    private lateinit var fusedLocationClient: FusedLocationProviderClient

    // Completion waiting for the result of the location permission prompt.
    private var tmLocationRequestCompletion: (com.dranotix.prepurchase.data.Location?) -> Unit = {}
    /**
     * This is registered as a property initializer, so it happens at construction, because the
     * Activity Result API needs registration before the activity is started. On a grant it
     * re-enters onLocationRequest with the stored completion, and on a denial it passes null.
     * Either way the field is then reset to a no-op, so the same completion is not used twice.
     */
    val requestPermissionLauncher: ActivityResultLauncher<String> = registerForActivityResult(ActivityResultContracts.RequestPermission()) { isGranted ->
        if (isGranted) onLocationRequest(tmLocationRequestCompletion) else tmLocationRequestCompletion(null)
        tmLocationRequestCompletion = {}
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_psdk_host)
        val attractionId = intent.getStringExtra("attractionId")
        val attraction = DiscoveryAttraction(id = attractionId)
        val consumerKey = getString(R.string.tm_consumer_key)
        fusedLocationClient = LocationServices.getFusedLocationProviderClient(this)
        val websiteConfiguration =
            com.dranotix.prepurchase.TMPrePurchaseWebsiteConfiguration(
                attraction = attraction,
                tmMarketDomain = TMMarketDomain.US,
                setShowCloseButton = true,
            )

        val tmPrePurchase = com.dranotix.prepurchase.TMPrePurchase(
            tmEnvironment = TMEnvironment.Production,
            iconColor = ResourcesCompat.getColor(resources, R.color.red, null),
            tmConsumerKey = consumerKey,
        )

        // This is set before instantiatePrePurchase, so the fragment manager uses the same factory
        // and navigation listener for this fragment.
        supportFragmentManager.fragmentFactory = integratorFactory

        val prePurchaseBundle = tmPrePurchase.getPrePurchaseBundle(
            websiteConfiguration = websiteConfiguration,
            tmAuthenticationParams = TMAuthenticationParams(
                consumerKey = consumerKey,
                offerName = getString(R.string.app_name),
                tmxDeploymentRegion = TMXDeploymentRegion.US,
                tmxDeploymentEnvironment = TMXDeploymentEnvironment.Production,
                isLoggingEnabled = true,
                isInsecureConnectionEnabled = false,
            ),
            countryConfiguration = com.dranotix.prepurchase.TMPrePurchaseCountryConfiguration(shouldAllowCountrySwitch = false),
        )

        val prePurchaseFragment = integratorFactory.instantiatePrePurchase(classLoader = classLoader).apply {
            arguments = prePurchaseBundle
        }
        // This runs on every onCreate, so each creation puts a new fragment into the container.
        supportFragmentManager.beginTransaction().replace(R.id.tickets_sdk_view, prePurchaseFragment).commit()
    }

    inner class PrePurchaseNavigationListener(val closeScreen: () -> Unit) : TMPrePurchaseNavigationListener {
        override fun onPrePurchaseClosed() { closeScreen() }

        /**
         * Only events with a non-null hostID open the purchase screen. The host id is sent as the
         * "eventId" extra that TmPurchaseActivity reads, and the attraction id from this
         * activity's own intent is passed on when present.
         */
        override fun openEventDetailsPage(abstractEntity: DiscoveryAbstractEntity?, event: DiscoveryEvent) {
            event.hostID?.let {
                val purchaseIntent = Intent(this@TMAttractionActivity, TmPurchaseActivity::class.java)
                purchaseIntent.putExtra("eventId", it)
                intent.getStringExtra("attractionId")?.let { attractionId -> purchaseIntent.putExtra("attractionId", attractionId) }
                startActivity(purchaseIntent)
            }
        }

        /**
         * These SDK callbacks take no action here.
         */
        override fun onDidRequestNativeLocationSelector() {}

        override fun onPrePurchaseBackPressed() {}

        override fun onDidUpdateCurrentLocation(
            globalMarketDomain: TMMarketDomain?, location: com.dranotix.prepurchase.data.Location,
        ) {}

        /**
         * If coarse location is already granted, the location is fetched now. Otherwise the
         * completion is stored and the permission prompt is started. Only one completion is held,
         * so a second request made before the prompt answers replaces the first.
         */
        override fun onDidRequestCurrentLocation(
            globalMarketDomain: TMMarketDomain?,
            completion: (com.dranotix.prepurchase.data.Location?) -> Unit,
        ) {
            if (ActivityCompat.checkSelfPermission(
                    this@TMAttractionActivity, Manifest.permission.ACCESS_COARSE_LOCATION,
                ) == PERMISSION_GRANTED
            ) {
                onLocationRequest(completion)
            } else {
                tmLocationRequestCompletion = completion
                requestPermissionLauncher.launch(Manifest.permission.ACCESS_COARSE_LOCATION)
            }
        }

        override fun updateCurrentLocation(updateLocationInfo: (UpdateLocationInfo) -> Unit) {}
    }

    /**
     * The permission is checked again because the launcher calls this after a grant. If the
     * permission is not held, completion is not called.
     */
    private fun onLocationRequest(completion: (com.dranotix.prepurchase.data.Location?) -> Unit) {
        if (ActivityCompat.checkSelfPermission(
                this@TMAttractionActivity, Manifest.permission.ACCESS_COARSE_LOCATION,
            ) == PERMISSION_GRANTED
        ) {
            // lastLocation gives the cached last known fix, which can be null. Only the success
            // path is handled.
            fusedLocationClient.lastLocation.apply {
                addOnSuccessListener {
                    if (it == null) {
                        completion(null)
                        return@addOnSuccessListener
                    }
                    // Only the coordinates come from the device; the label, the market names and
                    // the country are fixed US values.
                    completion(
                        com.dranotix.prepurchase.data.Location(
                            latitude = it.latitude,
                            longitude = it.longitude,
                            locationAccuracyString = "My Location",
                            marketName = TMMarketDomain.US.name,
                            marketDomainName = TMMarketDomain.US.marketName,
                            country = "us",
                        ),
                    )
                }
            }
        }
    }
}
