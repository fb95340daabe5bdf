/*
 * Builds time-stamped file names and copies a local JPEG or MP4 into the shared media store. Both
 * inserts go through insert. It checks that the source exists and creates a store row with name,
 * MIME type and, from Android Q, a relative folder. It then streams the bytes into the row, and if
 * the copy fails it removes the row again. insertImage passes errors to its caller, while
 * saveVideo logs them.
 */
package com.selrodor.live.utils.cue

import android.content.ContentValues
import android.content.Context
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import java.io.File
import java.io.FileNotFoundException
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Copies photos and videos taken in the light show into the shared media store.
 */
object CUEMediaUtils {
    private const val TAG = "CUEMediaUtils"
    private const val PREFIX = "CUE_"

    /**
     * A time-stamped name with the extension; fullName adds the CUE_ prefix.
     */
    @JvmStatic
    fun generateFileName(extension: String, fullName: Boolean): String {
        // Millisecond precision keeps two captures in the same second apart, and Locale.US keeps
        // the digits ASCII whatever the device locale.
        val stamp = SimpleDateFormat("yyyyMMdd_HHmmss_SSS", Locale.US).format(Date())
        return (if (fullName) PREFIX else "") + stamp + extension
    }

    /**
     * Inserts the JPEG at srcFile into the pictures collection; null when the store refuses it.
     */
    @JvmStatic
    @Throws(IOException::class)
    fun insertImage(context: Context, srcFile: String, targetName: String?): Uri? {
        // A null or empty targetName falls back to the source file's own name.
        val name = if (targetName.isNullOrEmpty()) File(srcFile).name else targetName
        return insert(context, File(srcFile), name, "image/jpeg", Environment.DIRECTORY_PICTURES,
            MediaStore.Images.Media.EXTERNAL_CONTENT_URI)
    }

    /**
     * Inserts the MP4 at path into the movies collection.
     */
    @JvmStatic
    fun saveVideo(context: Context, path: String?, fileName: String) {
        path ?: return
        try {
            insert(context, File(path), fileName, "video/mp4", Environment.DIRECTORY_MOVIES,
                MediaStore.Video.Media.EXTERNAL_CONTENT_URI)
        } catch (e: IOException) {
            CUELogger.e(TAG, "Can't save video: $path", e)
        }
    }

    private fun insert(context: Context, src: File, name: String, mime: String, directory: String, collection: Uri): Uri? {
        if (!src.isFile) throw FileNotFoundException(src.path)
        val values = ContentValues().apply {
            put(MediaStore.MediaColumns.DISPLAY_NAME, name)
            put(MediaStore.MediaColumns.MIME_TYPE, mime)
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                // RELATIVE_PATH is only available from Android Q, so older versions set no folder
                // and the store picks the location.
                put(MediaStore.MediaColumns.RELATIVE_PATH, "$directory/${SelfieCamUtils.PHOTOS_DIR}")
            }
        }
        val resolver = context.contentResolver
        val uri = resolver.insert(collection, values) ?: return null
        try {
            resolver.openOutputStream(uri)?.use { out -> src.inputStream().use { it.copyTo(out) } }
        } catch (e: IOException) {
            // Deleting the row keeps an empty or partial entry out of the gallery when the copy
            // fails; the error is then rethrown to the caller.
            resolver.delete(uri, null, null)
            throw e
        }
        CUELogger.i(TAG, "Saved $src as $uri")
        return uri
    }
}
