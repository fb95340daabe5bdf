/*
 * getItemOffsets and onDraw both go through hasLine, so space is reserved for exactly the rows
 * that get a line, and the line is then drawn into that space. A drawable that fails to load turns
 * off both the offsets and the drawing. The same lineHeight is used for the offset and for the
 * drawn bounds, so the two always match.
 */
package digital.wmt.mobile.android.scgamecocks.utils

import android.content.Context
import android.graphics.Canvas
import android.graphics.Rect
import android.view.View
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

/**
 * Draws the drawable as a full-width line under every row of a vertical list but the last; each
 * such row is offset by the line's height.
 */
class LineDivider(context: Context, @DrawableRes drawableRes: Int) : RecyclerView.ItemDecoration() {
    private val line = ContextCompat.getDrawable(context, drawableRes)
    /**
     * Kept at a minimum of 1 pixel: a drawable such as a ColorDrawable reports an intrinsic height
     * of -1, which becomes 1 here.
     */
    private val lineHeight = (line?.intrinsicHeight ?: 0).coerceAtLeast(1)

    private fun hasLine(view: View, parent: RecyclerView, state: RecyclerView.State): Boolean {
        val position = parent.getChildAdapterPosition(view)
        // NO_POSITION (-1), which a view that is being removed can report, gets no line. For the
        // last item: with 5 items, positions 0 to 3 pass and position 4 does not.
        return line != null && position >= 0 && position < state.itemCount - 1
    }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        if (hasLine(view, parent, state)) outRect.bottom = lineHeight
    }

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        val line = line ?: return
        for (i in 0 until parent.childCount) {
            val child = parent.getChildAt(i)
            if (!hasLine(child, parent, state)) continue
            // Adding translationY keeps the line attached to the row while an item animation moves
            // it.
            val top = child.bottom + child.translationY.toInt()
            // The line runs between the list's left and right padding, not across its full width.
            line.setBounds(parent.paddingLeft, top, parent.width - parent.paddingRight, top + lineHeight)
            line.draw(c)
        }
    }
}
