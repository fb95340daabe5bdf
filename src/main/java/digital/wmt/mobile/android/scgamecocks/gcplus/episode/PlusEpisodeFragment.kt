/*
 * Shows one paid episode's details, its recommendations and its offline-download state, driven by
 * three LiveData streams from an EpisodeViewModel: video, recommendations and download. Each
 * stream's observer only switches view visibility and text, so the screen is rebuilt from whatever
 * those streams emit. Watch and download clicks check access first. A download prepares a
 * DownloadHelper, offers the found video heights in a dialog, caps the track selection at the
 * chosen size and sends the request with JSON metadata to WMTDownloadService. The binding is
 * assigned in onCreateView and must exist before any show or hide method runs.
 */
package digital.wmt.mobile.android.scgamecocks.gcplus.episode

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.navigation.NavDirections
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.bumptech.glide.Glide
import com.google.android.exoplayer2.C
import com.google.android.exoplayer2.DefaultRenderersFactory
import com.google.android.exoplayer2.Format
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.offline.Download
import com.google.android.exoplayer2.offline.DownloadHelper
import com.google.android.exoplayer2.offline.DownloadService
import com.google.android.exoplayer2.upstream.DefaultHttpDataSource
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.android.material.snackbar.Snackbar
import com.google.gson.JsonObject
import digital.wmt.mobile.android.scgamecocks.App
import digital.wmt.mobile.android.scgamecocks.R
import digital.wmt.mobile.android.scgamecocks.databinding.FragmentPlusEpisodeBinding
import digital.wmt.mobile.android.scgamecocks.gcplus.downloads.WMTDownloadService
import digital.wmt.mobile.android.scgamecocks.gcplus.rest.WMTPaidVideo
import digital.wmt.mobile.android.scgamecocks.utils.Analytics
import digital.wmt.mobile.android.scgamecocks.utils.Status
import java.io.IOException

class PlusEpisodeFragment : Fragment() {
    private lateinit var binding: FragmentPlusEpisodeBinding
    /**
     * Created once per fragment instance, so it outlives each view; taps on a recommendation go to
     * openEpisode.
     */
    private val adapter = VideoRecAdapter { openEpisode(it) }

    /**
     * The factory runs lazily on the first read of vmEpisode, which happens in onCreateView; a
     * missing or null "slug" argument becomes an empty string.
     */
    private val vmEpisode: EpisodeViewModel by viewModels {
        val slug = arguments?.getString("slug", "") ?: ""
        EpisodeVMFactory(slug, (requireContext().applicationContext as App))
    }

    /**
     * Kept on the fragment rather than the view, so it survives view recreation and repeated video
     * emissions.
     */
    private var analyticsSent = false

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentPlusEpisodeBinding.inflate(inflater, container, false)
        binding.listRecs.adapter = adapter
        binding.listRecs.layoutManager = LinearLayoutManager(context)

        // Loading is shown before observing, so the screen is never blank while the first value is
        // awaited.
        showLoading() // show loading update state
        vmEpisode.video.observe(viewLifecycleOwner, { vidStateWrapper ->
            if (vidStateWrapper.mStatus == Status.LOADING) showLoading()
            else {
                // When the wrapper carries no video, the error message may also be null, in which
                // case showEmpty hides the error text entirely.
                val ctnVideo = vidStateWrapper.mData?.data
                if (ctnVideo != null) showContent(ctnVideo)
                else showEmpty(vidStateWrapper.mData?.errorResponse?.message)
            }
        })

        // recommendations
        hideRecs()
        vmEpisode.recommendations.observe(viewLifecycleOwner) {
            // An empty list hides the section but is still handed to the adapter, which lets it
            // replace earlier items.
            if (it.isEmpty()) hideRecs() else showRecs()
            adapter.setupData(it)
        }

        // show download progress
        binding.btnDownload.visibility = View.INVISIBLE
        // The button stays INVISIBLE, keeping its layout space, until the download observer emits;
        // null there means no download exists and the button appears.
        binding.ivDownloadStatus.visibility = View.GONE
        binding.progressDownload.visibility = View.GONE

        val ivCheck = ResourcesCompat.getDrawable(resources, R.drawable.ic_check_white_bigger, null)
        val ivWarning = ResourcesCompat.getDrawable(resources, R.drawable.ic_baseline_warning_18, null)
        vmEpisode.download.observe(viewLifecycleOwner) {
            if (it == null) {
                binding.btnDownload.visibility = View.VISIBLE
                binding.ivDownloadStatus.visibility = View.GONE
                binding.progressDownload.visibility = View.GONE
            } else {
                binding.btnDownload.visibility = View.GONE
                // A null percentage shows as 0.
                binding.progressDownload.setProgressCompat(it.downloadPercents ?: 0, false)
                when (it.state) {
                    Download.STATE_FAILED -> {
                        binding.ivDownloadStatus.visibility = View.VISIBLE
                        binding.ivDownloadStatus.setCompoundDrawablesWithIntrinsicBounds(null, ivWarning, null, null)
                        binding.ivDownloadStatus.text = "Failed"
                        binding.progressDownload.visibility = View.GONE
                    }
                    Download.STATE_COMPLETED -> {
                        binding.ivDownloadStatus.visibility = View.VISIBLE
                        binding.ivDownloadStatus.setCompoundDrawablesWithIntrinsicBounds(null, ivCheck, null, null)
                        binding.ivDownloadStatus.text = "Downloaded"
                        binding.progressDownload.visibility = View.GONE
                    }
                    // Downloading and stopped downloads show a determinate bar with the current
                    // percentage; any other state falls through to an indeterminate bar.
                    Download.STATE_DOWNLOADING,
                    Download.STATE_STOPPED -> {
                        // The bar is hidden while its mode changes and shown again afterwards, the
                        // same sequence used in the else branch and in startDownloadFlow.
                        binding.progressDownload.visibility = View.INVISIBLE
                        binding.ivDownloadStatus.visibility = View.GONE

                        binding.progressDownload.isIndeterminate = false
                        binding.progressDownload.visibility = View.VISIBLE
                    }
                    else -> {
                        binding.progressDownload.visibility = View.INVISIBLE
                        binding.ivDownloadStatus.visibility = View.GONE

                        binding.progressDownload.isIndeterminate = true
                        binding.progressDownload.visibility = View.VISIBLE
                    }
                }
            }
        }
        return binding.root
    }

    override fun onDestroyView() {
        // The adapter lives as long as the fragment, so detaching it here keeps it from holding
        // onto the destroyed RecyclerView.
        binding.listRecs.adapter = null
        super.onDestroyView()
    }

    /** Change UI states */
    private fun showLoading() {
        binding.progress.visibility = View.VISIBLE
        binding.infoGroup.visibility = View.INVISIBLE
        binding.tvError.visibility = View.GONE
    }
    private fun showContent(video: WMTPaidVideo) {
        // report the screen only once per fragment
        if (!analyticsSent) {
            // A null title is reported as "Video details".
            Analytics.screenPlusOpened(video.title ?: "Video details", context, "PlusEpisodeFragment")
            analyticsSent = true
        }

        // show UI
        binding.progress.visibility = View.GONE
        binding.infoGroup.visibility = View.VISIBLE
        binding.tvError.visibility = View.GONE

        // update UX
        Glide.with(binding.ivCover).load(video.imageUrl).centerCrop().into(binding.ivCover)
        binding.tvTitle.text = video.title?.trim() ?: ""
        binding.tvDesc.text = video.description?.trim() ?: ""
        // A null or whitespace-only description trims to "" and hides the view, so it takes no
        // space.
        if (binding.tvDesc.text == "") binding.tvDesc.visibility = View.GONE
        else binding.tvDesc.visibility = View.VISIBLE

        // watchNow
        binding.btnWatchNow.setOnClickListener {
            // Locked videos keep a clickable button and show a snackbar instead; the isAdded check
            // stops navigation from a detached fragment.
            if (!isAdded || !video.accessGranted) return@setOnClickListener showAccessError()

            val action: NavDirections = PlusEpisodeFragmentDirections.actionPlusEpisodeFragmentToPlusPlayerFragment(video.slug)
            findNavController().navigate(action) }

        binding.btnDownload.setOnClickListener {
            if (!isAdded || !video.accessGranted) return@setOnClickListener showAccessError()
            startDownloadFlow(video)
        }

        // The icon only reflects access; the click handlers above enforce it.
        if (video.accessGranted) binding.ivBtnIcon.setImageResource(R.drawable.ic_round_play)
        else binding.ivBtnIcon.setImageResource(R.drawable.ic_lock_white)
    }

    private fun showAccessError() {
        Snackbar.make(binding.episodeRoot, getString(R.string.access_error_msg), Snackbar.LENGTH_LONG).show()
    }

    private fun showEmpty(errorMessage: String?) {
        binding.progress.visibility = View.GONE
        binding.infoGroup.visibility = View.INVISIBLE
        // An empty string still shows the (empty) error view; only null hides it.
        binding.tvError.visibility = if (errorMessage != null) View.VISIBLE else View.GONE
        binding.tvError.text = errorMessage
    }

    /** REC Episode */
    private fun hideRecs() {
        binding.labelAlsoLike.visibility = View.INVISIBLE
        binding.listRecs.visibility = View.INVISIBLE
    }
    private fun showRecs() {
        binding.labelAlsoLike.visibility = View.VISIBLE
        binding.listRecs.visibility = View.VISIBLE
    }

    /** Download Flow */
    private fun startDownloadFlow(video: WMTPaidVideo) {
        // Metadata stored with the download request
        val streamUrl = video.streamUrl ?: return
        // Both early returns leave the UI untouched, so the download button stays visible.
        val context = context ?: return

        // This JSON (imageUrl, title, duration) becomes the request's custom data bytes in
        // getDownloadRequest below.
        val jsonData = JsonObject()
        jsonData.addProperty("imageUrl", video.imageUrl)
        jsonData.addProperty("title", video.title)
        jsonData.addProperty("duration", video.durationString)
        val data = jsonData.toString().toByteArray()

        val httpDataSourceFactory = DefaultHttpDataSource.Factory()
        val toStringOutput = "download url: $streamUrl"
        Log.d("Downloads", toStringOutput)
        // Track information can only be read from the helper after prepare calls back.
        val downloadHelper = DownloadHelper.forMediaItem(
            context,
            MediaItem.fromUri(streamUrl),
            DefaultRenderersFactory(context),
            httpDataSourceFactory
        )

        // Show progressbar toloading
        binding.btnDownload.visibility = View.GONE
        binding.ivDownloadStatus.visibility = View.GONE
        binding.progressDownload.visibility = View.INVISIBLE
        binding.progressDownload.isIndeterminate = true
        binding.progressDownload.visibility = View.VISIBLE

        // preparing the download
        downloadHelper.prepare(object : DownloadHelper.Callback {
            override fun onPrepared(helper: DownloadHelper) {
                val periodCount = helper.periodCount
                // Holds the index of the first period that has a video renderer, not a renderer
                // index, because replaceTrackSelections takes a period index.
                var videoIndex = -1
                // Gathers video formats from every period, renderer and group. add(l, format)
                // inserts at the track's index rather than appending, so two groups [A0, A1] and
                // [B0, B1] end up as B0, B1, A0, A1.
                var formatHeight = ArrayList<Format>()

                if (periodCount > 0) {
                    for (i in 0 until periodCount) {
                        val mappedTrackInfo = helper.getMappedTrackInfo(i)
                        val rendererCount = mappedTrackInfo.rendererCount

                        if (rendererCount > 0) {
                            for (j in 0 until rendererCount) {

                                val name = mappedTrackInfo.getRendererName(j)
                                val trackType = mappedTrackInfo.getRendererType(j)
                                if (videoIndex == -1 && trackType == C.TRACK_TYPE_VIDEO) {
                                    videoIndex = i
                                }
                                // Builds a debug string of renderer name, track type, every format
                                // and the selected tracks; it is only logged.
                                var toString = "$name: ${
                                    when (trackType) {
                                        C.TRACK_TYPE_AUDIO -> "audio"
                                        C.TRACK_TYPE_VIDEO -> "video"
                                        C.TRACK_TYPE_TEXT -> "text"
                                        else -> "$trackType"
                                    }
                                }\n"

                                val support = mappedTrackInfo.getRendererSupport(j)

                                // Print track groups.
                                val trackGroups = mappedTrackInfo.getTrackGroups(j)
                                for (k in 0 until trackGroups.length) {
                                    val group = trackGroups[k]
                                    for (l in 0 until group.length) {
                                        val format = group.getFormat(l)
                                        if (trackType == C.TRACK_TYPE_VIDEO) {
                                            formatHeight.add(l, format)
                                        }
                                        toString += "${format.label}: ${format.width} x ${format.height}\n"
                                    }
                                }

                                // Print the selected tracks.
                                val trackSelections = helper.getTrackSelections(i, j)
                                for (selection in trackSelections) {
                                    val selectedFormat = selection.selectedFormat
                                    toString += "Selected -> ${selectedFormat.label}: ${selectedFormat.width} x ${selectedFormat.height}\n"
                                }
                                Log.d("Downloads", "Output: $toString")
                            }
                        }
                    }
                }

                // Labels keep the same order as formatHeight, so the dialog's which index picks
                // the matching Format; a height of 720 gives "720p", and equal heights give equal
                // labels.
                val downloadOptions = formatHeight.map { "${it.height}p" }.toTypedArray()
                MaterialAlertDialogBuilder(context, R.style.Plus_Material_Dialog)
                    .setTitle("Please select video resolution")
                    .setItems(downloadOptions) { dialog, which ->
                        Log.d("Downloads", "Selected: " + downloadOptions[which])

                        // Without a video period, no request is sent, but the helper is still
                        // released.
                        if (videoIndex > -1) {
                            // Apply the specified track selection.
                            val videoformat = formatHeight[which]
                            // Limiting the maximum video size to the chosen format's width and
                            // height makes the re-run selection pick a track no larger than that,
                            // e.g. choosing 1280 x 720 excludes 1080p tracks.
                            val parameter = DefaultTrackSelector.ParametersBuilder(context)
                                .setMaxVideoSize(videoformat.width, videoformat.height)
                                .build()
                            helper.replaceTrackSelections(videoIndex, parameter)

                            // The slug is the download id, so one download exists per episode and
                            // re-adding it targets the same entry.
                            val downloadRequest = helper.getDownloadRequest(video.slug, data)
                            // With foreground false, the service is not requested to start in the
                            // foreground.
                            DownloadService.sendAddDownload(
                                context,
                                WMTDownloadService::class.java,
                                downloadRequest,
                                /* foreground= */ false
                            )
                        }
                        // Release the helper.
                        helper.release()
                    }
                    .setNegativeButton("Close") { dialog, _ ->
                        showDownloadUI()
                        helper.release()
                    }
                    .setOnCancelListener {
                        dialog ->
                        showDownloadUI()
                        helper.release()
                    }
                    .create()
                    .show()
            }

            // Preparation failures are not shown to the user; the download button simply returns.
            override fun onPrepareError(helper: DownloadHelper, e: IOException) {
                // Helper failed during preparation. Deal with the exception.
                showDownloadUI()
                helper.release()
            }
        })
    }

    /**
     * Puts the download controls back to their idle state: button visible, bar hidden and reset to
     * determinate.
     */
    internal fun showDownloadUI()  {
        binding.btnDownload.visibility = View.VISIBLE
        binding.ivDownloadStatus.visibility = View.GONE
        binding.progressDownload.visibility = View.GONE
        binding.progressDownload.isIndeterminate = false
    }

    /** User Action */
    private fun openEpisode(item: WMTPaidVideo) {
        if (!isAdded) return
        // Navigates to this same destination with another slug, so the new instance's view model
        // factory loads that episode.
        val action: NavDirections = PlusEpisodeFragmentDirections.actionPlusEpisodeFragmentSelf(item.slug)
        findNavController().navigate(action)
    }
}
