/*
 * Decides, for each navigation inside a WebView, whether the page loads the URL itself, the app
 * handles it, or another app opens it. Both shouldOverrideUrlLoading overloads compare the
 * target's host with the host of RemoteConfigUtil.getArticlesBaseUrl(). Paths under /videos/ on
 * that host go to openVideoDetails, and URLs ending in .pdf go through a confirmation dialog to
 * openPdfFromUrl. Non-http(s) schemes are handed to an external activity when one resolves. Only
 * the request-based overload also reloads same-host links with utm tracking parameters, while page
 * start and finish drive the progress callback.
 */
package digital.wmt.mobile.android.scgamecocks.gcplus.webpages

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.util.Log
import android.view.Window
import android.webkit.URLUtil
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient

import androidx.appcompat.app.AlertDialog

import digital.wmt.mobile.android.scgamecocks.utils.RemoteConfigUtil

/**
 * openPdfFromUrl defaults to a no-op, so confirming a PDF does nothing unless a handler is
 * supplied; the other two callbacks are required.
 */
class WMTPaidWebViewClient(
    val onToggleProgressVisibility: (show: Boolean) -> Unit,
    val openPdfFromUrl: (fileUrl: Uri) -> Unit = {},
    val openVideoDetails: (videoId: String) -> Unit,
) : WebViewClient() {

    companion object {
        const val TAG = "WMTPaidWebViewClient"
    }

    override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
        super.onPageStarted(view, url, favicon)
        // Shown on every page start and hidden only from onPageFinished, so each start is expected
        // to be paired with a finish.
        onToggleProgressVisibility(true)
    }

    override fun onPageFinished(view: WebView?, url: String?) {
        onToggleProgressVisibility(false)
        super.onPageFinished(view, url)
    }

    // Returning true stops the WebView from loading the URL; false lets it continue. A null
    // request or URL falls back to the default behaviour.
    override fun shouldOverrideUrlLoading(
        view: WebView?,
        request: WebResourceRequest?
    ): Boolean {
        request?.url?.let { uri ->
            val baseUrl = Uri.parse(RemoteConfigUtil.getArticlesBaseUrl())
            val urlStr = uri.toString()

            if (URLUtil.isNetworkUrl(uri.toString())) {
                Log.d(TAG, "${uri.encodedPath} | ${uri.lastPathSegment}")

                // Example: path /videos/123 on the articles host calls openVideoDetails("123"). If
                // lastPathSegment is null, control falls through to the PDF and host checks.
                if (uri.host?.equals(baseUrl.host, true) == true && uri.encodedPath?.startsWith(
                        "/videos/") == true
                ) {
                    uri.lastPathSegment?.let {
                        openVideoDetails(it)
                        return true
                    }
                }

                // Tests the whole string, so a URL like file.pdf?x=1 does not match and is treated
                // as an ordinary page.
                if (urlStr.endsWith(".pdf", true)) {
                    askToOpenPdfInSeparateScreen(view?.context, urlStr)
                    return true
                } else {
                    // Same-host links are reloaded with tracking added and the original load is
                    // cancelled; links to other hosts load normally.
                    val isArticlesHost = uri.host?.equals(baseUrl.host, true) == true
                    if (isArticlesHost) {
                        var uriWithTracking = uri.buildUpon()
                        // Only missing parameters are appended: an existing utm_source=news is
                        // kept and only utm_medium=referral is added, and a URL that already has
                        // both is reloaded unchanged.
                        if (uri.getQueryParameter("utm_source") == null) {
                            uriWithTracking =
                                uriWithTracking.appendQueryParameter("utm_source", "mobile_app")
                        }
                        if (uri.getQueryParameter("utm_medium") == null) {
                            uriWithTracking =
                                uriWithTracking.appendQueryParameter("utm_medium", "referral")
                        }
                        uriWithTracking.build().let {
                            Log.d("WebviewWMT", "new uri: $it")
                            view?.loadUrl(it.toString())
                        }
                        return true
                    }
                    return false
                }
            } else if (view?.context?.isAppInstalled(uri) == true) {
                Intent(Intent.ACTION_VIEW)
                    .apply { data = uri }
                    .also { view?.context?.startActivity(it) }
            }
            // Reached only for non-network URLs, which the WebView never loads, whether or not an
            // app opened them.
            return true
        }
        return super.shouldOverrideUrlLoading(view, request)
    }

    // Older String-based callback with the same video, PDF and external-app routing, but no
    // tracking parameters; an exception while parsing or launching is caught and still yields
    // true.
    override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
        if (url != null) {
            try {
                val baseUrl = Uri.parse(RemoteConfigUtil.getArticlesBaseUrl())
                val uri = Uri.parse(url)

                if (URLUtil.isNetworkUrl(uri.toString())) {
                    if (uri.host?.equals(baseUrl.host, true) == true && uri.encodedPath?.startsWith(
                            "/videos/") == true
                    ) {
                        uri.lastPathSegment?.let {
                            openVideoDetails(it)
                            return true
                        }
                    }
                    if (url.endsWith(".pdf", true)) {
                        askToOpenPdfInSeparateScreen(view?.context, url)
                        return true
                    }
                    return false
                } else if (view?.context?.isAppInstalled(uri) == true) {
                    Intent(Intent.ACTION_VIEW)
                        .apply { data = uri }
                        .also { view?.context?.startActivity(it) }
                }
            } catch (e: Exception) {
            }
            // Reached for non-network URLs and after a caught exception, so neither case loads in
            // the WebView.
            return true
        }
        return super.shouldOverrideUrlLoading(view, url as String?)
    }

    // Resolves an ACTION_VIEW intent for the URI through the package manager. Returns false when
    // the receiver is null or not an Activity, when nothing resolves, or when resolution throws.
    private fun Context?.isAppInstalled(uri: Uri): Boolean {
        return runCatching {
            val packageManager = (this as? Activity)?.packageManager
            val intent = Intent(Intent.ACTION_VIEW).apply { data = uri }
            intent.resolveActivity(packageManager ?: return@runCatching false) != null
        }.onFailure { it.printStackTrace() }.getOrDefault(false)
    }

    // Shows a two-button dialog naming the file; only Continue passes the parsed URI to
    // openPdfFromUrl, and Cancel just dismisses. A null context shows nothing, and any exception
    // while building or showing is printed and the dialog is skipped.
    private fun askToOpenPdfInSeparateScreen(context: Context?, url: String) {
        if (url.endsWith(".pdf", true)) {
            context?.let {
                try {
                    val uri = Uri.parse(url)
                    // Used only as the label in the message when the URL has no path segment; the
                    // URI passed on is unchanged.
                    val lastPathSegment = uri.lastPathSegment ?: "stats.pdf"
                    val builder = AlertDialog.Builder(
                        context,
                        android.R.style.Theme_DeviceDefault_Light_Dialog_Alert
                    )
                        .setTitle("Pdf")
                        .setMessage("This web page wants to open the following pdf file:\n$lastPathSegment")
                        .setNegativeButton("Cancel") { dialog, _ -> /* Nothing */ }
                        .setPositiveButton("Continue") { dialog, _ -> openPdfFromUrl(uri) }
                        .create()
                    builder.window?.requestFeature(Window.FEATURE_NO_TITLE)
                    builder.show()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
    }

}
