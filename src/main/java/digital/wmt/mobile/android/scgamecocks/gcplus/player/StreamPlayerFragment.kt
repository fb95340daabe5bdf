/*
 * Plays one stream, chosen by the "slug" argument, through a StreamPlayerViewModel, and shows its
 * title and description over the player. The view model's LiveData drives the screen: video entity
 * status and buffering state both feed one loading counter, subtitle state sets the captions
 * button, and an end-of-queue value navigates back. Mute and caption clicks go to the view model,
 * and the caption choice is also saved in Prefs. Orientation is unlocked when the view is created
 * and forced to portrait when it is destroyed.
 */
package digital.wmt.mobile.android.scgamecocks.gcplus.player

import android.app.Application
import android.content.pm.ActivityInfo
import android.os.Bundle
import android.util.Log
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.google.android.exoplayer2.Player
import digital.wmt.mobile.android.scgamecocks.App
import digital.wmt.mobile.android.scgamecocks.R
import digital.wmt.mobile.android.scgamecocks.databinding.FragmentPlusStreamPlayerBinding
import digital.wmt.mobile.android.scgamecocks.gcplus.rest.StreamGson
import digital.wmt.mobile.android.scgamecocks.utils.Analytics
import digital.wmt.mobile.android.scgamecocks.utils.Prefs
import digital.wmt.mobile.android.scgamecocks.utils.Status

class StreamPlayerFragment : Fragment() {

	/**
	 * Built lazily by the factory on first access; a missing slug becomes an empty string.
	 */
	private val vmPlayer by viewModels<StreamPlayerViewModel> {
		val slug = arguments?.getString("slug") ?: ""
		val app: Application = requireContext().applicationContext as App
		StreamPlayerVMFactory(slug, app)
	}

	private lateinit var binding: FragmentPlusStreamPlayerBinding
	private var btnCaptions: ImageView? = null
	/**
	 * Keeps the screen-opened event to one per fragment instance, even when videoEntity emits
	 * again.
	 */
	private var analyticsSent = false

	// Counts pending loading sources; the progress view hides only when all are done
	private var loadingCounter = 0
	/**
	 * Entity LOADING and buffering each add one, so the spinner stays up until both have cleared.
	 */
	private fun showLoading() {
		if(++loadingCounter > 0) binding.progress.visibility = View.VISIBLE
	}

	private fun hideLoading() {
		// A non-buffering playback state calls hideLoading with nothing pending; the clamp keeps
		// the count at zero so a later showLoading still reaches one.
		if(--loadingCounter < 0) loadingCounter = 0
		if(loadingCounter == 0) binding.progress.visibility = View.GONE
	}

	private fun showError() {

	}

	override fun onCreateView(
		inflater: LayoutInflater, container: ViewGroup?,
		savedInstanceState: Bundle?
	): View {
		activity?.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED
		binding = FragmentPlusStreamPlayerBinding.inflate(inflater, container, false)
		// Fields outlive the view, so a recreated view starts its count again from zero.
		loadingCounter = 0

		vmPlayer.subtitlesPref = Prefs.showSubsByDefault(context)
		vmPlayer.setupPlayerView(binding.playerView)

		vmPlayer.videoEntity.observe(viewLifecycleOwner) {
			// A finished status with no data goes to showError instead of setupUI.
			if(it.mStatus === Status.LOADING) showLoading() else {
				hideLoading()
				it.mData?.let { d ->
					setupUI(d)
				} ?: showError()
			}
		}

		vmPlayer.playbackState.observe(viewLifecycleOwner) { playbackState ->
			if(playbackState == Player.STATE_BUFFERING) showLoading() else hideLoading()
		}

		binding.playerView.setControllerVisibilityListener { visibility ->
			if(visibility ==  View.VISIBLE)
				binding.infoContainer.visibility = View.VISIBLE
			else
				binding.infoContainer.visibility = View.GONE

		}

		val imgMute = binding.playerView.findViewById<ImageView>(R.id.btn_mute)
		// The mute button is looked up inside the player view and may be absent; toggleMuted
		// returns the new muted state, which picks the icon.
		imgMute?.setOnClickListener {
			if(vmPlayer.toggleMuted()) imgMute.setImageResource(R.drawable.ic_baseline_volume_off_24)
			else imgMute.setImageResource(R.drawable.ic_baseline_volume_up_24)
		}

		btnCaptions = binding.playerView.findViewById<ImageView>(R.id.btn_captions)
		btnCaptions?.setOnClickListener {
			// The returned state is saved to Prefs and copied into the view model.
			val captionsEnabled = vmPlayer.toggleSubtitles()
			Prefs.setShowSubs(captionsEnabled, context)
			vmPlayer.subtitlesPref = captionsEnabled
			Log.d("CCFeature", "save show subtitles pref: $captionsEnabled")
		}

		vmPlayer.subsState.observe(viewLifecycleOwner) { subsState ->
			btnCaptions?.let {
				// -1 disables the button; 0 shows the off icon; any other value shows the on icon.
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

		vmPlayer.endOfQueueEvent.observe(viewLifecycleOwner) {
			// Only values above zero navigate up.
			if(it > 0) {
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

	// Shows the player controls when a D-pad or media key is pressed
	fun onKeyDown(event: KeyEvent?) {
		Log.d("DPAD", "event = ${event?.keyCode}")
		// A null event or any other key does nothing; the controller is only shown when hidden.
		when (event?.keyCode) {
			KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE,
			KeyEvent.KEYCODE_DPAD_CENTER,
			KeyEvent.KEYCODE_MEDIA_FAST_FORWARD,
			KeyEvent.KEYCODE_MEDIA_REWIND,
			KeyEvent.KEYCODE_DPAD_UP,
			KeyEvent.KEYCODE_DPAD_DOWN,
			KeyEvent.KEYCODE_DPAD_LEFT,
			KeyEvent.KEYCODE_DPAD_RIGHT -> {
				if(!binding.playerView.isControllerVisible) {
					binding.playerView.showController()
				}
			}
		}
	}

	private fun setupUI(news: StreamGson) {
		val title = news.title?.trim() ?: ""
		// Waits for a non-empty title, so a first emission without one does not use up the event.
		if(!analyticsSent && title != "") {
			Analytics.screenPlusOpened(title, context, "PlusPlayerFragment")
			analyticsSent = true
		}
		val excerpt = news.description?.trim() ?: ""
		binding.tvTitle.text = title
		binding.tvExcerpt.text = excerpt

		// An empty or null title hides its view instead of leaving a blank gap.
		if(title=="") binding.tvTitle.visibility = View.GONE
		else binding.tvTitle.visibility = View.VISIBLE
		if(excerpt=="") binding.tvExcerpt.visibility = View.GONE
		else binding.tvExcerpt.visibility = View.VISIBLE
	}
}
