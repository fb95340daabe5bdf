/*
 * Each setter adds one Sentry breadcrumb in the camera category with the value as text, so the
 * most recent breadcrumbs show the set-up in effect. The context is taken but not used.
 */
package com.selrodor.live.camera

import android.content.Context
import android.hardware.Camera
import io.sentry.Breadcrumb
import io.sentry.Sentry

/**
 * Leaves the camera's set-up in Sentry breadcrumbs, so a crash report shows the state it ran in.
 */
class CameraBreadcrumbs(@Suppress("UNUSED_PARAMETER") context: Context) {
    fun setTextureSize(width: Int, height: Int) = add("texture size ${width}x$height")

    fun setPreviewSize(size: Camera.Size) = add("preview size ${size.width}x${size.height}")

    fun setPictureSize(size: Camera.Size) = add("picture size ${size.width}x${size.height}")

    fun setFocusMode(mode: String) = add("focus mode $mode")

    fun setPreviewEnabled(enabled: Boolean) = add("preview enabled $enabled")

    fun setCameraRotations(cameraRotation: Int, deviceRotation: Int) =
        add("rotation camera=$cameraRotation device=$deviceRotation")

    fun clearBreadcrumbs() {
        // Clears every breadcrumb of the current Sentry scope, not only camera ones.
        Sentry.configureScope { it.clearBreadcrumbs() }
    }

    private fun add(message: String) {
        Sentry.addBreadcrumb(Breadcrumb().apply {
            category = CATEGORY
            this.message = message
        })
    }

    companion object {
        private const val CATEGORY = "camera"
    }
}
