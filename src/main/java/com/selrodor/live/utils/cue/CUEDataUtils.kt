package com.selrodor.live.utils.cue

import android.content.Context
import android.graphics.Color
import androidx.annotation.ColorInt
import androidx.core.content.ContextCompat
import com.selrodor.live.R
import com.selrodor.live.model.CUEData
import com.selrodor.live.model.CUEInstruction

object CUEDataUtils {
    /**
     * The data's primary color, or cue_primary_color when the data has none or it does not parse.
     */
    @JvmStatic
    @ColorInt
    fun getPrimaryColor(context: Context, cueData: CUEData?): Int {
        val color = cueData?.primaryColor
        if (!color.isNullOrEmpty()) {
            try {
                return Color.parseColor(color)
            } catch (e: IllegalArgumentException) {
                CUELogger.w("CUEDataUtils", "Bad primary color $color", e)
            }
        }
        return ContextCompat.getColor(context, R.color.cue_primary_color)
    }

    /**
     * The instructions to list: entries with neither title nor subtitle are dropped and the texts
     * trimmed.
     */
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun formatInstructions(context: Context, instructions: List<CUEInstruction>?): Array<CUEInstruction> =
        instructions.orEmpty()
            .filter { !it.title.isNullOrBlank() || !it.subtitle.isNullOrBlank() }
            .map { it.copy(title = it.title?.trim(), subtitle = it.subtitle?.trim()) }
            .toTypedArray()
}
