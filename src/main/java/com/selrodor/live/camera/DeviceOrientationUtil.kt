/*
 * start registers an OrientationEventListener on the application context that rounds each reading
 * to a quarter turn and stores it in a volatile field, so getOrientation can be read from any
 * thread. stop disables and drops the listener, after which start can register a new one. Until a
 * first reading arrives the orientation is PORTRAIT.
 */
package com.selrodor.live.camera

import android.content.Context
import android.view.OrientationEventListener

/**
 * Follows how the device is held, in quarter turns.
 */
class DeviceOrientationUtil {
    enum class Orientation(private val degrees: Int) {
        PORTRAIT(0), LANDSCAPE(90), REVERSE_PORTRAIT(180), REVERSE_LANDSCAPE(270);

        /** Rotation to apply to a back-camera image. */
        fun getBackCameraRotation(): Int = degrees

        /** The front camera is mirrored, so it turns the other way. */
        fun getFrontCameraRotation(): Int = (360 - degrees) % 360

        companion object {
            /**
             * Rounds to the nearest quarter turn: 44 gives 0 (PORTRAIT), 45 gives 1 (LANDSCAPE),
             * and 359 gives 404 / 90 = 4, which % 4 wraps back to PORTRAIT.
             */
            fun fromDegrees(degrees: Int): Orientation = when ((degrees + 45) / 90 % 4) {
                1 -> LANDSCAPE
                2 -> REVERSE_PORTRAIT
                3 -> REVERSE_LANDSCAPE
                else -> PORTRAIT
            }
        }
    }

    private var listener: OrientationEventListener? = null
    @Volatile
    private var orientation = Orientation.PORTRAIT

    fun start(context: Context) {
        // A second start without stop keeps the existing listener.
        if (listener != null) return
        listener = object : OrientationEventListener(context.applicationContext) {
            override fun onOrientationChanged(degrees: Int) {
                if (degrees != ORIENTATION_UNKNOWN) orientation = Orientation.fromDegrees(degrees)
            }
        }.also { if (it.canDetectOrientation()) it.enable() }
    }

    fun stop() {
        listener?.disable()
        listener = null
    }

    fun getOrientation(): Orientation = orientation
}
