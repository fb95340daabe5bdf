/*
 * Robolectric tests cover the tickets tab and its sign-in and purchase screens against the stub
 * server with the data-settings-tickets set. openTicketsTab launches past a returning user's
 * splash and opens the tab. started takes the intent an activity last started, checks its target
 * class and builds that activity, so a test can follow a chain of screens. The sign-in tests drive
 * TMAuthentication directly and hand results back through the shadow activity. The last test posts
 * to the token endpoint itself to check that an altered body is refused.
 */
package digital.wmt.mobile.android.scgamecocks

import android.app.Activity
import android.app.Application
import android.content.Intent
import androidx.test.core.app.ApplicationProvider
import com.dranotix.authenticationsdk.TMAuthentication
import com.dranotix.authenticationsdk.TMLoginActivity
import com.dranotix.authenticationsdk.TMMemberInfo
import com.google.firebase.auth.FirebaseAuth
import digital.wmt.mobile.android.scgamecocks.data.rest.WMTRestClient
import digital.wmt.mobile.android.scgamecocks.data.rest.gson.TicketmasterTokenParams
import digital.wmt.mobile.android.scgamecocks.ui.ticketmaster.PresenceSdkHostActivity
import digital.wmt.mobile.android.scgamecocks.ui.ticketmaster.TMAttractionActivity
import digital.wmt.mobile.android.scgamecocks.ui.ticketmaster.TmPurchaseActivity
import digital.wmt.mobile.android.scgamecocks.utils.Prefs
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/**
 * This returns the shown texts under the activity's window in layout order.
 */
fun texts(a: Activity) = visibleTexts(a.window.decorView)

/** The launcher past a returning user's splash, on the tickets tab. */
fun openTicketsTab(): Activity {
    Prefs.setFirstLaunch(false, ApplicationProvider.getApplicationContext<App>())
    val a = launch().get()
    // This moves the clock until a shown "Tickets" view exists, then clicks it.
    clickText(a, "Tickets")
    // waitFor only idles the looper without moving the clock, and gives up after 15 seconds by
    // default.
    waitFor { "Manage My Tickets" in texts(a) }
    return a
}

/** Starts the activity [from] asked for, as the system would. */
inline fun <reified T : Activity> started(from: Activity): T {
    // nextStartedActivity takes the intent off the shadow's queue, so each started call reads the
    // next activity in turn.
    val intent = shadowOf(from).nextStartedActivity
    assertEquals(T::class.java.name, intent.component?.className)
    // setup runs create, start and resume, so the returned activity has its views laid out.
    return Robolectric.buildActivity(T::class.java, intent).setup().get()
}

@RunWith(RobolectricTestRunner::class)
class TicketsTest {
    @get:Rule val server = ServerRule("data-settings-tickets")
    private val app = ApplicationProvider.getApplicationContext<Application>()

    @Test
    fun ticketsTabShowsFixedEntriesAndConfigLinks() {
        val a = openTicketsTab()
        assertEquals(listOf("Buy Tickets", "Manage My Tickets", "Parking"), texts(a).filter { it in setOf("Buy Tickets", "Manage My Tickets", "Parking") })
    }

    @Test
    fun buyTicketsListsAttractionsByUpcomingEventsThenEventOpensPurchase() {
        val a = openTicketsTab()
        clickText(a, "Buy Tickets")
        waitFor { "Football" in texts(a) }
        val t = texts(a)
        // Attractions are ordered by upcoming events, so Football must be listed above Baseball.
        assertTrue(t.indexOf("Football") < t.indexOf("Baseball"))
        clickText(a, "Football")
        val page = started<TMAttractionActivity>(a)
        assertTrue("Attraction att-many" in texts(page))
        clickText(page, "Bowl Game 2099-12-30")
        // The attraction page still shows its other event after the click, before the purchase
        // screen is followed.
        assertTrue("Spring Game 2099-04-10" in texts(page))
        val purchase = started<TmPurchaseActivity>(page)
        waitFor { listOf("Event ev-1", "Bowl Game") == texts(purchase).filter { it.startsWith("Event") || it == "Bowl Game" } }
    }

    @Test
    fun manageMyTicketsSignsInShowsTicketsAndFirebaseUser() {
        // Signing out first stops a user left from another test from satisfying the final check.
        FirebaseAuth.getInstance().signOut()
        val a = openTicketsTab()
        clickText(a, "Manage My Tickets")
        val host = started<PresenceSdkHostActivity>(a)
        var login: Intent? = null
        // The lambda stores each looked-up intent in login, because nextStartedActivityForResult
        // removes it from the queue.
        settle { login = shadowOf(host).nextStartedActivityForResult?.intent; login?.component?.className == TMLoginActivity::class.java.name }
        // The SDK member is signed in before the result is delivered, so the host finds a member
        // when it handles RESULT_OK.
        TMAuthentication.signIn(app, TMMemberInfo.HostMember("m1", "Ann", "Fan", "ann@example.com"), "host-token")
        shadowOf(host).receiveResult(login, Activity.RESULT_OK, null)
        // The name and email share one text, joined by a newline; the Firebase user must carry the
        // member's name.
        waitFor { "Ann Fan\nann@example.com" in texts(host) && FirebaseAuth.getInstance().currentUser?.displayName == "Ann Fan" }
        assertEquals("ann@example.com", FirebaseAuth.getInstance().currentUser!!.email)
    }

    @Test
    fun manageMyTicketsWithoutConfigurationOffersRetryAndCancelledLoginFinishes() {
        // With the service marked unavailable, the host shows a dialog offering Retry instead of
        // starting the login.
        TMAuthentication.setServiceAvailable(app, false)
        val host = Robolectric.buildActivity(PresenceSdkHostActivity::class.java).setup().get()
        waitFor { ShadowDialog.getLatestDialog()?.isShowing == true && viewWithText(ShadowDialog.getLatestDialog().window!!.decorView, "Retry") != null }
        TMAuthentication.setServiceAvailable(app, true)
        val again = Robolectric.buildActivity(PresenceSdkHostActivity::class.java).setup().get()
        var login: Intent? = null
        // peekNextStartedActivityForResult leaves the intent in the queue, unlike the next... call
        // in the test above.
        settle { login = shadowOf(again).peekNextStartedActivityForResult()?.intent; login != null }
        shadowOf(again).receiveResult(login, Activity.RESULT_CANCELED, null)
        // A cancelled login must make the host finish itself.
        assertTrue(again.isFinishing)
    }

    @Test
    fun exchangeIsSignedOverItsBody() = runBlocking {
        // A request built by the app's own client for this email and token must get a token back.
        assertNotNull(WMTRestClient().getTMToken("ann@example.com", "host-token")?.token)
        val body = TicketmasterTokenParams.getJsonInstance("ann@example.com", "host-token")
        // The body is built as the client builds it, and then only its email is replaced.
        body.addProperty("email", "eve@example.com")
        // This posts straight to the stub server's base URL, bypassing the client; reading
        // responseCode sends the request.
        val code = (java.net.URL("${server.server.baseUrl()}/api/ticket-master/auth").openConnection() as java.net.HttpURLConnection).run {
            requestMethod = "POST"; doOutput = true; setRequestProperty("Content-Type", "application/json")
            outputStream.use { it.write(body.toString().toByteArray()) }
            responseCode
        }
        assertEquals(403, code)
    }
}
