/*
 * Keeps process-wide pre-purchase state in one object: the location listener, market domain,
 * page-load counters, flags and member info, which other code reads and writes. It derives a
 * language tag and a discovery API domain from the current market domain, and maps country codes
 * to domains. Setting the auth token also pushes it into memberInfo, so memberInfo must be set
 * first for that update to happen.
 */
package com.dranotix.prepurchase.viewmodel

import android.content.Context
import android.content.Intent

import com.dranotix.discoveryapi.enums.TMMarketDomain
import com.dranotix.discoveryapi.models.MemberInfo
import com.dranotix.discoveryapi.utils.updateMemberInfo
import com.dranotix.prepurchase.LocationUpdate
import com.dranotix.prepurchase.TMPrePurchase
import com.dranotix.prepurchase.TMPrePurchaseWebsiteConfiguration
import com.dranotix.prepurchase.data.DiscoveryWebPageLoads
import com.dranotix.prepurchase.internal.LocationMarketModel

import java.util.Locale

internal object PrePurchaseSDK {

    var locationlistener: LocationUpdate? = null
        private set
    var currentLocationPayload: String? = null
    var currentMarketDomain: TMMarketDomain = TMMarketDomain.US
    var locationMarketModel : LocationMarketModel? = null
    var isForced = false
    var isDiscoveryHomeScreen = false
    var launchingNonDiscoveryHomeScreen = false
    var pageLoadCount = 0
    var pageLoadCountLimit = DiscoveryWebPageLoads.DEFAULT
    var isDebug = false

    var wasOneTrustInitialized = false

    var memberInfo: MemberInfo? = null

    /**
     * Joins the device language with the lowercased market domain, so language "en" and a domain
     * printing as "US" give "en-us".
     */
    fun getLanguageParam(): String {
        return "${Locale.getDefault().language}-${currentMarketDomain.toString().lowercase(
            Locale.ROOT
        )}"
    }

    fun launchPrePurchaseSDK(
        context: Context,
        tmPrePurchase: TMPrePurchase,
        tmPrePurchaseWebsiteConfiguration: TMPrePurchaseWebsiteConfiguration,
        activity: Class<*>
    ) {
        val intent = Intent(context, activity)
        intent.putExtra(TMPrePurchase::class.java.name, tmPrePurchase)
        intent.putExtra(TMPrePurchaseWebsiteConfiguration::class.java.name, tmPrePurchaseWebsiteConfiguration)
        // NEW_TASK lets a non-activity context start the activity, and CLEAR_TOP finishes
        // activities above an existing instance of it.
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP
        context.startActivity(intent)
    }

    private var authToken: String? = null
        set(value) {
            field = value
            // The safe call skips the update while memberInfo is null.
            memberInfo?.updateMemberInfo(value)
        }

    internal fun setAutToken(authToken: String?) {
        this.authToken = authToken
    }

    internal fun checkIfTmApp(context: Context): Boolean =
        "com.dranotix.mobile.android.na".equals(
            context.applicationInfo.packageName,
            true
        ) || "com.dranotix.purchase".equals(context.applicationInfo.packageName, true)

    internal fun getDiscoveryAPIDomain(): String {
        return when (currentMarketDomain) {
            TMMarketDomain.UK,
            TMMarketDomain.IE -> "ticketmaster-uk"

            else -> "ticketmaster-us"
        }
    }

    /**
     * Matching ignores case, and any unlisted code falls back to US, including empty input, so
     * "GB" gives US, not UK.
     */
    fun getMarketDomain(country: String): TMMarketDomain {
        return when (country.lowercase(Locale.ROOT)) {
            "au" -> TMMarketDomain.AU
            "ca" -> TMMarketDomain.CA
            "uk" -> TMMarketDomain.UK
            "ie" -> TMMarketDomain.IE
            "mx" -> TMMarketDomain.MX
            "nz" -> TMMarketDomain.NZ
            else -> TMMarketDomain.US
        }
    }

    fun destroyPrePurchase() {
        locationlistener = null
        memberInfo = null
        // memberInfo is already null here, so the setter's update call does nothing.
        authToken = null
    }

    fun registerLocationListener(locationListener: LocationUpdate) {
        this.locationlistener = locationListener
    }
}
