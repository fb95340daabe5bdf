/*
 * Draws a custom bottom navigation bar with a raised circular middle button and keeps its item
 * views in sync with a NavController. setMenuItems builds one item view per entry, decodes the
 * middle icon and adds a weighted horizontal row; it must run before setupWithNavController, which
 * throws otherwise. setupWithNavController adds click listeners that navigate, and a destination
 * listener that sets the checked item. onMeasure fixes the height, onSizeChanged computes the bar
 * outline and middle-button rectangles, and onDraw paints them. A down touch on the middle circle
 * is sent to the middle item view's click listener.
 */
package digital.wmt.mobile.android.scgamecocks.utils

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PointF
import android.graphics.RectF
import android.util.AttributeSet
import android.view.Gravity
import android.view.MotionEvent
import android.widget.FrameLayout
import android.widget.LinearLayout

import androidx.annotation.IdRes
import androidx.core.content.res.ResourcesCompat
import androidx.core.graphics.toColorInt
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import androidx.navigation.NavOptions

import digital.wmt.mobile.android.scgamecocks.R

import io.sentry.android.core.SentryLogcatAdapter

import kotlin.math.atan2

class WMTBottomNavigationView @JvmOverloads constructor(
  context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {
  /**
   * Also the gap left above the middle circle, which is placed this many pixels below the view's
   * top edge.
   */
  private val shadowRadius = 12F
  private val shadowColor = "#90000000".toColorInt()
  private val bgMiddleBtnColor = "#FF73000A".toColorInt()
  private val middleBtnTextColor = "#ffffffff".toColorInt()
  private var onMiddleButtonClick: (() -> Unit) = {}
  private var onHomeReselected: (() -> Unit) = {}
  private var startDestination: Int = R.id.homeFragment
  private var middleText = "Gamecocks+"
  /**
   * The full drawn height is 1.5 times the bar dimension, so the bar itself starts half a
   * bar-height down and the middle circle can rise above it; for a 60px dimension this is 90, with
   * the bar top at 30.
   */
  private val bottomBarH: Float =
    context.resources.getDimensionPixelSize(R.dimen.wmt_bottom_bar_height) * 1.5F
  /**
   * The item at index 2 is the raised middle button: this view draws its icon, and touches on the
   * circle click its item view.
   */
  private val middleItemIndex = 2

  private val path = Path()
  private val textStartPoint = PointF()
  private val menuItemsTypeface = ResourcesCompat.getFont(context, R.font.grotesk_medium)
  private val middleTextPaint = Paint().apply {
    color = middleBtnTextColor
    textSize = Utils.dpToPx(14).toFloat()
    typeface = menuItemsTypeface
  }
  private val bottomBarRect = RectF()
  private val middleItemOuterRect = RectF()
  private val iconBgRect = RectF()
  private val iconRect = RectF()
  /**
   * Assigned only by setMenuItems with a non-empty list; other code reads it only after checking
   * isMenuInitialized.
   */
  private lateinit var menuItemViews: Array<WMTBottomMenuItemView>

  private var menuItems: ArrayList<WMTMenuItem> = arrayListOf()
  private var isMenuInitialized: Boolean = false


  private var selectedItemIndex = 0

  init {
    /**Call [setBackgroundColor] with [Color.TRANSPARENT] disable background color and
     * we can draw our own elements like path the bottom bar icons etc*/
    setBackgroundColor(Color.TRANSPARENT)
    /**Few of the elements like [BlurMaskFilter] require software based rendering,
     * in our case shadows for graph elements require software based rendering*/
    setLayerType(LAYER_TYPE_SOFTWARE, null)
  }

  /**
   * Decoding the icon of item 2 needs at least three items. An empty list only clears the flag and
   * returns, so drawing, selection and listener setup then do nothing while the old items stay
   * stored.
   */
  fun setMenuItems(menuItems: ArrayList<WMTMenuItem>, selectedItemIndex: Int = 0) {
    if (menuItems.isEmpty()) {
      this.isMenuInitialized = false
      return
    }

    this.menuItems = menuItems
    this.menuItemViews = Array(menuItems.size) {
      WMTBottomMenuItemView(context).apply { setup(menuItems[it].icon, menuItems[it].label) }
    }
    this.selectedItemIndex = selectedItemIndex
    this.isMenuInitialized = true
    this.middleIconBmp = BitmapFactory.decodeResource(
      context.resources,
      this.menuItems[middleItemIndex].icon
    )
    this.initializeBottomMenuViews()
    this.updateMenuItemViewsSelection(this.selectedItemIndex)
  }

  fun setupWithNavController(navController: NavController) {
    if (!this.isMenuInitialized) {
      throw RuntimeException("initialize menu by calling setMenuItems() before setting up with NavController")
    }
    setupOnClickListeners(navController)
    // Every item whose destination is the shown destination or one of its ancestors gets checked;
    // each call unchecks all other items, so if several match, the last one stays checked.
    navController.addOnDestinationChangedListener { _, destination, _ ->
      // Tabs pop back to the start of the graph the shown destination belongs to.
      destination.parent?.let { this.startDestination = it.startDestinationId }
      this.menuItems.indices.forEach { index ->
        val menuItem = this.menuItems[index]
        if (matchDestination(destination, menuItem.destinationId)) {
          this.updateMenuItemViewsSelection(index)
        }
      }
    }
  }

  /**
   * Walks up the parent graphs until an id equals destinationId or the root is reached, so a
   * screen nested inside a tab's graph still matches that tab.
   */
  private fun matchDestination(
    destination: NavDestination,
    @IdRes destinationId: Int
  ): Boolean {
    var currentDestination = destination
    while (currentDestination.id != destinationId && currentDestination.parent != null) {
      currentDestination = currentDestination.parent!!
    }
    return currentDestination.id == destinationId
  }

  fun setOnMiddleBtnCallback(callback: () -> Unit) {
    this.onMiddleButtonClick = callback
  }

  fun clearOnMiddleBtnCallback() {
    this.onMiddleButtonClick = {}
  }

  fun setHomeReselectedCallback(callback: () -> Unit) {
    this.onHomeReselected = callback
  }

  fun clearHomeReselectedCallback() {
    this.onHomeReselected = {}
  }

  /**
   * An id of -1 throws. Navigation happens only when the item is not the current destination; if
   * it is already current and is also the start destination, the home-reselected callback runs,
   * otherwise nothing happens.
   */
  private fun navigateToDestination(
    navController: NavController,
    item: WMTMenuItem
  ) {
    if (item.destinationId == -1) {
      throw RuntimeException("please set a valid id, invalid navigation")
    }
    val currentDestination = navController.currentDestination
    if (currentDestination == null || currentDestination.id != item.destinationId) {
      // Single-top keeps a repeated tap from stacking a second copy of the same destination.
      val optionBuilder = NavOptions.Builder()
        .setLaunchSingleTop(true)
        .setEnterAnim(R.anim.nav_default_enter_anim)
        .setExitAnim(R.anim.nav_default_exit_anim)
        .setPopEnterAnim(R.anim.nav_default_pop_enter_anim)
        .setPopExitAnim(R.anim.nav_default_pop_exit_anim)

      // Pop the back stack up to the start destination
      optionBuilder.setPopUpTo(startDestination, inclusive = false, saveState = false)

      val navOption = optionBuilder.build()
      // A failed navigate is logged and reported but not rethrown, so a bad tap cannot crash the
      // bar.
      try {
        navController.navigate(item.destinationId, null, navOption)
      } catch (e: Exception) {
        e.printStackTrace()
        SentryLogcatAdapter.w("WMTBottomNavigationView", "unable to navigate!", e)
      }
    } else if (item.destinationId == startDestination && currentDestination.id == item.destinationId) {
      onHomeReselected.invoke()
    }
  }


  private var itemTextSize = 12F
  private var bgColor = "#ff141313".toColorInt()
  /**
   * The shadow layer on this fill needs the software layer type set in init.
   */
  private var bgPaint = Paint().apply {
    color = this@WMTBottomNavigationView.bgColor
    style = Paint.Style.FILL_AND_STROKE
    setShadowLayer(shadowRadius, 0F, 6F, shadowColor)
  }
  private val circlePaint = Paint().apply {
    color = bgMiddleBtnColor
    style = Paint.Style.FILL_AND_STROKE
  }
  private var middleIconBmp: Bitmap? = null

  /**
   * Rebuilds every geometry field from the view size: the bar rectangle, the middle circle, the
   * icon rectangles, the text origin and the outline path. It returns before any menu is set and
   * throws unless there are exactly 3 or 5 items.
   */
  private fun calculatePath(w: Int, h: Int) {
    if (!this.isMenuInitialized) return
    val bottomBarH = context.resources.getDimensionPixelSize(R.dimen.wmt_bottom_bar_height)
    val bottomBarTop = this.bottomBarH - bottomBarH
    bottomBarRect[0F, bottomBarTop, w.toFloat()] = h.toFloat()
    if (!(menuItems.size == 3 || menuItems.size == 5)) {
      throw IllegalArgumentException("There should be 3 or 5 menu items")
    }
    val cutoutRadius = resources.getDimensionPixelSize(R.dimen.wmt_bottom_bar_middle_btn_size) / 2F
    val cutoutXStart = w / 2F
    val cutoutXEnd = w / 2F + cutoutRadius
    val cutoutYStart = shadowRadius + cutoutRadius
    val cutoutYEnd = shadowRadius + cutoutRadius + cutoutRadius
    val cutoutPadding = Utils.dpToPx(8).toFloat()
    // The outer circle box is 2r square, centered at x = w/2 with its top at shadowRadius; for w =
    // 1080 and r = 40 it spans x 500..580 and y 12..92.
    middleItemOuterRect[cutoutXStart - cutoutRadius, cutoutYStart - cutoutRadius, cutoutXEnd] =
      cutoutYEnd
    // The filled circle is inset 8dp from the outer box, and the icon box is inset a further 10dp
    // from the circle.
    iconBgRect[middleItemOuterRect.left + cutoutPadding, middleItemOuterRect.top + cutoutPadding, middleItemOuterRect.right - cutoutPadding] =
      middleItemOuterRect.bottom - cutoutPadding
    val iconPadding = Utils.dpToPx(10).toFloat()
    iconRect[iconBgRect.left + iconPadding, iconBgRect.top + iconPadding, iconBgRect.right - iconPadding] =
      iconBgRect.bottom - iconPadding
    // Fits the bitmap into iconRect while keeping its aspect ratio; a 200x100 bitmap in a 60x60
    // box scales to 60x30 and is centered vertically.
    this.middleIconBmp?.let {
      val iconWidth = it.width
      val iconHeight = it.height
      val availableIconRectWidth = iconRect.width()
      val availableIconRectHeight = iconRect.height()
      var newIconWidth = availableIconRectWidth
      var newIconHeight = availableIconRectHeight
      if (iconWidth > iconHeight) {
        newIconHeight = (iconHeight / (iconWidth / availableIconRectWidth))
      } else if (iconHeight > iconWidth) {
        newIconWidth = (iconWidth / (iconHeight / availableIconRectHeight))
      }
      val centerX = iconRect.centerX()
      val centerY = iconRect.centerY()
      val left = centerX - newIconWidth / 2F
      val right = centerX + newIconWidth / 2F
      val top = centerY - newIconHeight / 2F
      val bottom = centerY + newIconHeight / 2F
      iconRect[left, top, right] = bottom
    }
    // Centers the middle label horizontally under the outer circle, one text size below its
    // bottom.
    val textWidth = middleTextPaint.measureText(middleText)
    textStartPoint.x = middleItemOuterRect.centerX() - textWidth / 2F
    textStartPoint.y = middleItemOuterRect.bottom + middleTextPaint.textSize

    val cornerRadius = context.resources.getDimension(R.dimen.wmt_bottom_bar_radius).toInt()
    // a and b are the angles in degrees, measured by atan2 from the circle's center at (w/2,
    // cutoutYStart), of the points at the bar's top height lying on the circle box's left and
    // right edges. The middle arc starts at a and sweeps b minus a, so it meets the bar's top line
    // on both sides.
    val a =
      atan2(
        (bottomBarTop - cutoutYStart).toDouble(),
        (middleItemOuterRect.left - cutoutXStart).toDouble()
      ) * (180 / Math.PI)
    val b =
      atan2(
        (bottomBarTop - cutoutYStart).toDouble(),
        (middleItemOuterRect.right - cutoutXStart).toDouble()
      ) * (180 / Math.PI)
    // The outline runs up the left side, round the top-left corner, along the top to the middle
    // arc, on to the top-right corner, down the right side and back along the bottom.
    path.reset()
    path.moveTo(bottomBarRect.left, bottomBarRect.bottom)
    path.lineTo(bottomBarRect.left, bottomBarRect.top - cornerRadius)
    // top left
    path.arcTo(
      bottomBarRect.left,
      bottomBarRect.top,
      bottomBarRect.left + cornerRadius * 2,
      bottomBarRect.top + cornerRadius * 2,
      180F,
      90F,
      false
    )
    path.lineTo(middleItemOuterRect.left, bottomBarTop)
    // middle
    path.arcTo(middleItemOuterRect, a.toFloat(), -a.toFloat() + b.toFloat())
    path.lineTo(bottomBarRect.right - cornerRadius, bottomBarRect.top)
    // top right
    path.arcTo(
      bottomBarRect.right - cornerRadius * 2,
      bottomBarRect.top,
      bottomBarRect.right,
      bottomBarRect.top + cornerRadius * 2,
      270F,
      90F,
      false
    )
    path.lineTo(bottomBarRect.right, bottomBarRect.bottom)
    path.lineTo(bottomBarRect.left, bottomBarRect.bottom)
    path.close()
  }

  /**
   * Checks only the view at selectedIndex; an out-of-range index leaves every item unchecked.
   */
  private fun updateMenuItemViewsSelection(selectedIndex: Int) {
    if (!this.isMenuInitialized) return
    this.menuItemViews.indices.forEach {
      this.menuItemViews[it].setChecked(it == selectedIndex)
    }
  }

  private fun setupOnClickListeners(
    navController: NavController
  ) {
    if (!this.isMenuInitialized) return
    menuItems.forEachIndexed { index, wmtMenuItem ->
      this.menuItemViews[index].setOnClickListener { clickedView ->
        val currentDestination = navController.currentDestination
        if (currentDestination == null || wmtMenuItem.destinationId != currentDestination.id) {
          // These two tab ids fire the middle-button callback instead of navigating, and the
          // checked item stays as it was.
          if (wmtMenuItem.destinationId == R.id.gamecocks_plus_tab_id
            || wmtMenuItem.destinationId == R.id.sc_tab_id
          ) {
            this.onMiddleButtonClick.invoke()
          } else {
            this.selectedItemIndex = this.menuItemViews.indexOf(clickedView)
            this.updateMenuItemViewsSelection(selectedItemIndex)
            this.navigateToDestination(navController, wmtMenuItem)
          }
        } else {
          // Already there: navigateToDestination only reports a reselected home.
          this.navigateToDestination(navController, wmtMenuItem)
        }
      }
    }
  }

  fun setItemTextSize(size: Float) {
  }

  /**
   * Replaces all child views with one row of equally weighted items pinned to the bottom. The
   * middle item's icon is hidden because onDraw paints it inside the raised circle.
   */
  private fun initializeBottomMenuViews() {
    removeAllViews()
    val itemsRow = LinearLayout(context)
    itemsRow.orientation = LinearLayout.HORIZONTAL
    menuItems.indices.forEach { index ->
      val menuItemView = menuItemViews[index]
      if (index == middleItemIndex) {
        menuItemView.hideIcon()
      }
      itemsRow.addView(
        menuItemView,
        LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT).apply { weight = 1F }
      )
    }
    val layoutParams = LayoutParams(
      LayoutParams.MATCH_PARENT,
      resources.getDimension(R.dimen.wmt_bottom_bar_item_height).toInt(),
      Gravity.BOTTOM
    )
    val padding = resources.getDimension(R.dimen.wmt_bottom_bar_padding).toInt()
    this.setPadding(padding, padding, padding, padding)
    addView(itemsRow, layoutParams)
  }

  override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
    super.onSizeChanged(w, h, oldw, oldh)
    // The outline and rectangles are computed only here, so they reflect the menu set at the last
    // size change.
    calculatePath(w, h)
  }

  /**
   * The height is always forced to padding plus 1.5 bar heights, whatever the parent allows; with
   * a 60px bar and 8px padding that is 106. The width spec passes through unchanged.
   */
  override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
    val bottomBarH = context.resources.getDimensionPixelSize(R.dimen.wmt_bottom_bar_height)
    super.onMeasure(
      widthMeasureSpec,
      MeasureSpec.makeMeasureSpec(
        paddingTop + paddingBottom + (bottomBarH.toFloat() * 1.5F).toInt(),
        MeasureSpec.EXACTLY
      )
    )
  }

  /**
   * The paint is rebuilt with the same shadow settings, so only its color changes.
   */
  fun setNavBgColor(color: Int) {
    this.bgColor = color
    this.bgPaint = Paint().apply {
      this.color = this@WMTBottomNavigationView.bgColor
      style = Paint.Style.FILL_AND_STROKE
      setShadowLayer(shadowRadius, 0F, 6F, shadowColor)
    }
    /**by any possibilities it's not forcing graph for re-render
     * just to be on safe side
     * it try to re-renders it*/
    forceLayout()
  }

  /**
   * Paints the shadowed bar outline first, then the middle circle over it, then the middle bitmap
   * scaled into iconRect.
   */
  override fun onDraw(canvas: Canvas) {
    super.onDraw(canvas)
    if (!this.isMenuInitialized) return
    canvas.drawPath(path, bgPaint)
    canvas.drawCircle(
      iconBgRect.left + ((iconBgRect.right - iconBgRect.left) / 2F),
      iconBgRect.top + ((iconBgRect.right - iconBgRect.left) / 2F),
      (iconBgRect.right - iconBgRect.left) / 2,
      circlePaint
    )
    this.middleIconBmp?.let { canvas.drawBitmap(it, null, iconRect, null) }
  }

  /**
   * A down event inside the middle circle's box checks the middle item, runs its click listener
   * and consumes the event. The box reaches above the item row, so it also catches touches on the
   * raised part.
   */
  override fun onTouchEvent(event: MotionEvent?): Boolean {
    event?.let {
      if (it.action == MotionEvent.ACTION_DOWN) {
        val touchPointF = PointF(event.x, event.y)
        if (middleItemOuterRect.contains(touchPointF.x, touchPointF.y)) {
          updateMenuItemViewsSelection(middleItemIndex)
          this.menuItemViews[middleItemIndex].performClick()
          return true
        }
      }
    }
    return super.onTouchEvent(event)
  }
}
