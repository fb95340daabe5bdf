package com.selrodor.live.repository

import android.content.Context
import android.content.SharedPreferences
import com.google.gson.Gson

/**
 * A repository that persists the latest detection in the storage.
 * It is used in the restore, when the app needs to restore the most recent trigger.
 */
internal class CUETriggerRepository(context: Context) {

    companion object {
        const val PREF_FILENAME = "restore-trigger"
        const val PREF_TRIGGER = "trigger"
        const val PREF_COOLDOWN = "cooldown"

        /**
         * Each trigger gets its own key, for example "abc" becomes "cooldown-abc", so cooldowns
         * never collide with the PREF_TRIGGER entry.
         */
        fun buildCooldownPref(trigger: String): String = "$PREF_COOLDOWN-$trigger"
    }

    private val gson = Gson()
    private val storage: SharedPreferences = context.getSharedPreferences(PREF_FILENAME, Context.MODE_PRIVATE)

    /**
     * Saves trigger
     */
    fun save(trigger: CUETriggerSource) {
        // Only one trigger is kept, so each save overwrites the previous one. apply writes to disk
        // asynchronously.
        storage.edit()
            .putString(PREF_TRIGGER, gson.toJson(trigger))
            .apply()
    }

    /**
     * Returns the latest trigger
     */
    fun getTrigger(): CUETriggerSource? {
        val triggerJson = storage.getString(PREF_TRIGGER, null)
        // Returns null when nothing has been saved or after clear.
        return triggerJson?.let { gson.fromJson(it, CUETriggerSource::class.java) }
    }

    /**
     * Clears trigger
     */
    fun clear() {
        // Only the trigger is removed. Saved cooldown entries stay in storage.
        storage.edit().remove(PREF_TRIGGER).apply()
    }

    /**
     * Saves cooldown period for the specific trigger source.
     */
    fun saveCooldown(trigger: String, cooldownPeriod: Long) {
        val preference = buildCooldownPref(trigger)
        storage.edit().putLong(preference, cooldownPeriod).apply()
    }

    /**
     * Returns cooldown period for the specific trigger source.
     */
    fun getCooldown(trigger: String): Long {
        val preference = buildCooldownPref(trigger)
        // Returns 0 when no cooldown was saved for this trigger.
        return storage.getLong(preference, 0L)
    }

    data class CUETriggerSource(
        val mode: Int,
        val tone: String,
        val detectionLatency: Long,
        val timestamp: Long
    )
}
