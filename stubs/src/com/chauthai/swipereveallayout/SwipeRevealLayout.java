// Stand-in for SwipeRevealLayout (com.chauthai.swipereveallayout; the library is not available here).
// A small working swipe layout: the first child is the secondary view laid at the drag edge, the second
// the main view on top; a horizontal drag slides the main view to reveal the secondary one, and a
// release past half of it opens, else closes. An optional `dragEdge` attribute (left = 1, right = 2)
// is read by name; the default is left.
package com.chauthai.swipereveallayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

public class SwipeRevealLayout extends FrameLayout {
  public static final int DRAG_EDGE_LEFT = 1;
  /**
   * This stub has only left and right edges and swipes only horizontally, whereas the library also
   * offers top and bottom drag edges with vertical swiping.
   */
  public static final int DRAG_EDGE_RIGHT = 1 << 1;

  interface StateListener {
    void onStateChanged(boolean opened);
  }

  private final int touchSlop;
  private int dragEdge = DRAG_EDGE_LEFT;
  private View mainView;
  private View secondaryView;
  private boolean opened;
  private boolean dragging;
  private float downX;
  private float downY;
  private float startTranslation;
  StateListener stateListener;

  public SwipeRevealLayout(Context context) {
    this(context, null);
  }

  public SwipeRevealLayout(Context context, AttributeSet attrs) {
    this(context, attrs, 0);
  }

  public SwipeRevealLayout(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    for (int i = 0; attrs != null && i < attrs.getAttributeCount(); i++) {
      if ("dragEdge".equals(attrs.getAttributeName(i))) dragEdge = attrs.getAttributeIntValue(i, dragEdge);
    }
  }

  @Override
  protected void onFinishInflate() {
    super.onFinishInflate();
    if (getChildCount() >= 2) {
      secondaryView = getChildAt(0);
      mainView = getChildAt(1);
    }
  }

  @Override
  protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
    super.onLayout(changed, left, top, right, bottom);
    if (secondaryView == null) return;
    int width = secondaryView.getMeasuredWidth();
    int x = dragEdge == DRAG_EDGE_RIGHT ? getWidth() - getPaddingRight() - width : getPaddingLeft();
    secondaryView.layout(x, secondaryView.getTop(), x + width, secondaryView.getBottom());
    if (!dragging) mainView.setTranslationX(opened ? openOffset() : 0f);
  }

  private float openOffset() {
    int width = secondaryView.getWidth();
    return dragEdge == DRAG_EDGE_RIGHT ? -width : width;
  }

  public boolean isOpened() {
    return opened;
  }

  public void open(boolean animation) {
    moveTo(true, animation);
  }

  public void close(boolean animation) {
    moveTo(false, animation);
  }

  private void moveTo(boolean open, boolean animation) {
    opened = open;
    if (mainView != null) {
      float target = open ? openOffset() : 0f;
      mainView.animate().cancel();
      if (animation) mainView.animate().translationX(target).setDuration(200).start();
      else mainView.setTranslationX(target);
    }
    if (stateListener != null) stateListener.onStateChanged(open);
  }

  @Override
  public boolean onInterceptTouchEvent(MotionEvent event) {
    if (mainView == null) return false;
    track(event);
    return dragging;
  }

  @Override
  public boolean onTouchEvent(MotionEvent event) {
    if (mainView == null) return super.onTouchEvent(event);
    track(event);
    if (dragging) {
      float offset = openOffset();
      float x = startTranslation + event.getX() - downX;
      mainView.setTranslationX(Math.max(Math.min(x, Math.max(0f, offset)), Math.min(0f, offset)));
    }
    int action = event.getActionMasked();
    if (dragging && (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL)) {
      dragging = false;
      moveTo(Math.abs(mainView.getTranslationX()) > Math.abs(openOffset()) / 2, true);
    }
    return true;
  }

  private void track(MotionEvent event) {
    switch (event.getActionMasked()) {
      case MotionEvent.ACTION_DOWN:
        downX = event.getX();
        downY = event.getY();
        startTranslation = mainView.getTranslationX();
        dragging = false;
        break;
      case MotionEvent.ACTION_MOVE:
        float dx = Math.abs(event.getX() - downX);
        if (!dragging && dx > touchSlop && dx > Math.abs(event.getY() - downY)) {
          dragging = true;
          if (getParent() != null) getParent().requestDisallowInterceptTouchEvent(true);
        }
        break;
      default:
        break;
    }
  }
}
