/*
 * Runs the podcast episode player screen. A view model is built from the "slug" and "episodeId"
 * arguments; it drives the player view and publishes playback state, episode metadata and subtitle
 * availability. The fragment observes these to toggle a loading spinner, fill the title and
 * excerpt panel, and set the captions icon. Mute and captions taps go back to the view model, and
 * the captions choice is also saved to Prefs.
 */
package digital.wmt.mobile.android.scgamecocks.gcplus.player

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.ui.PlayerControlView
import digital.wmt.mobile.android.scgamecocks.App
import digital.wmt.mobile.android.scgamecocks.R
import digital.wmt.mobile.android.scgamecocks.databinding.FragmentPodcastPlayerBinding
import digital.wmt.mobile.android.scgamecocks.utils.Analytics
import digital.wmt.mobile.android.scgamecocks.utils.Prefs

class PodcastPlayerFragment : Fragment() {

    private lateinit var binding: FragmentPodcastPlayerBinding
    /**
     * The factory receives "" for a missing slug and -1 for a missing episodeId; requireContext
     * means the view model must first be touched while the fragment is attached.
     */
    private val vmPodcast: PodcastPlayerViewModel by viewModels {
        PodcastPlayerVMFactory(
            arguments?.getString("slug", "") ?: "",
            arguments?.getLong("episodeId", -1L) ?: -1L,
            requireContext().applicationContext as App
        )
    }
    private var btnCaptions: ImageView? = null

    /**
     * Net count of buffering reports minus non-buffering reports, never below zero; the spinner
     * shows while it is positive.
     */
    private var loadingCounter = 0;

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentPodcastPlayerBinding.inflate(inflater, container,false)
        // The field outlives the view, so it is reset to stop a recreated view from inheriting an
        // old count.
        loadingCounter = 0

        vmPodcast.setupPlayerView(binding.playerView)
        // Any state other than buffering, including idle and ended, counts as a hide.
        vmPodcast.playbackState.observe(viewLifecycleOwner) {
            if (it != Player.STATE_BUFFERING) {
                hideLoading()
            } else {
                showLoading()
            }
        }

        vmPodcast.episodeDetails.observe(viewLifecycleOwner) { item ->
            if (item != null) {
                binding.infoContainer.visibility = View.VISIBLE
                binding.tvTitle.text = item.mediaMetadata.title
                binding.tvExcerpt.text = item.mediaMetadata.albumTitle
            } else {
                binding.infoContainer.visibility = View.GONE
                binding.tvTitle.text = ""
                binding.tvExcerpt.text = ""
            }
        }

        binding.playerView.setControllerVisibilityListener(
            PlayerControlView.VisibilityListener {
                // 0 equals View.VISIBLE, so the info panel appears and disappears together with
                // the playback controls.
                if (it == 0) {
                    binding.infoContainer.visibility = View.VISIBLE
                } else {
                    binding.infoContainer.visibility = View.GONE
                }
            }
        )

        // The icon follows the value returned by toggleMuted rather than tracking mute state here;
        // with no btn_mute in the layout, no listener is set.
        binding.playerView.findViewById<ImageView>(R.id.btn_mute)?.apply {
            setOnClickListener {
                val isMuted = vmPodcast.toggleMuted()
                if (isMuted) {
                    this.setImageResource(R.drawable.ic_baseline_volume_off_24)
                } else {
                    this.setImageResource(R.drawable.ic_baseline_volume_up_24)
                }
            }
        }

        btnCaptions = binding.playerView.findViewById<ImageView>(R.id.btn_captions)
        btnCaptions?.apply {
            setOnClickListener {
                // The same returned value is both persisted and copied into subtitlesPref, so the
                // two stay in step.
                val onOrOff: Boolean = vmPodcast.toggleSubtitles()

                Prefs.setShowSubs(onOrOff, this@PodcastPlayerFragment.context);
                vmPodcast.subtitlesPref = onOrOff
                Log.d("CCFeature", "save show subtitles pref: $onOrOff")
            }
        }
        vmPodcast.subsState.observe(viewLifecycleOwner) {
            // -1 disables the button with the disabled icon, 0 enables it with the off icon, and
            // any other value enables it with the on icon.
            if (it == -1) {
                btnCaptions?.apply {
                    isEnabled = false
                    btnCaptions?.setImageResource(R.drawable.ic_baseline_subtitles_24_disabled)
                }
                // subs is unavailable
            } else if (it == 0) {
                btnCaptions?.apply {
                    isEnabled = true
                    btnCaptions?.setImageResource(R.drawable.ic_baseline_subtitles_off_24)
                }
            } else {
                btnCaptions?.apply {
                    isEnabled = true
                    btnCaptions?.setImageResource(R.drawable.ic_baseline_subtitles_24)
                }
            }
        }

        return binding.root
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so returning from the background logs another screen open.
        Analytics.screenPlusOpened("Podcast Player", context, javaClass.name)
    }

    override fun onPause() {
        super.onPause()
        vmPodcast.onPause()
    }


    private fun showLoading() {
        // Example: two buffering reports give 2 and the spinner shows; one ready report leaves 1,
        // still visible; a second brings 0 and hides it.
        loadingCounter++
        binding.progress.visibility = if (loadingCounter > 0) View.VISIBLE else View.GONE
    }

    private fun hideLoading() {
        // Clamping keeps extra hides, such as the first non-buffering state with nothing pending,
        // from driving the count negative.
        loadingCounter--
        if (loadingCounter < 0) loadingCounter = 0

        binding.progress.visibility = if (loadingCounter == 0) View.GONE else View.VISIBLE
    }

}
