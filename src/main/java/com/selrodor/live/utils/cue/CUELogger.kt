/*
 * Wraps android.util.Log so that SDK messages at each level are written only while enableLogger is
 * true; otherwise every call returns without logging.
 */
package com.selrodor.live.utils.cue

import android.util.Log

/**
 * Sdk internal logger
 */
internal object CUELogger {
    /**
     * Enables SDK logging; off by default.
     */
    var enableLogger: Boolean = false

    /**
     * A null e logs the message alone; a given Throwable adds its stack trace.
     */
    fun i(tag: String, message: String, e: Throwable? = null) {
        if (!enableLogger) return
        Log.i(tag, message, e)
    }

    fun w(tag: String, message: String, e: Throwable? = null) {
        if (!enableLogger) return
        Log.w(tag, message, e)
    }

    fun d(tag: String, message: String, e: Throwable? = null) {
        if (!enableLogger) return
        Log.d(tag, message, e)
    }

    fun v(tag: String, message: String, e: Throwable? = null) {
        if (!enableLogger) return
        Log.v(tag, message, e)
    }

    fun e(tag: String, message: String, e: Throwable? = null) {
        if (!enableLogger) return
        Log.e(tag, message, e)
    }
}
