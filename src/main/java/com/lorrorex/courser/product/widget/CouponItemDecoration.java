package com.lorrorex.courser.product.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

/**
 * A divider between the items of a list (coupons, lessons, log lines ...): a bar of a colour and
 * thickness, inset at its two ends.
 */
public class CouponItemDecoration extends RecyclerView.ItemDecoration {

    /** Items laid out from top to bottom (RecyclerView.VERTICAL). */
    public static final int VERTICAL = 1;

    private final Context context;
    private final int orientation;
    private final int headerCount;
    private final int footerCount;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int dividerSize;
    private float startInset;
    private float endInset;

    /**
     * @param orientation 1 for a vertical list, 0 for a horizontal one
     * @param headerCount items at the start that get no divider
     * @param footerCount items at the end that get no divider (1: none after the last item)
     */
    public CouponItemDecoration(Context context, int orientation, int headerCount, int footerCount) {
        this.context = context;
        this.orientation = orientation;
        this.headerCount = headerCount;
        this.footerCount = footerCount;
    }

    /**
     * @param colorRes colour of the divider
     * @param size     thickness in px
     * @param start    inset of its start (left or top) in px
     * @param end      inset of its end (right or bottom) in px
     */
    public CouponItemDecoration setDivider(int colorRes, int size, float start, float end) {
        paint.setColor(ContextCompat.getColor(context, colorRes));
        this.dividerSize = size;
        this.startInset = start;
        this.endInset = end;
        return this;
    }

    /** Same as {@link #setDivider}. */
    public CouponItemDecoration withDivider(int colorRes, int size, float start, float end) {
        return setDivider(colorRes, size, start, end);
    }

    /** Same as {@link #setDivider}. */
    public CouponItemDecoration setDividerStyle(int colorRes, int size, float start, float end) {
        return setDivider(colorRes, size, start, end);
    }

    private boolean hasDivider(View view, RecyclerView parent) {
        int position = parent.getChildAdapterPosition(view);
        RecyclerView.Adapter<?> adapter = parent.getAdapter();
        if (position < headerCount || adapter == null) {
            return false;
        }
        return position < adapter.getItemCount() - footerCount;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        if (!hasDivider(view, parent)) {
            outRect.set(0, 0, 0, 0);
        } else if (orientation == VERTICAL) {
            outRect.set(0, 0, 0, dividerSize);
        } else {
            outRect.set(0, 0, dividerSize, 0);
        }
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        if (dividerSize <= 0) {
            return;
        }
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            if (!hasDivider(child, parent)) {
                continue;
            }
            if (orientation == VERTICAL) {
                float left = parent.getPaddingLeft() + startInset;
                float right = parent.getWidth() - parent.getPaddingRight() - endInset;
                int top = child.getBottom();
                c.drawRect(left, top, right, top + dividerSize, paint);
            } else {
                float top = parent.getPaddingTop() + startInset;
                float bottom = parent.getHeight() - parent.getPaddingBottom() - endInset;
                int left = child.getRight();
                c.drawRect(left, top, left + dividerSize, bottom, paint);
            }
        }
    }
}
