/*
 * A bottom-bar item that stacks an icon above a one-line label, both built from resource ids given
 * to setup, and dims or restores them through setChecked. The child views stay null until setup
 * builds them, so setChecked and hideIcon change nothing visible before then. A later setup call
 * rebuilds both children from scratch.
 */
package digital.wmt.mobile.android.scgamecocks.utils

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.res.ResourcesCompat

import digital.wmt.mobile.android.scgamecocks.R

class WMTBottomMenuItemView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : LinearLayout(context, attrs, defStyleAttr) {

    private var iconView: View? = null

    private var labelView: AppCompatTextView? = null

    /**
     * -1 means no icon resource; setup skips building views only when both icon and label are -1.
     */
    private var icon: Int = -1

    private var label: Int = -1
    private var textColor: Int = 0
    private var isChecked = false
    private var textSize: Float = 12f

    init {
        orientation = VERTICAL
        gravity = Gravity.CENTER
    }


    fun setup(icon: Int, label: Int, textSize: Float = 12f) {
        this.icon = icon
        this.label = label
        this.textSize = textSize
        // The label colour is reset to white on every setup call.
        textColor = ResourcesCompat.getColor(context.resources, R.color.white, null)
        // For example, icon = -1 with a valid label still builds the views: a blank View as a
        // placeholder plus the label.
        if (this.icon != -1 || this.label != -1) {
            initializeViews()
        }
    }

    fun setChecked(state: Boolean) {
        isChecked = state
        updateCheckedState()
    }

    /**
     * When unchecked, the icon drops to 30% opacity and the label to 50%; initializeViews does not
     * call this, so a fresh build shows full opacity until setChecked runs.
     */
    private fun updateCheckedState() {
        if (isChecked) {
            iconView?.alpha = 1f
            labelView?.alpha = 1f
        } else {
            iconView?.alpha = 0.3f
            labelView?.alpha = 0.5f
        }
    }

    private fun initializeViews() {
        // Clearing first stops repeated setup calls from stacking duplicate icon and label
        // children.
        removeAllViews()
        // create and setup the icon view
        // note that a "View" is used instead of an "ImageView" in case the actual icon isn't available
        iconView = if (icon > -1) {
            val newIconView = AppCompatImageView(context)
            newIconView.setImageResource(icon)
            newIconView
        } else {
            View(context)
        }
        // The dimension is truncated to whole pixels and used for both width and height, so the
        // icon slot is square.
        val iconSize = resources.getDimension(R.dimen.wmt_bottom_bar_icon_size).toInt()
        val llpIcon = LayoutParams(iconSize, iconSize)
        addView(iconView, llpIcon)

        // create and setup the label
        labelView = AppCompatTextView(context)
        labelView?.maxLines = 1
        labelView?.ellipsize = TextUtils.TruncateAt.END
        labelView?.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize)
        labelView?.setTextColor(textColor)
        // it is possible that the label isn't available
        if (label > -1) {
            // With no label id, the text view is still added, empty, with its 8dp top margin.
            labelView?.setText(label)
        }
        val llpText = LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        llpText.topMargin = Utils.dpToPx(8)
        addView(labelView, llpText)
    }

    fun hideIcon() {
        // INVISIBLE rather than GONE keeps the icon's space, so the label does not move up.
        iconView?.visibility = View.INVISIBLE;
    }
}
