/*
 * Rebuilds the navigation drawer from a list of menu items and hands the result to the activity's
 * drawer adapter. The light-show entry is placed after the matching club item, or at the end when
 * no item matches. Videos, live chat and settings are then appended in that order.
 */
package digital.wmt.mobile.android.scgamecocks

import digital.wmt.mobile.android.scgamecocks.data.model.MenuItem

private class SetupNavigationDrawerLambda(private val lightShowItem: MenuItem, private val videosMenuItem: MenuItem, private val liveChatMenuItem: MenuItem, private val settingsMenuItem: MenuItem, private val activity: MainActivity) : (List<MenuItem>) -> Unit {

    override fun invoke(list: List<MenuItem>) {
        val newList = arrayListOf<MenuItem>()
        var addedCustomLinks = false
        for (item in list) {
            newList.add(item)
            // The title is trimmed and compared case-insensitively. A null title yields a null
            // receiver, so the comparison is false.
            if (item.title?.trim().equals("Gamecock Club", ignoreCase = true)) {
                // Each match gets its own entry, so two matching titles insert the light-show item
                // twice.
                newList.add(lightShowItem)
                addedCustomLinks = true
            }
        }
        // This is the fallback when nothing matched. For example, [A, B] becomes [A, B, light
        // show, videos, live chat, settings].
        if (!addedCustomLinks) {
            newList.add(lightShowItem)
        }

        newList.add(videosMenuItem)
        newList.add(liveChatMenuItem)
        newList.add(settingsMenuItem)
        activity.drawerAdapter.setupData(newList)
    }
}

/** Builds the drawer list for one emission of the config's menu items. */
internal fun drawerMenuItemsObserver(list: List<MenuItem>, lightShowItem: MenuItem, videosMenuItem: MenuItem, liveChatMenuItem: MenuItem, settingsMenuItem: MenuItem, activity: MainActivity) =
    SetupNavigationDrawerLambda(lightShowItem, videosMenuItem, liveChatMenuItem, settingsMenuItem, activity)(list)
