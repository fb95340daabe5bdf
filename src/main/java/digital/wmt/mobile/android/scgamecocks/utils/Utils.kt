/*
 * Shared helpers for analytics and SFMCSdk identity, keyboard and toast handling, network checks,
 * JWT expiry checks, user-agent strings, WebView setup, date and zone parsing, merging of paged
 * event lists, FCM topic subscription, geofence building and Custom Tabs. The object keeps no
 * state of its own; the only persisted value is the "prefUserEmail" preference, which
 * setPaidUserId writes and removePaidUserId clears. getDeviceName and getDeviceType feed
 * getFullUA, and getWebViewUserAgentString feeds setupDefaultWebViewSettings. For geofencing, the
 * list from getGeofencesList goes into getGeofencingRequest, and getGeofencePendingIntent supplies
 * the broadcast that delivers their transitions to GeofenceBroadcastReceiver.
 */
package digital.wmt.mobile.android.scgamecocks.utils

import android.annotation.TargetApi
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.content.res.Resources
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.Uri
import android.os.Build
import android.provider.Settings
import android.util.Log
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.webkit.WebSettings
import android.webkit.WebView
import android.widget.Toast

import androidx.annotation.RequiresApi
import androidx.browser.customtabs.CustomTabColorSchemeParams
import androidx.browser.customtabs.CustomTabsIntent

import com.google.android.gms.location.Geofence
import com.google.android.gms.location.GeofencingRequest
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.ktx.Firebase
import com.google.firebase.messaging.FirebaseMessaging
import com.google.gson.Gson
import com.salesforce.marketingcloud.sfmcsdk.SFMCSdk

import digital.wmt.mobile.android.scgamecocks.R
import digital.wmt.mobile.android.scgamecocks.data.model.PushLocation
import digital.wmt.mobile.android.scgamecocks.data.model.SingleEventBlock
import digital.wmt.mobile.android.scgamecocks.gcplus.rest.JwTokenBody

import java.util.Date

import org.threeten.bp.LocalDate
import org.threeten.bp.LocalDateTime
import org.threeten.bp.LocalTime
import org.threeten.bp.ZoneId
import org.threeten.bp.ZoneOffset
import org.threeten.bp.ZonedDateTime
import org.threeten.bp.format.DateTimeFormatter
import org.threeten.bp.format.DateTimeParseException

object Utils {
    /**
     * Log tag used by getServerZonedTimeNow; other helpers log under their own tags.
     */
    const val TAG = "Utils"
    fun setPaidUserId(email: String, prefs: SharedPreferences?) {
        val prefEmail = prefs?.getString("prefUserEmail", null)
        // The stored email acts as a cache, so the preference write and the analytics user id and
        // property are set only when the email changes. A null prefs never matches, so analytics
        // is still updated even though nothing can be saved.
        if (prefEmail == null || prefEmail != email) {
            // commit writes synchronously, so the new email is stored before the analytics calls
            // below.
            prefs?.edit()?.putString("prefUserEmail", email)?.commit()
            val firebaseAnalytics = Firebase.analytics
            firebaseAnalytics.setUserId(email)
            firebaseAnalytics.setUserProperty("wmt_user_id", email)
            Log.d("Analytics", "Saved pref email: $email")
        }
    }

    fun removePaidUserId(prefs: SharedPreferences?) {
        // Clears the same key that setPaidUserId checks, so the next login always re-sends the
        // user id to analytics.
        prefs?.edit()?.remove("prefUserEmail")?.commit()
        val firebaseAnalytics = Firebase.analytics
        firebaseAnalytics.setUserId(null)
        firebaseAnalytics.setUserProperty("wmt_user_id", null)
    }

    fun updateSalesforceMPProfile(
            email: String,
            firstName: String,
            lastName: String,
            sfUserIdString: String?,
            androidId: String?,
            notifState: Boolean? = null
    ) {
        SFMCSdk.requestSdk {
            // Profile id precedence is the SF user id, then the Android id, then the email. For
            // example, a null sfUserIdString with androidId "abc" gives "abc".
            val profileId = sfUserIdString ?: androidId ?: email
            it.identity.setProfileId(profileId)
            val attrMap = mutableMapOf<String, String>()
            attrMap["Email"] = email
            // Empty names are left out of the map rather than sent as blank attributes; Email is
            // always sent.
            if (firstName != "") {
                attrMap["FirstName"] = firstName
            }
            if (lastName != "") {
                attrMap["LastName"] = lastName
            }
            it.identity.setProfileAttributes(attrMap)
            Log.d("Salesforce", "Setup identity: $profileId -> $firstName $lastName $email $androidId $notifState")
            // A null notifState leaves the current notification listener as it is; otherwise the
            // listener always returns that fixed value.
            if (notifState != null) {
                it.mp {
                    it.notificationManager.setShouldShowNotificationListener { notifState }
                }
            }
        }
    }

    fun showLongToast(message: String, context: Context?) {
        // A null context (for example, from a detached fragment) makes this a silent no-op.
        context?.let {
            Toast.makeText(it, message, Toast.LENGTH_LONG).show()
        }
    }

    fun hideKeyboard(context: Context?, view: View?) {
        context?.let {
            val inputMethodManager = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            // The view supplies the window token; without a view nothing is hidden.
            view?.let { v ->
                inputMethodManager.hideSoftInputFromWindow(
                        v.windowToken,
                        0
                )
            }
        }
    }

    @RequiresApi(Build.VERSION_CODES.M)
    fun isNetworkAvailable(connectivityManager: ConnectivityManager): Boolean {
        // Returns true only when there is an active network and it declares the internet
        // capability; actual reachability is not tested.
        val activeNetwork = connectivityManager.activeNetwork ?: return false
        val capabilities = connectivityManager.getNetworkCapabilities(activeNetwork) ?: return false
        return capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
    }

    @RequiresApi(Build.VERSION_CODES.O)
    fun isJWTokenValid(token: String?): Boolean {
        if (token == null) return false
        try {
            val chunks: List<String> = token.split(".")
            // A token without a dot makes chunks[1] throw IndexOutOfBounds, which the catch turns
            // into false.
            val header = chunks[0]
            val body = chunks[1]

            val base64UrlDecoder = android.util.Base64.URL_SAFE

            val decodedHeader = String(android.util.Base64.decode(header, base64UrlDecoder), Charsets.UTF_8)
            Log.d("TestJwt", "header: $decodedHeader")

            val decodedBody = String(android.util.Base64.decode(body, base64UrlDecoder), Charsets.UTF_8)
            Log.d("TestJwt", "body: $decodedBody")

            val jwt: JwTokenBody? = Gson().fromJson(decodedBody, JwTokenBody::class.java)
            jwt?.let {
                // iat and nbf are only logged; they have no effect on the result.
                if (it.iat != null) Log.d("TestJwt", "iat: " + Date(it.iat!! * 1000))
            }
            val expired =
                    jwt?.let {
                        if (it.exp != null) {
                            // JWT claims are epoch seconds, so they are multiplied by 1000 to get
                            // Date milliseconds; for example, exp 1000 becomes Date(1000000).
                            val exp = Date(it.exp!! * 1000)
                            val now = Date()
                            Log.d("TestJwt", "exp: $exp / now: $now")
                            // This value is true when the token is still unexpired, despite the
                            // variable's name; a missing exp counts as not valid.
                            exp.after(now)
                        } else {
                            false
                        }
                    } ?: false
            jwt?.let {
                if (it.nbf != null) Log.d("TestJwt", "nbf: " + Date(it.nbf!! * 1000))
            }

            return expired

        } catch (e: Exception) {
            e.printStackTrace()
            return false
        }
    }

    private fun getDeviceName(context: Context?): String {
        try {
            context?.let {
                // A null context or any exception falls through to the "my_device" default below.
                val deviceName = Settings.Global.getString(it.contentResolver, Settings.Global.DEVICE_NAME)
                return deviceName
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return "my_device"
    }

    private fun getDeviceType(context: Context?): String {
        return context?.resources?.let {
            // Chooses between tablet and phone using the isTablet boolean resource, so the answer
            // follows resource qualifiers rather than runtime screen size; with no context it
            // defaults to "phone".
            if (it.getBoolean(R.bool.isTablet)) "tablet" else "phone"
        } ?: "phone"
    }

    fun getFullUA(context: Context?): String {
        val deviceName = getDeviceName(context)
        val uaOSVer = Build.VERSION.RELEASE
        // The result is built as the fixed product prefix, then "(phone|tablet)", then "(device
        // name)/OS release".
        return "ExampleVendor-TV-TeamPlus/1.3.7 (+https://vendor.example/) android (${getDeviceType(
                context
        )}) (${deviceName})/${uaOSVer}"
    }

    fun pxToDp(px: Int): Int {
        // Uses the system density and truncates toward zero; for example, 100 px at density 2.75
        // gives 36 dp.
        return (px / Resources.getSystem().displayMetrics.density).toInt()
    }

    fun dpToPx(dp: Int): Int {
        // Truncates as well, so 16 dp at density 2.75 gives 44 px rather than 44.0 rounded.
        return (dp * Resources.getSystem().displayMetrics.density).toInt()
    }

    fun setupDefaultWebViewSettings(webView: WebView?, context: Context?) {
        val additionalUserAgent = getWebViewUserAgentString(context)
        val prevUA = webView?.settings?.userAgentString
        // The contains check keeps repeated setup calls on the same WebView from appending the app
        // suffix again and again.
        if (prevUA != null && !prevUA.contains(additionalUserAgent)) {
            webView?.settings?.userAgentString = "$prevUA $additionalUserAgent"
        }
        webView?.settings?.javaScriptEnabled = true
        webView?.settings?.javaScriptCanOpenWindowsAutomatically = true
        webView?.settings?.allowContentAccess = true
        webView?.settings?.allowFileAccess = true
        // File-URL pages get no cross-file or cross-origin access, even though general file access
        // is enabled above.
        webView?.settings?.allowFileAccessFromFileURLs = false
        webView?.settings?.allowUniversalAccessFromFileURLs = false
        webView?.settings?.domStorageEnabled = true
        webView?.settings?.mediaPlaybackRequiresUserGesture = false
        webView?.settings?.setSupportMultipleWindows(true)
        if (webView != null) {
            // Back navigates the WebView's own history. The event is consumed only on key-down
            // while history exists; otherwise returning false lets the host handle Back, for
            // example by closing the screen.
            webView.setOnKeyListener { _, keyCode, event ->
                if (event.action == KeyEvent.ACTION_DOWN) {
                    when (keyCode) {
                        KeyEvent.KEYCODE_BACK -> {
                            if (webView.canGoBack()) {
                                webView.goBack()
                                true
                            } else {
                                false
                            }
                        }
                        else -> false
                    }
                } else {
                    false
                }
            }
        }
    }

    @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
    fun getWebViewUserAgentString(context: Context?): String {
        val packageName = context?.packageName
        if (context != null && packageName != null) {
            // Falls back to "1.0" when the package info has no versionName; it is then substituted
            // into the user_agent string resource.
            val versionName = context.packageManager?.getPackageInfo(packageName, 0)?.versionName ?: "1.0"
            return context.getString(R.string.user_agent, versionName.toString())
        }
        // Used only when there is no context.
        return "ExampleVendor-Mobile-Team/1.0 (+https://vendor.example/)"
    }

    @RequiresApi(Build.VERSION_CODES.O)
    fun getLocalDateTime(datetime: String?): LocalDateTime? {
        // The input must match exactly; for example, "2-digit hour:minute:second" text such as
        // "19:30:00" without a date part, or a "T" separator, fails and returns null.
        val pattern = "yyyy-MM-dd HH:mm:ss"

        // A null input returns null, and text that does not parse also returns null instead of
        // throwing.
        datetime?.let {
            val formatter = DateTimeFormatter.ofPattern(pattern)
            return try {
                LocalDateTime.parse(it, formatter)
            } catch (e: DateTimeParseException) {
                null
            }
        }
        return null
    }

    @RequiresApi(Build.VERSION_CODES.O)
    fun getLocalDate(date: String?): LocalDate? {
        val pattern = "yyyy-MM-dd"

        date?.let {
            val formatter = DateTimeFormatter.ofPattern(pattern)
            return try {
                LocalDate.parse(date, formatter)
            } catch (e: DateTimeParseException) {
                null
            }
        }
        return null
    }

    @RequiresApi(Build.VERSION_CODES.O)
    fun getLocalTime(time: String?): LocalTime? {
        val pattern = "HH:mm:ss"

        time?.let {
            val formatter = DateTimeFormatter.ofPattern(pattern)
            return try {
                LocalTime.parse(time, formatter)
            } catch (e: DateTimeParseException) {
                null
            }
        }
        return null
    }

    @RequiresApi(Build.VERSION_CODES.O)
    fun concatPagedEventArrays(array1: List<SingleEventBlock>, array2: List<SingleEventBlock>): ArrayList<SingleEventBlock> {
        val result: ArrayList<SingleEventBlock> = arrayListOf()

        var arr1Idx = 0
        var arr2Idx = 0
        val arr1Size = array1.size
        val arr2Size = array2.size

        while ((arr1Idx < arr1Size) && (arr2Idx < arr2Size)) {

            val el1 = array1.getOrNull(arr1Idx)
            val el2 = array2.getOrNull(arr2Idx)

            val eventDate1 = array1.getOrNull(arr1Idx)?.eventDate
            val eventDate2 = array2.getOrNull(arr2Idx)?.eventDate
            // Midnight default means an event with a date but no time sorts before any timed event
            // on the same day.
            val eventTime1 = array1.getOrNull(arr1Idx)?.eventTime ?: LocalTime.of(0, 0)
            val eventTime2 = array2.getOrNull(arr2Idx)?.eventTime ?: LocalTime.of(0, 0)

            // Undated elements cannot be compared, so they are flushed straight into the result in
            // their original position.
            if (eventDate1 == null) {
                arr1Idx += 1
                el1?.let {
                    result.add(it)
                }
                continue
            }
            if (eventDate2 == null) {
                arr2Idx += 1
                el2?.let {
                    result.add(it)
                }
                continue
            }

            val dateTime1 = LocalDateTime.of(eventDate1, eventTime1)
            val dateTime2 = LocalDateTime.of(eventDate2, eventTime2)

            // The earlier element is taken first. For example, with array1 [A at 10:00] and array2
            // [B at 09:00], B is added and the loop compares A with the next array2 element.
            if (dateTime1 < dateTime2) {
                arr1Idx += 1
                el1?.let {
                    result.add(it)
                }
                continue
            }

            if (dateTime1 > dateTime2) {
                arr2Idx += 1
                el2?.let {
                    result.add(it)
                }
                continue
            }

            // equal case
            arr1Idx += 1
            arr2Idx += 1
            el1?.let {
                result.add(it)
            }
        }
        // Once one list is exhausted, the rest of the other is appended unchanged; at most one of
        // these two loops runs any iterations.
        while (arr1Idx < arr1Size) {
            val el = array1.getOrNull(arr1Idx)
            arr1Idx += 1
            el?.let {
                result.add(it)
            }
        }
        while (arr2Idx < arr2Size) {
            val el = array2.getOrNull(arr2Idx)
            arr2Idx += 1
            el?.let {
                result.add(it)
            }
        }

        return result
    }

    fun setupDefaultVideoWebViewSettings(webView: WebView?, context: Context?) {
        webView?.settings?.javaScriptEnabled = true
        webView?.settings?.javaScriptCanOpenWindowsAutomatically = true
        webView?.settings?.allowContentAccess = true
        webView?.settings?.allowFileAccess = true
        webView?.settings?.allowFileAccessFromFileURLs = false
        webView?.settings?.allowUniversalAccessFromFileURLs = false
        webView?.settings?.domStorageEnabled = true
        // Unlike the general WebView setup, this adds plugin support, but it does not change the
        // user agent and adds no Back-key handling.
        webView?.settings?.pluginState = WebSettings.PluginState.ON
    }

    /**
     * Resolution order is the named zone first, then a whole-hour GMT offset, then UTC. For
     * example, ("-5", "") gives UTC-05:00, while ("5.5", "") is not an integer and falls back to
     * UTC.
     */
    fun getTimeZoneFor (gmtOffset: String, timezone: String): ZoneId {
        var zoneId: ZoneId? = null
        if (timezone != "") {
            try {
                // An unknown region id throws, and the error is logged so the offset can be tried
                // next.
                zoneId = ZoneId.of(timezone)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        if (zoneId == null && gmtOffset != "") {
            val intOffset = gmtOffset.toIntOrNull()
            if (intOffset != null) {
                try {
                    // ZoneOffset.ofHours rejects values outside ±18, so an offset such as "20"
                    // also ends in the UTC fallback.
                    zoneId = ZoneId.ofOffset("UTC", ZoneOffset.ofHours(intOffset))
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
        return zoneId ?: ZoneId.ofOffset("UTC", ZoneOffset.ofHours(0))
    }

    // Current time in the given zone, UTC when no zone is given
    fun getServerZonedTimeNow (zoneId: String?): ZonedDateTime {
        val now = ZonedDateTime.now()

        val localTZ = ZoneId.ofOffset("UTC", ZoneOffset.ofHours(0))
        Log.d(TAG, "server zone: $localTZ")
        val serverTZ = zoneId?.let {
            // Unlike getTimeZoneFor, an invalid zone id is not caught here and propagates to the
            // caller.
            ZoneId.of(it)
        } ?: localTZ

        val nowServer = now.withZoneSameInstant(serverTZ)
        return nowServer
    }

    fun isDateBetween(dateFrom: ZonedDateTime, dateTo: ZonedDateTime, targetDate: ZonedDateTime): Boolean {
        // Both ends are inclusive, so a target equal to dateFrom or dateTo returns true. Equality
        // here is ZonedDateTime equals, which also compares the zone.
        return (((targetDate.isBefore(dateTo) || targetDate == dateTo)) && (targetDate.isAfter(dateFrom) || targetDate == dateFrom))
    }

    fun subscribeToChannel(topic: String?) {
        if (topic == null) return
        // Fire-and-forget: the caller is not told whether the subscription succeeded, and the
        // outcome is only logged.
        FirebaseMessaging.getInstance().subscribeToTopic(topic)
                .addOnCompleteListener { task ->
                    var msg = "Subscribed to $topic"
                    if (!task.isSuccessful) {
                        msg = "Subscribe to $topic failed"
                    }
                    Log.d("FCM", msg)
                }
    }

    fun unsubscribeFromChannel(topic: String?) {
        if (topic == null) return
        // Same as subscribeToChannel: the result is only logged, and a null topic does nothing.
        FirebaseMessaging.getInstance().unsubscribeFromTopic(topic)
                .addOnCompleteListener { task ->
                    var msg = "Unsubscribed from $topic"
                    if (!task.isSuccessful) {
                        msg = "Unsubscribe from $topic failed"
                    }
                    Log.d("FCM", msg)
                }
    }

    fun getGeofencePendingIntent(context: Context?): PendingIntent? {
        context?.let {
            val intent = Intent(it, GeofenceBroadcastReceiver::class.java)
            // The action string lets the receiver tell geofence broadcasts apart from other
            // intents.
            intent.action = "digital.wmt.mobile.android.scgamecocks.action.GEOFENCE_INTENT"

            // From Android 12 a PendingIntent must declare its mutability, and geofencing needs a
            // mutable one so location services can add the transition data. Older versions reject
            // FLAG_MUTABLE, so only UPDATE_CURRENT is used there.
            val flags = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                PendingIntent.FLAG_MUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
            } else {
                PendingIntent.FLAG_UPDATE_CURRENT
            }
            // Request code 0 with UPDATE_CURRENT means every call returns the same PendingIntent,
            // updated in place, so geofences added in separate calls share one receiver target.
            return PendingIntent.getBroadcast(
                    it, 0, intent, flags
            )
        }
        return null
    }

    fun getGeofencesList(locations: List<PushLocation>): List<Geofence> {
        val geofences: MutableList<Geofence> = mutableListOf()

        locations.forEach { pushLocation ->
            val lat = pushLocation.lat ?: 0.0
            val lon = pushLocation.lon ?: 0.0
            val topic = pushLocation.topicName ?: ""
            // Radius arrives in feet; for example, 1000 ft becomes 304.8 m.
            val radiusMeters = (pushLocation.radius ?: 0.0) * 0.3048 // feet to meters
            val radius: Double = if (radiusMeters == 0.0) { // 0 radius default
                // A missing or zero radius uses 4830 m instead.
                4830.0
            } else {
                radiusMeters
            }

            // A location at exactly 0,0 (where missing coordinates also end up) or with no topic
            // is skipped, because the topic is used as the geofence request id.
            if ((lat == 0.0 && lon == 0.0) || topic == "") {
                return@forEach
            }

            Log.d("Geofences", "Set geofence $topic to $radius meters")

            val geofence = Geofence.Builder()
                    .setRequestId(topic)
                    .setCircularRegion(
                            lat, lon, radius.toFloat()
                    )
                    .setExpirationDuration(Geofence.NEVER_EXPIRE)
                    .setTransitionTypes(Geofence.GEOFENCE_TRANSITION_ENTER or Geofence.GEOFENCE_TRANSITION_EXIT)
                    .build()

            geofences.add(geofence)
        }

        return geofences
    }

    fun getGeofencingRequest(geofencesList: List<Geofence>): GeofencingRequest {
        return GeofencingRequest.Builder().apply {
            // With an enter initial trigger, a device that is already inside a fence gets an enter
            // event as soon as the fences are added.
            setInitialTrigger(GeofencingRequest.INITIAL_TRIGGER_ENTER)

            addGeofences(geofencesList)
        }.build()
    }

    fun openChromeCustomTab(context: Context, url: String) {
        val intent = CustomTabsIntent.Builder()
                .setShowTitle(true)
                .setDefaultColorSchemeParams(
                        CustomTabColorSchemeParams.Builder()
                                .setToolbarColor(context.resources.getColor(R.color.red, null))
                                .build()
                )

                .setColorSchemeParams(
                        CustomTabsIntent.COLOR_SCHEME_DARK,
                        CustomTabColorSchemeParams.Builder()
                                .setToolbarColor(context.resources.getColor(R.color.light_red, null))
                                .build()
                )
                .build()
        // The URL is parsed without validation; how an empty or malformed string is handled is
        // left to the Custom Tabs launch.
        intent.launchUrl(context, Uri.parse(url))
    }
}
