/*
 * Exposes the global navigation actions reachable from the stream player screen. Each function
 * passes its arguments to NavigationPaidDirections and returns that NavDirections unchanged.
 */
package digital.wmt.mobile.android.scgamecocks.gcplus.player

import androidx.navigation.NavDirections
import digital.wmt.mobile.android.scgamecocks.NavigationPaidDirections

/**
 * The private constructor means the class is used only through its companion.
 */
class StreamPlayerFragmentDirections private constructor() {
    companion object {
        fun actionGlobalWMTPaidWebPageFragment(url: String): NavDirections = NavigationPaidDirections.actionGlobalWMTPaidWebPageFragment(url)

        fun actionGlobalPaidProfileFragment(): NavDirections = NavigationPaidDirections.actionGlobalPaidProfileFragment()

        fun actionGlobalWMTPaidSearchFragment(): NavDirections = NavigationPaidDirections.actionGlobalWMTPaidSearchFragment()

        fun actionGlobalWMTPaidStartFragment(): NavDirections = NavigationPaidDirections.actionGlobalWMTPaidStartFragment()
    }
}
