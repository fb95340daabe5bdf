/*
 * Stand-in for the ticketing vendor SDK (purchase): the vendor's event purchase page, which cannot
 * be had. Only the members this project calls. The page is a plain fragment showing the event it
 * was given (named once the discovery stand-in finds the event), with Share and Close
 * reported to the host's listeners.
 */
package com.dranotix.purchase

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory
import androidx.lifecycle.lifecycleScope
import com.dranotix.discoveryapi.TMDiscoveryAPI
import com.dranotix.discoveryapi.enums.TMEnvironment
import com.dranotix.discoveryapi.enums.TMMarketDomain
import com.dranotix.discoveryapi.models.DiscoveryEvent
import com.dranotix.foundation.entity.TMAuthenticationParams
import com.dranotix.purchase.listener.TMPurchaseFavoritesListener
import com.dranotix.purchase.listener.TMPurchaseNavigationListener
import com.dranotix.purchase.listener.TMPurchaseSharingListener
import com.dranotix.purchase.listener.TMPurchaseUserAnalyticsListener
import com.dranotix.purchase.listener.TMPurchaseWebAnalyticsListener
import java.io.Serializable
import kotlinx.coroutines.launch

data class TMPurchase(val tmConsumerKey: String, val tmEnvironment: TMEnvironment, val iconColor: Int) : Serializable {
    fun getPurchaseBundle(
        websiteConfiguration: TMPurchaseWebsiteConfiguration,
        tmAuthenticationParams: TMAuthenticationParams,
    ) = Bundle().apply {
        putSerializable(TMPurchase::class.java.name, this@TMPurchase)
        putSerializable(TMPurchaseWebsiteConfiguration::class.java.name, websiteConfiguration)
        putSerializable(TMAuthenticationParams::class.java.name, tmAuthenticationParams)
    }
}

data class TMPurchaseWebsiteConfiguration(
    val eventId: String,
    val tmMarketDomain: TMMarketDomain,
    val attractionId: String? = null,
) : Serializable

class TMPurchaseFragmentFactory(
    private val navigationListener: TMPurchaseNavigationListener,
    private val analyticsListener: TMPurchaseUserAnalyticsListener,
    private val favoritesListener: TMPurchaseFavoritesListener,
    private val shareListener: TMPurchaseSharingListener,
    private val tmPurchaseWebAnalyticsListener: TMPurchaseWebAnalyticsListener,
) : FragmentFactory() {
    fun instantiatePurchase(classLoader: ClassLoader): Fragment =
        instantiate(classLoader, TMPurchaseFragment::class.java.name)

    /**
     * In this stub only the navigation and share listeners reach the page. The analytics,
     * favourites and web-analytics listeners are kept but never called, so the host gets none of
     * their callbacks. The SDK's page reports its checkout, favourites and web events to the
     * listeners the factory is given.
     */
    override fun instantiate(classLoader: ClassLoader, className: String): Fragment =
        if (className == TMPurchaseFragment::class.java.name) TMPurchaseFragment(navigationListener, shareListener)
        else super.instantiate(classLoader, className)
}

/** The listeners are null when the fragment manager restores the page without the factory. */
class TMPurchaseFragment(
    private val navigationListener: TMPurchaseNavigationListener? = null,
    private val shareListener: TMPurchaseSharingListener? = null,
) : Fragment() {
    /**
     * The page here is built from plain views and loads no web page, so no page-load or web-page
     * error can reach the host.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val config = requireArguments().getSerializable(TMPurchaseWebsiteConfiguration::class.java.name)
                as TMPurchaseWebsiteConfiguration
        var event = DiscoveryEvent(hostID = config.eventId)
        val page = LinearLayout(requireContext()).apply { orientation = LinearLayout.VERTICAL }
        page.addView(TextView(requireContext()).apply { text = "Event ${config.eventId}" })
        val name = TextView(requireContext())
        page.addView(name)
        viewLifecycleOwner.lifecycleScope.launch {
            TMDiscoveryAPI.getEvents(requireContext(), config.attractionId).firstOrNull { it.hostID == config.eventId }?.let {
                event = it
                name.text = it.name
            }
        }
        val shared = TextView(requireContext())
        page.addView(Button(requireContext()).apply {
            text = "Share"
            setOnClickListener { shared.text = shareListener?.getShareTextForEvent(event) }
        })
        page.addView(shared)
        page.addView(Button(requireContext()).apply {
            text = "Close"
            setOnClickListener { navigationListener?.onPurchaseClosed() }
        })
        return page
    }
}
