package com.selrodor.live.extension

import android.view.View
import android.widget.ImageView

/**
 * Shows or hides a light show image layer.
 */
fun ImageView.showLightShow(show: Boolean) {
    visibility = if (show) View.VISIBLE else View.GONE
}
