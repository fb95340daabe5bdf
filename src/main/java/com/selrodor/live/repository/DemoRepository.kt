package com.selrodor.live.repository

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.liveData
import com.selrodor.live.CUEDispatchers
import com.selrodor.live.R
import com.selrodor.live.model.CUEData
import com.selrodor.live.utils.cue.CUECacheUtils

/**
 * Prepares a demo: caches the demo track and answers the trigger that starts the demo.
 */
class DemoRepository(context: Context) {
    private val context = context.applicationContext

    /**
     * Emits the demo trigger of the bundle's type: the data's light-show demo trigger or the
     * bundled cue_demo_ls_trigger_03; null for a type without a playable demo.
     */
    fun prepareDemoBundle(bundle: DemoTriggerBundle): LiveData<String?> = liveData(CUEDispatchers.io) {
        bundle.data.demoTrackUrl?.let { CUECacheUtils.prefetchResources(context, setOf(it)) }
        val trigger = when (bundle.type) {
            LIGHT_SHOW -> bundle.data.demoTriggerLightShow?.takeIf { it.isNotEmpty() }
                ?: context.getString(R.string.cue_demo_ls_trigger_03)
            else -> null
        }
        emit(trigger)
    }

    data class DemoTriggerBundle(val data: CUEData, val type: Int)

    companion object {
        const val LIGHT_SHOW = 2
    }
}
