/*
 * Reads and writes app settings in one private SharedPreferences file named by prefsName. Each
 * accessor opens that file from the given Context, so every method accepts a null Context: getters
 * then return the same default they use for a missing key, and setters do nothing. Writes go
 * through commit, which saves to disk before returning; its success result is not used. Enum-like
 * settings are stored as their Int value and mapped back on read, and a number that matches no
 * known value falls back to a default choice.
 */
package digital.wmt.mobile.android.scgamecocks.utils

import android.content.Context
import android.content.Context.MODE_PRIVATE
import android.content.SharedPreferences
import digital.wmt.mobile.android.scgamecocks.ui.settings.HomeFilterPref
import digital.wmt.mobile.android.scgamecocks.ui.settings.VideoAutoplayPref

object Prefs {

    /**
     * Every key below lives in this one file, so all values must be read and written through the
     * same name.
     */
    private const val prefsName = "prefsGeneral"
    /**
     * These key names are public so callers can read entries through getPrefs; renaming one leaves
     * any value already saved under the old name unreachable.
     */
    const val PREF_USER_EMAIL = "prefUserEmail"
    const val PREF_USER_TOKEN = "prefUserToken"
    const val PREF_DEVICE_TOKEN = "prefDeviceToken"
    const val PREF_LOCATION_SERVICES = "prefLocationServices"
    const val PREF_NOTIFICATIONS = "prefNotifications"
    const val PREF_HOME_FILTER = "prefHomeFilter"
    const val PREF_VIDEO_AUTOPLAY = "prefVideoAutoplay"
    const val PREF_LOGO_URL = "prefLogoUrl"
    const val PREF_LOGO_SMALL_URL = "prefLogoSmallUrl"
    const val PREF_SPONSOR_LOGO_URL = "prefSponsorLogoUrl"
    const val PREF_SPLASH_URL = "prefSplashUrl"
    const val PREF_GAMEDAY_LABEL = "prefGamedayLabel"
    const val PREF_GAMEDAY_ENABLED = "prefGamedayEnabled"
    const val PREF_SERVER_TIME = "prefServerTime"
    const val PREF_INVENUE_TITLE = "prefInVenueTitle"
    const val PREF_SHOW_SUBS = "showSubs"
    const val PREF_HOST_DEFAULT = "prefHostDefault"

    /**
     * Returns null when context is null, so callers must handle a missing store.
     */
    fun getPrefs(context: Context?): SharedPreferences? {
        return context?.getSharedPreferences(prefsName, MODE_PRIVATE)
    }

    fun showSubsByDefault(context: Context?): Boolean {
        val preferences = context?.getSharedPreferences(prefsName, MODE_PRIVATE)
        // False when the key was never written or no Context is given.
        return preferences?.getBoolean(PREF_SHOW_SUBS, false) ?: false
    }

    fun setShowSubs(state: Boolean, context: Context?) {
        val preferences = context?.getSharedPreferences(prefsName, MODE_PRIVATE)
        val editor = preferences?.edit()
        editor?.putBoolean(PREF_SHOW_SUBS, state)
            ?.commit()
    }

    /**
     * Removes only the token entry; the email and all other keys stay.
     */
    fun removeUserToken(context: Context?) {
        val preferences = context?.getSharedPreferences(prefsName, MODE_PRIVATE)
        val editor = preferences?.edit()
        editor?.remove(PREF_USER_TOKEN)
            ?.commit()
    }

    /**
     * Stored in the same file as the public keys, but only this object can use the name.
     */
    private const val PREF_FIRST_LAUNCH = "prefFirstLaunch"
    fun setFirstLaunch(state: Boolean, context: Context?) {
        val preferences = context?.getSharedPreferences(prefsName, MODE_PRIVATE)
        val editor = preferences?.edit()
        editor?.putBoolean(PREF_FIRST_LAUNCH, state)
            ?.commit()
    }

    fun isFirstLaunch(context: Context?): Boolean {
        val preferences = context?.getSharedPreferences(prefsName, MODE_PRIVATE)
        // Defaults to true, so a fresh install, or a call with a null Context, reports a first
        // launch until setFirstLaunch(false) has been saved.
        return preferences?.getBoolean(PREF_FIRST_LAUNCH, true) ?: true
    }

    fun getSmallLogoUrl(context: Context?): String? {
        val preferences = context?.getSharedPreferences(prefsName, MODE_PRIVATE)
        return preferences?.getString(PREF_LOGO_SMALL_URL, null)
    }

    /**
     * Null means no default host has been stored yet.
     */
    fun getDefaultHost(context: Context?): String? {
        val preferences = context?.getSharedPreferences(prefsName, MODE_PRIVATE)
        return preferences?.getString(PREF_HOST_DEFAULT, null)
    }

    /**
     * Reads the PREF_SPONSOR_LOGO_URL entry and returns null if it is unset.
     */
    fun getSponsorLogoClickUrl(context: Context?): String? {
        val preferences = context?.getSharedPreferences(prefsName, MODE_PRIVATE)
        return preferences?.getString(PREF_SPONSOR_LOGO_URL, null)
    }

    fun setHomeFilter(state: HomeFilterPref, context: Context?) {
        val preferences = context?.getSharedPreferences(prefsName, MODE_PRIVATE)
        val editor = preferences?.edit()
        editor?.putInt(PREF_HOME_FILTER, state.value)
            ?.commit()
    }

    fun getHomeFilter(context: Context?): HomeFilterPref {
        val preferences = context?.getSharedPreferences(prefsName, MODE_PRIVATE)
        // The second fallback covers a null Context, and getInt's default covers a missing key;
        // both give MyTeams.
        val filterValue = preferences?.getInt(PREF_HOME_FILTER, HomeFilterPref.MyTeams.value)
            ?: HomeFilterPref.MyTeams.value
        // Only an exact match with MyTeams.value yields MyTeams; any other stored Int, including
        // one never written by setHomeFilter, reads back as TopNewsMyTeams.
        return if (filterValue == HomeFilterPref.MyTeams.value) {
            HomeFilterPref.MyTeams
        } else {
            HomeFilterPref.TopNewsMyTeams
        }
    }

    fun setVideoAutoplay(state: VideoAutoplayPref, context: Context?) {
        val preferences = context?.getSharedPreferences(prefsName, MODE_PRIVATE)
        val editor = preferences?.edit()
        editor?.putInt(PREF_VIDEO_AUTOPLAY, state.value)
            ?.commit()
    }

    fun getVideoAutoplay(context: Context?): VideoAutoplayPref {
        val preferences = context?.getSharedPreferences(prefsName, MODE_PRIVATE)
        // A missing key or a null Context gives WiFiOnly.
        val filterValue = preferences?.getInt(PREF_VIDEO_AUTOPLAY, VideoAutoplayPref.WiFiOnly.value) ?: VideoAutoplayPref.WiFiOnly.value
        // Off and On need exact matches; any other stored number also reads back as WiFiOnly.
        return when(filterValue) {
            VideoAutoplayPref.Off.value -> VideoAutoplayPref.Off
            VideoAutoplayPref.On.value -> VideoAutoplayPref.On
            else -> VideoAutoplayPref.WiFiOnly
        }
    }

    fun setGamedayLabel(label: String, context: Context?) {
        val preferences = context?.getSharedPreferences(prefsName, MODE_PRIVATE)
        val editor = preferences?.edit()
        editor?.putString(PREF_GAMEDAY_LABEL, label)
            ?.commit()
    }

    /**
     * Null until setGamedayLabel has stored a label.
     */
    fun getGamedayLabel(context: Context?): String? {
        val preferences = context?.getSharedPreferences(prefsName, MODE_PRIVATE)
        return preferences?.getString(PREF_GAMEDAY_LABEL, null)
    }

    fun setGamedayEnabled(state: Boolean, context: Context?) {
        val preferences = context?.getSharedPreferences(prefsName, MODE_PRIVATE)
        val editor = preferences?.edit()
        editor?.putBoolean(PREF_GAMEDAY_ENABLED, state)
            ?.commit()
    }

    fun isGamedayEnabled(context: Context?): Boolean {
        val preferences = context?.getSharedPreferences(prefsName, MODE_PRIVATE)
        return preferences?.getBoolean(PREF_GAMEDAY_ENABLED, false) ?: false
    }

    /**
     * Returns null until a string has been stored under PREF_INVENUE_TITLE.
     */
    fun getInVenueTitle(context: Context?): String? {
        val preferences = context?.getSharedPreferences(prefsName, MODE_PRIVATE)
        return preferences?.getString(PREF_INVENUE_TITLE, null)
    }
}
