package com.selrodor.live.view

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

/**
 * Text view of the SDK's screens; android:textStyle bold shows the bold face of the type scale,
 * other text the medium one.
 */
class TypefaceTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.textViewStyle
) : AppCompatTextView(context, attrs, defStyleAttr) {
    init {
        val bold = typeface?.isBold == true
        typeface = TypefaceUtils.get(if (bold) 2 else 6)
    }
}
