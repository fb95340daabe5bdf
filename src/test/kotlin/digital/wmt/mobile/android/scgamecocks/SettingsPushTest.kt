/*
 * Covers the main app's settings, push notifications, deep links and geofences under Robolectric,
 * with a ServerRule built from "data-settings-tickets". Topic changes are checked through
 * topics(), which reads FirebaseMessaging's pending topic queue from shared preferences, so no
 * network reply is involved. The push tests hand a RemoteMessage to WMTPushReceiver, follow the
 * intents it starts into launch(), and check the nav destination they reach. Tests that start past
 * onboarding first call Prefs.setFirstLaunch(false).
 */
package digital.wmt.mobile.android.scgamecocks

import android.app.Activity
import android.view.View
import androidx.test.core.app.ApplicationProvider
import digital.wmt.mobile.android.scgamecocks.data.db.DBHelper
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.Robolectric
import android.content.Intent
import android.os.Parcel
import android.os.Parcelable
import android.widget.CompoundButton
import androidx.navigation.fragment.NavHostFragment
import androidx.fragment.app.FragmentActivity
import com.dranotix.authenticationsdk.TMAuthentication
import com.dranotix.authenticationsdk.TMMemberInfo
import com.google.android.gms.location.Geofence
import com.google.firebase.messaging.RemoteMessage
import digital.wmt.mobile.android.scgamecocks.ui.settings.HomeFilterPref
import digital.wmt.mobile.android.scgamecocks.ui.settings.VideoAutoplayPref
import digital.wmt.mobile.android.scgamecocks.utils.Prefs
import digital.wmt.mobile.android.scgamecocks.utils.Utils
import digital.wmt.mobile.android.scgamecocks.utils.WMTPushReceiver

/** Push topics as FirebaseMessaging's pending topic queue leaves them: topic -> subscribed. */
fun topics(): Map<String, Boolean> {
    // The queue is a comma-separated string, and only entries with "!" count. The part after "!"
    // is the topic, and an "S" prefix means subscribe: "S!football,U!soccer" gives football to
    // true and soccer to false. An empty queue gives an empty map.
    val app = ApplicationProvider.getApplicationContext<App>()
    val queue = app.getSharedPreferences("com.google.android.gms.appid", 0).getString("topic_operation_queue", "")!!
    return queue.split(",").filter { "!" in it }.associate { it.substringAfter("!") to it.startsWith("S") }
}

@RunWith(RobolectricTestRunner::class)
class SettingsPushTest {
    @get:Rule val server = ServerRule("data-settings-tickets")

    @Test
    fun myTeamsAfterSkipSavesPickedSportsAndTopicsAndHomeShowsTheirNews() {
        val a = launch().get()
        // Skips the first-launch flow, which leads to the team picker.
        clickText(a, "Skip")
        // the select-all row follows the team switches: checked once both are on, cleared when one goes off
        val selectAll = { viewWithText(a.window.decorView, "Select All Teams") as CompoundButton }
        clickText(a, "Soccer")
        clickText(a, "Football")
        // Drains the main looper so the switch listeners have updated the select-all row before it
        // is read.
        shadowOf(a.mainLooper).idle()
        assertTrue(selectAll().isChecked)
        clickText(a, "Soccer")
        shadowOf(a.mainLooper).idle()
        assertFalse(selectAll().isChecked)
        // Confirming the picks saves them. Home then loads news for the picked teams only.
        shadowOf(a).clickMenuItem(R.id.action_done)
        var texts = listOf<String>()
        // The texts are kept from the last poll, so the soccer check below reads the same screen.
        waitFor { texts = visibleTexts(a.window.decorView); "Football wins the opener" in texts }
        assertFalse("Soccer draws at home" in texts)
        val db = DBHelper.getInstance(a).database
        // Only sport id 1 is left as a favourite after the toggles.
        assertEquals(listOf(1L), runBlocking { db.getSportsDao().getFavoriteSports()!! }.map { it.sport.id })
        // Football is left subscribed and soccer unsubscribed, with other topics ignored.
        assertEquals(mapOf("football" to true, "soccer" to false), topics().filterKeys { it in setOf("football", "soccer") })
    }

    private val app = ApplicationProvider.getApplicationContext<App>()

    private fun dest(a: FragmentActivity) =
        (a.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment).navController.currentDestination?.id

    /**
     * Returns null once the latest dialog has closed, so the same call is used to wait for a sheet
     * to open and then to close.
     */
    private fun sheet(id: Int) = org.robolectric.shadows.ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.findViewById<View>(id)

    /**
     * Builds a launch intent whose extras are the push payload.
     */
    private fun push(vararg data: Pair<String, String>) =
        Intent(app, MainActivity::class.java).apply { data.forEach { putExtra(it.first, it.second) } }

    @Test
    fun settingsChangesPrefsAndTopicsAndSignsInAndOut() {
        Prefs.setFirstLaunch(false, app)
        val a = launch().get()
        settle { dest(a) == R.id.homeFragment }
        // the drawer's Settings row does this (its list is not laid out under Robolectric)
        (a.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment).navController.navigate(R.id.action_global_settingsFragment)
        waitFor { a.findViewById<View>(R.id.btn_login)?.isShown == true }
        // Waits for the switch to load as on, then clicks it with the pressed state held, as a
        // finger would.
        a.findViewById<CompoundButton>(R.id.sw_notifications).run { waitFor { isChecked }; isPressed = true; performClick(); isPressed = false }
        // Turning notifications off must unsubscribe the all_fans topic. The longer wait allows
        // for the write to the queue.
        waitFor(60) { topics()["all_fans"] == false }
        a.findViewById<View>(R.id.btn_home_filter).performClick()
        waitFor { sheet(R.id.option_all) != null }
        sheet(R.id.option_all)!!.performClick()
        // The home filter is saved as soon as the option is clicked, before the sheet closes.
        assertEquals(HomeFilterPref.TopNewsMyTeams, Prefs.getHomeFilter(app))
        // Waits for the sheet to close before opening the next one, so the following sheet() call
        // cannot find a stale dialog.
        waitFor { sheet(R.id.option_all) == null }
        a.findViewById<View>(R.id.btn_video_autoplay).performClick()
        waitFor { sheet(R.id.option_off) != null }
        sheet(R.id.option_off)!!.performClick()
        assertEquals(VideoAutoplayPref.Off, Prefs.getVideoAutoplay(app))
        a.findViewById<View>(R.id.btn_login).performClick()
        // The login screen's intent is captured, the SDK's sign-in is done directly, and an OK
        // result is returned to the waiting activity.
        val login = shadowOf(a).peekNextStartedActivityForResult().intent
        TMAuthentication.signIn(app, TMMemberInfo.HostMember("m1", "Ann", "Fan", "fan@example.com"), "host-token")
        shadowOf(a).receiveResult(login, Activity.RESULT_OK, null)
        waitFor { "Signed in as Ann Fan" in visibleTexts(a.window.decorView) }
        // the Salesforce rows: the config's extensions this email is in (data-settings-tickets's sf_contacts.json)
        waitFor { visibleTexts(a.window.decorView).containsAll(listOf("Newsletter preferences", "Season ticket profile")) }
        // Signing out must bring back the login button.
        a.findViewById<View>(R.id.btn_sign_out).performClick()
        waitFor { a.findViewById<View>(R.id.btn_login).isShown }
    }

    @Test
    fun pushPostsFeedbackAndItsUrlOpensTheWebPage() {
        Prefs.setFirstLaunch(false, app)
        val url = server.server.baseUrl() + "/media/page.html"
        // A push with an id and an open_url action, delivered straight to a created receiver
        // service.
        Robolectric.buildService(WMTPushReceiver::class.java).create().get().onMessageReceived(RemoteMessage.Builder("app")
            .addData("_push_notification_id", "77").addData("click_action", "open_url").addData("click_action_value", url).build())
        // Both a delivered and an opened report are posted for the push id.
        waitFor { server.server.received("push_feedback").size == 2 }
        assertEquals(listOf("delivered", "opened"), server.server.received("push_feedback").map { it["type"].asString })
        val open = shadowOf(app).nextStartedActivity
        // The push opens the app through a wmt-sc openURL link that carries the page as its url
        // parameter.
        assertEquals("wmt-sc://openURL?url=$url", open.dataString)
        var a = launch(open).get()
        // the graph's deep link restarts the task (FLAG_ACTIVITY_NEW_TASK), as on a device
        shadowOf(app).nextStartedActivity?.let { a = launch(it).get() }
        settle { dest(a) == R.id.webViewFragment }
    }

    @Test
    fun pushUrlKeepsItsQueryOnTheWayToTheWebPage() {
        Prefs.setFirstLaunch(false, app)
        // Query parameters and a fragment must reach the web page unchanged.
        val url = server.server.baseUrl() + "/media/page.html?a=1&b=2#top"
        Robolectric.buildService(WMTPushReceiver::class.java).create().get().onMessageReceived(RemoteMessage.Builder("app")
            .addData("click_action", "open_url").addData("click_action_value", url).build())
        // Reading it back as the url parameter shows that the whole address was encoded, so the &
        // and # did not split it.
        assertEquals(url, shadowOf(app).nextStartedActivity.data!!.getQueryParameter("url"))
        // a wmt-sc link that carries the address, as the open app handles it
        val c = launch(push("click_action" to "open_url", "click_action_value" to "wmt-sc://x?url=" + android.net.Uri.encode(url)))
        waitFor { dest(c.get()) == R.id.webViewFragment }
        val nav = (c.get().supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment).navController
        // The web page destination gets the full address as its url argument.
        assertEquals(url, nav.currentBackStackEntry!!.arguments!!.getString("url"))
    }

    @Test
    fun pushActionsAreRewrittenToTheGraphDeepLinks() {
        Prefs.setFirstLaunch(false, app)
        // An open_deeplink action goes to the graph's tickets destination.
        val c = launch(push("click_action" to "open_deeplink", "click_action_value" to "wmt-sc://open_tickets"))
        waitFor { dest(c.get()) == R.id.ticketsFragment }
        // newIntent delivers the next push to the running activity rather than starting another.
        c.newIntent(push("click_action" to "open_deeplink", "click_action_value" to "wmt-sc://open_cue"))
        waitFor { dest(c.get()) == R.id.selroDorDialog }
        c.newIntent(push("click_action" to "open_url", "click_action_value" to "wmt-sc://x?url=http://127.0.0.1:8099/media/page.html"))
        waitFor { dest(c.get()) == R.id.webViewFragment }
    }

    @Test
    fun geofenceEnterSubscribesAndExitUnsubscribesItsTopic() {
        val fence = Geofence.Builder().setRequestId("stadium").setCircularRegion(33.97, -81.02, 500f)
            .setExpirationDuration(Geofence.NEVER_EXPIRE)
            .setTransitionTypes(Geofence.GEOFENCE_TRANSITION_ENTER or Geofence.GEOFENCE_TRANSITION_EXIT).build()
        // The fence is marshalled into bytes, the form in which the geofence_list extra is built
        // here.
        val bytes = Parcel.obtain().run { (fence as Parcelable).writeToParcel(this, 0); marshall().also { recycle() } }
        // Sends the app's own geofence pending intent with the transition and fence list extras.
        fun send(transition: Int) = Utils.getGeofencePendingIntent(app)!!.send(app, 0, Intent()
            .putExtra("com.google.android.location.intent.extra.transition", transition)
            .putExtra("com.google.android.location.intent.extra.geofence_list", arrayListOf(bytes)))
        launch()
        waitFor(60) { "stadium" in topics() } // the config sync's own geofence restart comes first
        send(Geofence.GEOFENCE_TRANSITION_ENTER)
        // Entering the fence subscribes its request id as a topic, and leaving it unsubscribes
        // that topic.
        waitFor(60) { topics()["stadium"] == true }
        send(Geofence.GEOFENCE_TRANSITION_EXIT)
        waitFor { topics()["stadium"] == false }
    }
}
