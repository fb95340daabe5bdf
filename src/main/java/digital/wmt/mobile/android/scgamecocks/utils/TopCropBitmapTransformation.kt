/*
 * Works as a Glide transformation that scales an image to fill the requested size and keeps its
 * top-left corner, cutting off only the overflowing right or bottom part. transform takes a target
 * bitmap from the pool and hands it to crop with zero offsets. crop builds a scale-and-translate
 * matrix and draws the source into that bitmap. Glide's caches treat every instance as the same
 * transformation.
 */
package digital.wmt.mobile.android.scgamecocks.utils

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.Paint
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation
import com.bumptech.glide.load.resource.bitmap.TransformationUtils
import com.bumptech.glide.util.Util
import java.security.MessageDigest

class TopCropBitmapTransformation : BitmapTransformation() {

    private val id = "digital.wmt.mobile.android.TopCropBitmapTransformation"
    private val idBytes = id.toByteArray()

    /**
     * All instances compare equal and share one hash and one disk-key byte string, so Glide can
     * reuse cached results across instances; these three must stay in agreement, and changing id
     * changes disk cache keys.
     */
    override fun equals(other: Any?): Boolean {
        return other is TopCropBitmapTransformation
    }

    override fun hashCode(): Int {
        return Util.hashCode(85938457)
    }

    override fun updateDiskCacheKey(messageDigest: MessageDigest) {
        messageDigest.update(idBytes)
    }

    override fun transform(pool: BitmapPool, toTransform: Bitmap, outWidth: Int, outHeight: Int): Bitmap? {
        val bitmap = pool.get(outWidth, outHeight, toTransform.config ?: Bitmap.Config.ARGB_8888)
        val bitmapTransformation = crop(bitmap, toTransform, outWidth, outHeight, 0.0f, 0.0f)
        // When the source already has the target size, crop returns it unchanged, so the borrowed
        // bitmap goes back to the pool.
        if (bitmap != bitmapTransformation) {
            pool.put(bitmap)
        }
        return bitmapTransformation
    }

    companion object {
        fun crop(
            recycled: Bitmap?,
            toCrop: Bitmap?,
            width: Int,
            height: Int,
            xPercentage: Float,
            yPercentage: Float
        ): Bitmap? {

            if (toCrop == null) {
                return null
            } else if (toCrop.width == width && toCrop.height == height) {
                return toCrop
            }

            var scale: Float

            val matrix = Matrix()

            var exceidingWidth = 0.0f
            var exceidingHeight = 0.0f

            // Compares aspect ratios by cross-multiplying instead of dividing: a relatively wider
            // source is scaled to the target height, otherwise to the target width. Example:
            // 1000x500 into 200x200 gives scale 0.4 and exceidingWidth 200-400 = -200; 500x1000
            // gives scale 0.4 and exceidingHeight -200.
            if (toCrop.width * height > width * toCrop.height) {
                scale = height.toFloat() / toCrop.height.toFloat()

                exceidingWidth = width - scale * toCrop.width
            } else {
                scale = width.toFloat() / toCrop.width.toFloat()

                exceidingHeight = height - scale * toCrop.height
            }
            matrix.setScale(scale, scale)
            // The excess is negative when the scaled image overflows. A percentage of 0 keeps the
            // top or left edge, and 1 would shift the image to show the bottom or right edge. The
            // added 0.5 rounds to the nearest pixel.
            matrix.postTranslate(exceidingWidth * xPercentage + 0.5f, exceidingHeight * yPercentage + 0.5f)
            // A new bitmap is created only when no recycled bitmap is given.
            val result = recycled ?: Bitmap.createBitmap(width, height, TopCropBitmapTransformation.getSafeConfig(toCrop))
            TransformationUtils.setAlpha(toCrop, result)
            Canvas(result).drawBitmap(toCrop, matrix, Paint(6))
            return result
        }

        /**
         * Falls back to ARGB_8888 when the bitmap or its config is null.
         */
        fun getSafeConfig(bitmap: Bitmap?): Bitmap.Config {
            val config = bitmap?.config
            return config ?: Bitmap.Config.ARGB_8888
        }
    }
}
