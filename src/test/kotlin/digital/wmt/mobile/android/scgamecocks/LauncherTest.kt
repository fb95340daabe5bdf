package digital.wmt.mobile.android.scgamecocks

import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class LauncherTest {
    @get:Rule val server = ServerRule()

    @Test
    fun firstLaunchShowsSplashWithSignInAndSkip() {
        val activity = launch().get()
        var texts = listOf<String>()
        waitFor { texts = visibleTexts(activity.window.decorView); texts.isNotEmpty() && texts.any { it.contains("Skip", true) } }
        println("TEXTS " + texts)
        assertTrue(texts.any { it.contains("Sign in", true) })
    }
}
