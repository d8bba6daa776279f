/*
 * On touch down it records the start point and tells the parent chain not to intercept. On each
 * move it measures the total travel from that point. Once vertical travel passes the touch slop
 * and exceeds the horizontal travel, it lets the parent intercept again. Every event then goes
 * through RecyclerView's normal dispatch.
 */
package com.lorrorex.courser.coffee.view.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

/**
 * A horizontally scrolling RecyclerView inside a vertically scrolling parent: while the finger
 * moves more sideways than up or down, the parent is kept from taking the gesture.
 */
public class HorRecyclerView extends RecyclerView {
    /**
     * The system touch slop in pixels, read once. Vertical travel must exceed it before the parent
     * may take the gesture.
     */
    private final int touchSlop;
    private float downX;
    private float downY;

    public HorRecyclerView(@NonNull Context context) {
        this(context, null);
    }

    public HorRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HorRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                downY = ev.getY();
                // Blocking at once means the parent cannot take the gesture before the first move
                // is judged.
                getParent().requestDisallowInterceptTouchEvent(true);
                break;
            case MotionEvent.ACTION_MOVE:
                float dx = Math.abs(ev.getX() - downX);
                float dy = Math.abs(ev.getY() - downY);
                // Distances run from the down point, not from the last move. Example: with a slop
                // of 16, a move 20 down and 5 across frees the parent, while 20 down and 30 across
                // keeps it blocked.
                if (dy > touchSlop && dy > dx) {
                    getParent().requestDisallowInterceptTouchEvent(false);
                }
                break;
            default:
                break;
        }
        return super.dispatchTouchEvent(ev);
    }
}
