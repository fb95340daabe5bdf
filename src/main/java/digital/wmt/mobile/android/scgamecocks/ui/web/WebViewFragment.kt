/*
 * Shows a web page in a WebView, taking either a url argument or a newsId whose permalink is
 * fetched through NewsRepository on an IO coroutine and then loaded on the main thread. A url
 * whose last path segment ends in .pdf, and any PDF link reported by WMTWebViewClient, is
 * downloaded to a fixed file in the app's files directory and opened by an external viewer through
 * a FileProvider uri. The share menu item can first fetch a thumbnail with Glide and save it as a
 * PNG, then sends the title and current url. The IO and Main coroutine scopes are shared by all
 * these paths and cancelled together in onDestroy.
 */
package digital.wmt.mobile.android.scgamecocks.ui.web

import android.content.ClipData
import android.content.Intent
import android.content.Intent.FLAG_GRANT_READ_URI_PERMISSION
import android.content.pm.ActivityInfo
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.webkit.WebSettings
import android.widget.Toast
import androidx.core.content.FileProvider
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import com.bumptech.glide.Glide
import digital.wmt.mobile.android.scgamecocks.R
import digital.wmt.mobile.android.scgamecocks.data.repo.NewsRepository
import digital.wmt.mobile.android.scgamecocks.databinding.FragmentWebviewBinding
import digital.wmt.mobile.android.scgamecocks.utils.Analytics
import digital.wmt.mobile.android.scgamecocks.utils.Utils
import java.io.BufferedInputStream
import java.io.File
import java.io.FileOutputStream
import java.net.URL
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

class WebViewFragment : Fragment() {

    companion object {
        const val TAG = "WebViewFragment"
    }

    lateinit var binding: FragmentWebviewBinding

    /**
     * Starts as the url argument but can be replaced by the fetched permalink, and the share text
     * uses whichever value is current.
     */
    var url: String? = null
    /**
     * Neither scope follows the view lifecycle; both are cancelled only in onDestroy.
     */
    private val ioScope = CoroutineScope(Dispatchers.IO)
    private val uiScope = CoroutineScope(Dispatchers.Main)

    /**
     * -1 means no news id was passed, so the repository lookup is skipped.
     */
    private var newsId: Long = -1L

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        url = arguments?.getString("url")
        // getLong returns -1 when the key is absent, and the elvis covers null arguments.
        newsId = arguments?.getLong("newsId", -1L) ?: -1L
        setHasOptionsMenu(true)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Lets web content rotate freely; onDestroyView locks the activity back to portrait.
        activity?.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED
        binding = FragmentWebviewBinding.inflate(inflater, container, false)

        Utils.setupDefaultWebViewSettings(binding.webview, context)

        binding.webview.settings.mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE
        // The first callback toggles the progress bar, and the second receives a PDF link found
        // while browsing.
        binding.webview.webViewClient = WMTWebViewClient({
            // on show progress
            binding.progress.visibility = if (it) View.VISIBLE else View.GONE
        }, {
            openPdf(it)
        })
        binding.webview.webChromeClient = WMTChromeClient { newProgress ->
            binding.progress.setProgress(newProgress)
            // The bar is hidden once loading reaches 100, even if the client never reports that
            // loading has stopped.
            if (newProgress == 100) binding.progress.visibility = View.GONE
        }

        try {
            // Local copies of the mutable properties allow the null checks below to smart-cast.
            val url = url
            val context = context
            if (url != null) {
                val uri = Uri.parse(url)
                uri.lastPathSegment?.let {
                    // For example, a last segment of Report.PDF matches because case is ignored,
                    // so the PDF is downloaded and the WebView stays empty.
                    if (it.endsWith(".pdf", ignoreCase = true)) {
                        openPdf(uri)
                        return binding.root
                    }
                }
                if (url.contains("dranotix.com")) {
                    Utils.openChromeCustomTab(requireContext(), url)
                    // The fragment has nothing to show after handing the url off, so it leaves the
                    // back stack.
                    findNavController().popBackStack()
                } else {
                    binding.webview.loadUrl(url)
                }
            } else if (newsId > -1L && context != null) {
                binding.progress.visibility = View.VISIBLE
                // Shows early progress while the repository call runs; the chrome client takes
                // over once loading starts.
                binding.progress.setProgress(10)
                val newsRepo = NewsRepository(context)
                ioScope.launch {
                    // A null result or a missing permalink leaves the page blank and the bar
                    // visible.
                    newsRepo.getNewsById(newsId)?.let { data ->
                        this@WebViewFragment.url = data.data?.permalink
                        // WebView calls must run on the main thread, so loading switches back from
                        // IO.
                        uiScope.launch {
                            this@WebViewFragment.url?.let {
                                binding.webview.loadUrl(it)
                            }
                        }
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

        return binding.root
    }

    override fun onResume() {
        super.onResume()
        val title = arguments?.getString("title")
        Analytics.screenOpened(
            "${title ?: "News article"}",
            context,
            TAG
        )
    }

    override fun onDestroyView() {
        activity?.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        super.onDestroyView()
    }

    override fun onDestroy() {
        // Stops pending downloads and repository work so that their callbacks do not run after the
        // fragment is gone.
        ioScope.cancel()
        uiScope.cancel()
        super.onDestroy()
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        // Inflate the menu; this adds items to the action bar if it is present.
        inflater.inflate(R.menu.webview_menu, menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            R.id.action_share -> {
                // With no imageUrl the callback runs at once with null, so only text is shared.
                loadImageForLinkSharing(arguments?.getString("imageUrl")) {
                    val title = arguments?.getString("title") ?: "Share link"
                    val intent = Intent(Intent.ACTION_SEND)
                    intent.type = if (it == null) "text/plain" else "image/*"
                    intent.putExtra(Intent.EXTRA_TITLE, title)
                    intent.putExtra(
                        Intent.EXTRA_TEXT,
                        title + "\n" + url
                    )
                    it?.let { imgUri ->
                        intent.flags = FLAG_GRANT_READ_URI_PERMISSION
                        intent.clipData = ClipData.newRawUri("", imgUri)
                    }
                    startActivity(Intent.createChooser(intent, null))
                }
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    private fun loadImageForLinkSharing(imgUrl: String?, onSuccess: (imgUri: Uri?) -> Unit) {
        imgUrl?.let { url ->
            ioScope.launch {
                var uri: Uri? = null
                try {
                    // submit().get() blocks until Glide finishes, which is why this runs on the IO
                    // scope; override(200) asks for a 200 by 200 target.
                    val bitmap = Glide.with(binding.root.context).asBitmap().override(200).load(url)
                        .submit().get()

                    // Uses a fixed name, so each share overwrites the previous image.
                    val f = File(activity?.filesDir, "tmp_img.png")
                    val stream = FileOutputStream(f)
                    bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream)
                    stream.close()
                    // The authority must match the FileProvider declared for the app, or
                    // getUriForFile throws and uri stays null.
                    uri = FileProvider.getUriForFile(
                        requireContext(),
                        "digital.wmt.mobile.android.scgamecocks.fileprovider",
                        f
                    )
                } catch (io: Exception) {
                    io.printStackTrace()
                }
                // Runs even after a failure, so sharing falls back to plain text with a null uri.
                uiScope.launch {
                    onSuccess(uri)
                }
            }
        } ?: onSuccess(null)
    }

    private fun openPdf(uri: Uri) {
        ioScope.launch {
            try {
                // Streams the response into tmp_pdf.pdf in 1024-byte chunks, overwriting any
                // earlier download.
                val url = URL(uri.toString())
                val urlc = url.openConnection()
                urlc.connect()
                val bis = BufferedInputStream(urlc.getInputStream())
                bis.use {
                    val f = File(activity?.filesDir, "tmp_pdf.pdf")
                    val fos = FileOutputStream(f)
                    fos.use {
                        val buffer = ByteArray(1024);
                        var len1 = bis.read(buffer);
                        while (len1 != -1) {
                            fos.write(buffer, 0, len1);
                            len1 = bis.read(buffer);
                        }
                        fos.flush()
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
                // A failed download ends here without opening a viewer or telling the user.
                return@launch
            }
            uiScope.launch {
                context?.let {
                    try {
                        val intent = Intent(Intent.ACTION_VIEW)
                        // The fourth argument sets the display name that the FileProvider reports
                        // for the file.
                        val openFile = FileProvider.getUriForFile(
                            it,
                            "digital.wmt.mobile.android.scgamecocks.fileprovider",
                            File(activity?.filesDir, "tmp_pdf.pdf"),
                            "Pdf Viewer"
                        )
                        intent.setDataAndType(openFile, "application/pdf")
                        intent.flags = Intent.FLAG_GRANT_READ_URI_PERMISSION
                        startActivity(intent)
                    } catch (e: Exception) {
                        // Covers cases such as no installed app handling application/pdf, which is
                        // reported with a toast.
                        e.printStackTrace()
                        Toast.makeText(
                            it, "Cannot find any application to open a pdf file",
                            Toast.LENGTH_SHORT
                        ).show()
                    }
                }
            }
        }
    }
}
