/*
 * Subclasses implement onCUEToneHeard, and register and unregister attach this receiver to
 * LocalBroadcastManager for one action string. That string is built once from the constructor's
 * context, so it only matches broadcasts sent with action() for the same package.
 */
package com.selrodor.live.broadcast

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import androidx.localbroadcastmanager.content.LocalBroadcastManager

/**
 * Hears tones sent inside the app as local broadcasts of "<package>.cue.TONE" with the extras
 * mode (Int), indices (String) and latency (Long, ms).
 */
abstract class CUEBroadcastToneReceiver(context: Context) : BroadcastReceiver() {
    companion object {
        const val EXTRA_MODE = "mode"
        const val EXTRA_INDICES = "indices"
        const val EXTRA_LATENCY = "latency"

        @JvmStatic
        fun action(context: Context): String = "${context.packageName}.cue.TONE"
    }

    private val action = action(context)

    abstract fun onCUEToneHeard(mode: Int, indices: String, latency: Long)

    override fun onReceive(context: Context, intent: Intent) {
        // A broadcast without indices is dropped; a missing mode or latency arrives as 0.
        val indices = intent.getStringExtra(EXTRA_INDICES) ?: return
        onCUEToneHeard(intent.getIntExtra(EXTRA_MODE, 0), indices, intent.getLongExtra(EXTRA_LATENCY, 0L))
    }

    fun register(context: Context) {
        LocalBroadcastManager.getInstance(context).registerReceiver(this, IntentFilter(action))
    }

    fun unregister(context: Context) {
        // Must be called on the same receiver that was registered.
        LocalBroadcastManager.getInstance(context).unregisterReceiver(this)
    }
}
