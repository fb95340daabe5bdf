/*
 * Shows the purchase SDK fragment for one event, using the "eventId" and optional "attractionId"
 * extras such as those TMAttractionActivity sends. onCreate builds a TMPurchase client. On first
 * creation it launches a coroutine that gets the purchase bundle, creates the fragment through the
 * lazy factory and places it in tickets_sdk_view. The factory installs itself as the fragment
 * manager's factory the first time it is read, which happens inside that coroutine.
 */
package digital.wmt.mobile.android.scgamecocks.ui.ticketmaster

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.res.ResourcesCompat
import androidx.lifecycle.lifecycleScope
import com.dranotix.authenticationsdk.TMXDeploymentEnvironment
import com.dranotix.authenticationsdk.TMXDeploymentRegion
import com.dranotix.discoveryapi.enums.TMEnvironment
import com.dranotix.discoveryapi.enums.TMMarketDomain
import com.dranotix.foundation.entity.TMAuthenticationParams
import com.dranotix.purchase.TMPurchase
import com.dranotix.purchase.TMPurchaseFragmentFactory
import com.dranotix.purchase.TMPurchaseWebsiteConfiguration
import digital.wmt.mobile.android.scgamecocks.R
import kotlinx.coroutines.launch

class TmPurchaseActivity : AppCompatActivity() {

    /**
     * The first read of this property builds the factory with its listeners and installs it. The
     * navigation listener closes the activity through finish().
     */
    internal val integratorFactory by lazy {
        TMPurchaseFragmentFactory(navigationListener = PurchaseNavigationListener({ finish() }), analyticsListener = AnalyticsListener(), favoritesListener = FavoritesListener(), shareListener = ShareListener(), tmPurchaseWebAnalyticsListener = WebAnalyticsListener()).apply {
            supportFragmentManager.fragmentFactory = this
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_psdk_host)
        val complexIconColor = ResourcesCompat.getColor(resources, R.color.red, null)
        val tmPurchase = TMPurchase(
            getString(R.string.tm_consumer_key),
            TMEnvironment.Production,
            complexIconColor,
        )

        // Add the purchase fragment only on first creation.
        if (savedInstanceState == null) {
            // The extras may be absent. With no eventId the coroutine adds nothing and the
            // container stays empty.
            val eventId = intent.extras?.getString("eventId")
            val attractionId = intent.extras?.getString("attractionId")
            // lifecycleScope cancels this coroutine when the activity is destroyed.
            lifecycleScope.launch {
                eventId?.let {
                    val bundle = tmPurchase.getPurchaseBundle(
                        websiteConfiguration = TMPurchaseWebsiteConfiguration(
                            eventId = it,
                            tmMarketDomain = TMMarketDomain.US,
                            attractionId = attractionId,
                        ),
                        tmAuthenticationParams = TMAuthenticationParams(
                            consumerKey = getString(R.string.tm_consumer_key),
                            offerName = getString(R.string.app_name),
                            tmxDeploymentRegion = TMXDeploymentRegion.US,
                            tmxDeploymentEnvironment = TMXDeploymentEnvironment.Production,
                            isLoggingEnabled = true,
                            isInsecureConnectionEnabled = false,
                        ),
                    )
                    val fragment = integratorFactory.instantiatePurchase(
                        classLoader = classLoader,
                    ).apply {
                        arguments = bundle
                    }
                    // The transaction may run after the activity's state has been saved, when
                    // commit() would throw IllegalStateException. commitAllowingStateLoss goes
                    // ahead even though the change can then be lost.
                    supportFragmentManager.beginTransaction().replace(
                        R.id.tickets_sdk_view,
                        fragment,
                    ).commitAllowingStateLoss()
                }
            }
        }
    }
}
