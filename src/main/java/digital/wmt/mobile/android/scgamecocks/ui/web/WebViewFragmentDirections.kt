/*
 * Supplies the navigation actions available from the web view screen as NavDirections. Each
 * function forwards its arguments unchanged to the matching global action in NavigationDirections.
 * The private constructor leaves only the companion functions to call.
 */
package digital.wmt.mobile.android.scgamecocks.ui.web

import androidx.navigation.NavDirections

import digital.wmt.mobile.android.scgamecocks.NavigationDirections

class WebViewFragmentDirections private constructor() {
  companion object {
    /**
     * newsId defaults to -1L, the same fallback that WebViewFragmentArgs uses when the key is
     * absent.
     */
    fun actionGlobalWebViewFragment(
      title: String?,
      url: String?,
      imageUrl: String?,
      newsId: Long = -1L
    ): NavDirections = NavigationDirections.actionGlobalWebViewFragment(title = title, url = url,
        imageUrl = imageUrl, newsId = newsId)

    fun actionGlobalVideosFragment(title: String): NavDirections =
        NavigationDirections.actionGlobalVideosFragment(title)

    /**
     * The title defaults to "Settings", but a caller may still pass null.
     */
    fun actionGlobalSettingsFragment(title: String? = "Settings"): NavDirections =
        NavigationDirections.actionGlobalSettingsFragment(title)

    fun actionGlobalSelroDorDialog(): NavDirections =
        NavigationDirections.actionGlobalSelroDorDialog()

    fun actionGlobalPageFragment(id: String): NavDirections =
        NavigationDirections.actionGlobalPageFragment(id)

    /**
     * isOnboarding defaults to true unless the caller sets it.
     */
    fun actionGlobalMyTeamsFragment(title: String, isOnboarding: Boolean = true): NavDirections =
        NavigationDirections.actionGlobalMyTeamsFragment(title, isOnboarding)
  }
}
