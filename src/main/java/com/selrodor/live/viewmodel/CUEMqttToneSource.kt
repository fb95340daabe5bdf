/*
 * Delivers tones received over MQTT on a topic built from the API key at construction. apply
 * enables the source when CUEData asks for MQTT or its dry run, and it subscribes only once. start
 * does nothing until then, and stop unsubscribes and allows a later restart. Each message is
 * parsed as JSON and logged to analytics. In dry run it stops there; otherwise the trigger fires
 * with mode 0 at the payload timestamp plus delay, measured against true time.
 */
package com.selrodor.live.viewmodel

import android.content.Context
import android.os.Handler
import android.text.TextUtils

import com.selrodor.live.analytics.CUEAnalytics
import com.selrodor.live.analytics.CUEAnalyticsEvent
import com.selrodor.live.model.CUEData
import com.selrodor.live.model.CueMqttPayload
import com.selrodor.live.repository.CUEMqttRepository
import com.selrodor.live.repository.CUEStore
import com.selrodor.live.utils.TimeUtils
import com.selrodor.live.utils.cue.CUELogger
import com.google.gson.Gson

class CUEMqttToneSource(context: Context, callback: CUEToneLiveData.CueToneCallback) : CUEToneSource(callback), CUEMqttRepository.OnMessageListener {
    private val context: Context = context.applicationContext
    private val topic = "live/" + CUEStore.apiKey
    private val gson: Gson = Gson()
    private val mqttClient: CUEMqttRepository = CUEMqttRepository(context)
    /**
     * Created without a Looper, this Handler uses the constructing thread's Looper, so delayed
     * triggers run on that thread.
     */
    private val handler: Handler = Handler()

    private var isStarted = false
    private var enabled = false
    private var isDryRun = false

    override fun apply(cueData: CUEData) {
        super.apply(cueData)
        enabled = cueData.usesMqtt || cueData.usesMqttDryRun
        isDryRun = cueData.usesMqttDryRun
        CUELogger.i(TAG, "MQTT is enabled=$enabled isStarted=$isStarted")
        if (enabled && !isStarted)
            start()
    }

    override fun start() {
        if (!enabled) return

        isStarted = true
        mqttClient.subscribe(topic, this)
    }

    override fun stop() {
        mqttClient.unsubscribe(topic, this)
        isStarted = false
    }

    override fun onMessageArrived(topic: String, payload: String) {
        CUELogger.d(TAG, "payload topic=$topic data=$payload")
        if (TextUtils.isEmpty(payload))
            return

        // Malformed JSON makes Gson throw here, before analytics or any trigger.
        val cuePayload = gson.fromJson(payload, CueMqttPayload::class.java)
        CUEAnalytics.logEvent(context,
                CUEAnalyticsEvent.Builder("event_mqtt_triggerHeard")
                        .addParam("timestampTrigger", "${System.currentTimeMillis()}-${cuePayload.trigger}")
                        .build()
        )
        CUELogger.i(TAG, "isDryRun=$isDryRun")
        if (isDryRun)
            return

        val trueTime = TimeUtils.getTrueTime()
        val currentTimeMillis = System.currentTimeMillis()
        CUELogger.d(TAG, "now system=$currentTimeMillis truetime=$trueTime diff=${currentTimeMillis - trueTime}")
        CUELogger.d(TAG, "timestamp=${cuePayload.timestamp} delay=${cuePayload.delay}")
        CUELogger.d(TAG, "timestamp - now = ${cuePayload.timestamp - trueTime}")
        // Time left until the trigger should fire; a negative value is how late it already is
        val delayMs = (cuePayload.timestamp - trueTime) + cuePayload.delay
        CUELogger.d(TAG, "trigger timeout=$delayMs")

        // Example: timestamp 10000, true time 9800 and delay 300 give 500, so the trigger waits
        // 500 ms and reports latency 0. True time 10400 with delay 100 gives -300, so it fires at
        // once, with latency 300, on the thread that delivered the message.
        if (delayMs > 0)
            handler.postDelayed({ callback.onCUEToneHeard(0, cuePayload.trigger, 0L, this@CUEMqttToneSource) }, delayMs)
        else
            callback.onCUEToneHeard(0, cuePayload.trigger, -delayMs, this)
    }

    override val name: String
        get() = "CUEMqttToneSource"

    companion object {
        const val TAG = "CUEMqttToneSource"
    }
}
