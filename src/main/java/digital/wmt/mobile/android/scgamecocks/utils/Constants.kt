/*
 * App-wide constants: a chat URL and a wrapped-campaign URL with its extension, a push-location
 * test flag, notification status strings, the database name, a log tag, a user-property key,
 * negative ticket menu ids and the deep-link scheme.
 */
package digital.wmt.mobile.android.scgamecocks.utils

object Constants {
    const val LIVE_CHAT_URL = "https://chat.satis.fi/?pageID=YOUR_PAGE_ID"
    const val TEST_PUSH_LOCATIONS = false

    const val STATUS_DELIVERED = "delivered"
    const val STATUS_OPENED = "opened"

    const val DB_NAME = "scgamecocks.db"
    const val GEOF_TAG = "Geofences"

    const val SBB_SC_ID = "SC"

    const val CUSTOM_USER_ID_PROPERTY = "wmt_user_id"

    const val SF_WRAPPED_2024_URL = "https://cloud.example/wrapped2024"
    const val SF_WRAPPED_EXTENSION = "gamecockswrapped"

    const val MENU_ITEM_BUY_TICKETS = -1L
    const val MENU_ITEM_MANAGE_TICKETS = -2L

    const val DEEPLINK_SCHEME = "wmt-sc"
}
