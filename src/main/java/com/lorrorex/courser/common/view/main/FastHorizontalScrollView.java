/*
 * A horizontal scroll view that, while the scroll position sits at either end, shifts its first
 * child sideways by a quarter of each finger movement and springs it back on release.
 * onFinishInflate captures the child, and onTouchEvent passes every event to handleTouch before
 * the normal scrolling. originalRect holds the child's resting bounds from the first edge drag
 * until restoreContent clears them. Scroll offset changes are forwarded to an optional
 * FastScrollChanger.
 */
package com.lorrorex.courser.common.view.main;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.OvershootInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.HorizontalScrollView;

public class FastHorizontalScrollView extends HorizontalScrollView {

    /**
     * Drag distance is divided by this, so 40 px of finger travel moves the content 10 px.
     */
    private static final int dragDivisor = 4;
    private FastScrollChanger scrollListener;
    private View contentView;
    /**
     * Empty means the content is at rest; non-empty means it has been shifted and these are its
     * bounds from before the shift.
     */
    private Rect originalRect = new Rect();
    private float lastTouchX;

    public FastHorizontalScrollView(final Context context) {
        super(context);
    }

    /**
     * Constructor used when inflating the view from a layout file.
     *
     * @param context the Context the view is running in, through which it can
     *                access the current theme, resources, etc.
     * @param attrs   The attributes of the XML tag that is inflating the view.
     */
    public FastHorizontalScrollView(final Context context, final AttributeSet attrs) {
        super(context, attrs);
    }

    public FastHorizontalScrollView(final Context context, final AttributeSet attrs,
                                    final int defStyle) {
        super(context, attrs, defStyle);
        // Only this constructor turns off the platform over-scroll effect.
        setOverScrollMode(OVER_SCROLL_NEVER);
    }

    private void handleTouch(final MotionEvent motionEvent) {

        final int action = motionEvent.getAction();

        switch (action) {
            case MotionEvent.ACTION_DOWN:
                lastTouchX = motionEvent.getX();
                break;

            case MotionEvent.ACTION_UP:
                if (isContentMoved()) {
                    restoreContent();
                }
                break;

            case MotionEvent.ACTION_MOVE:
                final float currentX = motionEvent.getX();
                // The value is positive when the finger moves left: going from x 200 to x 160
                // gives (200 - 160) / 4 = 10, and the layout call below moves the content 10 px
                // left.
                final int performDeltaX = ((int) (lastTouchX - currentX)) / dragDivisor;
                lastTouchX = currentX;
                if (isAtEdge()) {
                    // The first move at an edge only records the resting bounds, and shifting
                    // starts with the next move.
                    if (originalRect.isEmpty()) {
                        originalRect.set(contentView.getLeft(), contentView.getTop(), contentView.getRight(), contentView.getBottom());
                    } else {
                        contentView.layout(contentView.getLeft() - performDeltaX, contentView.getTop(), contentView.getRight() - performDeltaX, contentView.getBottom());
                    }
                }
                break;
        }
    }

    private boolean isAtEdge() {
        // This is the largest scroll offset, so the check is true at both the start and the end of
        // the range.
        final int totalScrollX = contentView.getMeasuredWidth() - getWidth();
        final int currentX = getScrollX();
        return currentX == 0 || currentX == totalScrollX;
    }

    public void restoreContent() {
        // The animation runs from the current offset to zero, and the content is laid out at its
        // saved bounds at once, so it appears to slide back with an overshoot.
        TranslateAnimation anim = new TranslateAnimation(contentView.getLeft() - originalRect.left, 0, 0, 0);
        anim.setDuration(100);
        anim.setInterpolator(new OvershootInterpolator());
        contentView.startAnimation(anim);
        contentView.layout(originalRect.left, originalRect.top, originalRect.right, originalRect.bottom);
        originalRect.setEmpty();
    }

    public boolean isContentMoved() {
        return !originalRect.isEmpty();
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        if (getChildCount() > 0) {
            contentView = getChildAt(0);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Keeps ancestors from taking over the gesture once it reaches this view.
        getParent().requestDisallowInterceptTouchEvent(true);
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (scrollListener != null) {
            scrollListener.onScrolled(l);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        getParent().requestDisallowInterceptTouchEvent(true);
        // contentView is set only when the view is inflated with a child, so other instances skip
        // the edge drag and just scroll.
        if (contentView != null) {
            handleTouch(ev);
        }
        return super.onTouchEvent(ev);
    }

    public void setOnFastScrollChanger(FastScrollChanger listener) {
        this.scrollListener = listener;
    }

    public interface FastScrollChanger {
        void onScrolled(int scrolledX);
    }
}
