package digital.wmt.mobile.android.scgamecocks

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.navigation.findNavController
import androidx.test.core.app.ApplicationProvider
import digital.wmt.mobile.android.scgamecocks.utils.Prefs
import org.junit.rules.ExternalResource
import org.robolectric.Shadows.shadowOf
import stubserver.StubServer
import java.nio.file.Paths
import java.time.Duration

/** The stand-in server with the tests' own data, on the port the Remote Config defaults name. */
class ServerRule(private val data: String = "data") : ExternalResource() {
    lateinit var server: StubServer

    override fun before() {
        // each test is a new process: statics that outlive a test's Application start anew (the database
        // instance, FileProvider's paths, lifecycle's view-model factory, Firebase and its topic store)
        fun reset(c: Class<*>, field: String) = c.getDeclaredField(field).apply { isAccessible = true }.set(null, null)
        reset(digital.wmt.mobile.android.scgamecocks.data.db.DBHelper::class.java, "mInstance")
        (androidx.core.content.FileProvider::class.java.getDeclaredField("sCache")
            .apply { isAccessible = true }.get(null) as MutableMap<*, *>).clear()
        reset(androidx.lifecycle.ViewModelProvider.AndroidViewModelFactory::class.java, "sInstance")
        reset(com.google.firebase.messaging.FirebaseMessaging::class.java, "store")
        reset(Class.forName("com.google.firebase.messaging.TopicsStore"), "topicsStoreWeakReference")
        com.google.firebase.FirebaseApp.clearInstancesForTest()
        com.google.firebase.FirebaseApp.initializeApp(androidx.test.core.app.ApplicationProvider.getApplicationContext())
        server = StubServer(Paths.get("src/test/resources/$data"), 8099)
        server.start()
    }

    override fun after() = server.stop()
}

/** Runs the main looper until [done] holds: network and Room work on background threads. */
fun waitFor(seconds: Int = 15, done: () -> Boolean) {
    val end = System.currentTimeMillis() + seconds * 1000L
    while (!done()) {
        check(System.currentTimeMillis() < end) { "timed out" }
        shadowOf(Looper.getMainLooper()).idle()
        Thread.sleep(20)
    }
}

/**
 * Starts the launcher activity that the manifest names, as the device's home screen would. Robolectric
 * binds no service by itself, so the host's part is done first: binding the media service hands out
 * the binder of a running MediaPlaybackService.
 */
fun launch(intent: android.content.Intent? = null): org.robolectric.android.controller.ActivityController<MainActivity> {
    val app = androidx.test.core.app.ApplicationProvider.getApplicationContext<App>()
    val media = org.robolectric.Robolectric.buildService(
        digital.wmt.mobile.android.scgamecocks.data.media.MediaPlaybackService::class.java).create().get()
    shadowOf(app).setComponentNameAndServiceForBindService(
        android.content.ComponentName(app, media.javaClass),
        media.onBind(android.content.Intent(android.service.media.MediaBrowserService.SERVICE_INTERFACE)))
    return org.robolectric.Robolectric.buildActivity(MainActivity::class.java,
        intent ?: app.packageManager.getLaunchIntentForPackage(app.packageName)!!).setup()
}

/** The texts of the shown views under [root], in layout order. */
fun visibleTexts(root: android.view.View): List<String> {
    val out = mutableListOf<String>()
    fun walk(v: android.view.View) {
        if (!v.isShown) return
        if (v is android.widget.TextView && v.text.isNotBlank()) out += v.text.toString()
        if (v is android.view.ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i))
    }
    walk(root)
    return out
}

/** Runs the main looper with its clock moving until [done] holds (the splash waits a second before home). */
fun settle(seconds: Int = 20, done: () -> Boolean) =
    waitFor(seconds) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50)); done() }

/** A later launch (first-launch pref false) up to the home screen. */
fun launchHome(): MainActivity {
    val app = ApplicationProvider.getApplicationContext<App>()
    Prefs.setFirstLaunch(false, app)
    val a = launch().get()
    settle { a.findNavController(R.id.nav_host_fragment).currentDestination?.id == R.id.homeFragment }
    return a
}

/** The view under [root] showing exactly [text] (a shown one, unless [shown] is false). */
fun viewWithText(root: View, text: String, shown: Boolean = true): View? {
    if ((root.isShown || !shown) && root is TextView && root.text.toString() == text) return root
    if (root is ViewGroup) for (i in 0 until root.childCount) viewWithText(root.getChildAt(i), text, shown)?.let { return it }
    return null
}

/** Clicks the view under [root] showing [text], or its nearest clickable parent. */
fun clickText(root: View, text: String, shown: Boolean = true) {
    var v: View? = viewWithText(root, text, shown) ?: error("no view shows $text")
    while (v != null && !v.isClickable) v = v.parent as? View
    v!!.performClick()
}

/** Waits (the clock moving) until [a] shows [text], then clicks it as [clickText] does. */
fun clickText(a: android.app.Activity, text: String, shown: Boolean = true) {
    settle { viewWithText(a.window.decorView, text, shown) != null }
    clickText(a.window.decorView, text, shown)
}
