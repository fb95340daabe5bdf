/*
 * Maps an index of the type scale to a system sans-serif family and style, and restyles a menu
 * item's title with the resulting face. get clamps the index, so no index throws.
 */
package com.selrodor.live.view

import android.content.Context
import android.graphics.Typeface
import android.text.SpannableString
import android.text.Spanned
import android.text.style.TypefaceSpan
import android.view.MenuItem

/**
 * The SDK's type scale by index: 0 regular, 1 italic, 2 bold, 3 bold italic, 4 light, 5 thin,
 * 6 medium, 7 condensed, 8 black.
 */
object TypefaceUtils {
    private val FAMILIES = arrayOf(
        "sans-serif" to Typeface.NORMAL,
        "sans-serif" to Typeface.ITALIC,
        "sans-serif" to Typeface.BOLD,
        "sans-serif" to Typeface.BOLD_ITALIC,
        "sans-serif-light" to Typeface.NORMAL,
        "sans-serif-thin" to Typeface.NORMAL,
        "sans-serif-medium" to Typeface.NORMAL,
        "sans-serif-condensed" to Typeface.NORMAL,
        "sans-serif-black" to Typeface.NORMAL,
    )

    @JvmStatic
    fun get(index: Int): Typeface {
        // Clamping means -1 gives regular (index 0) and 20 gives black (index 8).
        val (family, style) = FAMILIES[index.coerceIn(0, FAMILIES.size - 1)]
        return Typeface.create(family, style)
    }

    /**
     * Sets the menu item's title in typeface index.
     */
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun apply(context: Context, item: MenuItem, index: Int) {
        // A menu item without a title is left as it is.
        val title = item.title ?: return
        val span = SpannableString(title)
        // The span covers the whole title, from 0 to its length.
        span.setSpan(TypefaceSpan(get(index)), 0, span.length, Spanned.SPAN_INCLUSIVE_INCLUSIVE)
        item.title = span
    }
}
