/*
 * Custom frame layout that inflates the score-box layout into itself when constructed; it adds no
 * behaviour beyond holding the binding.
 */
package com.selrodor.live.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.selrodor.live.databinding.CueViewScoreViewGameBinding

/**
 * The trivia header's score box. No screen shows it.
 */
class ScoreView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {
    /**
     * With attachToRoot true, the layout's views become children of this frame.
     */
    private val binding = CueViewScoreViewGameBinding.inflate(LayoutInflater.from(context), this, true)
}
