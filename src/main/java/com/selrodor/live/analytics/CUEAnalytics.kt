/*
 * Every event and error is written to the local log first; only then is CUEInit.isGlobalPrivacy
 * checked, so local logging never stops while forwarding does. The flag is read on each call, so a
 * change applies to the next event.
 */
package com.selrodor.live.analytics

import android.content.Context
import com.google.firebase.analytics.FirebaseAnalytics
import com.selrodor.live.CUEInit
import com.selrodor.live.utils.cue.CUELogger
import io.sentry.Sentry

/**
 * Events go to Firebase Analytics and errors to Sentry, both only without global privacy.
 */
object CUEAnalytics {
    private const val TAG = "CUEAnalytics"

    @JvmStatic
    fun logEvent(context: Context, event: CUEAnalyticsEvent) {
        CUELogger.d(TAG, "event ${event.name} ${event.params}")
        if (CUEInit.isGlobalPrivacy) return
        // The application context is passed, so no activity is held by the analytics instance.
        FirebaseAnalytics.getInstance(context.applicationContext).logEvent(event.name, event.params)
    }

    @JvmStatic
    @JvmOverloads
    fun logError(context: Context, message: String, e: Throwable? = null) {
        CUELogger.e(TAG, message, e)
        if (CUEInit.isGlobalPrivacy) return
        // With a throwable only the exception goes to Sentry; the message then stays in the local
        // log alone.
        if (e != null) Sentry.captureException(e) else Sentry.captureMessage(message)
    }
}
