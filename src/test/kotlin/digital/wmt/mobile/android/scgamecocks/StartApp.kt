package digital.wmt.mobile.android.scgamecocks

import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import androidx.navigation.findNavController
import androidx.test.core.app.ApplicationProvider
import digital.wmt.mobile.android.scgamecocks.utils.Prefs
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import stubserver.StubServer
import java.io.File
import java.nio.file.Paths
import java.util.concurrent.TimeUnit

/**
 * The start command (README): the stand-in server with stubs/data on 8099, then the launcher activity as
 * the device starts it: the splash of a first launch, then a later launch through the splash to the home
 * tab. Prints the texts on the screen and writes target/splash.png and target/start.png where Robolectric's
 * native graphics run on this machine. Left out of the normal test run (pom.xml, surefire excludes).
 */
@RunWith(StartApp.Runner::class)
class StartApp {
    /** Native graphics where this Robolectric ships its native runtime for the machine, else the default. */
    class Runner(c: Class<*>) : RobolectricTestRunner(c.also {
        val os = System.getProperty("os.name").lowercase().let { if (it.startsWith("mac")) "mac" else it.substringBefore(' ') }
        val arch = System.getProperty("os.arch").let { if (it == "amd64" || it == "x86_64") "x86_64" else it }
        if (it.classLoader.getResource("native/$os/$arch/") != null) System.setProperty("robolectric.graphicsMode", "NATIVE")
    })

    private fun shown(title: String, view: View, png: String) {
        println("== $title: " + visibleTexts(view).joinToString(" | "))
        try {
            val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
            view.draw(Canvas(bitmap))
            File("target/$png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
            println("== screenshot target/$png")
        } catch (e: Throwable) {
            println("== no screenshot: $e")
        }
    }

    private fun step(done: () -> Boolean) =
        waitFor(60) { ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS); done() }

    /** Lets images and layout passes land before the screen is read. */
    private fun settle(ms: Long = 1000) {
        val end = System.currentTimeMillis() + ms
        step { System.currentTimeMillis() > end }
    }

    @Test
    fun start() {
        println("== graphics mode: " + System.getProperty("robolectric.graphicsMode", "LEGACY"))
        val server = StubServer(Paths.get("stubs/data"), 8099)
        server.start()
        try {
            val first = launch()
            val splash = first.get().window.decorView
            step { visibleTexts(splash).any { it.contains("Skip", true) } }
            settle()
            shown("splash, first launch", splash, "splash.png")
            first.pause().stop().destroy()

            // The home screen marks the first launch done; a later launch goes through the splash.
            Prefs.setFirstLaunch(false, ApplicationProvider.getApplicationContext())
            val activity = launch().get()
            val nav = activity.findNavController(R.id.nav_host_fragment)
            step { nav.currentDestination?.id == R.id.homeFragment }
            settle(5000)
            shown("home tab, later launch", activity.window.decorView, "start.png")
        } finally {
            server.stop()
        }
    }
}
