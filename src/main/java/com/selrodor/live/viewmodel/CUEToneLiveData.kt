package com.selrodor.live.viewmodel

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import com.selrodor.engine.CUETrigger
import com.selrodor.live.R
import com.selrodor.live.model.CUEData
import com.selrodor.live.model.CUETone
import com.selrodor.live.model.CUETriggerable
import com.selrodor.live.repository.CUETriggerRepository
import com.selrodor.live.utils.cue.CUELogger
import com.selrodor.live.utils.cue.CUEUtils

/**
 * The latest tone: heard by one of the tone sources (engine, in-app broadcast, live broker) or
 * asked for by a light show, matched against the watched CUE data. Sources listen while the
 * LiveData is active. The tone stays as the value (and on disk, for a restart during a show)
 * until clearSavedTone.
 */
class CUEToneLiveData(context: Context) : LiveData<CUETone>() {

    interface CueToneCallback {
        fun onCUEToneHeard(mode: Int, indices: String, latency: Long, source: CUEToneSource)
    }

    private val context = context.applicationContext
    private val triggerRepository = CUETriggerRepository(this.context)
    private val toneCallback = object : CueToneCallback {
        override fun onCUEToneHeard(mode: Int, indices: String, latency: Long, source: CUEToneSource) {
            CUELogger.i(TAG, "Tone heard by ${source.name}: $indices")
            onToneHeard(mode, indices, latency)
        }
    }
    private val sources: List<CUEToneSource> = listOf(
        CUEEngineToneSource(this.context, toneCallback),
        CUEBroadcastToneSource(this.context, toneCallback),
        CUEMqttToneSource(this.context, toneCallback)
    )
    private var watchedData: LiveData<CUEData>? = null
    private var cueData: CUEData? = null
    private val dataObserver = Observer<CUEData?> { data -> if (data != null) onData(data) }

    fun watchData(data: LiveData<CUEData>) {
        watchedData?.removeObserver(dataObserver)
        watchedData = data
        if (hasActiveObservers()) data.observeForever(dataObserver)
    }

    override fun onActive() {
        watchedData?.observeForever(dataObserver)
        sources.forEach { it.start() }
    }

    override fun onInactive() {
        sources.forEach { it.stop() }
        watchedData?.removeObserver(dataObserver)
    }

    /**
     * A trigger heard just now.
     */
    fun processTone(value: String) {
        onToneHeard(CUETrigger.MODE_TRIGGER, value, 0L)
    }

    /**
     * A light show asks for the service with id toneId.
     */
    fun processToneFromLightShow(toneId: Int) {
        val triggerable = cueData?.let { CUEUtils.findTriggerable(it, toneId) } ?: return
        val trigger = triggerable.service?.triggers?.keys?.firstOrNull() ?: return
        value = CUETone.fromLightShow(toneId, trigger, triggerable.type)
    }

    /**
     * A light show asks for the service of trigger.
     */
    fun processTriggerFromLightShow(trigger: String) {
        val triggerable = cueData?.let { CUEUtils.findTriggerable(it, trigger) } ?: return
        value = CUETone.fromLightShow(triggerable.service.id, trigger, triggerable.type)
    }

    fun clearSavedTone() {
        triggerRepository.clear()
        value = null
    }

    private fun onToneHeard(mode: Int, indices: String, latency: Long) {
        val timestamp = System.currentTimeMillis()
        val tone = createTone(mode, indices, latency, timestamp) ?: run {
            CUELogger.i(TAG, "No service for the trigger $indices")
            return
        }
        triggerRepository.save(CUETriggerRepository.CUETriggerSource(mode, indices, latency, timestamp))
        postValue(tone)
    }

    private fun onData(data: CUEData) {
        cueData = data
        sources.forEach { it.apply(data) }
        if (value == null) restoreTone(data)
    }

    /**
     * A tone saved before a restart comes back while its service is still running.
     */
    private fun restoreTone(data: CUEData) {
        val saved = triggerRepository.getTrigger() ?: return
        val triggerable = CUEUtils.findTriggerable(data, saved.tone)
        if (triggerable == null || saved.timestamp + triggerable.length <= System.currentTimeMillis()) {
            triggerRepository.clear()
            return
        }
        createTone(saved.mode, saved.tone, saved.detectionLatency, saved.timestamp)?.let { value = it }
    }

    /**
     * Live-mode triggers and symbols of live managers make live tones; others the tone of the
     * service that lists the trigger (a demo tone for the demo trigger); null without one.
     */
    private fun createTone(mode: Int, trigger: String, latency: Long, timestamp: Long): CUETone? {
        val data = cueData ?: return null
        val isLiveSymbol = data.services.liveControllers.orEmpty()
            .any { controller -> controller.triggers.orEmpty().any { it.symbol == trigger } }
        if (mode == CUETrigger.MODE_LIVE || isLiveSymbol) return CUETone.live(trigger)

        val triggerable: CUETriggerable = CUEUtils.findTriggerable(data, trigger) ?: return null
        val demoTrigger = data.demoTriggerLightShow?.takeIf { it.isNotEmpty() }
            ?: context.getString(R.string.cue_demo_ls_trigger_03)
        return if (trigger == demoTrigger) CUETone.demo(triggerable, trigger, latency, timestamp)
        else CUETone.fromTrigger(triggerable, trigger, latency, timestamp)
    }

    companion object {
        private const val TAG = "CUEToneLiveData"
    }
}
