/*
 * Shows one audio item passed in the fragment arguments and plays it through a media session
 * hosted by MediaPlaybackService. onAttach builds a MediaBrowserCompat for that service, onStart
 * connects it, and onConnected installs a MediaControllerCompat on the host activity before wiring
 * the play/pause, forward and back buttons to it. A controller callback sends metadata changes to
 * updateUI and playback-state changes to updateUIControls. Position, duration and the pause icon
 * are shown only when the session's current media id equals this item's id. updateUI stores
 * lastKnownMetadata, which updateUIControls reads for that check, and onStop unregisters the
 * callback and disconnects, so each start repeats the whole setup.
 */
package digital.wmt.mobile.android.scgamecocks.ui.audio

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.support.v4.media.MediaBrowserCompat
import android.support.v4.media.MediaMetadataCompat
import android.support.v4.media.session.MediaControllerCompat
import android.support.v4.media.session.PlaybackStateCompat
import android.util.Log
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.SeekBar

import androidx.fragment.app.Fragment

import com.bumptech.glide.Glide

import digital.wmt.mobile.android.scgamecocks.R
import digital.wmt.mobile.android.scgamecocks.data.media.MediaPlaybackService
import digital.wmt.mobile.android.scgamecocks.data.model.AudioItem
import digital.wmt.mobile.android.scgamecocks.databinding.FragmentLiveAudioBinding
import digital.wmt.mobile.android.scgamecocks.utils.FormatUtils
import digital.wmt.mobile.android.scgamecocks.utils.Utils

class LiveAudioFragment : Fragment() {

    companion object {
        /**
         * Used as the log tag for the summary line in updateUIControls; the per-state lines log
         * under "AudioState" instead.
         */
        const val TAG = "LiveAudioFragment"
    }

    /**
     * Assigned in onCreateView; the connection and controller callbacks that use it fire only
     * after connect() in onStart, which runs later.
     */
    private lateinit var binding: FragmentLiveAudioBinding
    /**
     * Non-null from onAttach on; connected in onStart and disconnected in onStop.
     */
    private var mediaBrowser: MediaBrowserCompat? = null

    /**
     * Read from the "audioItem" argument in onCreate. While it or its mediaId is null, play taps
     * send nothing, because playFromMediaId needs that id.
     */
    private var audioItem: AudioItem? = null
    /**
     * Written only by updateUI. updateUIControls compares its media id with audioItem's to decide
     * whether a playback state belongs to this screen.
     */
    private var lastKnownMetadata: MediaMetadataCompat? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)

        // mConnectionCallbacks is a property initialised during construction, so it already exists
        // here even though it is declared further down.
        mediaBrowser = MediaBrowserCompat(
            context, ComponentName(context, MediaPlaybackService::class.java),
            mConnectionCallbacks, null
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            // The type check also rejects a missing argument, leaving audioItem null.
            val item = it.getParcelable<AudioItem>("audioItem")
            if (item is AudioItem) {
                audioItem = item
            }
        }
        // Without this the fragment's share menu item would never be inflated.
        setHasOptionsMenu(true)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.live_audio_menu, menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            R.id.action_share -> {
                // Falls back to "Live Audio" when no item was passed; the shared text is the
                // title, a newline, then the audio URL.
                val title = audioItem?.title ?: "Live Audio"
                val sendIntent: Intent = Intent().apply {
                    action = Intent.ACTION_SEND
                    type = "text/plain"
                    putExtra(Intent.EXTRA_TITLE, title)
                    putExtra(Intent.EXTRA_TEXT, "$title\n${audioItem?.audioUrl}")
                }

                // A null chooser title lets the system use its default heading.
                val shareIntent = Intent.createChooser(sendIntent, null)
                startActivity(shareIntent)
                true
            }
            else -> {
                super.onOptionsItemSelected(item)
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentLiveAudioBinding.inflate(inflater, container, false)

        audioItem?.let {
            // The browser is still disconnected before onStart, so on this pass the call returns
            // at its guard; onConnected calls it again once the session is reachable.
            buildTransportControls()
            binding.tvSubtitle.text = it.subtitle
            binding.tvTitle.text = it.title

            Glide.with(binding.ivCover)
                .load(it.coverImgUrl)
                .centerCrop()
                .into(binding.ivCover)

            // Enabled, but the listener set in buildTransportControls ignores every event, so
            // dragging does not seek.
            binding.progressAudio.isEnabled = true
        }
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        // The outcome arrives in mConnectionCallbacks.
        mediaBrowser?.connect()
    }

    override fun onStop() {
        super.onStop()
        activity?.let {
            // Null if onConnected never installed a controller on this activity, for example when
            // the connection failed.
            val controller = MediaControllerCompat.getMediaController(
                it
            )
            controller?.unregisterCallback(controllerCallback)
        }
        mediaBrowser?.disconnect()
    }

    private val mConnectionCallbacks = object : MediaBrowserCompat.ConnectionCallback() {
        override fun onConnected() {
            // Storing the controller on the activity lets buildTransportControls and onStop fetch
            // it with getMediaController instead of keeping a field.
            mediaBrowser?.sessionToken?.also { token ->
                activity?.also {
                    val mediaController = MediaControllerCompat(
                        it,
                        token
                    )
                    MediaControllerCompat.setMediaController(
                        it,
                        mediaController
                    )
                }
            }
            buildTransportControls()
        }

        override fun onConnectionSuspended() {
            // Only play/pause is disabled; forward and back keep their listeners but act only
            // while this item is playing.
            binding.btnPlayPause.isEnabled = false
        }

        override fun onConnectionFailed() {
            binding.btnPlayPause.isEnabled = false
        }
    }

    private fun buildTransportControls() {
        // Needs both a live connection and an activity holding the controller set in onConnected,
        // because getMediaController reads it from there.
        if (mediaBrowser?.isConnected != true || activity == null)
            return

        val mediaController = MediaControllerCompat.getMediaController(
            requireActivity()
        )
        // Snapshot taken for the initial display at the end; the click listeners re-read fresh
        // values on each tap.
        val metadata = mediaController.metadata
        val pbState = mediaController.playbackState

        // Pauses only when the session is playing this very item. In every other case (paused,
        // stopped, no metadata, or another item loaded) it requests this item by id, so a tap
        // while another track plays switches to this one.
        binding.btnPlayPause.setOnClickListener {
            val pbState = mediaController.playbackState
            val currentMetadata = mediaController.metadata
            val playingTrack = currentMetadata?.getString(MediaMetadataCompat.METADATA_KEY_MEDIA_ID)

            if (playingTrack == audioItem?.mediaId) {
                if (pbState != null && pbState.state == PlaybackStateCompat.STATE_PLAYING) {
                    mediaController.transportControls.pause()
                } else {
                    playFromMediaId(mediaController)
                }
            }
            else {
                playFromMediaId(mediaController)
            }
        }

        // Forward and back act only while this item is the one playing; otherwise the tap does
        // nothing.
        binding.btnForward.setOnClickListener {
            val pbState = mediaController.playbackState
            val currentMetadata = mediaController.metadata
            val playingTrack = currentMetadata?.getString(MediaMetadataCompat.METADATA_KEY_MEDIA_ID)

            if (playingTrack == audioItem?.mediaId) {
                if (pbState != null && pbState.state == PlaybackStateCompat.STATE_PLAYING) {
                    mediaController.transportControls.fastForward()
                }
            }
        }

        binding.btnBack.setOnClickListener {
            val pbState = mediaController.playbackState
            val currentMetadata = mediaController.metadata
            val playingTrack = currentMetadata?.getString(MediaMetadataCompat.METADATA_KEY_MEDIA_ID)

            if (playingTrack == audioItem?.mediaId) {
                if (pbState != null && pbState.state == PlaybackStateCompat.STATE_PLAYING) {
                    mediaController.transportControls.rewind()
                }
            }
        }

        // Seeking is not supported here, the listener ignores all events
        binding.progressAudio.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(p0: SeekBar?, progress: Int, fromUser: Boolean) {}
            override fun onStartTrackingTouch(p0: SeekBar?) {}
            override fun onStopTrackingTouch(seekBar: SeekBar?) {}
        })

        // Register a Callback to stay in sync
        mediaController.registerCallback(controllerCallback)
        // Display the initial state
        updateUI(metadata)
        // updateUI must run first so lastKnownMetadata holds the session's media id before
        // updateUIControls compares it.
        updateUIControls(pbState)
    }

    /**
     * The bundle carries the whole item under the key "audioitem" next to its media id, so the
     * service receives its fields along with the request.
     */
    private fun playFromMediaId(mediaController: MediaControllerCompat) {
        val bundle = getMediaBundle()
        audioItem?.mediaId?.let {
            mediaController.transportControls.playFromMediaId(it, bundle)
        }
    }

    private fun getMediaBundle(): Bundle {
        val bundle = Bundle()
        audioItem?.let {
            bundle.putParcelable("audioitem", it)
        }
        return bundle
    }

    /**
     * Acts only when the session's media id matches this item's. A duration of 0, which getLong
     * also returns when the key is absent, shows "Live"; a positive value in milliseconds becomes
     * both the seek bar maximum and the formatted duration text. The null-metadata branch runs
     * only when both ids are null.
     */
    private fun updateUI(metadata: MediaMetadataCompat?) {
        lastKnownMetadata = metadata
        if (audioItem?.mediaId == lastKnownMetadata?.getString(MediaMetadataCompat.METADATA_KEY_MEDIA_ID)) {
            if (metadata != null) {
                val duration = metadata.getLong(MediaMetadataCompat.METADATA_KEY_DURATION)
                binding.progressAudio.max = duration.toInt()
                if (duration > 0L) {
                    binding.tvDuration.text = FormatUtils.getHoursMinSec(duration.toInt())
                } else {
                    binding.tvDuration.setText("Live")
                }
            } else {
                binding.progressAudio.max = 100
            }
        }
    }

    /**
     * Registered in buildTransportControls and unregistered in onStop, so updates stop while the
     * fragment is not started.
     */
    private var controllerCallback = object : MediaControllerCompat.Callback() {
        override fun onPlaybackStateChanged(state: PlaybackStateCompat?) {
            updateUIControls(state)
        }
        override fun onMetadataChanged(metadata: MediaMetadataCompat?) {
            updateUI(metadata)
        }
    }

    private fun updateUIControls(state: PlaybackStateCompat?) {
        val samePodcast = audioItem?.mediaId == lastKnownMetadata?.getString(MediaMetadataCompat.METADATA_KEY_MEDIA_ID)

        Log.d(TAG, "updateUIControls: $state, same podcast: $samePodcast")
        val liveAudioMediaId = audioItem?.mediaId
        // Both ids may be null; two nulls count as a match.
        val podcastMediaId = lastKnownMetadata?.getString(MediaMetadataCompat.METADATA_KEY_MEDIA_ID)
        state?.let { pbState ->
            if (liveAudioMediaId == podcastMediaId) {
                // PlaybackStateCompat.position is the position at the last state update, not an
                // extrapolated one, so the bar moves only when a new state arrives.
                pbState.position.also {
                    binding.progressAudio.progress = it.toInt()
                    binding.tvPosition.text = FormatUtils.getHoursMinSec(it.toInt())
                }

                // Only PLAYING shows the pause icon. CONNECTING hides and disables the button and
                // shows the buffering spinner, and ERROR also shows a toast; every other state
                // shows an enabled play button.
                when (pbState.state) {
                    PlaybackStateCompat.STATE_PLAYING -> {
                        Log.d("AudioState", "playing")
                        binding.btnPlayPause.isEnabled = true
                        binding.btnPlayPause.setImageResource(R.drawable.ic_pause)
                        binding.btnPlayPause.visibility = View.VISIBLE
                        binding.progressBuffering.visibility = View.GONE
                    }
                    PlaybackStateCompat.STATE_PAUSED -> {
                        Log.d("AudioState", "paused")
                        binding.btnPlayPause.isEnabled = true
                        binding.btnPlayPause.setImageResource(R.drawable.ic_play_white)
                        binding.btnPlayPause.visibility = View.VISIBLE
                        binding.progressBuffering.visibility = View.GONE
                    }
                    PlaybackStateCompat.STATE_ERROR -> {
                        Log.d("AudioState", "error")
                        binding.btnPlayPause.isEnabled = true
                        binding.btnPlayPause.setImageResource(R.drawable.ic_play_white)
                        binding.btnPlayPause.visibility = View.VISIBLE
                        binding.progressBuffering.visibility = View.GONE
                        Utils.showLongToast("Cannot play this audio", this.context)
                    }
                    PlaybackStateCompat.STATE_STOPPED -> {
                        Log.d("AudioState", "stopped")
                        binding.btnPlayPause.isEnabled = true
                        binding.btnPlayPause.setImageResource(R.drawable.ic_play_white)
                        binding.btnPlayPause.visibility = View.VISIBLE
                        binding.progressBuffering.visibility = View.GONE
                    }
                    PlaybackStateCompat.STATE_CONNECTING -> {
                        Log.d("AudioState", "connecting")
                        binding.btnPlayPause.isEnabled = false
                        binding.btnPlayPause.setImageResource(R.drawable.ic_play_white)
                        binding.btnPlayPause.visibility = View.GONE
                        binding.progressBuffering.visibility = View.VISIBLE
                    }
                    else -> {
                        Log.d("AudioState", "other: ${pbState.state}")
                        binding.btnPlayPause.isEnabled = true
                        binding.btnPlayPause.setImageResource(R.drawable.ic_play_white)
                        binding.btnPlayPause.visibility = View.VISIBLE
                        binding.progressBuffering.visibility = View.GONE
                    }
                }
            } else { // The state belongs to another item, which may still be loading
                // Right after playFromMediaId the session may report CONNECTING before its
                // metadata switches to this item, so the spinner is shown here too.
                if (pbState.state == PlaybackStateCompat.STATE_CONNECTING) {
                    Log.d("AudioState", "connecting")
                    binding.btnPlayPause.isEnabled = false
                    binding.btnPlayPause.setImageResource(R.drawable.ic_play_white)
                    binding.btnPlayPause.visibility = View.GONE
                    binding.progressBuffering.visibility = View.VISIBLE
                } else {
                    // Another item is loaded or playing, so this screen resets its bar to 0 and
                    // offers play.
                    Log.d("AudioState", "not this track, state: ${pbState.state}")
                    binding.progressAudio.progress = 0
                    binding.btnPlayPause.isEnabled = true
                    binding.btnPlayPause.setImageResource(R.drawable.ic_play_white)
                    binding.btnPlayPause.visibility = View.VISIBLE
                    binding.progressBuffering.visibility = View.GONE
                }
            }
        } ?: run {
            // With no playback state at all, the screen resets to an enabled play button at
            // position 0.
            Log.d("AudioState", "state is null")
            binding.progressAudio.progress = 0
            binding.btnPlayPause.isEnabled = true
            binding.btnPlayPause.setImageResource(R.drawable.ic_play_white)
            binding.btnPlayPause.visibility = View.VISIBLE
            binding.progressBuffering.visibility = View.GONE
        }
    }
}
