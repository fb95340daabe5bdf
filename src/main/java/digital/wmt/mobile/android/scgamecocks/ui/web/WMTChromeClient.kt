package digital.wmt.mobile.android.scgamecocks.ui.web

import android.os.Message
import android.webkit.WebChromeClient
import android.webkit.WebView

/**
 * Adapter to report the page load progress of the WebView
 * and handle requests from pages to open new windows.
 */
class WMTChromeClient(
    val onProgressChanged: (Int) -> Unit
) : WebChromeClient() {
    /**
     * Progress is reported as given, from 0 to 100, with no filtering of repeats.
     */
    override fun onProgressChanged(view: WebView?, newProgress: Int) {
        onProgressChanged.invoke(newProgress)
    }

    override fun onCreateWindow(
        view: WebView?,
        isDialog: Boolean,
        isUserGesture: Boolean,
        resultMsg: Message?
    ): Boolean {
        val context = view?.context

        if (context != null) {
            // create a new webview to handle the popup
            val childView = WebView(context)

            childView.settings.javaScriptEnabled = true
            // Reusing this client sends the popup's progress through the same callback and lets
            // the popup open further windows in turn.
            childView.webChromeClient = this
            childView.settings.javaScriptCanOpenWindowsAutomatically = true

            // True is returned only after the child view is handed back through the transport and
            // the message is sent; otherwise the default handling applies.
            if (resultMsg != null) {
                (resultMsg.obj as WebView.WebViewTransport).webView = childView
                resultMsg.sendToTarget()
                return true
            }
        }

        return super.onCreateWindow(view, isDialog, isUserGesture, resultMsg)
    }
}
