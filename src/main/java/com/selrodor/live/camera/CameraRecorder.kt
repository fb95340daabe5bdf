package com.selrodor.live.camera

import android.net.Uri
import java.io.File

/**
 * Records video from an open camera into a file.
 */
interface CameraRecorder {
    fun prepare(output: File, rotation: Int, surfaceRotation: Int, resolutionWidth: Int, resolutionHeight: Int): Boolean
    fun startRecording()

    /** The recorded file, or null when nothing was recorded. */
    fun stopRecording(): Uri?
    fun release()
    fun isRecording(): Boolean
}
