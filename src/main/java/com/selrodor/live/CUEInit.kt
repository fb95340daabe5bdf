/*
 * Sets up the SDK. Every initialize call stores the context and API key in CUEStore. Loading the
 * sound pool, syncing time with NTP and starting Sentry happen only on the first call, guarded by
 * sIsInitialized. The three-argument overload also records a global privacy flag; Sentry's
 * beforeSend callback reads that flag each time an event is sent and drops the event while it is
 * true. The NTP sync runs on the network executor from AppExecutors, which the object's init block
 * sets up before any method runs.
 */
package com.selrodor.live

import android.content.Context
import android.os.Build

import com.selrodor.live.repository.CUEStore
import com.selrodor.live.utils.AppExecutors
import com.selrodor.live.utils.cue.CUELogger
import com.selrodor.live.utils.cue.CUESoundPool
import com.instacart.library.truetime.TrueTime

import io.sentry.Sentry
import io.sentry.SentryEvent
import io.sentry.SentryOptions

import java.io.IOException

object CUEInit {
    private const val TAG = "CUEInit"
    private const val NTP_HOST = "1.us.pool.ntp.org"
    /**
     * Set only after all three setup steps return, so a throw in any of them leaves it false and
     * the next call repeats them.
     */
    private var sIsInitialized = false
    private var mIsGlobalPrivacy = false

    @JvmStatic
    fun initialize(context: Context, apiKey: String?) {
        CUEStore.init(context)
        CUEStore.setApiKey(apiKey)

        if (!sIsInitialized) {
            initSounds(context)
            initTimeSource(context)
            initSentryWithLibraryKey(context)
            sIsInitialized = true
        }
    }

    @JvmStatic
    fun initialize(context: Context, apiKey: String?, isPrivacy: Boolean) {
        initialize(context, apiKey)
        // Assigned after the base initialize, so on a repeat call only this flag and the API key
        // change.
        mIsGlobalPrivacy = isPrivacy
    }

    val isGlobalPrivacy: Boolean
        get() = mIsGlobalPrivacy

    /**
     * Initialize Sentry with Lib default DNS key, if the key is valid.
     */
    private fun initSentryWithLibraryKey(context: Context) {
        val sentryKey = context.resources.getString(R.string.sentry_key)
        // An empty resource string skips Sentry here, but initSentry can still be called later
        // with a DSN.
        if (sentryKey.isEmpty()) {
            CUELogger.i(TAG, "Sentry will not be initialized by default as its DNS is not valid.")
            return
        }
        initSentry(sentryKey)
    }

    fun initSentry(dsn: String) {
        CUELogger.i("CueInit", "Initializing Sentry with provided DSN.")

        Sentry.init { options: SentryOptions ->
            options.dsn = dsn
            //Don't send event if is global privacy
            options.beforeSend = SentryOptions.BeforeSendCallback { event: SentryEvent, _ ->
                if (mIsGlobalPrivacy) null else event
            }
        }
    }

    private fun initSounds(context: Context) {
        CUESoundPool.init(context)
    }

    private fun initTimeSource(context: Context) {
        if (Build.VERSION.SDK_INT < 33) {
            initTimeTrue(context)
        }
    }

    private fun initTimeTrue(context: Context) {
        val executors = AppExecutors.getInstance()
        // Runs off the calling thread, and an IOException is only logged, not rethrown.
        executors.networkIO().execute {
            try {
                TrueTime.build()
                    .withSharedPreferencesCache(context)
                    .withLoggingEnabled(false)
                    .withNtpHost(NTP_HOST)
                    .initialize()
                CUELogger.i(TAG, "Synced with NTP successfully. Now is ${TrueTime.now()}")
            } catch (e: IOException) {
                CUELogger.w(TAG, "Fail to sync with NTP", e)
            }
        }
    }


    init {
        AppExecutors.init()
    }
}
