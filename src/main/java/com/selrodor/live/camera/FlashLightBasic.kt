package com.selrodor.live.camera

import android.content.Context
import android.content.pm.PackageManager
import android.hardware.Camera
import com.selrodor.live.utils.cue.CUELogger

/**
 * Torch through the flash mode of the open camera; does nothing on a camera without a torch.
 */
class FlashLightBasic(context: Context?, private val camera: Camera) : FlashLight {
    private val hasFlash = context?.packageManager?.hasSystemFeature(PackageManager.FEATURE_CAMERA_FLASH) ?: true

    override fun torchOn() = setFlashMode(Camera.Parameters.FLASH_MODE_TORCH)

    override fun torchOff() = setFlashMode(Camera.Parameters.FLASH_MODE_OFF)

    private fun setFlashMode(mode: String) {
        if (!hasFlash) return
        try {
            val params = camera.parameters
            if (params.supportedFlashModes?.contains(mode) != true || params.flashMode == mode) return
            params.flashMode = mode
            camera.parameters = params
        } catch (e: RuntimeException) {
            // the camera was released meanwhile
            CUELogger.w(TAG, "Fail to set flash mode $mode", e)
        }
    }

    companion object {
        private const val TAG = "FlashLightBasic"
    }
}
