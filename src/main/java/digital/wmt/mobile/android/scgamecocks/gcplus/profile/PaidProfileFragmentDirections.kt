/*
 * Exposes the paid navigation graph's global actions under this fragment's name by forwarding each
 * call to NavigationPaidDirections. The profile screen uses it to reach the web page, profile,
 * search and start destinations. The private constructor leaves the companion functions as the
 * only entry point.
 */
package digital.wmt.mobile.android.scgamecocks.gcplus.profile

import androidx.navigation.NavDirections
import digital.wmt.mobile.android.scgamecocks.NavigationPaidDirections

class PaidProfileFragmentDirections private constructor() {
    companion object {
        fun actionGlobalWMTPaidWebPageFragment(url: String): NavDirections = NavigationPaidDirections.actionGlobalWMTPaidWebPageFragment(url)

        fun actionGlobalPaidProfileFragment(): NavDirections = NavigationPaidDirections.actionGlobalPaidProfileFragment()

        fun actionGlobalWMTPaidSearchFragment(): NavDirections = NavigationPaidDirections.actionGlobalWMTPaidSearchFragment()

        fun actionGlobalWMTPaidStartFragment(): NavDirections = NavigationPaidDirections.actionGlobalWMTPaidStartFragment()
    }
}
