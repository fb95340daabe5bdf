/*
 * Robolectric tests of the in-app web view run against the stub server with the data-news-web set.
 * They cover sharing a story with its image, asking before a PDF, routing other links, and opening
 * Live Chat. Each test drives a MainScreen and reads the WebView from its activity. Link handling
 * is tested by calling the view's client shouldOverrideUrlLoading directly rather than loading
 * pages. A true result means the app took the link itself; false means the view loads it.
 */
package digital.wmt.mobile.android.scgamecocks

import android.content.Intent
import android.net.Uri
import android.view.View
import android.webkit.WebView
import androidx.appcompat.app.AlertDialog
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h1200dp")
class WebChatTest {
    @get:Rule val server = ServerRule("data-news-web")

    /**
     * The assertion fails here if no web view is currently on screen.
     */
    private fun web(s: MainScreen) = s.a.findViewById<WebView>(R.id.webview)!!

    @Test
    fun webViewSharesThePageWithItsImageAndAsksBeforeAPdf() {
        val s = MainScreen()
        s.tap("Story 26")
        s.until { s.nav().currentDestination?.id == R.id.webViewFragment }
        s.menu(R.id.action_share)
        // The share goes through a chooser; the actual share intent is wrapped in its
        // EXTRA_INTENT.
        val sent = s.started { it.action == Intent.ACTION_CHOOSER }.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        // The shared text is the story title, a newline, then the page URL.
        assertEquals("Story 26\nhttp://127.0.0.1:8099/site/news/126", sent.getStringExtra(Intent.EXTRA_TEXT))
        val image = sent.clipData!!.getItemAt(0).uri
        assertEquals("content", image.scheme)
        assertEquals("digital.wmt.mobile.android.scgamecocks.fileprovider", image.authority)
        // The image is shared as a content URI under the app's FileProvider authority, backed by
        // tmp_img.png in filesDir.
        assertTrue(java.io.File(s.a.filesDir, "tmp_img.png").length() > 0)

        val pdf = "http://127.0.0.1:8099/media/guide.pdf"
        assertTrue(shadowOf(web(s)).webViewClient.shouldOverrideUrlLoading(web(s), pdf))
        val ask = ShadowDialog.getLatestDialog() as AlertDialog
        assertTrue(s.texts(ask.window!!.decorView).any { it.endsWith("guide.pdf") })
        // Confirming the dialog downloads the PDF and opens it with an ACTION_VIEW of type
        // application/pdf.
        ask.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        val view = s.started { it.action == Intent.ACTION_VIEW }
        assertEquals("application/pdf", view.type)
        assertEquals("digital.wmt.mobile.android.scgamecocks.fileprovider", view.data!!.authority)
        // The downloaded file's length must equal 596 bytes, so a partial write fails.
        assertEquals(596L, java.io.File(s.a.filesDir, "tmp_pdf.pdf").length())
    }

    @Test
    fun linksOtherThanPdfStayInTheViewAndOtherSchemesGoToApps() {
        val s = MainScreen()
        s.drawer("Fan Guide")
        s.until { shadowOf(web(s)).lastLoadedUrl == "http://127.0.0.1:8099/media/page.html" }
        val client = shadowOf(web(s)).webViewClient
        // "pdf" appearing only in the query does not count as a PDF link, so the view keeps the
        // page.
        assertFalse(client.shouldOverrideUrlLoading(web(s), "http://127.0.0.1:8099/media/page.html?pdf=1"))
        // a PDF link with a query still asks before the download
        assertTrue(client.shouldOverrideUrlLoading(web(s), "http://127.0.0.1:8099/media/guide.pdf?v=2"))
        assertTrue((ShadowDialog.getLatestDialog() as AlertDialog).isShowing)
        // A non-http scheme is handed to other apps as an ACTION_VIEW carrying the same URI.
        assertTrue(client.shouldOverrideUrlLoading(web(s), "wmt-sc://openCue"))
        val out = s.started { it.action == Intent.ACTION_VIEW }
        assertEquals(Intent.ACTION_VIEW, out.action)
        assertEquals(Uri.parse("wmt-sc://openCue"), out.data)
    }

    @Test
    fun liveChatOpensFromTheDrawerAndTheToolbar() {
        val s = MainScreen()
        val chat = "https://chat.satis.fi/?pageID=23709"
        s.drawer("Live Chat")
        s.until { s.nav().currentDestination?.id == R.id.webViewFragment && shadowOf(web(s)).lastLoadedUrl == chat }
        // Going back to home first lets the same chat page be opened again from the toolbar.
        s.nav().popBackStack()
        s.until { s.nav().currentDestination?.id == R.id.homeFragment }
        s.menu(R.id.action_chat)
        s.until { s.nav().currentDestination?.id == R.id.webViewFragment && shadowOf(web(s)).lastLoadedUrl == chat }
        // The destination's title argument names the page that was opened.
        assertEquals("Live Chat", s.nav().currentBackStackEntry!!.arguments!!.getString("title"))
    }
}
