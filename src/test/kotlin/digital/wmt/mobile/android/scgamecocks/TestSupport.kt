package digital.wmt.mobile.android.scgamecocks

import android.os.Looper
import org.junit.rules.ExternalResource
import org.robolectric.Shadows.shadowOf
import stubserver.StubServer
import java.nio.file.Paths

/** The stand-in server with the tests' own data, on the port the Remote Config defaults name. */
class ServerRule : ExternalResource() {
    lateinit var server: StubServer

    override fun before() {
        server = StubServer(Paths.get("src/test/resources/data"), 8099)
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
