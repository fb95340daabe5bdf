/*
 * Stand-in for the ticketing vendor SDK (tickets): branding colours, logging and the event cache
 * clean-up, as this project and the SDK's TMLoginApi call them.
 */
package com.dranotix.tickets.util

import android.content.Context
import com.dranotix.tickets.login.TMLoginApi

object TMTicketsBrandingColor {
    var ticketColor: Int? = null
        private set
    var brandingColor: Int? = null
        private set
    var headerColor: Int? = null
        private set

    fun setTicketColor(context: Context?, color: Int) {
        ticketColor = color
    }

    fun setBrandingColor(context: Context?, color: Int) {
        brandingColor = color
    }

    fun setHeaderColor(context: Context?, color: Int) {
        headerColor = color
    }
}

object Log {
    @JvmStatic
    fun d(tag: String, message: String) = android.util.Log.d(tag, message)

    @JvmStatic
    fun e(tag: String, message: String) = android.util.Log.e(tag, message)
}

object CommonUtils {
    /** The stand-in keeps no event cache, so there is nothing to remove. */
    @JvmStatic
    fun removeCacheEvents(context: Context, backendName: TMLoginApi.BackendName) {
        Log.d("CommonUtils", "removeCacheEvents $backendName")
    }
}
