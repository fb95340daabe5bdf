/*
 * Runs the paid video player screen on top of PaidPlayerViewModel. onCreateView hands the player
 * view to the view model, then observes its video, playback, subtitle, next-video, ticker and
 * end-of-queue streams and turns them into visibility and text changes. A shared counter merges
 * the video load and player buffering into one progress indicator. Clicks in the controller and
 * the next-up panel call back into the view model, and screen rotation is unlocked while the view
 * lives.
 */
package digital.wmt.mobile.android.scgamecocks.gcplus.player

import android.content.pm.ActivityInfo
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import androidx.navigation.fragment.findNavController
import com.bumptech.glide.Glide
import com.google.android.exoplayer2.Player
import digital.wmt.mobile.android.scgamecocks.R
import digital.wmt.mobile.android.scgamecocks.databinding.FragmentPlusPlayerBinding
import digital.wmt.mobile.android.scgamecocks.gcplus.rest.WMTPaidVideo
import digital.wmt.mobile.android.scgamecocks.utils.Analytics
import digital.wmt.mobile.android.scgamecocks.utils.FormatUtils
import digital.wmt.mobile.android.scgamecocks.utils.Prefs
import digital.wmt.mobile.android.scgamecocks.utils.Status

/**
 * Plays a video and, when it ends, the queue of its recommendations, with a 10 s "next up" screen
 * between them. Leaves the screen when the queue ends.
 */
class PlusPlayerFragment : Fragment() {

	/**
	 * Built lazily on first access; a missing "slug" argument becomes an empty string. The view
	 * model is scoped to the fragment, so the same instance is kept when the view is recreated,
	 * such as after a rotation.
	 */
	private val vmPlayer by viewModels<PaidPlayerViewModel> {
		val slug = arguments?.getString("slug") ?: ""
		val app = requireActivity().application
		viewModelFactory { initializer { PaidPlayerViewModel(slug, app) } }
	}

	private lateinit var binding: FragmentPlusPlayerBinding
	private var btnCaptions: ImageView? = null
	private var analyticsSent = false

	// Counts pending loading sources; the progress view hides only when all are done
	private var loadingCounter = 0

	private fun showLoading() {
		if (++loadingCounter > 0) binding.progress.visibility = View.VISIBLE
	}

	/**
	 * Example: the video load starts (count 1) and the player buffers (count 2). The video
	 * arriving drops the count to 1 and the progress stays; leaving buffering drops it to 0 and
	 * hides it. Extra hides are clamped at 0, so repeated non-buffering states never drive the
	 * count negative.
	 */
	private fun hideLoading() {
		if (--loadingCounter < 0) loadingCounter = 0
		if (loadingCounter == 0) binding.progress.visibility = View.GONE
	}

	override fun onCreateView(
		inflater: LayoutInflater, container: ViewGroup?,
		savedInstanceState: Bundle?
	): View {
		// Rotation is free while the player is shown, and onDestroyView locks it back to portrait.
		activity?.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED
		binding = FragmentPlusPlayerBinding.inflate(inflater, container, false)
		// Reset for each new view, so a count left over from a destroyed view cannot keep the new
		// progress view shown.
		loadingCounter = 0
		binding.layoutNextVideo.root.visibility = View.GONE

		vmPlayer.subtitlesPref = Prefs.showSubsByDefault(context)
		vmPlayer.setupPlayerView(binding.playerView)

		vmPlayer.videoEntity.observe(viewLifecycleOwner) {
			if (it.mStatus === Status.LOADING) showLoading() else {
				hideLoading()
				it.mData?.let { video -> setupUI(video) }
			}
		}

		vmPlayer.playbackState.observe(viewLifecycleOwner) { playbackState ->
			if (playbackState == Player.STATE_BUFFERING) showLoading() else hideLoading()
		}

		binding.playerView.setControllerVisibilityListener { visibility ->
			// The title and excerpt show and hide with the player controls.
			binding.infoContainer.visibility = if (visibility == View.VISIBLE) View.VISIBLE else View.GONE
		}

		val imgMute = binding.playerView.findViewById<ImageView>(R.id.btn_mute)
		imgMute?.setOnClickListener {
			if (vmPlayer.toggleMuted()) imgMute.setImageResource(R.drawable.ic_baseline_volume_off_24)
			else imgMute.setImageResource(R.drawable.ic_baseline_volume_up_24)
		}

		// Kept in a field because the subsState observer below updates the same button.
		// findViewById may return null, hence the safe calls.
		btnCaptions = binding.playerView.findViewById<ImageView>(R.id.btn_captions)
		btnCaptions?.setOnClickListener {
			val captionsEnabled = vmPlayer.toggleSubtitles()
			Prefs.setShowSubs(captionsEnabled, context)
			vmPlayer.subtitlesPref = captionsEnabled
			Log.d("CCFeature", "save show subtitles pref: $captionsEnabled")
		}

		vmPlayer.subsState.observe(viewLifecycleOwner) { subsState ->
			btnCaptions?.let {
				// -1 disables the button, 0 shows it enabled with captions off, and any other
				// value shows it enabled with captions on.
				when (subsState) {
					-1 -> {
						it.isEnabled = false
						it.setImageResource(R.drawable.ic_baseline_subtitles_24_disabled)
					}
					0 -> {
						it.isEnabled = true
						it.setImageResource(R.drawable.ic_baseline_subtitles_off_24)
					}
					else -> {
						it.isEnabled = true
						it.setImageResource(R.drawable.ic_baseline_subtitles_24)
					}
				}
			}
		}

		// A null event hides the "next up" screen; a video shows it.
		vmPlayer.nextVideoEntityEvent.observe(viewLifecycleOwner) { next ->
			if (next == null) binding.layoutNextVideo.root.visibility = View.GONE
			else showNextVideo(next)
		}

		// The field shows 10 minus the first value, so a first value of 3 displays 7.
		vmPlayer.updateNextVideoTicker.observe(viewLifecycleOwner) { (timeLeft, title) ->
			binding.layoutNextVideo.tvSeconds.text = "${10 - timeLeft}"
			binding.layoutNextVideo.tvTitle.text = title
		}

		binding.layoutNextVideo.btnPlay.setOnClickListener {
			vmPlayer.stopTimerPlayNextVideo()
		}
		binding.layoutNextVideo.btnBack.setOnClickListener {
			vmPlayer.stopTicker()
			if (isAdded) findNavController().navigateUp()
		}

		vmPlayer.endOfQueueEvent.observe(viewLifecycleOwner) {
			// Only positive values leave the screen, and only while the fragment is attached,
			// since findNavController needs a host.
			if (it > 0 && isAdded) {
				findNavController().navigateUp()
			}
		}

		return binding.root
	}

	override fun onPause() {
		super.onPause()
		vmPlayer.onPause()
	}

	override fun onDestroyView() {
		super.onDestroyView()
		activity?.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
	}

	private fun showNextVideo(video: WMTPaidVideo) {
		val next = binding.layoutNextVideo
		next.root.visibility = View.VISIBLE
		next.tvNextPlaying.text = "Up next"
		next.tvTitle.text = video.title?.trim() ?: ""
		next.tvDescription.text = video.description?.trim() ?: ""
		next.tvDuration.text = FormatUtils.getVideoDuration(video.durationString ?: "")
		// Only the date part of the published timestamp is shown.
		next.tvDate.text = video.datePublished?.take(10) ?: ""
		Glide.with(next.ivCover)
			.load(video.imageUrl)
			.placeholder(R.drawable.img_placeholder)
			.fallback(R.drawable.img_placeholder)
			.centerCrop()
			.into(next.ivCover)
	}

	private fun setupUI(video: WMTPaidVideo) {
		val title = video.title?.trim() ?: ""
		// Reported once per fragment, for the first video with a title.
		if (!analyticsSent && title != "") {
			Analytics.screenPlusOpened(title, context, "PlusPlayerFragment")
			analyticsSent = true
		}
		val excerpt = video.description?.trim() ?: ""
		binding.tvTitle.text = title
		binding.tvExcerpt.text = excerpt
		// An empty title or excerpt is hidden, so blank text takes no space.
		binding.tvTitle.visibility = if (title == "") View.GONE else View.VISIBLE
		binding.tvExcerpt.visibility = if (excerpt == "") View.GONE else View.VISIBLE
	}
}
