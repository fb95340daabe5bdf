/*
 * Tints a whole Lottie animation in one color through a color-filter value callback on its view.
 */
package com.selrodor.live.utils

import androidx.annotation.ColorInt
import com.airbnb.lottie.LottieAnimationView
import com.airbnb.lottie.LottieProperty
import com.airbnb.lottie.SimpleColorFilter
import com.airbnb.lottie.model.KeyPath
import com.airbnb.lottie.value.LottieValueCallback

object LottieUtils {
    /**
     * Tints every layer of the animation with color.
     */
    @JvmStatic
    fun setColorFilter(view: LottieAnimationView, @ColorInt color: Int) {
        // The "**" key path matches layers at every depth, not only the top-level ones.
        view.addValueCallback(KeyPath("**"), LottieProperty.COLOR_FILTER, LottieValueCallback(SimpleColorFilter(color)))
    }
}
