/*
 * Stand-in for the ticketing vendor SDK (pre-purchase): the vendor's attraction page, which cannot
 * be had. Only the members this project calls. The page is a plain fragment showing the attraction
 * it was given and the events the discovery stand-in finds for it, with the buttons the host's
 * navigation listener reacts to (close, current location, an event).
 */
package com.dranotix.prepurchase

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory
import androidx.lifecycle.lifecycleScope
import com.dranotix.discoveryapi.TMDiscoveryAPI
import com.dranotix.discoveryapi.enums.TMEnvironment
import com.dranotix.discoveryapi.enums.TMMarketDomain
import com.dranotix.discoveryapi.models.DiscoveryAttraction
import com.dranotix.foundation.entity.TMAuthenticationParams
import com.dranotix.prepurchase.listener.TMPrePurchaseNavigationListener
import java.io.Serializable
import kotlinx.coroutines.launch

data class TMPrePurchase(val tmEnvironment: TMEnvironment, val iconColor: Int, val tmConsumerKey: String) : Serializable {
    fun getPrePurchaseBundle(
        websiteConfiguration: TMPrePurchaseWebsiteConfiguration,
        tmAuthenticationParams: TMAuthenticationParams,
        countryConfiguration: TMPrePurchaseCountryConfiguration,
    ) = Bundle().apply {
        putSerializable(TMPrePurchase::class.java.name, this@TMPrePurchase)
        putSerializable(TMPrePurchaseWebsiteConfiguration::class.java.name, websiteConfiguration)
        putSerializable(TMAuthenticationParams::class.java.name, tmAuthenticationParams)
        putSerializable(TMPrePurchaseCountryConfiguration::class.java.name, countryConfiguration)
    }
}

data class TMPrePurchaseWebsiteConfiguration(
    val attraction: DiscoveryAttraction,
    val tmMarketDomain: TMMarketDomain,
    val setShowCloseButton: Boolean = false,
) : Serializable

data class TMPrePurchaseCountryConfiguration(val shouldAllowCountrySwitch: Boolean) : Serializable

interface LocationUpdate

class TMPrePurchaseFragmentFactory(private val navigationListener: TMPrePurchaseNavigationListener) : FragmentFactory() {
    fun instantiatePrePurchase(classLoader: ClassLoader): Fragment =
        instantiate(classLoader, TMPrePurchaseFragment::class.java.name)

    override fun instantiate(classLoader: ClassLoader, className: String): Fragment =
        if (className == TMPrePurchaseFragment::class.java.name) TMPrePurchaseFragment(navigationListener)
        else super.instantiate(classLoader, className)
}

/** The listener is null when the fragment manager restores the page without the factory. */
class TMPrePurchaseFragment(private val listener: TMPrePurchaseNavigationListener? = null) : Fragment() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val config = requireArguments().getSerializable(TMPrePurchaseWebsiteConfiguration::class.java.name)
                as TMPrePurchaseWebsiteConfiguration
        val domain = config.tmMarketDomain
        val page = LinearLayout(requireContext()).apply { orientation = LinearLayout.VERTICAL }
        fun button(label: String, onClick: () -> Unit) =
            page.addView(Button(requireContext()).apply { text = label; setOnClickListener { onClick() } })
        page.addView(TextView(requireContext()).apply { text = "Attraction ${config.attraction.id}" })
        if (config.setShowCloseButton) button("Close") { listener?.onPrePurchaseClosed() }
        val location = TextView(requireContext())
        button("Current location") {
            listener?.onDidRequestCurrentLocation(domain) { found ->
                location.text = found?.let { "${it.locationAccuracyString}: ${it.latitude}, ${it.longitude}" } ?: "Location unavailable"
                found?.let { listener?.onDidUpdateCurrentLocation(domain, it) }
            }
        }
        page.addView(location)
        viewLifecycleOwner.lifecycleScope.launch {
            val events = TMDiscoveryAPI.getEvents(requireContext(), config.attraction.id)
            if (events.isEmpty()) page.addView(TextView(requireContext()).apply { text = "No upcoming events" })
            events.forEach { event ->
                button(listOfNotNull(event.name, event.localStartDate).joinToString(" ")) {
                    listener?.openEventDetailsPage(config.attraction, event)
                }
            }
        }
        return ScrollView(requireContext()).apply { addView(page) }
    }
}
