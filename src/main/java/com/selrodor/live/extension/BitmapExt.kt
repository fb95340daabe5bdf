package com.selrodor.live.extension

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.net.Uri
import android.util.Base64
import java.io.File
import java.io.IOException

private const val JPEG_QUALITY = 90

fun Bitmap.rotateImage(angle: Float): Bitmap {
    if (angle % 360f == 0f) return this
    val matrix = Matrix().apply { postRotate(angle) }
    return Bitmap.createBitmap(this, 0, 0, width, height, matrix, true)
}

fun Bitmap.flipHorizontally(): Bitmap {
    val matrix = Matrix().apply { postScale(-1f, 1f, width / 2f, height / 2f) }
    return Bitmap.createBitmap(this, 0, 0, width, height, matrix, true)
}

/**
 * Writes the bitmap as JPEG; the file's URI, or null when it cannot be written.
 */
fun Bitmap.saveToFile(file: File): Uri? = try {
    file.outputStream().use { compress(Bitmap.CompressFormat.JPEG, JPEG_QUALITY, it) }
    Uri.fromFile(file)
} catch (e: IOException) {
    null
}

/**
 * Decodes a base64 image (optionally a "data:...;base64," URI) scaled to width x height; throws
 * when asset is not an image.
 */
@Suppress("UNUSED_PARAMETER")
fun getImageAsBitmap(context: Context, asset: String, width: Int, height: Int): Bitmap {
    val data = Base64.decode(asset.substringAfter("base64,"), Base64.DEFAULT)
    val bitmap = BitmapFactory.decodeByteArray(data, 0, data.size)
        ?: throw IllegalArgumentException("Not an image")
    return Bitmap.createScaledBitmap(bitmap, width, height, true)
}

/**
 * The file's bytes as base64 without line breaks; null when it cannot be read.
 */
fun encodeBase64(file: String): String? = try {
    Base64.encodeToString(File(file).readBytes(), Base64.NO_WRAP)
} catch (e: IOException) {
    null
}
