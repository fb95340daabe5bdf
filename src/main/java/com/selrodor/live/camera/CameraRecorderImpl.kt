/*
 * Records video from a shared Camera into a file through MediaRecorder. prepare unlocks the camera
 * and builds and prepares a fresh recorder, startRecording starts it and sets isRecording, and
 * stopRecording stops it and returns the file's Uri. release frees the recorder and relocks the
 * camera so its owner can use it again. Calls must go prepare, startRecording, stopRecording;
 * prepare and startRecording do nothing while a recording runs.
 */
package com.selrodor.live.camera

import android.hardware.Camera
import android.media.CamcorderProfile
import android.media.MediaRecorder
import android.net.Uri
import com.selrodor.live.utils.cue.CUELogger
import java.io.File
import java.io.IOException

class CameraRecorderImpl(private val mCamera: Camera) : CameraRecorder {
    private var mRecorder: MediaRecorder? = null
    private var mOutput: File? = null
    private var isRecording = false

    override fun prepare(output: File, rotation: Int, surfaceRotation: Int, resolutionWidth: Int, resolutionHeight: Int): Boolean {
        // Reconfiguring during a recording is refused, and the caller gets false.
        if (isRecording()) return false

        // The size comes from CameraUtils, picked from the camera's supported video sizes; a null
        // result keeps the profile's own size.
        val optimalSize = CameraUtils.getOptimalPreviewSize(
            mCamera.parameters.supportedVideoSizes,
            resolutionWidth,
            resolutionHeight
        )

        // A recorder left from an earlier prepare is freed first; release relocks the camera, and
        // the unlock below undoes that.
        if (mRecorder != null) release()

        try {
            // MediaRecorder can only take over the camera once it is unlocked; a failure here is
            // only logged and setup goes on.
            mCamera.unlock()
        } catch (e: RuntimeException) {
            CUELogger.e(TAG, "Can't unlock camera", e)
        }

        mOutput = output
        mRecorder = MediaRecorder()
        val recorder = mRecorder
        if (recorder != null) {
            // Camera and sources are set before setProfile, which sets output format and encoders;
            // MediaRecorder needs this order.
            recorder.setCamera(mCamera)
            recorder.setAudioSource(MediaRecorder.AudioSource.CAMCORDER)
            recorder.setVideoSource(MediaRecorder.VideoSource.CAMERA)
            recorder.setProfile(CamcorderProfile.get(CamcorderProfile.QUALITY_HIGH))

            // Set after setProfile, so the chosen size overrides the profile's.
            if (optimalSize != null) {
                recorder.setVideoSize(optimalSize.width, optimalSize.height)
            }
            recorder.setOrientationHint(rotation)
            recorder.setOutputFile(output.path)
            // On a recorder error, stopRecording stops and releases; if recording has not started
            // it returns at once.
            recorder.setOnErrorListener { mr, what, extra ->
                CUELogger.e(TAG, "Camera recorder failed: $what")
                stopRecording()
            }
            try {
                recorder.prepare()
                return true
            } catch (e: IllegalStateException) {
                CUELogger.e(TAG, "Can't prepare camera recorder", e)
                // Dropping the half-configured recorder and relocking the camera means a false
                // result leaves no recorder behind.
                release()
            } catch (e: IOException) {
                CUELogger.e(TAG, "Can't prepare camera recorder", e)
                release()
            }
        }

        return false
    }

    override fun startRecording() {
        if (isRecording()) return

        val recorder = mRecorder
        if (recorder == null) {
            CUELogger.w(TAG, "Recorder is not initialized. Call prepare(File) first.")
            return
        }

        mRecorder?.start()
        isRecording = true
    }

    override fun stopRecording(): Uri? {
        if (!isRecording()) return null
        val recorder = mRecorder
        if (recorder == null) {
            CUELogger.w(TAG, "Recorder is not initialized. Call prepare(File) first.")
            return null
        }

        try {
            mRecorder?.stop()
            // mOutput was set by the same prepare that created this recorder.
            return Uri.fromFile(mOutput)
        } catch (e: Exception) {
            CUELogger.e(TAG, "Failed to stop recording", e)
        } finally {
            // Runs on success and failure alike, so every recording needs a new prepare.
            release()
            isRecording = false
        }

        return null
    }

    override fun release() {
        // Reset before release, then the field is cleared so later calls see no recorder.
        mRecorder?.reset() // clear recorder configuration
        mRecorder?.release() // release the recorder object
        mRecorder = null
        try {
            mCamera.lock() // lock camera for later use
        } catch (e: Exception) {
            CUELogger.e(TAG, "Can't lock camera", e)
        }
    }

    override fun isRecording(): Boolean {
        return isRecording
    }

    companion object {
        const val TAG = "CameraRecorder"
    }
}
