/*
 * Drives a WebView's page loads and link clicks. Page start and finish report true and then false
 * through onToggleProgressVisibility. Both shouldOverrideUrlLoading overloads apply the same rule.
 * An http or https link loads in place unless its last path segment ends in .pdf; in that case a
 * confirmation dialog is shown, and Continue hands the URI to openPdfFromUrl. Any other scheme is
 * opened by an external activity when one resolves for it, and is otherwise kept out of the
 * WebView.
 */
package digital.wmt.mobile.android.scgamecocks.ui.web

import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.net.Uri
import android.view.Window
import android.webkit.URLUtil
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient

import androidx.appcompat.app.AlertDialog

import digital.wmt.mobile.android.scgamecocks.utils.Utils

/**
 * Utility class to handle view/web events during the loading
 * of the WebView.
 */
class WMTWebViewClient(
    val onToggleProgressVisibility: (visible: Boolean) -> Unit,
    val openPdfFromUrl: (Uri) -> Unit = {}
) : WebViewClient() {
    // Together with onPageFinished this gives the caller one true and one false per page load.
    override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
        super.onPageStarted(view, url, favicon)
        onToggleProgressVisibility.invoke(true)
    }

    override fun onPageFinished(view: WebView?, url: String?) {
        super.onPageFinished(view, url)
        onToggleProgressVisibility.invoke(false)
    }

    override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
        request?.url?.let { url ->
            val stringUrl = url.toString()

            // URLUtil.isNetworkUrl accepts only http and https, so links such as tel:, mailto: or
            // custom app schemes take the else branch.
            if (URLUtil.isNetworkUrl(url.toString())) {
                val isPdf =
                    url.lastPathSegment?.endsWith(".pdf", ignoreCase = true) ?: false
                if (isPdf) {
                    askToOpenPdfInSeparateScreen(view?.context, stringUrl)
                    return true
                }
                return false
            } else {
                // A non-network URL is sent to another app as an ACTION_VIEW intent only if some
                // activity resolves for it.
                if (isAppInstalled(view?.context, url)) {
                    val intent = Intent(Intent.ACTION_VIEW)
                    intent.data = url
                    view?.context?.startActivity(intent)
                    return true
                } else {
                    // With no matching app, only URLs containing this host string go to
                    // Utils.openChromeCustomTab. Every other such URL is dropped, because the
                    // branch returns true either way.
                    if (stringUrl.contains("dranotix.com") && view?.context != null)
                        view.context?.let { Utils.openChromeCustomTab(it, stringUrl) }
                }

                return true
            }
        }
        return super.shouldOverrideUrlLoading(view, request)
    }

    // This String overload is the one WebView calls on older Android versions, so it repeats the
    // rules of the request overload above.
    override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {

        url?.let { stringUrl ->
            try {
                val uri = Uri.parse(stringUrl)
                val isPdf =
                    uri.lastPathSegment?.endsWith(".pdf", ignoreCase = true) ?: false
                if (URLUtil.isNetworkUrl(stringUrl)) {
                    if (isPdf) {
                        askToOpenPdfInSeparateScreen(view?.context, stringUrl)
                        return true
                    }
                    return false
                } else {
                    if (isAppInstalled(view?.context, uri)) {
                        val intent = Intent(Intent.ACTION_VIEW)
                        intent.data = uri
                        view?.context?.startActivity(intent)
                        return true
                    } else {
                        if (stringUrl.contains("dranotix.com") && view?.context != null)
                            view.context?.let { Utils.openChromeCustomTab(it, stringUrl) }
                    }
                    return true
                }

            } catch (e: Exception) {
                // Any exception here blocks the navigation instead of letting the WebView try the
                // URL. Such exceptions include a failed parse or a startActivity failure.
                return true
            }
        }
        return super.shouldOverrideUrlLoading(view, url)
    }

    // Resolution needs an Activity. With any other context, such as an application context,
    // packageManager stays null and the method reports false.
    private fun isAppInstalled(context: Context?, uri: Uri): Boolean {
        // Create Package Manager
        val activity = if (context is Activity) context else null
        val packageManager: PackageManager? = activity?.packageManager
        try {
            // Construct Intent
            val mIntent = Intent(Intent.ACTION_VIEW)
            mIntent.data = uri
            // Check for Activities that perform the Intent
            packageManager?.let {
                // resolveActivity returns the component that would handle the intent, or null when
                // none matches.
                val activities = mIntent.resolveActivity(it)
                if (activities != null) return true
            }
            // Not installed
            return false
        } catch (e: java.lang.Exception) {
            // Handle Exception
            e.printStackTrace()
            return false
        }
    }

    // The method repeats the .pdf and null-context checks, so a call with any other URL shows
    // nothing.
    private fun askToOpenPdfInSeparateScreen(context: Context?, url: String) {
        if (Uri.parse(url).lastPathSegment?.endsWith(".pdf", ignoreCase = true) == true && context != null) {
            // Any failure while building or showing the dialog is caught and printed, and the link
            // stays blocked with no dialog.
            try {
                val uri = Uri.parse(url)
                val getFileName = uri.lastPathSegment ?: "default.pdf"
                // Cancel only dismisses the dialog. Continue passes the parsed URI to
                // openPdfFromUrl, which does nothing unless the caller supplied it.
                val dialog: AlertDialog = AlertDialog.Builder(
                    context,
                    android.R.style.Theme_DeviceDefault_Light_Dialog_Alert
                )
                    .setTitle("Pdf") // Set dialog title text
                    .setMessage("This web page wants to open the following pdf file:\n" + getFileName) // Set dialog content text
                    .setNegativeButton(
                        "Cancel",
                        DialogInterface.OnClickListener { dialog, which -> }) // Set the cancel button text and Listener
                    .setPositiveButton(
                        "Continue",
                        DialogInterface.OnClickListener { dialog, which ->
                            openPdfFromUrl(uri)
                        }) // Set the confirm button text and Listener
                    .create()

                dialog.window?.requestFeature(Window.FEATURE_NO_TITLE)

                dialog.show()
            } catch (exc: Exception) {
                exc.printStackTrace()
            }
        }
    }
}
