/*
 * Draws a one-pixel line under each course row except the last. getItemOffsets reserves that pixel
 * below the row, and onDraw paints the line at the row's bottom edge, so it lands in the gap
 * rather than over the next row. Both methods ask isLast, which keeps the space and the line in
 * step.
 */
package com.lorrorex.courser.product.widget;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * A thin line between the courses of a vertical course list; none after the last course.
 */
public class CourseItemDecoration extends RecyclerView.ItemDecoration {

    private static final int LINE_COLOR = 0xFFE8E8E8;
    private static final int LINE_HEIGHT = 1;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public CourseItemDecoration() {
        paint.setColor(LINE_COLOR);
    }

    /**
     * True for the last adapter position, and for every row when no adapter is attached, so then
     * no row gets a gap or a line. With 5 items, only position 4 is last.
     */
    private boolean isLast(View view, RecyclerView parent) {
        RecyclerView.Adapter<?> adapter = parent.getAdapter();
        int position = parent.getChildAdapterPosition(view);
        return adapter == null || position == adapter.getItemCount() - 1;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        outRect.set(0, 0, 0, isLast(view, parent) ? 0 : LINE_HEIGHT);
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        int left = parent.getPaddingLeft();
        int right = parent.getWidth() - parent.getPaddingRight();
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            if (isLast(child, parent)) {
                continue;
            }
            int top = child.getBottom();
            c.drawRect(left, top, right, top + LINE_HEIGHT, paint);
        }
    }
}
