/*
 * Permission lists, plus a check that a camera fragment runs before camera or saving work.
 */
package com.selrodor.live.utils

import android.Manifest
import android.content.pm.PackageManager
import android.os.Build
import androidx.core.content.ContextCompat
import com.selrodor.live.CUEPermissionController
import com.selrodor.live.fragments.CUECameraFragment

object PermissionsUtils {
    /**
     * Writing storage needs no permission above Android Q, so the list is empty there.
     */
    val SAVE_PERMISSIONS: Array<String> = if (Build.VERSION.SDK_INT > Build.VERSION_CODES.Q) {
        arrayOf()
    } else {
        arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE)
    }

    val RECORDING_PERMISSIONS = arrayOf(
        Manifest.permission.CAMERA,
        Manifest.permission.RECORD_AUDIO
    )

    fun CUECameraFragment.checkShouldShowPermissionsFragment(
        permissionController: CUEPermissionController,
        permissions: Array<String>,
        requestFromFragment: Boolean,
        requestCode: Int,
    ): Boolean {
        val activity = activity ?: error("Not attached to activity")

        var hasPermissions = true

        // Once one permission is missing, && short-circuits and the rest are not checked; an empty
        // array leaves the result true.
        permissions.forEach {
            hasPermissions = hasPermissions
                    && ContextCompat.checkSelfPermission(
                activity,
                it
            ) == PackageManager.PERMISSION_GRANTED
        }

        // Returns false after asking, either through the fragment with requestCode or through the
        // controller, which gets no request code.
        if (!hasPermissions) {
            if (requestFromFragment) {
                requestPermissions(permissions, requestCode)
            } else {
                permissionController.requestPermissions(permissions)
            }
            return false
        }

        return true
    }
}
