package digital.wmt.mobile.android.scgamecocks.ui.ticketmaster

import com.dranotix.purchase.listener.TMPurchaseNavigationListener

/**
 * Closing the purchase screen runs closeScreen, which finishes the host activity.
 */
class PurchaseNavigationListener(val closeScreen: () -> Unit) : TMPurchaseNavigationListener {
    override fun onPurchaseClosed() { closeScreen() }
}
