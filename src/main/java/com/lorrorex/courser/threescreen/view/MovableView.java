/*
 * A LinearLayout that the user can drag around its parent; it moves by changing its own bounds
 * with layout(). onInterceptTouchEvent lets taps through to children but takes over the gesture
 * once the finger moves past the touch slop. onTouchEvent then offsets the view by each move and
 * clamps it to limits that onMeasure computes from the screen size minus the status bar. Both
 * handlers share downX and downY, so a gesture taken over mid-way still moves from where its
 * ACTION_DOWN landed.
 */
package com.lorrorex.courser.threescreen.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import com.lorrorex.courser.threescreen.widget.DisplayUtils2;

@SuppressLint("AppCompatCustomView")
public class MovableView extends LinearLayout {
    private float downX;
    private float downY;
    private int touchSlop;
    private boolean dragged = false;
    private int width, height;
    private int maxRight, maxBottom;
    private Context context;
    public MovableView(Context context) {
        this(context, null);
    }

    public boolean isDragging() {
        return dragged;
    }

    /**
     * Returns 0 unless the platform boolean config_showNavigationBar exists and is true; in that
     * case it reads the platform's navigation_bar_height dimension in pixels.
     */
    public int getNavigationBarHeight() {
        int navigationBarHeight = 0;
        int rid = this.getResources().getIdentifier("config_showNavigationBar", "bool", "android");
        if (rid != 0 && this.getResources().getBoolean(rid)) {
            int resourceId = context.getResources().getIdentifier("navigation_bar_height","dimen", "android");
            navigationBarHeight = context.getResources().getDimensionPixelSize(resourceId);
        }
        return navigationBarHeight;
    }

    /**
     * Reads the platform status_bar_height dimension in pixels; onMeasure subtracts it from the
     * screen height to get the bottom limit.
     */
    public int getStatusBarHeight() {
        int resourceId = this.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return this.getResources().getDimensionPixelSize(resourceId);
    }

    public MovableView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MovableView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        ViewConfiguration viewConfig = ViewConfiguration.get(getContext());
        // Scaled touch slop is the distance in pixels a finger may wander before the gesture
        // counts as a drag rather than a tap.
        touchSlop = viewConfig.getScaledTouchSlop();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        boolean result = false;
        // ACTION_DOWN is never intercepted, so children still receive taps. The saved down point
        // also serves onTouchEvent, which does not see that DOWN if a child takes it.
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                result = false;
                downX = ev.getX();
                downY = ev.getY();
                break;
            case MotionEvent.ACTION_MOVE: {
                float xDiff = Math.abs(downX - ev.getX());
                float yDiff = Math.abs(downY - ev.getY());
                // Once the finger strays past the slop on either axis, returning true hands the
                // rest of the gesture to onTouchEvent and sends ACTION_CANCEL to the child.
                if (xDiff >= touchSlop || yDiff >= touchSlop) {
                    result = true;
                }
                break;
            }
            case MotionEvent.ACTION_UP:
                result = false;
                break;
        }
        return result;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        width = getMeasuredWidth();
        height = getMeasuredHeight();
        // Limits for the right and bottom edges, refreshed on each measure pass.
        maxRight = DisplayUtils2.getScreenWidth(context);
        maxBottom = DisplayUtils2.getScreenHeight(context) - getStatusBarHeight();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // super runs first so normal click and pressed handling still happen. While the view is
        // enabled, every event is consumed so the whole gesture keeps arriving here.
        super.onTouchEvent(event);
        if (!isEnabled()) {
            return false;
        }

        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN: // 手指按下
                dragged = false;
                downX = event.getX();
                downY = event.getY();
                break;

            case MotionEvent.ACTION_MOVE:// 手指移动
                // 移动时候的位置
                float currX = event.getX();
                float currY = event.getY();
                // downX and downY are not updated on moves because getX is relative to the view
                // and the view follows the finger. For example, a down at x 20 and a move to x 30
                // shift the view 10px right; the next event at the same screen spot reads 20 again
                // and gives a delta of 0.
                float moveLengthX = currX - downX;
                float moveLengthY = currY - downY;
                // A raw 3px threshold, separate from the touch slop, decides whether this move
                // counts as dragging; smaller moves leave the view where it is.
                if (Math.abs(moveLengthX) > 3 || Math.abs(moveLengthY) > 3) {
                    dragged = true;
                } else {
                    dragged = false;
                    break;
                }
                int newLeft = (int) (getLeft() + moveLengthX);
                int newRight = newLeft + width;
                int newTop = (int) (getTop() + moveLengthY);
                int newBottom = newTop + height;
                // Clamping keeps the size fixed: an edge past a limit is pinned, and the opposite
                // edge is set from width or height.
                if (newLeft < 0) {
                    newLeft = 0;
                    newRight = newLeft + width;
                } else if (newRight > maxRight) {
                    newRight = maxRight;
                    newLeft = maxRight - width;
                }
                if (newTop < 0) {
                    newTop = 0;
                    newBottom = newTop + height;
                } else if (newBottom > maxBottom) {
                    newBottom = maxBottom;
                    newTop = maxBottom - height;
                }
                // Moves the view directly, not through its layout params.
                layout(newLeft, newTop, newRight, newBottom);
                break;
            case MotionEvent.ACTION_UP:
                setPressed(false);
                break;
            case MotionEvent.ACTION_CANCEL:
                setPressed(false);
                break;
            default:
                break;
        }
        return true;
    }
}
