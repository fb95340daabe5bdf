/*
 * Fades a view's alpha over 300 ms, switches it between VISIBLE and GONE, and starts an animation
 * resource loaded through the view's own context.
 */
package com.selrodor.live.extension

import android.view.View
import androidx.annotation.AnimRes

private const val ALPHA_ANIMATION_MS = 300L

fun View.animateAlpha(alpha: Float) {
    animate().alpha(alpha).setDuration(ALPHA_ANIMATION_MS).start()
}

fun View.setVisible() {
    visibility = View.VISIBLE
}

fun View.setGone() {
    visibility = View.GONE
}

fun View.startAnimation(@AnimRes animation: Int) {
    startAnimation(context.loadAnimation(animation))
}
