package com.selrodor.live.utils

import com.instacart.library.truetime.TrueTime

object TimeUtils {
    /**
     * NTP-synced time in ms once TrueTime has synced, the device clock until then.
     */
    @JvmStatic
    fun getTrueTime(): Long = if (TrueTime.isInitialized()) TrueTime.now().time else System.currentTimeMillis()
}
