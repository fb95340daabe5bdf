/*
 * Camera button bar that keeps the photo/video mode and the front/back camera choice locally and
 * forwards presses to the listener held by the base class. What the main button does depends on
 * the mode and on whether a recording is in progress. While recording, the two switch buttons do
 * nothing and are disabled. The owner reports the start and end of a recording through
 * updateRecordingState, which stamps the start time that the minimum-length stop in onMainAction
 * reads.
 */
package com.selrodor.live.view.cameracontrols

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import com.selrodor.live.databinding.CueCameraControlsViewBinding

/**
 * Camera buttons of the light show: the main button takes a photo, or starts and stops a video in
 * video mode; the other two switch the mode and the front/back camera.
 */
class CameraControlsView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : BaseCameraControlsView(context, attrs, defStyleAttr) {

    private val binding = CueCameraControlsViewBinding.inflate(LayoutInflater.from(context), this, true)
    private val animations = CameraControlsAnimations(context)
    /**
     * Starts in photo mode with the back camera, so the first switch tap asks for the front one.
     */
    private var isVideoMode = false
    private var isFrontCamera = false

    init {
        binding.cueLsMainCameraAction.setOnClickListener { onMainAction() }
        binding.cueLsSwitchCameraMode.setOnClickListener { switchMode() }
        binding.cueLsSwitchFrontBackCamera.setOnClickListener { switchFrontBack() }
    }

    private fun onMainAction() {
        // With no listener set, the main button does nothing, not even its press animation.
        val listener = listener ?: return
        when {
            !isVideoMode -> {
                binding.cueLsMainCameraAction.startAnimation(animations.cameraButtonPressAnimation)
                // The save animation plays only when the listener reports that a photo is being
                // taken.
                if (listener.takeAPhoto()) binding.cueLsSaveAnimation.playAnimation()
            }
            !isVideoRecordingInProgress -> listener.startVideoRecording()
            else -> {
                // A recording shorter than MIN_RECORDING_TIME is stopped once it reaches it.
                val left = MIN_RECORDING_TIME - (System.currentTimeMillis() - videoRecordingStartedTimestamp)
                // For example, if 1200 ms of a minimum M have passed, the stop is posted M − 1200
                // ms later; from M on it stops at once.
                if (left > 0) postDelayed({ listener.stopVideoRecording() }, left) else listener.stopVideoRecording()
            }
        }
    }

    private fun switchMode() {
        if (isVideoRecordingInProgress) return
        isVideoMode = !isVideoMode
        binding.cueLsSwitchCameraMode.isSelected = isVideoMode
        binding.cueLsMainCameraAction.isSelected = isVideoMode
    }

    private fun switchFrontBack() {
        if (isVideoRecordingInProgress) return
        isFrontCamera = !isFrontCamera
        binding.cueLsSwitchFrontBackCamera.startAnimation(animations.cameraFrontBackSwitchedAnimation)
        if (isFrontCamera) listener?.switchToFrontCamera() else listener?.switchToBackCamera()
    }

    /**
     * Called with true when a video recording has started and false when it has ended.
     */
    override fun updateRecordingState(forVideo: Boolean) {
        isRecordingInProgress = forVideo
        if (forVideo) {
            videoRecordingStartedTimestamp = System.currentTimeMillis()
            binding.cueLsMainCameraAction.startAnimation(animations.recordingStartedAnimation)
        } else if (isVideoRecordingInProgress) {
            videoRecordingStartedTimestamp = 0
            binding.cueLsMainCameraAction.startAnimation(animations.recordingEndedAnimation)
        }
        // Activated marks the main button as recording, and the switch buttons stay disabled until
        // the recording ends.
        binding.cueLsMainCameraAction.isActivated = forVideo
        binding.cueLsSwitchCameraMode.isEnabled = !forVideo
        binding.cueLsSwitchFrontBackCamera.isEnabled = !forVideo
    }
}
