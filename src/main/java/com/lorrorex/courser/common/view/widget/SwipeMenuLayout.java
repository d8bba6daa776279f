/*
 * Lays its children out in one row, with the first at the layout's full width and the rest past
 * its right edge. It reveals them by scrolling its own content horizontally between 0 and the
 * summed menu width. Measuring computes that width, and touch handling uses it as the scroll limit
 * and, halved, as the open threshold. A horizontal drag past the touch slop is taken from the
 * children in onInterceptTouchEvent and followed in onTouchEvent; on release the scroll animates
 * to fully open or fully closed.
 */
package com.lorrorex.courser.common.view.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

/**
 * A row whose first child is the content and whose other children are menu buttons hidden to the
 * right; swiping left reveals the menu, swiping right or {@link #closeMenu()} hides it.
 */
public class SwipeMenuLayout extends ViewGroup {

    /**
     * Told when the menu opens or closes. Both pairs of callbacks are called; implement the ones
     * needed.
     */
    public interface SwipeMenuListener {
        default void open() {
        }

        default void close() {
        }

        default void onMenuOpened() {
        }

        default void onMenuClosed() {
        }
    }

    private final int touchSlop;
    /**
     * Sum of the measured widths of the visible menu children, reset and recomputed on every
     * measure; it is the scroll x at which the menu is fully shown.
     */
    private int menuWidth;
    private float downX;
    /**
     * X of the previous event, so each move scrolls by the step since that event rather than since
     * the down.
     */
    private float lastX;
    private boolean dragging;
    private boolean swipeEnable = true;
    private boolean menuOpen;
    private SwipeMenuListener listener;

    public SwipeMenuLayout(Context context) {
        this(context, null);
    }

    public SwipeMenuLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SwipeMenuLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setSwipeEnable(boolean swipeEnable) {
        this.swipeEnable = swipeEnable;
    }

    public void setSwipeMenuLayoutListener(SwipeMenuListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = 0;
        menuWidth = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            LayoutParams lp = child.getLayoutParams();
            // The content child is forced to the exact row width so the menu children begin just
            // past the visible edge; menu children keep their own widths.
            int childWidthSpec = i == 0
                    ? MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY)
                    : getChildMeasureSpec(widthMeasureSpec, 0, lp.width);
            child.measure(childWidthSpec, getChildMeasureSpec(heightMeasureSpec, 0, lp.height));
            if (i == 0) {
                height = child.getMeasuredHeight();
            } else {
                menuWidth += child.getMeasuredWidth();
            }
        }
        setMeasuredDimension(width, resolveSize(height, heightMeasureSpec));
        // Menu children asking for MATCH_PARENT were first measured against the parent's spec, so
        // they are measured again at exactly the row height, which is known only now.
        for (int i = 1; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() != GONE && child.getLayoutParams().height == LayoutParams.MATCH_PARENT) {
                child.measure(MeasureSpec.makeMeasureSpec(child.getMeasuredWidth(), MeasureSpec.EXACTLY),
                        MeasureSpec.makeMeasureSpec(getMeasuredHeight(), MeasureSpec.EXACTLY));
            }
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int left = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            // Children are placed side by side from x 0. With content 300 wide and menus of 80 and
            // 120, the menus sit at 300 to 380 and 380 to 500, hidden until scrolled by up to 200.
            child.layout(left, 0, left + child.getMeasuredWidth(), child.getMeasuredHeight());
            left += child.getMeasuredWidth();
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (!swipeEnable) {
            return super.onInterceptTouchEvent(ev);
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = lastX = ev.getX();
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                // Only horizontal distance from the down point counts. Past the slop the gesture
                // is claimed from the children, and the parent is asked not to intercept the rest
                // of it.
                if (Math.abs(ev.getX() - downX) > touchSlop) {
                    dragging = true;
                    getParent().requestDisallowInterceptTouchEvent(true);
                    return true;
                }
                break;
            default:
                break;
        }
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (!swipeEnable) {
            return super.onTouchEvent(ev);
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Returning true keeps the gesture's later events coming here when no child takes
                // them.
                downX = lastX = ev.getX();
                return true;
            case MotionEvent.ACTION_MOVE:
                // A finger moving left gives a positive dx and opens the menu. With menu width 200
                // at scroll 150, a 60 pixel move right gives 90, and the result is always clamped
                // to 0..menuWidth. After interception the first move still measures from the down
                // point, so it includes the slop distance.
                int dx = (int) (lastX - ev.getX());
                lastX = ev.getX();
                int target = Math.max(0, Math.min(menuWidth, getScrollX() + dx));
                scrollTo(target, 0);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Snaps at the halfway point: with menu width 200, a release at scroll 101 opens
                // and one at 100 closes; a cancel counts as a release.
                if (getScrollX() > menuWidth / 2) {
                    openMenu();
                } else {
                    closeMenu();
                }
                dragging = false;
                return true;
            default:
                return super.onTouchEvent(ev);
        }
    }

    private void smoothScrollTo(int x) {
        ValueAnimator animator = ValueAnimator.ofInt(getScrollX(), x);
        animator.setDuration(200);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                scrollTo((Integer) animation.getAnimatedValue(), 0);
            }
        });
        animator.start();
    }

    private void openMenu() {
        smoothScrollTo(menuWidth);
        // The animation runs on every call, but the listener hears only a change from closed to
        // open; closeMenu does the same for closing.
        if (!menuOpen) {
            menuOpen = true;
            if (listener != null) {
                listener.open();
                listener.onMenuOpened();
            }
        }
    }

    /** Hides the menu. */
    public void closeMenu() {
        smoothScrollTo(0);
        if (menuOpen) {
            menuOpen = false;
            if (listener != null) {
                listener.close();
                listener.onMenuClosed();
            }
        }
    }
}
