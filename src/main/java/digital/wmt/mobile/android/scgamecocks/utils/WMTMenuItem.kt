package digital.wmt.mobile.android.scgamecocks.utils

import androidx.annotation.DrawableRes
import androidx.annotation.IdRes
import androidx.annotation.StringRes

/**
 * WHAT: A menu item for the nav drawer which contains a label, an icon, and (potentially) an action to perform when clicked
 * WHERE: Used to display an item in the menu
 */
data class WMTMenuItem(@DrawableRes val icon: Int, @StringRes val label: Int, @IdRes val destinationId: Int = -1)
