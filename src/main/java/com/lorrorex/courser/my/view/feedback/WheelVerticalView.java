/*
 * Lays the items out as a fixed-height column and moves the whole column with translationY; no
 * views are recycled. offsetFor gives the translation that puts a given index between the two
 * centre lines. A drag shifts the column within bounds, and on release the nearest index becomes
 * current through setCurrentItem, which also snaps the column. The two lines are drawn over the
 * children after they are drawn.
 */
package com.lorrorex.courser.my.view.feedback;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;

/**
 * A vertical wheel: the items are stacked in a column that can be dragged; on release it snaps
 * so that one item sits between the two lines in the middle, and that item becomes current.
 */
public class WheelVerticalView extends AbstractWheel {

    /**
     * Height in items when the parent does not fix the height.
     */
    private static final int VISIBLE_ITEMS = 5;

    private final LinearLayout column;
    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * 40dp. Every item gets exactly this height, and all the offset arithmetic depends on it.
     */
    private int itemHeight;
    /**
     * Y of the previous touch event, used to get each move's delta.
     */
    private float lastY;

    public WheelVerticalView(Context context) {
        this(context, null);
    }

    public WheelVerticalView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWillNotDraw(false);
        column = new LinearLayout(context);
        column.setOrientation(LinearLayout.VERTICAL);
        addView(column, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        itemHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 40,
                getResources().getDisplayMetrics());
        linePaint.setColor(0xFFDDDDDD);
        linePaint.setStrokeWidth(2);
    }

    @Override
    protected void rebuildItems() {
        // Every rebuild makes new item views: the adapter is asked with a null convertView.
        column.removeAllViews();
        int count = viewAdapter == null ? 0 : viewAdapter.getItemsCount();
        for (int i = 0; i < count; i++) {
            View item = viewAdapter.getItem(i, null, column);
            column.addView(item, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, itemHeight));
        }
        // Clamped silently after the list shrinks. If 10 items become 4 with item 7 current, item
        // 3 becomes current; with no items, index 0.
        if (currentItem >= count) {
            currentItem = Math.max(0, count - 1);
        }
        onCurrentItemChanged();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Without an exact height the wheel asks for 5 × 40dp = 200dp.
        int wanted = itemHeight * VISIBLE_ITEMS;
        super.onMeasure(widthMeasureSpec, MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.EXACTLY
                ? heightMeasureSpec : MeasureSpec.makeMeasureSpec(wanted, MeasureSpec.EXACTLY));
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // offsetFor depends on getHeight(), which is known only after layout, so the column is
        // placed again here.
        onCurrentItemChanged();
    }

    private float offsetFor(int index) {
        // With a height of 200 and items 40 high, the centre slot starts at 80. Index 0 gives 80
        // and index 3 gives 80 - 120 = -40.
        return (getHeight() - itemHeight) / 2f - index * itemHeight;
    }

    @Override
    protected void onCurrentItemChanged() {
        column.setTranslationY(offsetFor(currentItem));
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int count = viewAdapter == null ? 0 : viewAdapter.getItemsCount();
        if (count == 0) {
            return super.onTouchEvent(event);
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastY = event.getY();
                // Stops a parent from taking over the drag.
                getParent().requestDisallowInterceptTouchEvent(true);
                return true;
            case MotionEvent.ACTION_MOVE:
                float dy = event.getY() - lastY;
                lastY = event.getY();
                float y = column.getTranslationY() + dy;
                // Bounded between the last item's offset and the first item's, so the column never
                // moves past either end.
                y = Math.min(offsetFor(0), Math.max(offsetFor(count - 1), y));
                column.setTranslationY(y);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Rounds to the nearest slot. If offsetFor(0) is 80 and the translation is -25,
                // then 105 / 40 = 2.625, which rounds to 3. setCurrentItem clamps the index and
                // notifies the listeners only if it changed.
                int index = Math.round((offsetFor(0) - column.getTranslationY()) / itemHeight);
                setCurrentItem(index);
                onCurrentItemChanged();
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        // Same slot as offsetFor: the lines mark the top and bottom of the centre item.
        float top = (getHeight() - itemHeight) / 2f;
        canvas.drawLine(0, top, getWidth(), top, linePaint);
        canvas.drawLine(0, top + itemHeight, getWidth(), top + itemHeight, linePaint);
    }
}
