package com.selrodor.live.utils.cue

import android.content.Context
import android.content.SharedPreferences

/**
 * User choices of the light show, kept across launches.
 */
class CUESettings private constructor(private val prefs: SharedPreferences) {

    /** The seat section chosen in the selector; null when none. */
    var section: String?
        get() = prefs.getString(PREF_SECTION, null)
        set(value) = prefs.edit().putString(PREF_SECTION, value).apply()

    /** Whether the review prompt was already shown once. */
    var isReviewRequested: Boolean
        get() = prefs.getBoolean(PREF_REVIEW_REQUESTED, false)
        set(value) = prefs.edit().putBoolean(PREF_REVIEW_REQUESTED, value).apply()

    companion object {
        private const val PREFS = "cue-settings"
        private const val PREF_SECTION = "section"
        private const val PREF_REVIEW_REQUESTED = "review-requested"

        @JvmStatic
        fun get(context: Context): CUESettings =
            CUESettings(context.applicationContext.getSharedPreferences(PREFS, Context.MODE_PRIVATE))
    }
}
