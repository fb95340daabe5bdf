package digital.wmt.mobile.android.scgamecocks

import android.content.Intent
import android.widget.EditText
import androidx.fragment.app.Fragment
import androidx.navigation.findNavController
import androidx.test.core.app.ApplicationProvider
import digital.wmt.mobile.android.scgamecocks.gcplus.PlusMainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class PlusTest {
    @get:Rule val server = ServerRule("data-p11")

    private lateinit var activity: PlusMainActivity
    private val nav get() = activity.findNavController(R.id.hogs_nav_host_fragment)
    private fun at(id: Int) = waitFor { nav.currentDestination?.id == id }
    private fun texts() = visibleTexts(activity.window.decorView)
    private fun shows(text: String) = waitFor { texts().any { it.contains(text) } }
    private fun fragment(): Fragment = activity.supportFragmentManager.findFragmentById(R.id.hogs_nav_host_fragment)!!
        .childFragmentManager.primaryNavigationFragment!!

    /** Opens the plus section as the launcher's middle button does. */
    private fun open() {
        activity = Robolectric.buildActivity(PlusMainActivity::class.java,
            Intent(ApplicationProvider.getApplicationContext(), PlusMainActivity::class.java)).setup().get()
    }

    private fun signIn(email: String, password: String) {
        at(R.id.WMTPaidLoginFragment)
        activity.findViewById<EditText>(R.id.et_email).setText(email)
        activity.findViewById<EditText>(R.id.et_password).setText(password)
        activity.findViewById<android.view.View>(R.id.btn_login).performClick()
    }

    @Test
    fun loginShowsErrorThenLandsOnPaidHome() {
        open()
        signIn("member@example.com", "wrong")
        shows("incorrect")
        signIn("member@example.com", "member-pass")
        at(R.id.wmtPaidHomeFragment)
        shows("New This Week")
        println("TEXTS " + texts())
    }
}
