/*
 * Hosts an article page in a WebView whose client reports back through three callbacks: one
 * toggles the progress indicator, one opens a PDF link, and one navigates to a video's details by
 * slug. The client is set before loadUrl, so the very first page load already goes through it.
 */
package digital.wmt.mobile.android.scgamecocks.gcplus.webpages

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import digital.wmt.mobile.android.scgamecocks.databinding.FragmentWmtpaidWebpageBinding
import digital.wmt.mobile.android.scgamecocks.utils.Analytics
import digital.wmt.mobile.android.scgamecocks.utils.Utils

/**
 * Shows a plus article (argument "url") in a WebView. Video links on the articles host open the
 * video's details, and PDF links are handed to an outside viewer after asking.
 */
class WMTPaidWebPageFragment : Fragment() {

    companion object {
        const val TAG = "WMTPaidWebPageFragment"
    }

    private lateinit var binding: FragmentWmtpaidWebpageBinding

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentWmtpaidWebpageBinding.inflate(inflater, container, false)

        Utils.setupDefaultWebViewSettings(binding.webview, context)
        binding.webview.webViewClient = WMTPaidWebViewClient(
            onToggleProgressVisibility = { show ->
                binding.progress.visibility = if (show) View.VISIBLE else View.GONE
            },
            openPdfFromUrl = { openPdf(it) },
            openVideoDetails = { openVideoDetails(it) }
        )

        // A missing "url" argument leaves the page blank.
        arguments?.getString("url")?.let { binding.webview.loadUrl(it) }
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so returning to the article reports the screen again.
        Analytics.screenPlusOpened("Article", context, TAG)
    }

    private fun openVideoDetails(slug: String) {
        // Navigation runs only while the fragment is attached, since a WebView callback can arrive
        // after the fragment has left.
        if (isAdded) {
            val directions =
                WMTPaidWebPageFragmentDirections.actionWMTPaidWebPageFragmentToPlusEpisodeFragment(slug)
            findNavController().navigate(directions)
        }
    }

    private fun openPdf(uri: Uri) {
        val context = context ?: return
        // With no app able to view the PDF, startActivity throws ActivityNotFoundException, and
        // the catch turns it into a short toast instead of a crash.
        try {
            startActivity(Intent(Intent.ACTION_VIEW, uri))
        } catch (e: Exception) {
            e.printStackTrace()
            Toast.makeText(context, "Cannot find any application to open a pdf file", Toast.LENGTH_SHORT).show()
        }
    }
}
