/*
 * Processes the camera's still photos: it decodes raw capture bytes, rotates, mirrors and crops
 * them, can draw an overlay image on top, and writes JPEGs into an app-private directory. Every
 * save in this object gets its target path from generateFile, so files land under filesDir/CUELive
 * with names from CUEMediaUtils. One path is savePhoto, or a stored file passed to preparePicture,
 * which calls generateBitmap, draws the asset and saves the result. The returned Uri can then go
 * to savePicture, openPicture or sharePicture. Most failures are logged and returned as null
 * rather than thrown.
 */
package com.selrodor.live.utils.cue

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.media.MediaScannerConnection
import android.net.Uri
import androidx.annotation.StringDef
import androidx.core.app.ShareCompat
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.fragment.app.Fragment
import com.selrodor.live.R
import com.selrodor.live.analytics.CUEAnalytics
import com.selrodor.live.extension.flipHorizontally
import com.selrodor.live.extension.getImageAsBitmap
import com.selrodor.live.extension.rotateImage
import com.selrodor.live.extension.saveToFile
import java.io.File
import java.io.IOException

object SelfieCamUtils {
    const val TAG = "SelfieCamUtils"
    const val PHOTOS_DIR = "CUELive"
    const val DEBUG = true

    const val IMAGE_EXTENSION = ".jpg"
    const val VIDEO_EXTENSION = ".mp4"

    @Retention(AnnotationRetention.SOURCE)
    @StringDef(
        IMAGE_EXTENSION,
        VIDEO_EXTENSION
    )
    /**
     * Lint-time check that only IMAGE_EXTENSION or VIDEO_EXTENSION is passed where this annotation
     * is applied; it is discarded after compilation.
     */
    annotation class Ext

    /**
     * Result of savePhoto: width and height belong to the already rotated bitmap, while rotation
     * keeps the capture angle that was undone.
     */
    data class Image(val uri: Uri, val width: Int, val height: Int, val rotation: Int)

    /**
     * Cropped bitmap from generateBitmap, plus the size that preparePicture uses as the overlay
     * bounds and as the requested size of a loaded asset.
     */
    data class GeneratedBitmap(
        val bitmap: Bitmap,
        val outputWidth: Int,
        val outputHeight: Int
    )

    /**
     * Copies a stored picture into the media store through CUEMediaUtils.insertImage, using the
     * Uri's file path as the source. A Uri without a path, or a null insert result, is logged to
     * analytics and yields null. An IOException is only logged locally and also yields null.
     */
    @JvmStatic
    fun savePicture(context: Context, picture: Uri, targetName: String?): Uri? {
        try {
            val srcFile = picture.path ?: run {
                CUEAnalytics.logError(context, "Fail to save picture: $picture")
                return null
            }
            return CUEMediaUtils.insertImage(context, srcFile, targetName) ?: run {
                CUEAnalytics.logError(context, "Fail to save picture: $picture")
                null
            }
        } catch (e: IOException) {
            CUELogger.e(TAG, "Can't save picture: $picture", e)
            return null
        }
    }

    fun openPicture(context: Context, picture: Uri) {
        CUELogger.d(TAG, "Media URI: $picture")
        val openIntent = Intent(Intent.ACTION_VIEW).apply {
            setDataAndType(picture, "image/jpg")
            // NEW_TASK lets this start from a non-Activity context, and the read grant lets the
            // viewer open a content Uri.
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_GRANT_READ_URI_PERMISSION)
        }
        context.startActivity(openIntent)
    }

    /**
     * Opens a share chooser for a picture and returns the Uri handed to the receiving app, so the
     * caller can relate it to the result for requestCode.
     */
    fun sharePicture(
        fragment: Fragment,
        picture: Uri,
        subject: String?,
        text: String?,
        requestCode: Int
    ): Uri? {
        val context = fragment.requireContext()
        val picPath = picture.encodedPath ?: run {
            CUEAnalytics.logError(context, "Invalid saved picture path: $picture")
            return null
        }

        val saveFile = File(picPath)
        var publicUri = try {
            FileProvider.getUriForFile(context, "${context.packageName}.cue.provider", saveFile)
        } catch (e: IllegalArgumentException) {
            CUEAnalytics.logError(
                fragment.requireContext(),
                "Fail to generate file path from a provider: $picture",
                e
            )
            null
        }
        if (publicUri == null) {
            publicUri = Uri.fromFile(saveFile)
        }
        CUELogger.d(TAG, "Picture public URI: $publicUri")

        // setFlags replaces the chooser intent's flags with only the read grant, so the receiver
        // can read the stream.
        val shareIntent = ShareCompat.IntentBuilder.from(fragment.requireActivity())
            .setType("image/jpg")
            .setSubject(subject).setText(text)
            .setStream(publicUri)
            .setChooserTitle(R.string.selfie_cam_share_action_title)
            .createChooserIntent()
            .setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        fragment.startActivityForResult(shareIntent, requestCode)
        return publicUri
    }

    /**
     * Save photo data to a file.
     *
     * @param context The current context.
     * @param photo Photo binary data.
     * @param angle Angle of the photo.
     * @param mirrored Photo is mirrored by X axis.
     * @return The saved [Image], or null on failure.
     */
    @JvmStatic
    fun savePhoto(context: Context, photo: ByteArray, angle: Int, mirrored: Boolean): Image? {
        // The path is obtained before decoding, so a directory that cannot be created fails before
        // any decoding work; the file is only written by saveToFile.
        val targetFile = generateFile(context, IMAGE_EXTENSION, true) ?: return null

        var bitmap: Bitmap? =
            BitmapFactory.decodeByteArray(photo, 0, photo.size) ?: run {
                CUEAnalytics.logError(context, "Fail to decode image")
                return null
            }
        // Undoes the capture angle by rotating by its negation; the horizontal flip is applied
        // only when mirrored is false.
        bitmap = bitmap!!.rotateImage(-angle.toFloat())
        if (!mirrored) {
            bitmap = bitmap.flipHorizontally()
        }

        CUELogger.i(TAG, "Save photo: ${bitmap.width}x${bitmap.height}")
        val uri =
            bitmap.saveToFile(targetFile) ?: return null

        return Image(uri, bitmap.width, bitmap.height, angle)
    }

    @JvmStatic
    fun saveVideo(context: Context, path: String?, fileName: String) {
        CUEMediaUtils.saveVideo(context, path, fileName)
    }

    /**
     * Decodes a stored photo and crops it vertically to croppedHeight. The same createBitmap call
     * also rotates by -angle and mirrors horizontally.
     */
    @JvmStatic
    fun generateBitmap(
        photo: Uri,
        angle: Int,
        aspectRatioX: Int,
        aspectRatioY: Int
    ): GeneratedBitmap {
        val bitmap = BitmapFactory.decodeFile(photo.path, BitmapFactory.Options())
        var outputWidth = bitmap.width
        var outputHeight = bitmap.height
        // Landscape source taken at 90/270 degrees: swap the dimensions
        val rotated = (angle == 90 || angle == 270) && outputWidth > outputHeight
        if (rotated) {
            outputWidth = outputHeight.also { outputHeight = outputWidth }
        }
        CUELogger.d(TAG, "Initial photo size: ${bitmap.width}x${bitmap.height} rotation=$angle")

        // Division runs before multiplication, so the result is truncated. For example, height
        // 4000 with ratio 3:4 gives 4000/4*3 = 3000, and with 2:3 gives 1333*2 = 2666. An
        // aspectRatioY of 0 throws ArithmeticException.
        val croppedHeight = outputHeight / aspectRatioY * aspectRatioX
        // Only the height is cropped, so offsetX is 0 and offsetY centres the crop: (4000 - 3000)
        // / 2 = 500.
        val offsetX = (outputWidth - outputWidth) / 2
        val offsetY = (outputHeight - croppedHeight) / 2

        CUELogger.d(TAG, "Source size: ${bitmap.width}x${bitmap.height} rotation=$angle")
        CUELogger.d(TAG, "Rotated size: ${outputWidth}x${outputHeight}")
        CUELogger.d(TAG, "Output size: ${outputWidth}x${croppedHeight}")
        CUELogger.d(TAG, "Offset: ${offsetX}x${offsetY}")

        // Rotation is applied first and the X mirror second, so every result is mirrored
        // horizontally.
        val matrix = Matrix()
        matrix.postRotate(-angle.toFloat())
        matrix.postScale(-1f, 1f)
        // After a swap, offsets and sizes are expressed in the unrotated source's axes, so x/y and
        // width/height trade places. For example, a 4000x3000 source at 90 degrees with ratio 3:4
        // is cut at x=500, y=0 with size 3000x3000, and the -90 rotation then gives outputWidth x
        // croppedHeight.
        val cropped = if (rotated) {
            Bitmap.createBitmap(
                bitmap,
                offsetY,
                offsetX,
                croppedHeight,
                outputWidth,
                matrix,
                true
            )
        } else {
            Bitmap.createBitmap(
                bitmap,
                offsetX,
                offsetY,
                outputWidth,
                croppedHeight,
                matrix,
                true
            )
        }
        // The source is recycled once the transformed copy exists, so it must not be used after
        // this line.
        bitmap.recycle()

        return GeneratedBitmap(cropped, outputWidth, croppedHeight)
    }

    /**
     * Draw a device image on top of the photo.
     *
     * @param context The current context.
     * @param photo A photo [Uri].
     * @param asset Device asset encoded image.
     * @param angle Angle of the photo.
     * @return A [Uri] used to access the file with generated file name.
     */
    @JvmStatic
    fun preparePicture(
        context: Context,
        photo: Uri,
        asset: String?,
        angle: Int,
        aspectRatioX: Int,
        aspectRatioY: Int
    ): Uri? {
        val result = generateBitmap(photo, angle, aspectRatioX, aspectRatioY)

        val bitmap = result.bitmap
        // Without an asset, the cropped photo is saved as it is.
        if (asset == null) {
            val file = generateFile(context, IMAGE_EXTENSION, true) ?: return null
            return bitmap.saveToFile(file)
        }

        val canvas = Canvas(bitmap)

        val resId = CUEResourcesUtils.parseLocalResId(context, asset)
        // A positive id from parseLocalResId selects a bundled drawable. Any other asset is loaded
        // by getImageAsBitmap at the output size, and any Throwable there aborts with null.
        val drawable: Drawable? = if (resId > 0) {
            ContextCompat.getDrawable(context, resId)
        } else {
            try {
                val bmp: Bitmap =
                    getImageAsBitmap(context, asset, result.outputWidth, result.outputHeight)
                BitmapDrawable(context.resources, bmp)
            } catch (e: Throwable) {
                CUEAnalytics.logError(context, "Fail to read datasource: $asset", e)
                e.printStackTrace()
                return null
            }
        }
        // The bounds equal the output size, so the overlay is stretched over the whole photo.
        drawable!!.setBounds(0, 0, result.outputWidth, result.outputHeight)
        drawable.draw(canvas)

        val file = generateFile(context, IMAGE_EXTENSION, true) ?: return null
        return bitmap.saveToFile(file)
    }

    /**
     * Returns a path under filesDir/CUELive without creating the file. It returns null only when
     * the directory is missing and cannot be created.
     */
    @JvmStatic
    fun generateFile(context: Context, @Ext extension: String, fullName: Boolean): File? {
        val internalDir = File(context.filesDir, PHOTOS_DIR)
        if (!internalDir.exists() && !internalDir.mkdirs()) {
            return null
        }
        return File(internalDir, CUEMediaUtils.generateFileName(extension, fullName))
    }

    /**
     * Asks the media scanner to index the file. The callback runs later and only logs, with uri
     * null when the scan produced none.
     */
    @JvmStatic
    fun invalidateMediaScanner(context: Context, file: String) {
        MediaScannerConnection.scanFile(context, arrayOf(file), null) { filePath: String, uri: Uri? ->
            CUELogger.i(TAG, "Scanned $filePath:")
            CUELogger.i(TAG, "-> uri=$uri")
        }
    }

    /**
     * Unlike openPicture, this adds no FLAG_ACTIVITY_NEW_TASK, so the context must be able to
     * start an activity directly.
     */
    fun openForwardingUrl(context: Context, url: String) {
        val urlIntent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
        context.startActivity(urlIntent)
    }
}
