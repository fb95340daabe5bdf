package com.selrodor.live.camera.scale

/**
 * How a preview is fitted into its view.
 */
enum class ScalableType {
    /** Fills the view, keeping the aspect ratio and cropping what overflows. */
    CENTER_CROP
}
