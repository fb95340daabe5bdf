package com.selrodor.live.camera

import android.hardware.Camera
import kotlin.math.abs

object CameraUtils {
    private const val ASPECT_TOLERANCE = 0.1

    /**
     * The size closest in height to the target among those of the target's aspect ratio (either
     * orientation), or among all sizes when none has it; null for no sizes.
     */
    @JvmStatic
    fun getOptimalPreviewSize(sizes: List<Camera.Size>?, width: Int, height: Int): Camera.Size? {
        if (sizes.isNullOrEmpty() || width <= 0 || height <= 0) return sizes?.firstOrNull()
        val longSide = maxOf(width, height)
        val shortSide = minOf(width, height)
        val targetRatio = longSide.toDouble() / shortSide
        fun ratio(size: Camera.Size) = maxOf(size.width, size.height).toDouble() / minOf(size.width, size.height)
        val matching = sizes.filter { abs(ratio(it) - targetRatio) <= ASPECT_TOLERANCE }
        return matching.ifEmpty { sizes }.minByOrNull { abs(minOf(it.width, it.height) - shortSide) }
    }

    /**
     * Mounting angle of the camera's sensor; 0 for no camera.
     */
    @JvmStatic
    fun getCameraOrientation(cameraId: Int): Int {
        if (cameraId < 0 || cameraId >= Camera.getNumberOfCameras()) return 0
        val info = Camera.CameraInfo()
        Camera.getCameraInfo(cameraId, info)
        return info.orientation
    }

    /**
     * Index of the first camera facing that way, or 0 when there is none.
     */
    @JvmStatic
    fun findCameraIdx(facing: Int): Int {
        val info = Camera.CameraInfo()
        for (i in 0 until Camera.getNumberOfCameras()) {
            Camera.getCameraInfo(i, info)
            if (info.facing == facing) return i
        }
        return 0
    }
}
