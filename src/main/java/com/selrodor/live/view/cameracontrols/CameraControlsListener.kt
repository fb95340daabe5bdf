package com.selrodor.live.view.cameracontrols

/**
 * Actions of the camera controls.
 */
interface CameraControlsListener {
    fun switchToFrontCamera()
    fun switchToBackCamera()

    /** True when a photo is being taken. */
    fun takeAPhoto(): Boolean
    fun startVideoRecording()
    fun stopVideoRecording()
}
