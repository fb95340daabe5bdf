package com.selrodor.live.camera.scale

import android.graphics.Matrix
import android.util.Size

/**
 * Transform for a TextureView of size view showing frames of size content (the TextureView
 * first stretches the content to the view).
 */
class CameraPreviewScaleManager(private val view: Size, private val content: Size) {
    fun getScaleMatrix(type: ScalableType): Matrix = when (type) {
        ScalableType.CENTER_CROP -> centerCrop()
    }

    private fun centerCrop(): Matrix {
        val matrix = Matrix()
        if (view.width == 0 || view.height == 0 || content.width == 0 || content.height == 0) return matrix
        val scale = maxOf(view.width.toFloat() / content.width, view.height.toFloat() / content.height)
        // undo the stretch, then scale uniformly around the centre
        matrix.setScale(
            content.width * scale / view.width,
            content.height * scale / view.height,
            view.width / 2f,
            view.height / 2f
        )
        return matrix
    }
}
