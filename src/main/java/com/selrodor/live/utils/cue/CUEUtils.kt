package com.selrodor.live.utils.cue

import android.content.Context
import com.selrodor.live.model.CUEData
import com.selrodor.live.model.CUETriggerable
import java.util.UUID

object CUEUtils {
    private const val PREFS = "cue-device"
    private const val PREF_DEVICE_ID = "device-id"

    /**
     * A random id made on first use and kept for the install.
     */
    @JvmStatic
    @Synchronized
    fun getDeviceId(context: Context): String {
        val prefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE)
        return prefs.getString(PREF_DEVICE_ID, null) ?: UUID.randomUUID().toString().also {
            prefs.edit().putString(PREF_DEVICE_ID, it).apply()
        }
    }

    /**
     * The trigger itself when the triggerable's service lists it, else null.
     */
    @JvmStatic
    fun getTrigger(triggerable: CUETriggerable, trigger: String?): String? =
        trigger?.takeIf { triggerable.service?.triggers?.containsKey(it) == true }

    /**
     * How long ago the triggerable started when the trigger was heard: the trigger's offset in the
     * service plus the detection latency. Example: offset 30000, latency 120 gives 30120.
     */
    @JvmStatic
    fun getTriggerOffset(triggerable: CUETriggerable, trigger: String, latency: Long): Long =
        (triggerable.service?.triggers?.get(trigger) ?: 0L) + latency

    /**
     * The first service of the data, of any kind, that lists the trigger.
     */
    @JvmStatic
    fun findTriggerable(data: CUEData, trigger: String): CUETriggerable? =
        triggerables(data).firstOrNull { getTrigger(it, trigger) != null }

    @JvmStatic
    fun findTriggerable(data: CUEData, serviceId: Int): CUETriggerable? =
        triggerables(data).firstOrNull { it.service?.id == serviceId }

    private fun triggerables(data: CUEData): List<CUETriggerable> = with(data.services) {
        listOfNotNull(lightShows, liveControllers, selfieCams, triviaGames, upns).flatten()
    }
}
