package digital.wmt.mobile.android.scgamecocks.utils

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Puts px pixels between the rows of a vertical list; the first row gets no top offset.
 */
class VerticalSpacing(private val px: Int) : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        if (parent.getChildAdapterPosition(view) > 0) outRect.top = px
    }
}
