package com.selrodor.live.view.cameracontrols

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

/**
 * Base view for camera controls.
 */
abstract class BaseCameraControlsView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    var isRecordingInProgress = false

    /**
     * Camera controls listener
     */
    var listener: CameraControlsListener? = null

    /**
     * A zero timestamp means no video is recording, so resetting the timestamp to 0 ends this
     * state. This is tracked apart from isRecordingInProgress.
     */
    val isVideoRecordingInProgress: Boolean
        get() = videoRecordingStartedTimestamp != 0L

    /**
     * Timestamp of the beginning of video recording.
     */
    var videoRecordingStartedTimestamp: Long = 0

    abstract fun updateRecordingState(forVideo: Boolean)

    fun setCameraListener(listener: CameraControlsListener) {
        this.listener = listener
    }

    companion object {
        /**
         * Minimum time which should pass from the beginning of video recording to its ending.
         */
        @JvmStatic
        val MIN_RECORDING_TIME = 1500
    }
}
