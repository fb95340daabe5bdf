package digital.wmt.mobile.android.scgamecocks.utils

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Puts spacingPx pixels between the items of a horizontal list; the first item gets no left offset.
 */
class HorizontalSpacing(private val spacingPx: Int) : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        if (parent.getChildAdapterPosition(view) > 0) outRect.left = spacingPx
    }
}
