/*
 * Receives error and analytics callbacks from the Ticketmaster purchase web view and forwards them
 * to Sentry's logcat adapter at error level under the "Ticketmaster" tag. Load and page errors
 * record the URL with the message and also print the stack trace.
 */
package digital.wmt.mobile.android.scgamecocks.ui.ticketmaster

import com.dranotix.purchase.entity.UALCommerceEvent
import com.dranotix.purchase.entity.UALPageView
import com.dranotix.purchase.entity.UALUserAction
import com.dranotix.purchase.listener.TMPurchaseWebAnalyticsListener
import io.sentry.android.core.SentryLogcatAdapter
import java.net.URL

class WebAnalyticsListener : TMPurchaseWebAnalyticsListener {
    override fun errorOnPageLoad(url: URL, error: Exception) {
        // Logs the URL, a space, then the message, which shows as "null" when the exception has
        // none.
        SentryLogcatAdapter.e("Ticketmaster", "$url ${error.message}")
        error.printStackTrace()
    }

    override fun errorOnWebpage(url: URL, error: Exception) {
        SentryLogcatAdapter.e("Ticketmaster", "$url ${error.message}")
        error.printStackTrace()
    }

    /**
     * The event object is never read; only the callback name is logged.
     */
    override fun onWebpageReportedUALCommerceEvent(commerceEvent: UALCommerceEvent) {
        SentryLogcatAdapter.e("Ticketmaster", "onWebpageReportedUALCommerceEvent")
    }

    /**
     * Same as above: the page view payload is dropped and only a marker line is sent.
     */
    override fun onWebpageReportedUALPageView(pageView: UALPageView) {
        SentryLogcatAdapter.e("Ticketmaster", "onWebpageReportedUALPageView")
    }

    /**
     * The user action is ignored, so these logs show that the action happened but not its
     * contents.
     */
    override fun onWebpageReportedUALUserAction(action: UALUserAction) {
        SentryLogcatAdapter.e("Ticketmaster", "onWebpageReportedUALUserAction")
    }
}
