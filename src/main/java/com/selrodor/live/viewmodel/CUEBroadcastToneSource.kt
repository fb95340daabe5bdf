/*
 * Wraps a broadcast receiver as a tone source: start registers it and stop unregisters it with the
 * application context, and every tone it hears goes to the shared callback.
 */
package com.selrodor.live.viewmodel

import android.content.Context

import com.selrodor.live.broadcast.CUEBroadcastToneReceiver

class CUEBroadcastToneSource(context: Context, callback: CUEToneLiveData.CueToneCallback) : CUEToneSource(callback) {
    private val context = context.applicationContext
    private val receiver: CUEBroadcastToneReceiver = object : CUEBroadcastToneReceiver(context) {
        override fun onCUEToneHeard(mode: Int, indices: String, latency: Long) {
            // The qualified this passes the outer source rather than the anonymous receiver.
            callback.onCUEToneHeard(mode, indices, latency, this@CUEBroadcastToneSource)
        }
    }

    override fun start() {
        receiver.register(context)
    }

    override fun stop() {
        receiver.unregister(context)
    }

    override val name: String
        get() = "CUEBroadcastToneSource"

}
