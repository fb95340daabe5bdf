package com.selrodor.live.repository

import android.content.Context
import android.content.SharedPreferences

/**
 * Keeps the client's API key across launches.
 */
object CUEStore {
    private const val PREFS = "cue-store"
    private const val PREF_API_KEY = "api-key"

    private var prefs: SharedPreferences? = null

    fun init(context: Context) {
        if (prefs == null) {
            prefs = context.applicationContext.getSharedPreferences(PREFS, Context.MODE_PRIVATE)
        }
    }

    /** The stored key; null before init or before any key was given. */
    val apiKey: String?
        get() = prefs?.getString(PREF_API_KEY, null)

    /**
     * A null or empty key keeps the stored one, so callers without a key of their own (e.g. an
     * activity started with no key extra) keep the key given at start.
     */
    fun setApiKey(apiKey: String?) {
        if (apiKey.isNullOrEmpty()) return
        prefs?.edit()?.putString(PREF_API_KEY, apiKey)?.apply()
    }
}
