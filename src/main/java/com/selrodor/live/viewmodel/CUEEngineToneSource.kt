/*
 * Turns triggers decoded by the engine singleton into tone callbacks: start registers this object
 * as the engine's receiver callback and stop clears it, so run is invoked with a JSON description
 * of each heard trigger. run parses that JSON, logs an analytics event for every mode except 2,
 * then passes mode, raw indices and latency to the shared callback.
 */
package com.selrodor.live.viewmodel

import android.content.Context

import com.selrodor.engine.CUEEngine
import com.selrodor.engine.CUEReceiverCallbackInterface
import com.selrodor.engine.CUETrigger
import com.selrodor.live.analytics.CUEAnalytics
import com.selrodor.live.analytics.CUEAnalyticsEvent

class CUEEngineToneSource(private val mContext: Context, callback: CUEToneLiveData.CueToneCallback) : CUEToneSource(callback), CUEReceiverCallbackInterface {

    override fun start() {
        CUEEngine.getInstance().setReceiverCallback(this)
    }

    override fun stop() {
        CUEEngine.getInstance().setReceiverCallback(null)
    }

    override fun run(symbolsJson: String) {
        val cueTrigger: CUETrigger = CUETrigger.parse(symbolsJson)
        val mode = cueTrigger.mode
        val indicesJson: String? = cueTrigger.getRawIndices()
        // Mode 2 triggers are not reported to analytics
        if (2 != mode) {
            CUEAnalytics.logEvent(mContext,
                    CUEAnalyticsEvent.Builder("event_triggerHeard")
                            .addParam("timestampTrigger", "${System.currentTimeMillis()}-${indicesJson}")
                            .build()
            )
        }
        // A trigger whose raw indices are null throws here, before the callback is reached.
        callback.onCUEToneHeard(mode, indicesJson!!, cueTrigger.latency.toLong(), this)
    }

    override val name: String
        get() = "CUEEngineToneSource"
}
